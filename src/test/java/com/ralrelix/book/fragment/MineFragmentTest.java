/*
 * Opens MainActivity with feed ads switched on, switches to the fourth tab, and checks that the
 * mine fragment shows the version label and that each of its four items starts the expected screen
 * with the expected extras. open() clicks an item and returns the recorded intent, so each call
 * consumes one started activity.
 */
package com.ralrelix.book.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.base.mclibrary.activity.WebActivity;
import com.ralrelix.book.R;
import com.yl.vlibrary.ad.manager.TTAdManagerHolder;
import com.yl.vlibrary.app.LConstant;
import com.ralrelix.book.activity.AgreementActivity;
import com.ralrelix.book.activity.FeedBackActivity;
import com.ralrelix.book.activity.MainActivity;
import com.ralrelix.book.activity.SettingActivity;
import com.ralrelix.book.http.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    @Test
    public void mineTabShowsVersionAndOpensItsScreens() throws Exception {
        LConstant.REQUEST_AD_SWITCH = LConstant.GMNativeAd = true; // feed ads on; the SDK has none
        TTAdManagerHolder.init(RuntimeEnvironment.getApplication());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        Thread.sleep(1600); // tab taps are ignored for 1.5 s after the first tab is shown
        activity.findViewById(R.id.tv_home_4).performClick();
        // Drains the main looper so the tab's fragment transaction completes and the fragment
        // tagged "mine" has a view.
        shadowOf(Looper.getMainLooper()).idle();
        View mine = activity.getSupportFragmentManager().findFragmentByTag("mine").getView();
        assertEquals("版本号v1.0.0", ((TextView) mine.findViewById(R.id.tv_item_1)).getText().toString());

        assertEquals(FeedBackActivity.class.getName(), open(activity, mine, R.id.tv_item_2).getComponent().getClassName());
        Intent privacy = open(activity, mine, R.id.tv_item_3);
        assertEquals(WebActivity.class.getName(), privacy.getComponent().getClassName());
        // The privacy entry passes the privacy page address under the "url" extra.
        assertEquals(Constant.URL_PRIVITE, privacy.getStringExtra("url"));
        Intent agreement = open(activity, mine, R.id.tv_item_4);
        assertEquals(AgreementActivity.class.getName(), agreement.getComponent().getClassName());
        // The -1 default makes a missing type extra fail rather than match 0.
        assertEquals(0, agreement.getIntExtra("type", -1));
        assertEquals(SettingActivity.class.getName(), open(activity, mine, R.id.tv_item_5).getComponent().getClassName());
        controller.destroy(); // the feed ad's empty answer is not kept to be destroyed
        // Resets the flags so later tests in the same process start with ads off.
        LConstant.REQUEST_AD_SWITCH = LConstant.GMNativeAd = false;
    }

    private static Intent open(MainActivity activity, View mine, int item) {
        mine.findViewById(item).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }
}
