/*
 * Turns event callbacks from a Bridge into calls on a CSJSplashAdListener, and wraps each splash
 * ad Bridge in SplashAdImpl so the app sees a CSJSplashAd. onEvent picks the listener method by
 * event type; for render events it takes the ad Bridge from key 20004 of the result's values.
 * SplashAdImpl reads ad properties from the ValueSet it captured at construction. It turns each
 * action into bridge.call with a fixed method key, passes arguments as a ValueSet and wraps app
 * listeners in adapters. Every path then returns whatever the base class's onEvent returns.
 */
package com.bytedance.sdk.openadsdk.api.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.Result;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.api.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.api.n.download.AppDownloadListenerAdapter;
import com.bytedance.sdk.openadsdk.api.adapter.splash.SplashAdListenerAdapter;
import com.bytedance.sdk.openadsdk.api.adapter.splash.SplashCardListenerAdapter;
import com.bytedance.sdk.openadsdk.api.adapter.splash.SplashClickEyeListenerAdapter;
import com.bytedance.sdk.openadsdk.mediation.bridge.splash.MediationSplashDefaultImpl;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationSplashManager;

import java.util.Map;

public class CSJSplashAdListenerBridge extends BridgeListenerBase<TTAdNative.CSJSplashAdListener> {

    public CSJSplashAdListenerBridge(TTAdNative.CSJSplashAdListener adListener) {
        super(adListener);
    }

    @Override
    public ValueSet onEvent(int type, Result result) {
        // With no listener the event is not dispatched, but it still reaches the base class below.
        if (listener != null) {
            if (type == 1002) {
                listener.onSplashLoadSuccess();
            } else if (type == 1001) {
                // A missing result yields code -10000 and message "unknown error"; otherwise the
                // result's own code and message are passed through.
                CSJAdError error =
                        new CSJAdError(result != null ? result.code() : -10000,
                                result != null ? result.message() : "unknown error");
                listener.onSplashLoadFail(error);
            } else if (type == 1007) {
                // Render failure is reported only when a result exists. The ad is null if the
                // result has no values, while the error still uses the result's code and message.
                if (result != null) {
                    ValueSet values = result.values();
                    SplashAdImpl splashAd = null;
                    CSJAdError error = new CSJAdError(result.code(), result.message());
                    if (values != null) {
                        Bridge bridge = values.objectValue(20004, Bridge.class);
                        // A SplashAdImpl is built even if key 20004 holds no Bridge. Its getters
                        // then return null or 0, and its actions do nothing.
                        splashAd = new SplashAdImpl(bridge);
                    }
                    listener.onSplashRenderFail(splashAd, error);
                }
            } else if (type == 1006) {
                // Render success needs both a result and its values; if either is missing, the
                // listener is not told.
                if (result != null) {
                    ValueSet values = result.values();
                    if (values != null) {
                        Bridge bridge = values.objectValue(20004, Bridge.class);
                        SplashAdImpl splashAd = new SplashAdImpl(bridge);
                        listener.onSplashRenderSuccess(splashAd);
                    }
                }
            }
        }

        // Runs for every type, including types not handled above.
        return super.onEvent(type, result);
    }

    /**
     * Each getter falls back to null, 0 or an empty array when no values were captured. Each
     * action is skipped when there is no bridge.
     */
    public static class SplashAdImpl implements CSJSplashAd {

        private final Bridge bridge;

        /**
         * Read once from bridge.values() in the constructor and reused by every getter; stays null
         * when the bridge is null.
         */
        private ValueSet values;

        private boolean hasBridge() {
            return bridge != null;
        }

        private boolean hasValues() {
            return values != null;
        }

        public SplashAdImpl(Bridge bridge) {
            this.bridge = bridge;
            if (hasBridge()) {
                this.values = this.bridge.values();
            }
        }

        @Override
        public View getSplashView() {
            return hasValues() ? values.objectValue(6140, View.class) : null;
        }

        @Override
        public View getSplashClickEyeView() {
            return hasValues() ? values.objectValue(6141, View.class) : null;
        }

