/*
 * items holds the current folder's visible entries, and history holds the folders left by opening
 * subfolders. shelf holds the paths of all saved books and decides each row's mark. listFiles
 * replaces items and reloads shelf, after which the adapter redraws; the back handler pops history
 * to return to the parent folder. The delegate is used here only for title updates.
 */
package com.ralrelix.reader.filechooser;

import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.ralrelix.reader.ReadActivity;
import com.ralrelix.reader.db.BookList;

import org.litepal.crud.DataSupport;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Lists the folders and the books (files ending in the activity's "type", default ".txt") of a
 * folder, starting at arg "file". A folder opens; a book's checkbox adds it to the shelf; a tap on a
 * book reads it (adding it first when it is not on the shelf).
 */
public class DirectoryFragment extends Fragment {
    /**
     * May be null: the host sets it and onFragmentDestroy clears it, so its use is null-checked.
     */
    private DocumentSelectActivityDelegate delegate;
    /**
     * Stack of parent folders, pushed when a folder opens and popped by onBackPressed_. When it is
     * empty, the start folder is showing.
     */
    private final ArrayList<File> history = new ArrayList<>();
    private final ArrayList<File> items = new ArrayList<>();
    private final ArrayList<String> shelf = new ArrayList<>();
    /**
     * Suffix that listed files must end with; replaced by the intent's "type" extra when that
     * extra is present.
     */
    private String type = ".txt";
    private File currentDir;

    public interface DocumentSelectActivityDelegate {
        void didSelectFiles(DirectoryFragment fragment, ArrayList<String> files);

        void startDocumentSelectActivity();

        void updateToolBarName(String title);
    }

    public void setDelegate(DocumentSelectActivityDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        String file = getArguments() == null ? null : getArguments().getString("file");
        if (getActivity().getIntent().getStringExtra("type") != null) {
            type = getActivity().getIntent().getStringExtra("type");
        }
        ListView listView = new ListView(getActivity());
        listView.setAdapter(adapter);
        // position indexes items directly, because the adapter shows items in the same order.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            File f = items.get(position);
            if (f.isDirectory()) {
                // The folder being left is pushed before the new one is listed, so going back
                // returns to it.
                history.add(currentDir);
                listFiles(f);
            } else {
                // The file is added to the shelf if needed, then opened; the reader receives the
                // row's id.
                ReadActivity.openBook(addBook(f), getActivity());
            }
        });
        // With no "file" argument, or an empty one, listing starts at the external storage root.
        listFiles(TextUtils.isEmpty(file) ? Environment.getExternalStorageDirectory() : new File(file));
        return listView;
    }

    private void listFiles(File dir) {
        currentDir = dir;
        items.clear();
        // listFiles returns null when the folder cannot be read, which leaves the list empty.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                // Hidden entries are dropped. The name is lower-cased before the suffix check, so
                // "Book.TXT" matches ".txt".
                if (!f.isHidden() && (f.isDirectory() || f.getName().toLowerCase().endsWith(type))) {
                    items.add(f);
                }
            }
        }
        // Folders come first, then files, each group sorted by name ignoring case. Folders "b" and
        // "a" and the file "A.txt" sort as a, b, A.txt.
        Collections.sort(items, (a, b) -> a.isDirectory() != b.isDirectory()
                ? (a.isDirectory() ? -1 : 1) : a.getName().compareToIgnoreCase(b.getName()));
        if (delegate != null) {
            // The start folder shows the fixed prompt title; deeper folders show their own name.
            delegate.updateToolBarName(history.isEmpty() ? "请选择图书" : dir.getName());
        }
        loadShelf();
    }

    private void loadShelf() {
        shelf.clear();
        // Reads every shelf row on each listing, so a book saved elsewhere shows as on the shelf
        // after the next listing.
        for (BookList book : DataSupport.findAll(BookList.class)) {
            shelf.add(book.getBookpath());
        }
        adapter.notifyDataSetChanged();
    }

    /** Returns the shelf's record of the file, saving a new one when there is none. */
    private BookList addBook(File f) {
        // Matches on the absolute path, so this method never saves the same file twice.
        List<BookList> found = DataSupport.where("bookpath = ?", f.getAbsolutePath()).find(BookList.class);
        if (!found.isEmpty()) {
            return found.get(0);
        }
        BookList book = new BookList();
        book.setBookname(f.getName());
        book.setCover("");
        book.setBookpath(f.getAbsolutePath());
        // Milliseconds, stored as text.
        book.setFiletime(f.lastModified() + "");
        book.setSize(formatSize(f.length()));
        book.setBegin(0);
        book.setMsg(f.getName());
        // Saving gives the row the id that the reader needs.
        DataSupport.saveAll(Collections.singletonList(book));
        // Reloads shelf so that this file's row redraws as on the shelf.
        loadShelf();
        return book;
    }

    private static String formatSize(long size) {
        if (size < 1024) {
            return size + " B";
        }
        // 1023 gives "1023 B", 1536 gives "1.5 KB" and 1048576 gives "1.0 MB".
        return size < 1048576 ? String.format("%.1f KB", size / 1024f) : String.format("%.1f MB", size / 1048576f);
    }

    /**
     * Returns true at the start folder, leaving the back press to the caller. Otherwise it goes up
     * one folder and returns false.
     */
    public boolean onBackPressed_() {
        if (history.isEmpty()) {
            return true;
        }
        listFiles(history.remove(history.size() - 1));
        return false;
    }

    public void onFragmentDestroy() {
        delegate = null;
    }

    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused as it is; every shown value is set again below.
            TextDetailDocumentsCell cell = convertView != null ? (TextDetailDocumentsCell) convertView
                    : new TextDetailDocumentsCell(getActivity());
            final File f = items.get(position);
            if (f.isDirectory()) {
                cell.setTextAndValueAndTypeAndThumb(f.getName(), "文件夹", null, null, 0, false);
            } else {
                cell.setTextAndValueAndTypeAndThumb(f.getName(), formatSize(f.length()), "TXT", null, 0,
                        shelf.contains(f.getAbsolutePath()));
            }
            cell.setChecked(false);
            // The listener is replaced on each bind so that it targets this row's file. For a book
            // already on the shelf, addBook only returns its row.
            cell.getCheckBox().setOnClickListener(v -> addBook(f));
            return cell;
        }
    };
}
