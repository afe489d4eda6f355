package com.yl.vlibrary.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.yl.vlibrary.ad.manager.TTAdManagerHolder;
import com.yl.vlibrary.ad.util.ADUtils;
import com.yl.vlibrary.app.LApp;
import com.yl.vlibrary.app.LConstant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class Ad_Feed_UtilsTest {

    @Test
    public void feedRequestGoesThroughTheSdkAdapterAndEndsInTheNoAdBranch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        new LApp().onCreate(app);
        TTAdManagerHolder.init(app);
        StandInServer.startOnProxyPort();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);

        // the first gate check asks the server, which switches the ads on
        LConstant.REQUEST_AD_SWITCH = false;
        new ADUtils("GMNativeAd", activity);
        for (int i = 0; i < 200 && !LConstant.REQUEST_AD_SWITCH; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(LConstant.GMNativeAd);

        List<TTFeedAd> results = new ArrayList<>();
        new Ad_Feed_Utils().show_ad(activity, container, "feed_test", 0, results::add);

        // the SDK answers no fill through MediationNativeAdLoadAdapter; the app's onError reports no ad
        assertEquals(1, results.size());
        assertEquals(null, results.get(0));
        assertEquals(0, container.getChildCount());
    }
}
