/*
 * Checks ADUtils, which the tests build with an ad kind name and an activity and query with
 * regex(). The first test starts a local server on the proxy port reporting app status 1, builds a
 * helper with the master switch off and polls until a background reply turns the switch on. It
 * then expects the GMDrawAd flag set, regex() true and a non-cancelable dialog showing
 * LConstant.app_stop_info. The second test sets the flags directly and expects the draw helper to
 * answer true after a helper for a disabled kind is built.
 */
package com.yl.vlibrary.ad.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;

import com.yl.vlibrary.app.LApp;
import com.yl.vlibrary.app.LConstant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ADUtilsTest {

    @Test
    public void switchComesFromTheServerAndAStoppedAppGetsTheNotice() throws Exception {
        new LApp().onCreate(RuntimeEnvironment.getApplication());
        StandInServer.startOnProxyPort();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LConstant.REQUEST_AD_SWITCH = false;
        LConstant.GMDrawAd = false;
        // Status 1 is the value this test pairs with a stopped app; the finally block puts it back
        // to 0 even if polling throws, so later tests do not inherit it.
        StandInServer.appStatus = 1;
        try {
            // the first check asks the server
            new ADUtils("GMDrawAd", activity);
            // Polls at most 200 times with a 50 ms sleep, about 10 seconds in all, draining the
            // main looper each round so work posted from the network thread gets to run; the loop
            // ends as soon as the switch turns on.
            for (int i = 0; i < 200 && !LConstant.REQUEST_AD_SWITCH; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
        } finally {
            StandInServer.appStatus = 0;
        }
        // One more idle runs whatever was posted after the last poll, so the dialog assertions
        // below see its final state.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(LConstant.GMDrawAd);
        assertTrue(new ADUtils("GMDrawAd", activity).regex());
        AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(notice.isShowing());
        assertEquals(LConstant.app_stop_info, shadowOf(notice).getMessage().toString());
        // Not cancelable means the back key cannot dismiss the notice.
        assertFalse(shadowOf(notice).isCancelable());
    }

    @Test
    public void eachHelperAnswersForItsOwnAdKind() {
        new LApp().onCreate(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LConstant.REQUEST_AD_SWITCH = LConstant.ADVERTISING_CSJ = LConstant.GMDrawAd = true;
        LConstant.GMRewardAd = false;

        ADUtils draw = new ADUtils("GMDrawAd", activity);
        // The result is discarded on purpose: the assertion below checks that building a helper
        // for a disabled kind leaves the draw helper's answer true.
        new ADUtils("GMRewardAd", activity);
        assertTrue(draw.regex());
    }
}
