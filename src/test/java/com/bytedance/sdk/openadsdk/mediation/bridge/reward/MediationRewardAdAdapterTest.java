/*
 * Checks how MediationRewardAdAdapter, built with null, handles call code 8231. It must forward
 * the call to the listener's onRewardArrived with one Bundle. That Bundle copies the entries of
 * the extra map and adds the reward amount and name from the value set under fixed keys.
 */
package com.bytedance.sdk.openadsdk.mediation.bridge.reward;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.api.ValueSetBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MediationRewardAdAdapterTest {

    @Test
    public void aRewardWithoutAReadyBundleCarriesItsAmountAndName() {
        // A one-element array, because the anonymous listener can only capture effectively final
        // locals; it carries the Bundle back out.
        Bundle[] got = new Bundle[1];
        MediationRewardAdAdapter ad = new MediationRewardAdAdapter(null);
        ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
            public void onAdShow() { }
            public void onAdVideoBarClick() { }
            public void onAdClose() { }
            public void onVideoComplete() { }
            public void onVideoError() { }
            public void onSkippedVideo() { }
            public void onRewardArrived(boolean verified, int rewardType, Bundle extra) { got[0] = extra; }
            public void onRewardVerify(boolean verified, int amount, String name, int errorCode, String errorMsg) { }
        });
        Map<String, Object> extra = new HashMap<>();
        extra.put("transId", "t1");
        // Puts true, 5f, "coin" and the map into the value set. The assertions show that 5f
        // returns as the amount, "coin" as the name, and transId from the map, all merged into one
        // Bundle.
        ad.call(8231, ValueSetBuilder.create().put(8017, true).put(8018, 5f).put(8019, "coin").put(8020, extra).build(), Void.class);
        assertEquals("t1", got[0].getString("transId"));
        assertEquals(5f, got[0].getFloat("reward_extra_key_reward_amount"), 0f);
        assertEquals("coin", got[0].getString("reward_extra_key_reward_name"));
    }
}
