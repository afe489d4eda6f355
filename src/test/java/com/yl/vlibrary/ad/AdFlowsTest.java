package com.yl.vlibrary.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.widget.FrameLayout;

import com.yl.vlibrary.ad.activity.AdSplashActivity;
import com.yl.vlibrary.ad.manager.TTAdManagerHolder;
import com.yl.vlibrary.app.LApp;
import com.yl.vlibrary.app.LConstant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** Ads switched on; the SDK stand-in serves no ad, so every flow takes its no-ad branch. */
@RunWith(RobolectricTestRunner.class)
public class AdFlowsTest {
    private Application app;
    private final List<String> got = new ArrayList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        new LApp().onCreate(app);
        LConstant.REQUEST_AD_SWITCH = true;
        LConstant.ADVERTISING_CSJ = true;
        LConstant.GMSplashAd = LConstant.GMNativeAd = LConstant.GMDrawAd = true;
        LConstant.GMInterstitialFullAd = LConstant.GMRewardAd = true;
        TTAdManagerHolder.init(app);
    }

    @Test
    public void sdkInitAndSplash() {
        TTAdManagerHolder.setInitCallBack(new TTAdManagerHolder.InitCallBack() {
            public void success() { got.add("init"); }
            public void error() { got.add("error"); }
        });
        assertEquals("[init]", got.toString());

        AdSplashActivity splash = Robolectric.buildActivity(AdSplashActivity.class).setup().get();
        assertTrue(splash.isFinishing());
        assertTrue(ShadowLog.getLogsForTag("LogK").stream().anyMatch(l -> l.msg.equals("onError")));
    }

    @Test
    public void drawFullScreenAndRewardGetNoAd() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        new Ad_Draw_Utils().show_ad(activity, container, "test_draw", 0, ad -> got.add("draw " + ad));
        new Ad_Screen_Utils(activity, true, (Ad_Screen_Utils.CQP) ok -> got.add("screen " + ok));
        new Ad_Reward_Utils().init(activity, ok -> got.add("reward " + ok));
        RewardAdManager.loadAd(activity, new RewardAdManager.CallBack() {
            public void close() { got.add("close"); }
            public void onRewardArrived() { got.add("reward arrived"); }
        });

        assertEquals("[draw null, screen false, reward false, close]", got.toString());
        assertEquals(0, container.getChildCount());
        assertEquals(3, ShadowLog.getLogsForTag("LogK").stream().filter(l -> l.msg.contains("no ad available")).count());
    }
}
