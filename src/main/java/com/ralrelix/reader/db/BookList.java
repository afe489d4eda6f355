/*
 * LitePal-backed shelf record. The reader stores its position in begin, progress and time; the
 * file chooser creates rows with a name, path, size and file time.
 */
package com.ralrelix.reader.db;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import org.litepal.crud.DataSupport;

/**
 * A book on the shelf. itemType (not stored) is for the shelf grid only: 0 book, 1 add slot, 2 ad.
 */
public class BookList extends DataSupport implements MultiItemEntity {
    /**
     * Private with no setter; LitePal assigns it when the row is saved.
     */
    private long id;
    private String bookname;
    private String cover;
    private String bookpath;
    /**
     * The file chooser writes the file's last-modified time here, in milliseconds, as text.
     */
    private String filetime;
    private long time;
    /**
     * Already formatted for display, e.g. "1.5 KB".
     */
    private String size;
    /**
     * Character offset into the book text where the last shown page starts.
     */
    private long begin;
    private String msg;
    /**
     * Text such as "25%", not a number.
     */
    private String progress;
    private transient int itemType;

    public BookList() {
    }

    /**
     * For shelf placeholders, such as the add slot or an ad, which carry no book data.
     */
    public BookList(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public long getId() {
        return id;
    }

    public String getBookname() {
        return bookname;
    }

    public void setBookname(String bookname) {
        this.bookname = bookname;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getBookpath() {
        return bookpath;
    }

    public void setBookpath(String bookpath) {
        this.bookpath = bookpath;
    }

    public String getFiletime() {
        return filetime;
    }

    public void setFiletime(String filetime) {
        this.filetime = filetime;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public long getBegin() {
        return begin;
    }

    public void setBegin(long begin) {
        this.begin = begin;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }
}
