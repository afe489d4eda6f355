/*
 * Turns load events from a Bridge into FeedAdListener callbacks and wraps each ad Bridge in a
 * FeedAdImpl. FeedAdImpl answers getters from the values captured by its base class. It sends
 * actions through bridge.call with fixed keys, wrapping listeners in adapters under key 20034.
 * getCustomVideo builds a CustomizeVideo backed by a second Bridge read from the ad's values. Its
 * report methods forward playback events with the position under 20054 and the error codes under
 * 20051 and 20050.
 */
package com.bytedance.sdk.openadsdk.api.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.Result;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.api.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder;

import java.util.ArrayList;
import java.util.List;

public class FeedAdListenerBridge extends BridgeListenerBase<TTAdNative.FeedAdListener> {

    public FeedAdListenerBridge(TTAdNative.FeedAdListener listener) {
        super(listener);
    }

    @Override
    public ValueSet onEvent(int type, Result result) {
        // Success is delivered only when the result is successful and has values. The listener
        // gets null if key 20030 holds no list.
        if (type == 1002) {
            if (result != null && result.isSuccess()) {
                ValueSet values = result.values();
                if (values != null) {
                    List<?> list = values.objectValue(20030, List.class);
                    if (listener != null) {
                        listener.onFeedAdLoad(convertToFeedAds(list));
                    }
                }
            }
        } else if (type == 1001) {
            // Failure falls back to -10000 and "unknown error" when there is no result.
            if (listener != null) {
                listener.onError(result != null ? result.code() : -10000, result != null ? result.message() :
                         "unknown error");
            }
        }

        // Every type, handled or not, ends at the base class's onEvent.
        return super.onEvent(type, result);
    }

    /**
     * Non-Bridge elements are skipped, so [bridgeA, null, bridgeB] yields two ads. A null list
     * stays null rather than becoming empty.
     */
    private List<TTFeedAd> convertToFeedAds(final List<?> bridgeList) {
        List<TTFeedAd> feedAds = null;
        if (bridgeList != null) {
            feedAds = new ArrayList<>();
            for (int i = 0; i < bridgeList.size(); i++) {
                if (bridgeList.get(i) instanceof Bridge) {
                    Bridge bridge = (Bridge) bridgeList.get(i);
                    feedAds.add(new FeedAdImpl(bridge));
                }
            }
        }

        return feedAds;
    }

    /**
     * Inherits the bridge, the values and the common native-ad calls from BridgeNativeAd, and adds
     * feed-only video calls.
     */
    static class FeedAdImpl extends NativeAdLoadAdapter.BridgeNativeAd implements TTFeedAd {

        public FeedAdImpl(Bridge bridge) {
            super(bridge);
        }

        @Override
        public void setVideoAdListener(VideoAdListener video) {
            if (hasBridge()) {
                bridge.call(6101, ValueSetBuilder.create()
                        .put(20034,
                                new VideoAdListenerAdapter(video))
                        .build(), null);
            }
        }

        @Override
        public void setVideoRewardListener(VideoRewardListener listener) {
            if (hasBridge()) {
                bridge.call(6102, ValueSetBuilder.create()
                        .put(20034,
                                new com.bytedance.sdk.openadsdk.api.n.nativead.FeedRewardListenerAdapter(listener)).build(), null);
            }
        }
        
        @Override
        public double getVideoDuration() {
            // Falls back to 0 when no values were captured.
            return hasValues() ? values.doubleValue(6103) : 0f;
        }

        @Override
        public CustomizeVideo getCustomVideo() {
            if (hasValues()) {
                // Without values, or without a Bridge under key 6104, there is no custom video and
                // null is returned.
                final Bridge custom = values.objectValue(6104, Bridge.class);
                if (custom != null) {
                    return new CustomizeVideo() {
                        @Override
                        public String getVideoUrl() {
                            // The URL is read from the custom bridge's values on each call, not
                            // cached, and is null if that bridge has no values.
                            ValueSet valueSet = custom.values();
                            return valueSet != null ? valueSet.stringValue(1028) : null;
                        }

                        @Override
                        public void reportVideoStart() {
                            // Start, finish and auto-start send no arguments, while the
                            // position-based reports put the playback position under key 20054.
                            custom.call(1029, null , null);
                        }

                        @Override
                        public void reportVideoPause(long position) {
                            custom.call(1030, ValueSetBuilder.create().put(20054, position).build(), null);
                        }

                        @Override
                        public void reportVideoContinue(long position) {
                            custom.call(1031, ValueSetBuilder.create().put(20054, position).build(), null);
                        }

                        @Override
                        public void reportVideoFinish() {
                            custom.call(1032, null, null);
                        }

                        @Override
                        public void reportVideoBreak(long position) {
                            custom.call(1033, ValueSetBuilder.create().put(20054, position).build(), null);
                        }

                        @Override
                        public void reportVideoAutoStart() {
                            custom.call(1034, null, null);
                        }

                        @Override
                        public void reportVideoStartError(int errorCode, int extraCode) {
                            // Start errors carry the two codes but no position; the general error
                            // report below also adds the position.
                            custom.call(1035, ValueSetBuilder.create().put(20051, errorCode).put(20050, extraCode).build(), null);
                        }

                        @Override
                        public void reportVideoError(long position, int errorCode, int extraCode) {
                            custom.call(1036, ValueSetBuilder.create().put(20054, position).put(20051, errorCode).put(20050, extraCode).build(), null);
                        }
                    };
                }
            }
            return null;
        }

        @Override
        public void registerViewForInteraction(Activity act, ViewGroup container, List<View> clickViews, List<View> creativeViews,
                List<View> cycleViews, TTNativeAd.AdInteractionListener listener, MediationViewBinder binder) {

        }

        @Override
        public int getAdViewWidth() {
            // Width and height fall back to 0 when no values were captured.
            return hasValues() ? values.intValue(6105) : 0;
        }

        @Override
        public int getAdViewHeight() {
            return hasValues() ? values.intValue(6106) : 0;
        }
    }
}
