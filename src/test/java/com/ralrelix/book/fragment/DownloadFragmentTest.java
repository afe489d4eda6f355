/*
 * Exercises DownloadFragment inside MainActivity's download tab against a local HttpServer. The
 * server sends a 2048-byte body in two halves and holds the second half until the rest latch
 * opens. This lets the tests see a download stuck at 50, pause and resume it, delete it
 * mid-transfer, and let it finish. A third test seeds two finished records and files, then drives
 * open, rename and both delete choices through the row popup menu and a bottom dialog. Records
 * live in LitePal through DataSupport and files in the app-named download folder on external
 * storage, so assertions check the database, the disk and the tab labels together.
 */
package com.ralrelix.book.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrelix.book.R;
import com.ralrelix.book.activity.MainActivity;
import com.ralrelix.book.old.FindBookActivity;
import com.ralrelix.reader.db.DownloadSQLBean;
import com.sun.net.httpserver.HttpServer;
import com.yl.vlibrary.app.LConstant;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class DownloadFragmentTest {
    HttpServer server;
    /**
     * Opened in tearDown as well, so no handler thread stays blocked after a test.
     */
    final CountDownLatch rest = new CountDownLatch(1);
    MainActivity activity;
    DownloadFragment download;
    File folder;

    @Before
    public void setUp() throws Exception {
        // a 2 KB book whose second half waits for the test
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The full length of 2048 is declared before any bytes are sent, so the client knows the
        // total and can report 50 after the first 1024.
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, 2048);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(new byte[1024]);
                out.flush();
                // Blocks this handler until the test counts down; an interrupt ends the reply
                // early and is swallowed.
                rest.await();
                out.write(new byte[1024]);
            } catch (InterruptedException ignored) {
            }
        });
        server.start();
        // Granted up front, so the fragment can write to external storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Matches the fragment's download folder: the app name plus /download under external
        // storage.
        folder = new File(Environment.getExternalStorageDirectory(), RuntimeEnvironment.getApplication().getString(R.string.app_name) + "/download");
    }

    @After
    public void tearDown() {
        // Releases the latch before stopping, so any handler still waiting can return; stop(0)
        // does not wait for open exchanges.
        rest.countDown();
        server.stop(0);
        // Resets the static flag the first test sets, so it does not carry into other tests.
        LConstant.GMInterstitialFullAd = false;
    }

    private void openTab() throws InterruptedException {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Thread.sleep(1600); // tab taps are ignored for 1.5 s after the first tab is shown
        // tv_home_3 opens the fragment tagged "download".
        activity.findViewById(R.id.tv_home_3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        download = (DownloadFragment) activity.getSupportFragmentManager().findFragmentByTag("download");
    }

    /**
     * Idling after the click lets its toast or its new row appear before the caller checks.
     */
    private void start(String url) {
        ((EditText) download.getView().findViewById(R.id.et_url)).setText(url);
        download.getView().findViewById(R.id.iv_download_start).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls up to 250 times at 20 ms, about 5 s, idling the main looper between checks, then
     * asserts, so a timeout fails with the condition still false.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Measures with spec 0 (unspecified) and lays out at 720 by 1280 on every call, so holders are
     * bound for the current data and one exists at position.
     */
    private View row(int position) {
        RecyclerView list = download.getView().findViewById(R.id.recy_data);
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void downloadsWithProgressPausesAndResumes() throws Exception {
        LConstant.GMInterstitialFullAd = true; // the full-screen ad check is on
        openTab();
        // An empty address and then an ftp address are each refused with their own toast, and no
        // record is saved.
        start("");
        assertEquals("请输入地址", ShadowToast.getTextOfLatestToast());
        start("ftp://127.0.0.1/a.txt");
        assertEquals("地址不合法", ShadowToast.getTextOfLatestToast());
        assertTrue(DataSupport.findAll(DownloadSQLBean.class).isEmpty());

        start("http://127.0.0.1:" + server.getAddress().getPort() + "/book.txt");
        DownloadSQLBean bean = download.downloadList.get(0);
        // Reaches 50 once the first 1024 of 2048 bytes have arrived and the server is holding the
        // rest.
        waitFor(() -> bean.progress == 50);
        assertEquals("book.txt", bean.title);
        // The downloading tab label carries the count of running tasks in parentheses.
        assertEquals("下载中(1)", ((TextView) download.getView().findViewById(R.id.rb_download)).getText().toString());

        // pause, then resume: the file is fetched again and the task moves to the finished list
        row(0).findViewById(R.id.iv_status).performClick();
        assertEquals("暂停", ((TextView) row(0).findViewById(R.id.tv_status)).getText().toString());
        // The paused record is stored with status 0; status 2 later marks it finished, as
        // finished() below also uses.
        assertEquals(0, DataSupport.findAll(DownloadSQLBean.class).get(0).status);
        row(0).findViewById(R.id.iv_status).performClick();
        // Opening the latch after resuming lets the new fetch complete with the full 2048 bytes.
        rest.countDown();
        waitFor(() -> download.downloadFinishList.size() == 1);
        assertEquals(2048, new File(folder, "book.txt").length());
        assertEquals(2, DataSupport.findAll(DownloadSQLBean.class).get(0).status);
        // The start button must be enabled again after the download finishes.
        assertTrue(download.getView().findViewById(R.id.iv_download_start).isEnabled());
    }

    @Test
    public void longPressDeletesARunningTask() throws Exception {
        openTab();
        start("http://127.0.0.1:" + server.getAddress().getPort() + "/gone.txt");
        // The file exists once the first bytes are written, so the task is still mid-transfer when
        // deleted.
        waitFor(() -> new File(folder, "gone.txt").exists());
        row(0).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_submit).performClick();
        assertTrue(DataSupport.findAll(DownloadSQLBean.class).isEmpty());
        // The confirmed delete removes both the record and the partial file, and the label drops
        // to 0.
        assertFalse(new File(folder, "gone.txt").exists());
        assertEquals("下载中(0)", ((TextView) download.getView().findViewById(R.id.rb_download)).getText().toString());
    }

    @Test
    public void finishedDownloadOpensRenamesAndDeletes() throws Exception {
        // Files and records exist before the tab opens, so the fragment loads them when it starts.
        folder.mkdirs();
        Files.write(new File(folder, "a.txt").toPath(), new byte[10]);
        Files.write(new File(folder, "b.txt").toPath(), new byte[10]);
        DataSupport.saveAll(java.util.Arrays.asList(finished("a.txt"), finished("b.txt")));
        openTab();
        // rb_finish switches the list to finished downloads.
        download.getView().findViewById(R.id.rb_finish).performClick();

        row(0).performClick();
        Intent find = shadowOf(activity).getNextStartedActivity();
        assertEquals(FindBookActivity.class.getName(), find.getComponent().getClassName());
        // The extra carries the folder path, not the file path.
        assertEquals(folder.getAbsolutePath(), find.getStringExtra("filePath"));

        menu(0, 0); // 重命名
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_input)).setText("c.txt");
        // tv_next confirms the rename; both the file on disk and the record title change.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_next).performClick();
        assertTrue(new File(folder, "c.txt").exists());
        assertEquals("c.txt", DataSupport.findAll(DownloadSQLBean.class).get(0).title);

        menu(0, 1); // 删除 → 删除记录
        bottomSelect(0);
        // The record-only delete leaves c.txt on disk.
        assertTrue(new File(folder, "c.txt").exists());
        menu(0, 1); // 删除 → 删除记录（同时删除本地文件）
        bottomSelect(1);
        // After the first delete, row 0 holds b.txt, so the delete that also removes local files
        // removes b.txt; the table ends empty and the label reads 0.
        assertFalse(new File(folder, "b.txt").exists());
        assertTrue(DataSupport.findAll(DownloadSQLBean.class).isEmpty());
        assertEquals("已完成(0)", ((TextView) download.getView().findViewById(R.id.rb_finish)).getText().toString());
    }

    /**
     * Status 2 and size 10 match the 10-byte files written in the test; localpath is given
     * relative to the external storage root.
     */
    private static DownloadSQLBean finished(String title) {
        DownloadSQLBean bean = new DownloadSQLBean();
        bean.url = "http://127.0.0.1/" + title;
        bean.localpath = "/" + RuntimeEnvironment.getApplication().getString(R.string.app_name) + "/download/";
        bean.title = title;
        bean.size = 10;
        bean.status = 2;
        return bean;
    }

    /**
     * Tapping iv_status on a row opens its popup list; that list is laid out by hand, so a holder
     * exists at item.
     */
    private void menu(int position, int item) {
        row(position).findViewById(R.id.iv_status).performClick();
        RecyclerView items = download.listPopupView.getPopupView().findViewById(R.id.recy_data);
        items.measure(0, 0);
        items.layout(0, 0, 400, 400);
        items.findViewHolderForAdapterPosition(item).itemView.performClick();
    }

    /**
     * Does the same for the list in the newest dialog, which is the bottom selection dialog shown
     * after a delete.
     */
    private static void bottomSelect(int item) {
        RecyclerView items = ShadowDialog.getLatestDialog().findViewById(R.id.recy_data);
        items.measure(0, 0);
        items.layout(0, 0, 400, 400);
        items.findViewHolderForAdapterPosition(item).itemView.performClick();
    }
}
