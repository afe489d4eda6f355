/*
 * Covers Activity_Splash's start paths and the crash handler under Robolectric. Without an
 * open_no_first flag, the splash shows AgreementDialog. Submitting stores the flag, initializes
 * the ad SDK and opens GuideActivity, while cancelling finishes without storing or starting
 * anything. With the flag set and guide false, no dialog appears and AdSplashActivity then
 * Activity_Main are started. The last test blocks System.exit with a SecurityManager to check that
 * MyUncaughtExceptionHandler logs the throwable, starts UncaughtExceptionActivity and exits with
 * status 1. It also checks that the crash screen's restart button returns to the splash.
 */
package com.yl.frame.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import com.base.mclibrary.utils.currency.SPUtils;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.ralrelix.book.activity.GuideActivity;
import com.ralrelix.book.dialog.AgreementDialog;
import com.yl.frame.R;
import com.yl.frame.app.MyUncaughtExceptionHandler;
import com.yl.frame.app.Constant;
import com.yl.vlibrary.ad.activity.AdSplashActivity;
import com.yl.vlibrary.utils.SpManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class Activity_SplashTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Consumes one recorded start per call, in start order. Returns null when nothing was started.
     */
    private static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /**
     * Defaults to false, so an absent key counts as consent not yet given.
     */
    private boolean openNoFirst() {
        return SpManager.startRead(app, Constant.SP_NAME).getBoolean("open_no_first", false);
    }

    @Test
    public void firstRunAsksConsent_sureInitsSdkAndOpensGuide() {
        Activity_Splash splash = Robolectric.buildActivity(Activity_Splash.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AgreementDialog);

        dialog.findViewById(R.id.btn_dialog_submit).performClick();
        assertTrue(openNoFirst());
        assertTrue(TTAdSdk.isInitSuccess());
        assertEquals(GuideActivity.class.getName(), next(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void closingConsentEndsTheApp() {
        Activity_Splash splash = Robolectric.buildActivity(Activity_Splash.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_cancel).performClick();
        assertTrue(splash.isFinishing());
        assertFalse(openNoFirst());
        // null here means cancelling started no activity at all.
        assertNull(next(splash));
    }

    @Test
    public void laterStartSkipsConsent_mainScreenUnderSplashAd() {
        SpManager.startWrite(app, Constant.SP_NAME).putBoolean("open_no_first", true).commit();
        SPUtils.saveBoolean(app, "guide", false);
        Activity_Splash splash = Robolectric.buildActivity(Activity_Splash.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(AdSplashActivity.class.getName(), next(splash));
        // The second call reads the next recorded start, so this also checks that the ad splash
        // was started before the main screen.
        assertEquals(Activity_Main.class.getName(), next(splash));
    }

    @Test
    public void uncaughtExceptionIsLoggedAndOpensCrashScreen() {
        // checkExit turns System.exit into a SecurityException carrying the status, so the test
        // keeps running. checkPermission is empty so every other check passes, including the
        // setSecurityManager(null) call in finally.
        SecurityManager noExit = new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(java.security.Permission perm) {
            }
        };
        System.setSecurityManager(noExit);
        IllegalStateException thrown = new IllegalStateException();
        try {
            // installed at start; a fresh one on this test's Application (Robolectric makes one per test)
            assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof MyUncaughtExceptionHandler);
            // Called directly rather than thrown on a thread, so the whole handler runs
            // synchronously inside this try.
            new MyUncaughtExceptionHandler(app).uncaughtException(Thread.currentThread(), thrown);
            // Reached only if the handler returns without calling System.exit.
            fail("the crash handler must end the process");
        } catch (SecurityException exited) {
            assertEquals("exit 1", exited.getMessage());
        } finally {
            // Removing the manager lets later tests and the test runner exit normally.
            System.setSecurityManager(null);
        }
        // Compares by identity, so only this exact throwable counts as logged.
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.throwable == thrown));
        // The crash screen is started from the Application, so its intent is read from the
        // application's shadow, not an activity's.
        Intent crash = shadowOf((Application) app).getNextStartedActivity();
        assertEquals(UncaughtExceptionActivity.class.getName(), crash.getComponent().getClassName());
        assertEquals("error", crash.getStringExtra("error"));

        // The recorded crash intent is reused to build the crash screen as it would have been
        // launched.
        Activity screen = Robolectric.buildActivity(UncaughtExceptionActivity.class, crash).setup().get();
        screen.findViewById(R.id.btn_restart).performClick();
        assertEquals(Activity_Splash.class.getName(), next(screen));
    }
}
