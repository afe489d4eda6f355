/*
 * Covers the mine-section screens. FeedBackActivity must refuse empty text and post the content,
 * with the app name, to StandInServer. AgreementActivity must fill the app name into the agreement
 * text. SettingActivity opens the shared-list page, the permission screen and the revoke-consent
 * dialog. The permission part grants WRITE_EXTERNAL_STORAGE mid-test and cycles pause and resume.
 * Revoking consent is checked end to end: both open activities finish, and a fresh Activity_Splash
 * shows AgreementDialog again.
 */
package com.ralrelix.book.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.base.mclibrary.activity.WebActivity;
import com.ralrelix.book.R;
import com.ralrelix.book.dialog.AgreementDialog;
import com.ralrelix.reader.util.SPUtils;
import com.yl.frame.main.Activity_Splash;
import com.yl.vlibrary.app.LConstant;
import com.yl.vlibrary.utils.SpManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MineScreensTest {

    @Test
    public void feedbackIsRefusedWhenEmptyAndPostedToTheServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Started before the activity, so the feedback post has a server to reach.
        StandInServer.startOnProxyPort();
        FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        activity.findViewById(R.id.iv_feedback).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());

        // Feedback recorded earlier may already be in the list, so the new entry is looked up at
        // the current size.
        int sent = StandInServer.feedbacks().size();
        ((EditText) activity.findViewById(R.id.et_content)).setText("翻页太慢");
        activity.findViewById(R.id.iv_feedback).performClick();
        // The post completes asynchronously; this waits up to 250 rounds of 20 ms, about 5 s,
        // draining the main looper each time, until the activity finishes.
        for (int i = 0; i < 250 && !activity.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(activity.isFinishing());
        StandInServer.Feedback feedback = StandInServer.feedbacks().get(sent);
        // The recorded host and form fields show where the request was addressed and what it
        // carried.
        assertEquals("cdev.service.example", feedback.host);
        assertEquals("翻页太慢", feedback.fields.get("feedbackContent"));
        assertEquals(app.getString(R.string.app_name), feedback.fields.get("appName"));
        assertEquals("已收到反馈：翻页太慢", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void agreementFillsInTheAppName() {
        AgreementActivity activity = Robolectric.buildActivity(AgreementActivity.class,
                new Intent().putExtra("type", 0)).setup().get();
        assertEquals("用户协议", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        String text = ((TextView) activity.findViewById(R.id.tv_content)).getText().toString();
        // The text must hold the real app name and no leftover "app_name" placeholder.
        assertTrue(text.contains(activity.getString(R.string.app_name)) && !text.contains("app_name"));
    }

    @Test
    public void settingsShareListPermissionSwitchAndRevokedConsent() {
        Application app = RuntimeEnvironment.getApplication();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // tv_item_7 opens WebActivity on a page bundled in the app's assets.
        setting.findViewById(R.id.tv_item_7).performClick();
        Intent web = shadowOf(setting).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("file:///android_asset/url_2.html", web.getStringExtra("url"));

        // the storage switch follows the permission on each resume; switching it off opens the app's system settings
        setting.findViewById(R.id.tv_item_5).performClick();
        // The permission screen is built from the intent SettingActivity actually started.
        ActivityController<PermissionRemoveActivity> permission = Robolectric.buildActivity(PermissionRemoveActivity.class,
                shadowOf(setting).getNextStartedActivity()).setup();
        Switch storage = permission.get().findViewById(R.id.st_storage);
        // The permission is not yet granted when the screen is created, so the switch starts off.
        assertFalse(storage.isChecked());
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permission.pause().resume();
        assertTrue(storage.isChecked());
        storage.performClick();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", shadowOf(permission.get()).getNextStartedActivity().getAction());
        // Turning the switch off also stores removePermission as true.
        assertTrue(SPUtils.getBoolean(app, "removePermission", false));

        // revoking consent closes the app's screens, and the next start asks consent again
        SpManager.startWrite(app, LConstant.SP_NAME).putBoolean("open_no_first", true).commit();
        // open_no_first was set true just before, so the AgreementDialog at the end can only
        // appear because revoking reset consent.
        setting.findViewById(R.id.tv_item_6).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_submit).performClick();
        // Both SettingActivity and the permission screen finish, not only the one on top.
        assertTrue(setting.isFinishing() && permission.get().isFinishing());
        Robolectric.buildActivity(Activity_Splash.class).setup();
        assertTrue(ShadowDialog.getLatestDialog() instanceof AgreementDialog);
    }
}
