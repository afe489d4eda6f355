/*
 * Drives the book shelf fragment inside MainActivity under Robolectric. Records are written
 * straight to the LitePal database, then the shelf is opened so it loads them. The tests click
 * sort options, the per-book menu and the import entry points, and check both the rendered list
 * and the stored BookList rows. openShelf must run before any helper that touches home. File
 * picking is followed through a separately built FileSelectActivity, whose result is handed back
 * to the shelf activity.
 */
package com.ralrelix.book.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ralrelix.book.R;
import com.ralrelix.book.activity.FileSelectActivity;
import com.ralrelix.book.activity.MainActivity;
import com.ralrelix.book.dialog.BookMoreDialog;
import com.ralrelix.reader.db.BookList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeFragemntTest {
    /**
     * Shared application context; its cache directory holds the fake cover image and its shadow
     * grants the storage permission.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity activity;
    private HomeFragemnt home;

    /**
     * Runs MainActivity through setup with index 0, then looks up the fragment tagged "home" that
     * the other helpers read.
     */
    private void openShelf() {
        activity = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("index", 0)).setup().get();
        home = (HomeFragemnt) activity.getSupportFragmentManager().findFragmentByTag("home");
    }

    /**
     * Book names in adapter order; entries whose item type is not 0 are skipped, so only real
     * books are returned (three of the six entries in the first test).
     */
    private List<String> shelf() {
        List<String> names = new ArrayList<>();
        for (BookList book : home.bookAdapter.getData()) if (book.getItemType() == 0) names.add(book.getBookname());
        return names;
    }

    /**
     * The same two taps a user makes: the sort trigger, then the chosen option.
     */
    private void sortBy(TextView option) {
        home.llSort.performClick();
        option.performClick();
    }

    @Test
    public void listsTheDefaultBookAndSortsByTimeSizeAndRecentReading() {
        // big has the older file time and a read time of 5; small has the newer file time and a
        // read time of twice the current clock, so it is the most recently read.
        BookList big = book("big.txt", "3.5 MB", "1000", 5);
        BookList small = book("small.txt", "20 B", "3000", System.currentTimeMillis() * 2);
        DataSupport.saveAll(Arrays.asList(big, small));
        openShelf();
        // Default order puts the default book ahead of the saved records, which keep their
        // insertion order.
        assertEquals(Arrays.asList("使用说明.txt", "big.txt", "small.txt"), shelf());
        assertEquals(6, home.bookAdapter.getData().size());

        // Size sorts largest first by parsed unit rather than text: 3.5 MB, then the default book,
        // then 20 B.
        sortBy(home.tvSize);
        assertEquals(Arrays.asList("big.txt", "使用说明.txt", "small.txt"), shelf());
        assertEquals("大小", home.tvSort.getText().toString());
        // File time sorts newest first: the default book, then "3000", then "1000".
        sortBy(home.tvTime);
        assertEquals(Arrays.asList("使用说明.txt", "small.txt", "big.txt"), shelf());
        // Read time sorts most recent first: small's doubled clock, then the default book, then
        // big's 5.
        sortBy(home.tvRead);
        assertEquals(Arrays.asList("small.txt", "使用说明.txt", "big.txt"), shelf());
        sortBy(home.tvAll);
        assertEquals(Arrays.asList("使用说明.txt", "big.txt", "small.txt"), shelf());
    }

    @Test
    public void bookMenuRenamesChangesAndClearsTheCoverAndDeletes() throws Exception {
        openShelf();
        // The first child of the shelf list is the default book, the only record in this test.
        View row = ((ViewGroup) home.getView().findViewById(R.id.recy_data)).getChildAt(0);
        row.findViewById(R.id.iv_more).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof BookMoreDialog);
        ShadowDialog.getLatestDialog().dismiss();
        row.performLongClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(menu instanceof BookMoreDialog);

        menu.findViewById(R.id.tv_name_edit).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        EditText name = input.findViewById(R.id.et_input);
        // An empty name is rejected, so the input dialog stays open.
        name.setText("");
        input.findViewById(R.id.tv_next).performClick();
        assertTrue(input.isShowing());
        name.setText("我的书");
        input.findViewById(R.id.tv_next).performClick();
        assertFalse(input.isShowing());
        // stored() can take the first record because the default book is the only row, as the
        // empty table after deletion confirms.
        assertEquals("我的书", stored().getBookname());

        row.performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cover_change).performClick();
        // Row 0 of the cover dialog starts an image pick with ACTION_GET_CONTENT.
        clickRow(ShadowDialog.getLatestDialog(), 0);
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File image = new File(app.getCacheDir(), "cover.png");
        Files.write(image.toPath(), new byte[]{1, 2, 3});
        // Handing the pick result back makes the fragment store a cover path, and a file must
        // exist at that path.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        assertTrue(new File(stored().getCover()).exists());
        row.performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cover_change).performClick();
        // Row 1 clears the cover to an empty string.
        clickRow(ShadowDialog.getLatestDialog(), 1);
        assertEquals("", stored().getCover());

        row.performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_name_delete).performClick();
        // Delete asks for confirmation; submitting removes both the database row and the shelf
        // entry.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_submit).performClick();
        assertTrue(DataSupport.findAll(BookList.class).isEmpty());
        assertTrue(shelf().isEmpty());
    }

    @Test
    public void importButtonAndAddSlotOpenFileSelectAndPickedBooksAppearOnTheShelf() throws Exception {
        // Granted before any activity is built, so the picker started later can read external
        // storage.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File dir = new File(Environment.getExternalStorageDirectory(), "Books/新书");
        dir.mkdirs();
        File book = new File(dir, "三国.txt");
        // 2048 zero bytes make the stored size exactly 2.0 KB (2048 / 1024); the other two files
        // are 10 bytes each.
        Files.write(book.toPath(), new byte[2048]);
        Files.write(new File(dir, "other.txt").toPath(), new byte[10]);
        Files.write(new File(dir, "archive.zip").toPath(), new byte[10]);
        openShelf();
        ViewGroup recy = home.getView().findViewById(R.id.recy_data);
        // Child 1 is the add slot after the single default book; it and the import button must
        // both start the picker with type 0.
        recy.getChildAt(1).findViewById(R.id.tv_add).performClick();
        assertFileSelect(shadowOf(activity).getNextStartedActivity());
        home.getView().findViewById(R.id.tv_book_import).performClick();
        Intent request = shadowOf(activity).getNextStartedActivity();
        assertFileSelect(request);

        FileSelectActivity select = startFileSelect(request);
        ViewGroup files = select.findViewById(R.id.recy_data);
        // Three files were written, but only two rows are listed.
        assertEquals(2, files.getChildCount());
        fileRow(files, "三国.txt").findViewById(R.id.cl_view).performClick();
        TextView submit = select.findViewById(R.id.tv_submit);
        assertEquals("导入(1)", submit.getText().toString());
        submit.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        BookList saved = DataSupport.where("bookpath = ?", book.getAbsolutePath()).find(BookList.class).get(0);
        assertEquals("2.0 KB", saved.getSize());
        // The stored file time is the modification time truncated to whole seconds, e.g. 12345 ms
        // is kept as 12000.
        assertEquals(book.lastModified() / 1000 * 1000, Long.parseLong(saved.getFiletime()));

        // The result carries no data; the shelf reloads and shows the new book after the default
        // one.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, null);
        assertEquals(Arrays.asList("使用说明.txt", "三国.txt"), shelf());
        // an imported file is marked and cannot be picked again
        View imported = fileRow(startFileSelect(request).findViewById(R.id.recy_data), "三国.txt");
        assertEquals("已导入", ((TextView) imported.findViewById(R.id.tv_status)).getText().toString());
        assertTrue(imported.findViewById(R.id.iv_check).getVisibility() != View.VISIBLE);
    }

    /**
     * Builds an unsaved record whose path reuses the name, so each record stays distinct; time is
     * the last-read time that the read sort uses.
     */
    private static BookList book(String name, String size, String filetime, long time) {
        BookList book = new BookList();
        book.setBookname(name);
        book.setBookpath(name);
        book.setSize(size);
        book.setFiletime(filetime);
        book.setTime(time);
        return book;
    }

    private BookList stored() {
        return DataSupport.findAll(BookList.class).get(0);
    }

    private static void clickRow(Dialog dialog, int position) {
        // Runs pending main-thread work so the dialog's list has its rows before one is fetched by
        // index.
        shadowOf(Looper.getMainLooper()).idle();
        ((ViewGroup) dialog.findViewById(R.id.recy_data)).getChildAt(position).performClick();
    }

    private static void assertFileSelect(Intent intent) {
        assertEquals(FileSelectActivity.class.getName(), intent.getComponent().getClassName());
        // The -1 default makes a missing extra fail instead of matching 0.
        assertEquals(0, intent.getIntExtra("type", -1));
    }

    /**
     * The picker fills its list asynchronously, so this polls up to 200 times, sleeping 10 ms and
     * draining the main looper each round (about two seconds). It returns even if the list is
     * still empty and leaves the failure to the caller's assertions.
     */
    private static FileSelectActivity startFileSelect(Intent intent) throws InterruptedException {
        FileSelectActivity activity = Robolectric.buildActivity(FileSelectActivity.class, intent).setup().get();
        ViewGroup list = activity.findViewById(R.id.recy_data);
        for (int i = 0; i < 200 && list.getChildCount() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    /**
     * Finds a row by its displayed file name and fails the test with that name if no row matches.
     */
    private static View fileRow(ViewGroup list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView tvName = list.getChildAt(i).findViewById(R.id.tv_file_name);
            if (name.equals(tvName.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(name + " not listed");
    }
}
