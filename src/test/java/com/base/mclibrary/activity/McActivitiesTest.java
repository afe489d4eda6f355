/*
 * Robolectric tests for library screens. They cover WebActivity's title and loaded URL, and
 * BugAboutActivity showing McApp's bug text and copying it on long press. VersionUpdateActivity is
 * driven against a local HttpServer for a good download, a 404 and a missing address. The
 * startUpdate helper launches that activity with url, path and type extras and pumps the main
 * looper until it finishes or about 5 seconds pass.
 */
package com.base.mclibrary.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.base.mclibrary.R;
import com.base.mclibrary.app.McApp;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class McActivitiesTest {
    /**
     * Robolectric's test application, used as the context for intents, the cache folder and the
     * clipboard.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void webActivityShowsTheGivenTitleAndLoadsTheGivenUrl() {
        Intent intent = new Intent(app, WebActivity.class)
                .putExtra("title", "隐私协议").putExtra("url", "file:///android_asset/privacy.html");
        // setup runs create, start and resume, so the activity has set its title and started
        // loading before the checks.
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        assertEquals("隐私协议", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        WebView webView = activity.findViewById(R.id.web_view);
        // The WebView shadow records the last URL passed to loadUrl without loading anything.
        assertEquals("file:///android_asset/privacy.html", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void bugAboutActivityShowsTheStoredBugAndALongPressCopiesIt() {
        // Set before the activity is built, so the text is there when the screen starts.
        McApp.setBug("java.lang.NullPointerException at Reader.open");
        BugAboutActivity activity = Robolectric.buildActivity(BugAboutActivity.class).setup().get();
        TextView tvBug = activity.findViewById(R.id.tv_bug);
        assertEquals("java.lang.NullPointerException at Reader.open", tvBug.getText().toString());

        // The long press should put the text on the clipboard and show the copy toast checked
        // below.
        tvBug.performLongClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("java.lang.NullPointerException at Reader.open", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void versionUpdateDownloadsTheGivenFileWithProgressAndFinishesWithItsResult() throws Exception {
        byte[] data = new byte[50000];
        // The cast wraps every 256 bytes (256 becomes 0), giving a pattern that exposes a
        // truncated or shifted download in the byte comparison.
        for (int i = 0; i < data.length; i++) data[i] = (byte) i;
        // Port 0 lets the system choose a free port, read back below to build the host URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Only /v2/app.apk exists; any other path gets 404 with length -1, which sends no
            // body.
            boolean found = exchange.getRequestURI().getPath().equals("/v2/app.apk");
            exchange.sendResponseHeaders(found ? 200 : 404, found ? data.length : -1);
            if (found) exchange.getResponseBody().write(data);
            exchange.close();
        });
        server.start();
        String host = "http://127.0.0.1:" + server.getAddress().getPort();
        File dir = new File(app.getCacheDir(), "update");
        try {
            VersionUpdateActivity activity = startUpdate(host + "/v2/app.apk", dir);
            // The progress label reads 100% once every byte has arrived.
            assertEquals("100%", ((TextView) activity.findViewById(R.id.baifenbi)).getText().toString());
            // 1002 is the result code the activity sets after a successful download.
            assertEquals(1002, shadowOf(activity).getResultCode());
            // The download lands in the given folder as app.apk and must match the served bytes
            // exactly.
            assertArrayEquals(data, Files.readAllBytes(new File(dir, "app.apk").toPath()));

            // Same folder, but a path the server answers with 404.
            activity = startUpdate(host + "/missing.apk", dir);
            assertEquals("文件下载失败,请重试", ShadowToast.getTextOfLatestToast());
            assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        } finally {
            // In finally, so the server stops even when an assertion fails.
            server.stop(0);
        }
    }

    @Test
    public void versionUpdateWithoutAnAddressKeepsTheFolderAndCloses() throws Exception {
        // A folder holding an existing file, to show a missing address neither clears it nor
        // downloads into it.
        File dir = new File(app.getCacheDir(), "books");
        File kept = new File(dir, "三体.txt");
        dir.mkdirs();
        Files.write(kept.toPath(), new byte[]{1, 2, 3});
        VersionUpdateActivity activity = startUpdate(null, dir);
        assertTrue(kept.exists());
        assertEquals("文件下载地址不可为空", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    private VersionUpdateActivity startUpdate(String url, File dir) throws InterruptedException {
        Intent intent = new Intent(app, VersionUpdateActivity.class)
                .putExtra("url", url).putExtra("path", dir.getPath()).putExtra("type", "txt");
        VersionUpdateActivity activity = Robolectric.buildActivity(VersionUpdateActivity.class, intent).setup().get();
        // Up to 500 rounds of a 10 ms sleep, letting the download thread work, then idling the
        // main looper so posted progress and finish callbacks run; it stops early once the
        // activity is finishing.
        for (int i = 0; i < 500 && !activity.isFinishing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Returned even if the activity has not finished, leaving the caller's assertions to
        // report the timeout.
        return activity;
    }
}
