/*
 * Drives the library's ad helpers (splash, draw, full-screen, reward and RewardAdManager) with
 * every ad switch on. Callback results are collected as strings in got, so each test compares the
 * whole sequence at once. setUp initializes LApp and TTAdManagerHolder. Where a loaded ad is
 * needed, loadListener builds the helper's own first anonymous SDK listener by reflection, and
 * fakeAd supplies a dynamic-proxy ad. Tests then fire load, cache and interaction events on them
 * in a chosen order.
 */
package com.yl.vlibrary.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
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

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/** Ads switched on; the SDK stand-in serves no ad, so every flow takes its no-ad branch. */
@RunWith(RobolectricTestRunner.class)
public class AdFlowsTest {
    private Application app;
    /**
     * Filled in call order by every callback and by each show on a fake ad.
     */
    private final List<String> got = new ArrayList<>();
    /** The interaction listener the app set on the last fake ad. */
    private Object interaction;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        new LApp().onCreate(app);
        // These flags and timestamps are static, so setUp assigns them every time, and each test
        // starts from the same values whatever an earlier test left.
        LConstant.REQUEST_AD_SWITCH = true;
        LConstant.ADVERTISING_CSJ = true;
        LConstant.GMSplashAd = LConstant.GMNativeAd = LConstant.GMDrawAd = true;
        LConstant.GMInterstitialFullAd = LConstant.GMRewardAd = true;
        TTAdManagerHolder.init(app);
        Ad_Screen_Utils.lastTime = Ad_Screen_Utils.requsetLastTime = 0;
    }

    @Test
    public void sdkInitAndSplash() {
        TTAdManagerHolder.setInitCallBack(new TTAdManagerHolder.InitCallBack() {
            public void success() { got.add("init"); }
            public void error() { got.add("error"); }
        });
        // The callback fires at once with "init" because setUp already ran TTAdManagerHolder.init.
        assertEquals("[init]", got.toString());

        AdSplashActivity splash = Robolectric.buildActivity(AdSplashActivity.class).setup().get();
        // With no ad served, the splash finishes itself and logs onError under LogK.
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

        // Results arrive in the order the helpers were called: draw passes a null ad, screen and
        // reward report false, and the manager closes. The empty container shows that nothing was
        // added to it.
        assertEquals("[draw null, screen false, reward false, close]", got.toString());
        assertEquals(0, container.getChildCount());
        // Exactly three of these flows log the no-ad message under LogK.
        assertEquals(3, ShadowLog.getLogsForTag("LogK").stream().filter(l -> l.msg.contains("no ad available")).count());
    }

    @Test
    public void rewardAdLoadedThenCachedIsShownOnceAsAskedAndASkipEarnsNothing() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Ad_Reward_Utils notShown = new Ad_Reward_Utils();
        // Passing false means a loaded ad is not shown, so the callback reports false and got
        // gains no "shown".
        notShown.init(activity, false, ok -> got.add("reward " + ok));
        // The helper and the activity are matched to the listener's constructor parameters by
        // type.
        TTAdNative.RewardVideoAdListener loads = loadListener(Ad_Reward_Utils.class, notShown, activity);
        loads.onRewardVideoAdLoad(fakeAd(TTRewardVideoAd.class, true));
        assertEquals("[reward false]", got.toString());

        Ad_Reward_Utils reward = new Ad_Reward_Utils();
        reward.init(activity);
        // init(activity) takes no callback, so the private listener field is filled by reflection
        // to observe the result.
        Field listener = Ad_Reward_Utils.class.getDeclaredField("listener");
        listener.setAccessible(true);
        listener.set(reward, (Ad_Reward_Utils.Success) ok -> got.add("reward " + ok));
        loads = loadListener(Ad_Reward_Utils.class, reward, activity);
        TTRewardVideoAd ad = fakeAd(TTRewardVideoAd.class, true);
        loads.onRewardVideoAdLoad(ad);
        // The cached event after the load shows the ad once. Skipping and then closing reports
        // false, so a skip earns no reward.
        loads.onRewardVideoCached(ad);
        TTRewardVideoAd.RewardAdInteractionListener events = (TTRewardVideoAd.RewardAdInteractionListener) interaction;
        events.onSkippedVideo();
        events.onAdClose();
        assertEquals("[reward false, shown, reward false]", got.toString());
    }

    @Test
    public void fullScreenAdReportsAFailedLoadAndIsShownOnceWhenLoadedThenCached() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The constructor's own request finds no ad and reports false before any injected event.
        Ad_Screen_Utils screen = new Ad_Screen_Utils(activity, true, (Ad_Screen_Utils.CQP_Load_Success) ok -> got.add("screen " + ok));
        assertEquals("[screen false]", got.toString());

        TTAdNative.FullScreenVideoAdListener loads = loadListener(Ad_Screen_Utils.class, screen, activity);
        TTFullScreenVideoAd ad = fakeAd(TTFullScreenVideoAd.class, true);
        // A load followed by a cache event shows the ad exactly once, adding a single "shown".
        loads.onFullScreenVideoAdLoad(ad);
        loads.onFullScreenVideoCached(ad);
        assertEquals("[screen false, shown]", got.toString());
    }

    @Test
    public void rewardManagerClosesWhenTheLoadedAdIsNotReady() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RewardAdManager.CallBack callBack = new RewardAdManager.CallBack() {
            public void close() { got.add("close"); }
            public void onRewardArrived() { got.add("reward arrived"); }
        };
        TTAdNative.RewardVideoAdListener loads = loadListener(RewardAdManager.class, callBack, activity);
        // The loaded ad's isReady returns false, so the manager closes without showing it.
        loads.onRewardVideoAdLoad(fakeAd(TTRewardVideoAd.class, false));
        assertEquals("[close]", got.toString());
    }

    /** The app's own SDK load listener (owner's first anonymous class), given what it captures. */
    @SuppressWarnings("unchecked")
    private static <T> T loadListener(Class<?> owner, Object... captured) throws Exception {
        // "$1" names the owner's first anonymous class, which has a single constructor. Each
        // parameter gets the last captured value that is an instance of its type, and a parameter
        // matching none stays null. For example, with (notShown, activity), the Ad_Reward_Utils
        // parameter gets notShown and the Activity parameter gets activity.
        Constructor<?> c = Class.forName(owner.getName() + "$1").getDeclaredConstructors()[0];
        Object[] args = new Object[c.getParameterCount()];
        for (int i = 0; i < args.length; i++) {
            for (Object o : captured) {
                if (c.getParameterTypes()[i].isInstance(o)) args[i] = o;
            }
        }
        // Anonymous classes don't have public constructors, so access must be opened before
        // calling newInstance.
        c.setAccessible(true);
        return (T) c.newInstance(args);
    }

    /** A fake loaded ad: each show is noted in got and the interaction listener set on it is kept. */
    @SuppressWarnings("unchecked")
    private <T> T fakeAd(Class<T> type, boolean ready) {
        // Methods whose name starts with show add "shown". Setters ending in InteractionListener
        // keep their first argument. getMediationManager returns another proxy of its return type
        // with the same readiness. isReady returns ready, and every other method returns null.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, m, args) -> {
            if (m.getName().startsWith("show")) got.add("shown");
            if (m.getName().endsWith("InteractionListener")) interaction = args[0];
            if (m.getName().equals("getMediationManager")) return fakeAd(m.getReturnType(), ready);
            return m.getName().equals("isReady") ? ready : null;
        });
    }
}
