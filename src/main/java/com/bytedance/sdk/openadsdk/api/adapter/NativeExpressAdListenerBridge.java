/*
 * Turns load events from a Bridge into NativeExpressAdListener callbacks and exposes each ad
 * Bridge as a TTNativeExpressAd through NativeExpressAdImpl. The impl reads properties from the
 * ValueSet captured when it is built. It forwards each action as bridge.call with a fixed method
 * key and a ValueSet of arguments, wrapping app listeners in adapter objects under key 20034.
 * Dislike support is layered: getDislikeInfo wraps a dislike Bridge taken from the values. That
 * Bridge's filter words and personalization prompt are fetched through further bridge calls each
 * time they are requested.
 */
package com.bytedance.sdk.openadsdk.api.adapter;

import android.app.Activity;
import android.view.View;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.Result;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.api.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.api.n.download.AppDownloadListenerAdapter;
import com.bytedance.sdk.openadsdk.api.wrapper.BridgeFilterWord;
import com.bytedance.sdk.openadsdk.mediation.bridge.native_ad.MediationNativeDefaultImpl;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NativeExpressAdListenerBridge extends BridgeListenerBase<TTAdNative.NativeExpressAdListener> {

    public NativeExpressAdListenerBridge(TTAdNative.NativeExpressAdListener adListener) {
        super(adListener);
    }

    @Override
    public ValueSet onEvent(int type, Result result) {
        if (type == 1002) {
            if (result != null && result.isSuccess()) {
                ValueSet values = result.values();
                // Unlike the feed bridges, the listener check is folded in here. A load result
                // without values or without a listener is dropped before the list is read.
                if (values != null && listener != null) {
                    List<?> ads = values.objectValue(20030, List.class);
                    listener.onNativeExpressAdLoad(convertToExpressAds(ads));
                }
            }
        } else if (type == 1001) {
            // With no result, the error is -10000 and "unknown error".
            if (listener != null) {
                listener.onError(result != null ? result.code() : -10000, result != null ? result.message() :
                         "unknown error");
            }
        }

        return super.onEvent(type, result);
    }

    /**
     * Keeps only Bridge elements, so a three-item list with one non-Bridge item gives two ads; a
     * null input returns null.
     */
    private List<TTNativeExpressAd> convertToExpressAds(final List<?> bridgeList) {
        List<TTNativeExpressAd> nativeExpressAds = null;
        if (bridgeList != null) {
            nativeExpressAds = new ArrayList<>();
            for (int i = 0; i < bridgeList.size(); i++) {
                if (bridgeList.get(i) instanceof Bridge) {
                    Bridge bridge = (Bridge) bridgeList.get(i);
                    nativeExpressAds.add(new NativeExpressAdImpl(bridge));
                }
            }
        }

        return nativeExpressAds;
    }

    static class NativeExpressAdImpl implements TTNativeExpressAd {

        private final Bridge bridge;

        /**
         * Set once from bridge.values() in the constructor and shared by all getters. It is null
         * when the bridge is null, which sends every getter to its default.
         */
        private ValueSet values;

        private boolean hasBridge() {
            return bridge != null;
        }

        private boolean hasValues() {
            return values != null;
        }

        public NativeExpressAdImpl(Bridge bridge) {
            this.bridge = bridge;
            if (this.bridge != null) {
                this.values = this.bridge.values();
            }
        }

        @Override
        public View getExpressAdView() {
            // Returns the view under key 6001, or null without values.
            return hasValues() ? values.objectValue(6001, View.class) : null;
        }

        @Override
        public int getImageMode() {
            return hasValues() ? values.intValue(6002) : 0;
        }

        @Override
        public DislikeInfo getDislikeInfo() {
            // Null when no values were captured or when key 6003 holds no dislike Bridge.
            if (!hasValues()) {
                return null;
            }

            final Bridge dislikeBridge = values.objectValue(6003, Bridge.class);
            if (dislikeBridge != null) {
                return new DislikeInfo() {
                    @Override
                    public List<FilterWord> getFilterWords() {
                        // Fetched anew on each call. A null or empty list yields null, and
                        // non-Bridge items are skipped, so a list of only non-Bridge items returns
                        // an empty list rather than null.
                        List<?> list = dislikeBridge.call(6030, null, List.class);
                        if (list != null && list.size() > 0) {
                            List<FilterWord> filterWords = new ArrayList<>();
                            for (int i = 0; i < list.size(); i++) {
                                if (list.get(i) instanceof Bridge) {
                                    Bridge bridge = (Bridge) list.get(i);
                                    filterWords.add(new BridgeFilterWord(bridge));
                                }
                            }
                            return filterWords;
                        }
                        return null;
                    }

                    @Override
                    public PersonalizationPrompt getPersonalizationPrompt() {
                        // The prompt exists only when call 6035 returns a Bridge. Its URL and name
                        // are then fetched by calls 6031 and 6033 each time they are read.
                        Bridge bridge = dislikeBridge.call(6035, null, Bridge.class);
                        if (bridge != null) {
                            return new PersonalizationPrompt() {
                                @Override
                                public String getUrl() {
                                    return bridge.call(6031, null, String.class);
                                }

                                @Override
                                public String getName() {
                                    return bridge.call(6033, null, String.class);
                                }
                            };
                        }
                        return null;
                    }
                };
            }

            return null;
        }

        @Override
        public void setExpressInteractionListener(ExpressAdInteractionListener expressAdInteractionListener) {
            // The two setExpressInteractionListener overloads use different method keys, 6004 and
            // 6005, and different adapter classes for their listener types.
            if (hasBridge()) {
                bridge.call(6004, ValueSetBuilder.create().put(20034,
                                new com.bytedance.sdk.openadsdk.api.n.express.ExpressAdListenerAdapter(expressAdInteractionListener)).build(), null);
            }
        }

        @Override
        public void setExpressInteractionListener(AdInteractionListener adInteractionListener) {
            if (hasBridge()) {
                bridge.call(6005, ValueSetBuilder.create().put(20034,
                                new com.bytedance.sdk.openadsdk.api.n.express.AdInteractionListenerAdapter(adInteractionListener)).build(), null);
            }
        }

        @Override
        public void setDownloadListener(TTAppDownloadListener listener) {
            if (hasBridge()) {
                bridge.call(6006, ValueSetBuilder.create().put(20034,
                                new AppDownloadListenerAdapter(listener)).build(), null);
            }
        }

        @Override
        public int getInteractionType() {
            // Returns 0 when no values were captured.
            return hasValues() ? values.intValue(6007) : 0;
        }

        @Override
        public void render() {
            // render and destroy send no arguments and do nothing without a bridge.
            if (hasBridge()) {
                bridge.call(6008, null, null);
            }
        }

        @Override
        public void destroy() {
            if (hasBridge()) {
                bridge.call(6009, null, null);
            }
        }

        @Override
        public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
            if (hasBridge()) {
                // The dislike callback is wrapped under 20034, and the activity travels under
                // 20033 in the same call.
                ValueSet kvs = ValueSetBuilder.create()
                        .put(20034, new com.bytedance.sdk.openadsdk.api.n.dislike.DislikeListenerAdapter(callback))
                        .put(20033, activity)
                        .build();
                bridge.call(6010, kvs, null);
            }
        }

        @Override
        public void setDislikeDialog(TTDislikeDialogAbstract dialog) {
            if (hasBridge()) {
                // The dialog itself is passed under 20014 rather than being wrapped in an adapter.
                bridge.call(6011,
                        ValueSetBuilder.create().put(20014, dialog).build(),
                        void.class);
            }
        }

        @Override
        public TTAdDislike getDislikeDialog(Activity ownerActivity) {
            if (hasBridge()) {
                // A BridgeAdDislike is returned whenever a bridge exists, whatever call 6012
                // returns; null is returned only when there is no bridge.
                Bridge dislikeBridge = bridge.call(6012,
                        ValueSetBuilder.create()
                                .put(20033, ownerActivity)
                                .build(),
                        Bridge.class);

                return new com.bytedance.sdk.openadsdk.api.wrapper.BridgeAdDislike(dislikeBridge);
            }

            return null;
        }

        @Override
        public void showInteractionExpressAd(Activity activity) {
            if (hasBridge()) {
                // The activity under key 20033 is the only argument.
                bridge.call(6013,
                        ValueSetBuilder.create()
                                .put(20033, activity)
                                .build(),
                        null);
            }
        }

        @Override
        public void setSlideIntervalTime(int time) {
            if (hasBridge()) {
                // The interval goes under key 20059 as given, with no range check here.
                bridge.call(6014, ValueSetBuilder.create()
                        .put(20059, time)
                        .build(), null);
            }
        }

        @Override
        public void setVideoAdListener(ExpressVideoAdListener listener) {
            if (hasBridge()) {
                bridge.call(6015, ValueSetBuilder.create()
                        .put(20034,
                                new com.bytedance.sdk.openadsdk.api.n.express.ExpressVideoListenerAdapter(listener)).build(), null);
            }
        }

        @Override
        public void setCanInterruptVideoPlay(boolean canInterrupt) {
            if (hasBridge()) {
                // Uses the same argument key 20056 as the draw feed's setCanInterruptVideoPlay,
                // but method key 6016 instead of 6108.
                bridge.call(6016, ValueSetBuilder.create()
                        .put(20056, canInterrupt)
                        .build(), null);
            }
        }

        @Override
        public Map<String, Object> getMediaExtraInfo() {
            if (hasValues()) {
                // Null without values; otherwise whatever key 6017 holds.
                return values.objectValue(6017, Map.class);
            }

            return null;
        }

        @Override
        public MediationNativeManager getMediationManager() {
            // Returns a new MediationNativeDefaultImpl per call, built without this ad's bridge.
            return new MediationNativeDefaultImpl();
        }

        @Override
        public void win(Double winEcpm) {
            if (hasBridge()) {
                // Bidding calls put the price under 20023; loss also sends the reason under 20024
                // and adnId under 20025.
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
