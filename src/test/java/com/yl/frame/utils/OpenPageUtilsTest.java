/*
 * Exercises OpenPageUtils.openDetails by page code, with an Activity_Main as host. open calls
 * openDetails, drains the looper and returns the next started intent, or null. resolved maps an
 * action-only intent to the activity the package manager picks. loadedUrl builds Activity_WebView
 * from an intent and returns what its WebView last loaded. The codes covered are 1 for links, 6001
 * to 6004 for book screens, 20 to 26 for settings screens and dialogs, and 8, 1005 and 3001 for
 * modules the app lacks.
 */
package com.yl.frame.utils;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.ralrelix.book.activity.FileSelectActivity;
import com.ralrelix.book.activity.MainActivity;
import com.yl.frame.R;
import com.yl.frame.app.Constant;
import com.yl.frame.main.Activity_Main;
import com.yl.frame.main.Activity_Splash;
import com.yl.frame.main.setting.Activity_ProblemFeedback;
import com.yl.frame.main.setting.Activity_Teamwork;
import com.yl.frame.main.setting.Activity_WebView;
import com.yl.vlibrary.utils.SpManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class OpenPageUtilsTest {
    private Activity_Main host;

    @Before
    public void setUp() {
        // A new host for each test, so starts recorded in one test never appear in another.
        host = Robolectric.buildActivity(Activity_Main.class).setup().get();
    }

    private Intent open(int type, String url) {
        OpenPageUtils.openDetails(host, type, url, "");
        shadowOf(getMainLooper()).idle();
        return shadowOf(host).getNextStartedActivity();
    }

    /**
     * Book codes send an action without a component, so the target class comes from resolving that
     * action.
     */
    private String resolved(Intent intent) {
        return host.getPackageManager().resolveActivity(intent, 0).activityInfo.name;
    }

    /**
     * Acts on the latest dialog, so it must directly follow the open call that showed it.
     */
    private void confirmDialog() {
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_confirm).performClick();
    }

    private String loadedUrl(Intent intent) {
        Activity_WebView page = Robolectric.buildActivity(Activity_WebView.class, intent).setup().get();
        // The WebView shadow records the requested URL, so the page's content is never rendered.
        return shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl();
    }

    @Test
    public void externalLink_badLinkToasts() {
        Intent link = open(1, "https://example.com/a");
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://example.com/a", link.getDataString());
        // A null link starts nothing, and a toast is shown instead.
        assertNull(open(1, null));
        assertEquals("链接有误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bookCodesReachTheBookScreensByAction() {
        Intent home = open(6001, "");
        assertEquals(MainActivity.class.getName(), resolved(home));
        // 6001 and 6003 both reach MainActivity with index 0 and 1. 6002 and 6004 both reach
        // FileSelectActivity with type 0 and 1.
        assertEquals(0, home.getIntExtra("index", -1));
        assertEquals(1, open(6003, "").getIntExtra("index", -1));
        Intent files = open(6002, "");
        assertEquals(FileSelectActivity.class.getName(), resolved(files));
        assertEquals(0, files.getIntExtra("type", -1));
        assertEquals(1, open(6004, "").getIntExtra("type", -1));
    }

    @Test
    public void settingsCodesOpenScreensAndDialogs() throws Exception {
        assertEquals(Activity_ProblemFeedback.class.getName(), open(20, "").getComponent().getClassName());
        assertEquals(Activity_Teamwork.class.getName(), open(22, "").getComponent().getClassName());

        String policy = loadedUrl(open(23, ""));
        String html = new String(Files.readAllBytes(new File(policy.substring("file://".length())).toPath()), "UTF-8");
        assertTrue(html.contains(host.getString(R.string.company_name)) && !html.contains("update_date"));
        assertEquals("file:///android_asset/url_protocol_share.html", loadedUrl(open(25, "")));

        // Code 21 starts nothing at first. It shows a confirm dialog, and confirming opens the
        // app-details settings.
        assertNull(open(21, ""));
        confirmDialog();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", shadowOf(host).getNextStartedActivity().getAction());

        open(26, "");
        Dialog version = ShadowDialog.getLatestDialog();
        assertEquals("当前版本 v1.0.0", ((TextView) version.findViewById(R.id.tv_content)).getText().toString());
        confirmDialog();
        // Code 26 shows the version in a dialog, and confirming dismisses it.
        assertFalse(version.isShowing());

        // Code 24 follows the same recall path as the settings page: it clears open_no_first,
        // starts the splash and finishes the host.
        SpManager.startWrite(host, Constant.SP_NAME).putBoolean("open_no_first", true).commit();
        open(24, "");
        confirmDialog();
        assertFalse(SpManager.startRead(host, Constant.SP_NAME).getBoolean("open_no_first", true));
        assertEquals(Activity_Splash.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        assertTrue(host.isFinishing());
    }

    @Test
    public void modulesTheAppDoesNotHoldStaySilentOrToast() {
        assertNull(open(8, "https://example.com"));
        assertNull(open(1005, ""));
        // The toast log is empty at this point, so neither code 8 nor code 1005 toasted. Only 3001
        // does.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNull(open(3001, ""));
        assertEquals("config文件配置缺少相机", ShadowToast.getTextOfLatestToast());
    }
}
