package com.ralrelix.reader.db;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;

import com.ralrelix.reader.AppContext;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ModelStoreTest {

    @Before
    public void openDatabase() {
        new AppContext().onCreate(RuntimeEnvironment.getApplication());
    }

    @Test
    public void shelfBooksAreSavedFoundUpdatedAndDeleted() {
        // the app's start has already put the default book on the shelf
        int shelf = DataSupport.findAll(BookList.class).size();
        BookList book = new BookList(1);
        book.setBookname("a.txt");
        book.setBegin(120);
        DataSupport.saveAll(Arrays.asList(book));

        List<BookList> found = DataSupport.findAll(BookList.class);
        assertEquals(shelf + 1, found.size());
        assertEquals(book.getId(), found.get(shelf).getId());
        assertEquals("a.txt", found.get(shelf).getBookname());

        ContentValues values = new ContentValues();
        values.put("bookname", "b.txt");
        DataSupport.update(BookList.class, values, book.getId());
        assertEquals("b.txt", DataSupport.findAll(BookList.class).get(shelf).getBookname());

        DataSupport.delete(BookList.class, book.getId());
        assertEquals(shelf, DataSupport.findAll(BookList.class).size());
    }

    @Test
    public void downloadsAreFoundByStatus() {
        DownloadSQLBean paused = new DownloadSQLBean();
        DownloadSQLBean failed = new DownloadSQLBean();
        DownloadSQLBean done = new DownloadSQLBean();
        failed.status = -1;
        done.status = 2;
        done.title = "done.txt";
        DataSupport.saveAll(Arrays.asList(paused, failed, done));

        assertEquals(2, DataSupport.where("status in(?,?,?)", "0", "1", "-1").find(DownloadSQLBean.class).size());
        assertEquals("done.txt", DataSupport.where("status = ?", "2").find(DownloadSQLBean.class).get(0).getTitle());
    }
}
