// Stand-in for the ad SDK's plugin (ad manager, ad loader and mediation bridge in one); it serves no ads. Each load
// goes through the first commit's listener adapter, chosen as canRequestMediation says, and gets event 1001 (no fill).
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.EventListener;
import com.bykv.vk.openvk.api.proto.Manager;
import com.bykv.vk.openvk.api.proto.Result;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.api.adapter.FeedAdListenerBridge;
import com.bytedance.sdk.openadsdk.api.adapter.FullScreenVideoListenerAdapter;
import com.bytedance.sdk.openadsdk.api.adapter.RewardVideoAdListenerBridge;
import com.bytedance.sdk.openadsdk.mediation.MediationManagerVisitor;
import com.bytedance.sdk.openadsdk.mediation.bridge.interstitialfull.MediationInterstitialFullAdLoadAdapter;
import com.bytedance.sdk.openadsdk.mediation.bridge.native_ad.MediationNativeAdLoadAdapter;
import com.bytedance.sdk.openadsdk.mediation.bridge.reward.MediationRewardAdLoadAdapter;

class NoFillPlugin implements Manager, TTAdManager, TTAdNative {
    static final int NO_AD = -1;
    static final String NO_AD_MESSAGE = "no ad available";

    /** The init config, as AdConfigConverter encodes it for the plugin. */
    ValueSet config;

    private static final Result noFill = new Result() {
        @Override public boolean isSuccess() { return false; }
        @Override public int code() { return NO_AD; }
        @Override public String message() { return NO_AD_MESSAGE; }
        @Override public ValueSet values() { return null; }
    };

    /** The "gromore" bridge (8303): call 8151 asks whether a slot loads through mediation. */
    private final Bridge mediationBridge = new Bridge() {
        @Override
        @SuppressWarnings("unchecked")
        public <T> T call(int code, ValueSet args, Class<T> type) {
            return code == 8151 ? (T) Boolean.valueOf(MediationManagerVisitor.isUseMediation()) : null;
        }

        @Override
        public ValueSet values() {
            return null;
        }
    };

    @Override
    public Bridge getBridge(int code) {
        return code == 8303 ? mediationBridge : null;
    }

    @Override
    public TTAdNative createAdNative(Context context) {
        return this;
    }

    @Override
    public <T> T getExtra(Class<T> type, Object extra) {
        return null;
    }

    @Override
    public void loadSplashAd(AdSlot slot, SplashAdListener listener) {
        // no first-commit adapter exists for this listener
        listener.onError(NO_AD, NO_AD_MESSAGE);
    }

    @Override
    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        load(MediationManagerVisitor.canRequestMediation(slot)
                ? new MediationRewardAdLoadAdapter(listener) : new RewardVideoAdListenerBridge(listener));
    }

    @Override
    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        load(MediationManagerVisitor.canRequestMediation(slot)
                ? new MediationInterstitialFullAdLoadAdapter(listener) : new FullScreenVideoListenerAdapter(listener));
    }

    @Override
    public void loadFeedAd(AdSlot slot, FeedAdListener listener) {
        load(MediationManagerVisitor.canRequestMediation(slot)
                ? new MediationNativeAdLoadAdapter(listener) : new FeedAdListenerBridge(listener));
    }

    private void load(EventListener listener) {
        listener.onEvent(1001, noFill);
    }
}
