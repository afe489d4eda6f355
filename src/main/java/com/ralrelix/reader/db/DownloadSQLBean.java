/*
 * LitePal record of a download whose fields are public and written directly. Only some fields have
 * getters, and only title has a setter.
 */
package com.ralrelix.reader.db;

import org.litepal.crud.DataSupport;

/**
 * A download task. status: 0 paused or waiting, 1 downloading, 2 done, -1 failed.
 */
public class DownloadSQLBean extends DataSupport {
    /**
     * Private with no setter; LitePal fills it in on save.
     */
    private long id;
    public String url;
    public String localpath;
    public String title;
    public long size;
    public int progress;
    public int status;

    public long getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getLocalpath() {
        return localpath;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getStatus() {
        return status;
    }
}
