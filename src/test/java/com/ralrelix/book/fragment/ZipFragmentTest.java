/*
 * Exercises the archive fragment shown at tab index 1 of MainActivity. Before each test, setUp
 * seeds three ZipBean records, switches feed ads on and builds the activity; tearDown switches ads
 * back off. Rows are read through list(), which lays the RecyclerView out so view holders exist.
 * The tests sort, open, delete, import an archive through FileSelectActivity, and search. Waiting
 * is done either by advancing the looper clock with idle() or by polling with waitFor() when work
 * runs off the main thread.
 */
package com.ralrelix.book.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrelix.book.R;
import com.yl.vlibrary.ad.manager.TTAdManagerHolder;
import com.yl.vlibrary.app.LConstant;
import com.ralrelix.book.activity.FileSelectActivity;
import com.ralrelix.book.activity.MainActivity;
import com.ralrelix.book.old.FindBookActivity;
import com.ralrelix.reader.db.ZipBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ZipFragmentTest {
    ActivityController<MainActivity> controller;
    MainActivity activity;
    ZipFragment zip;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Times 1000, 3000, 2000 and sizes 1.0 KB, 2.0 KB, 1.5 MB give each sort a different first
        // row: a in stored order, b newest, c largest.
        DataSupport.saveAll(Arrays.asList(record("a.zip", 1000L, "1.0 KB"), record("b.zip", 3000L, "2.0 KB"),
                record("c.zip", 2000L, "1.5 MB")));
        LConstant.REQUEST_AD_SWITCH = LConstant.GMNativeAd = true; // feed ads on; the SDK has none
        TTAdManagerHolder.init(app);
        controller = Robolectric.buildActivity(MainActivity.class, new Intent("com.yl.frame.txt.home")
                .putExtra("index", 1)).setup();
        activity = controller.get();
        // Advances two seconds of looper time so delayed startup work finishes before the fragment
        // is looked up.
        idle();
        zip = (ZipFragment) activity.getSupportFragmentManager().findFragmentByTag("zip");
    }

    @After
    public void tearDown() {
        // Runs after failing tests too, so the ad flags are reset either way.
        LConstant.REQUEST_AD_SWITCH = LConstant.GMNativeAd = false;
    }

    private static ZipBean record(String file, long time, String size) {
        ZipBean bean = new ZipBean();
        bean.setFile(file);
        bean.setTime(time);
        bean.setSize(size);
        // Opening a record passes this path with a trailing "/" appended.
        bean.setExportPath("/sdcard/unzip/" + file);
        return bean;
    }

    /**
     * Polls up to 250 times at 20 ms (about five seconds), draining the main looper each round so
     * posted results land, then asserts so that a timeout fails the test.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static void idle() {
        // idleFor moves the scheduler clock forward, so delayed tasks run as well as those already
        // due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private RecyclerView list() {
        RecyclerView list = zip.getView().findViewById(R.id.recy_data);
        // Lays out a fixed 720x1280 area on every call; without a layout pass,
        // findViewHolderForAdapterPosition has no holders to return.
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        return list;
    }

    private void sort(TextView option) {
        zip.getView().findViewById(R.id.ll_sort).performClick();
        option.performClick();
    }

    private String desc(int position) {
        return ((TextView) list().findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_desc)).getText().toString();
    }

    private String name(int position) {
        return ((TextView) list().findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_name)).getText().toString();
    }

    @Test
    public void recordsShowSortOpenAndRemove() {
        assertEquals("a.zip", name(0));
        assertTrue(desc(0).startsWith("解压时间") && desc(0).endsWith("1.0 KB"));

        // newest first by time, largest first by size, stored order for all
        sort(zip.tvTime);
        assertEquals("b.zip", name(0));
        sort(zip.tvSize);
        // The size sort compares parsed units, so 1.5 MB outranks 2.0 KB.
        assertEquals("c.zip", name(0));
        assertEquals("大小", ((TextView) zip.getView().findViewById(R.id.tv_sort)).getText().toString());
        sort(zip.tvAll);
        assertEquals("a.zip", name(0));

        // a record opens its folder's books
        list().findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent find = shadowOf(activity).getNextStartedActivity();
        assertEquals(FindBookActivity.class.getName(), find.getComponent().getClassName());
        // The record's export path plus a trailing slash, with .txt as the file type to list.
        assertEquals("/sdcard/unzip/a.zip/", find.getStringExtra("filePath"));
        assertEquals(".txt", find.getStringExtra("type"));

        // a long press removes the record once confirmed
        list().findViewHolderForAdapterPosition(0).itemView.performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_submit).performClick();
        // Only the confirmed record is removed; b then leads the remaining stored order.
        assertEquals(2, DataSupport.findAll(ZipBean.class).size());
        assertEquals("b.zip", name(0));
        controller.destroy(); // the feed ad's empty answer is not kept to be destroyed
    }

    @Test
    public void importUnzipsIntoANewRecordAndSearchOpensTheWeb() throws Exception {
        File archive = new File(Environment.getExternalStorageDirectory(), "new.zip");
        // A real archive with one 100-byte entry, written where the picker lists files.
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(archive))) {
            out.putNextEntry(new ZipEntry("book.txt"));
            out.write(new byte[100]);
        }
        zip.getView().findViewById(R.id.tv_book_import).performClick();
        Intent select = shadowOf(activity).getNextStartedActivity();
        // Type 1 asks the picker for archives, unlike the 0 used for books.
        assertEquals(1, select.getIntExtra("type", 0));
        FileSelectActivity picker = Robolectric.buildActivity(FileSelectActivity.class, select).setup().get();
        ViewGroup files = picker.findViewById(R.id.recy_data);
        // The listing arrives off the main thread, so the test polls until the single archive row
        // appears.
        waitFor(() -> files.getChildCount() == 1);
        files.getChildAt(0).findViewById(R.id.cl_view).performClick();
        picker.findViewById(R.id.tv_submit).performClick();
        // The picker finishes only after its import work, so once it is finishing the new record
        // can be read back.
        waitFor(picker::isFinishing);
        shadowOf(activity).receiveResult(select, Activity.RESULT_OK, null);
        // The new record is appended after the three seeded ones, at position 3.
        assertEquals("new.zip", name(3));
        // A size under 1 KB is shown in bytes after two spaces, e.g. a 120-byte archive ends in "
        // 120 B".
        assertTrue(desc(3).startsWith("解压时间") && desc(3).endsWith("  " + archive.length() + " B"));

        EditText search = zip.getView().findViewById(R.id.et_search);
        search.setText("三体 小说");
        // The search action opens a view intent with the query percent-encoded, the space as %20
        // rather than +.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://www.baidu.com/s?wd=%E4%B8%89%E4%BD%93%20%E5%B0%8F%E8%AF%B4", web.getDataString());
    }
}
