/*
 * Runs the feed-ad helper under Robolectric and checks that a request answered with no fill
 * reaches the caller as exactly one null ad, through both show_ad and get_ad. The application, the
 * ad manager holder and the static switches are set up in that order before the first request, and
 * the container is expected to stay empty.
 */
package com.yl.vlibrary.ad;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.yl.vlibrary.ad.manager.TTAdManagerHolder;
import com.yl.vlibrary.app.LApp;
import com.yl.vlibrary.app.LConstant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class Ad_Feed_UtilsTest {

    @Test
    public void feedRequestGoesThroughTheSdkAdapterAndEndsInTheNoAdBranch() {
        Application app = RuntimeEnvironment.getApplication();
        new LApp().onCreate(app);
        TTAdManagerHolder.init(app);
        // The chained assignment sets all three static flags to true; being static, they keep that
        // value for any later test in the same JVM.
        LConstant.REQUEST_AD_SWITCH = LConstant.ADVERTISING_CSJ = LConstant.GMNativeAd = true;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);

        List<TTFeedAd> results = new ArrayList<>();
        // results::add records every value the listener receives, so the list size counts how many
        // times it fired.
        new Ad_Feed_Utils().show_ad(activity, container, "feed_test", 0, results::add);

        // the SDK answers no fill through MediationNativeAdLoadAdapter; the app's onError reports no ad
        assertEquals(1, results.size());
        assertEquals(null, results.get(0));
        assertEquals(0, container.getChildCount());

        // get_ad's listener hears of the failed load too
        new Ad_Feed_Utils().get_ad(activity, 0, results::add, "feed_test");
        // get_ad appends to the same list, so its answer is the second entry and the size must
        // reach 2.
        assertEquals(2, results.size());
        assertEquals(null, results.get(1));
    }
}