        @Override
        public View getSplashCardView() {
            return hasValues() ? values.objectValue(6142, View.class) : null;
        }

        @Override
        public int getInteractionType() {
            // Defaults to 0 when no values were captured.
            return hasValues() ? values.intValue(6143) : 0;
        }

        @Override
        public void hideSkipButton() {
            if (hasBridge()) {
                bridge.call(6146, null, null);
            }
        }

        @Override
        public Map<String, Object> getMediaExtraInfo() {
            return hasValues() ? values.objectValue(6144, Map.class) : null;
        }


        @Override
        public void setDownloadListener(TTAppDownloadListener downloadListener) {
            if (hasBridge()) {
                // The app listener is wrapped in an adapter and passed under key 20034, the key
                // every listener setter in this class uses.
                bridge.call(6147, ValueSetBuilder.create().put(20034,
                        new AppDownloadListenerAdapter(downloadListener)).build(), null);
            }
        }

        @Override
        public void setSplashAdListener(SplashAdListener listener) {
            if (hasBridge()) {
                bridge.call(6148, ValueSetBuilder.create().put(20034,
                                new SplashAdListenerAdapter(listener)).build(),
                        void.class);
            }
        }

        @Override
        public int[] getSplashClickEyeSizeToDp() {
            if (hasValues()) {
                // The empty-array fallback below applies only when no values were captured.
                return values.objectValue(6145, int[].class);
            }

            return new int[0];
        }

        @Override
        public void startClickEye() {
            if (hasBridge()) {
                bridge.call(6149, null, void.class);
            }
        }

        @Override
        public void setSplashClickEyeListener(SplashClickEyeListener listener) {
            if (hasBridge()) {
                bridge.call(6150, ValueSetBuilder.create().put(20034,
                        new SplashClickEyeListenerAdapter(listener)).build(),
                        void.class);
            }
        }

        @Override
        public void setSplashCardListener(SplashCardListener listener) {
            if (hasBridge()) {
                bridge.call(6151, ValueSetBuilder.create().put(20034,
                        new SplashCardListenerAdapter(listener)).build(),
                        void.class);
            }
        }

        @Override
        public void showSplashView(ViewGroup container) {
            if (hasBridge()) {
                // The container is passed under key 20060. The card variant below also sends the
                // activity under 20033.
                bridge.call(6152, ValueSetBuilder.create()
                        .put(20060, container)
                        .build(), void.class);
            }
        }

        @Override
        public void showSplashClickEyeView(ViewGroup container) {
            if (hasBridge()) {
                bridge.call(6153, ValueSetBuilder.create()
                        .put(20060, container)
                        .build(), void.class);
            }
        }

        @Override
        public void showSplashCardView(ViewGroup container, Activity activity) {
            if (hasBridge()) {
                bridge.call(6154, ValueSetBuilder.create()
                        .put(20060, container)
                        .put(20033, activity)
                        .build(), void.class);
            }
        }

        @Override
        public MediationSplashManager getMediationManager() {
            // Returns a new MediationSplashDefaultImpl on each call; it is not built from this
            // ad's bridge.
            return new MediationSplashDefaultImpl();
        }

        @Override
        public void win(Double winEcpm) {
            if (hasBridge()) {
                // win, loss and setPrice put the price under 20023; loss also adds the reason
                // under 20024 and adnId under 20025.
                bridge.call(6088, ValueSetBuilder.create().put(20023, winEcpm).build(), null);
            }
        }

        @Override
        public void loss(Double lossEcpm, String lossReason, String adnId) {
            if (hasBridge()) {
                ValueSet kvs = ValueSetBuilder.create().put(20023, lossEcpm).put(20024, lossReason).put(20025, adnId).build();
                bridge.call(6089, kvs, null);
            }
        }

        @Override
        public void setPrice(Double price) {
            if (hasBridge()) {
                bridge.call(6090, ValueSetBuilder.create().put(20023, price).build(), null);
            }
        }
    }

}
