/*
 * Turns load events from a Bridge into DrawFeedAdListener callbacks, wrapping each ad Bridge in
 * the delivered list as a DrawFeedAdImpl. DrawFeedAdImpl reuses FeedAdImpl for all feed behaviour
 * and adds three draw-video calls. Each of these sends its argument to the bridge under a fixed
 * key.
 */
package com.bytedance.sdk.openadsdk.api.adapter;

import android.graphics.Bitmap;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.Result;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.api.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.api.n.nativead.DrawVideoListenerAdapter;

import java.util.ArrayList;
import java.util.List;

public class DrawFeedAdListenerBridge extends BridgeListenerBase<TTAdNative.DrawFeedAdListener> {

    public DrawFeedAdListenerBridge(TTAdNative.DrawFeedAdListener listener) {
        super(listener);
    }

    @Override
    public ValueSet onEvent(int type, Result result) {
        // A load is delivered only for a successful result that has values. If key 20030 holds no
        // list, convertToDrawFeedAds passes null on to the listener.
        if (type == 1002) {
            if (result != null && result.isSuccess()) {
                ValueSet values = result.values();
                if (values != null) {
                    List<?> list = values.objectValue(20030, List.class);
                    if (listener != null) {
                        listener.onDrawFeedAdLoad(convertToDrawFeedAds(list));
                    }
                }
            }
        } else if (type == 1001) {
            // No result means code -10000 with "unknown error".
            if (listener != null) {
                listener.onError(result != null ? result.code() : -10000, result != null ? result.message() :
                "unknown error");
            }
        }

        return super.onEvent(type, result);
    }

    /**
     * Elements that are not Bridge instances are dropped, so [bridgeA, "x", bridgeB] gives two
     * ads. A null input gives null and an empty one gives an empty list.
     */
    private List<TTDrawFeedAd> convertToDrawFeedAds(final List<?> bridgeList) {
        List<TTDrawFeedAd> drawFeedAds = null;
        if (bridgeList != null) {
            drawFeedAds = new ArrayList<>();
            for (int i = 0; i < bridgeList.size(); i++) {
                if (bridgeList.get(i) instanceof Bridge) {
                    Bridge bridge = (Bridge) bridgeList.get(i);
                    drawFeedAds.add(new DrawFeedAdImpl(bridge));
                }
            }
        }

        return drawFeedAds;
    }

    /**
     * bridge and hasBridge are inherited through the feed and native-ad classes; every setter here
     * does nothing when the bridge is null.
     */
    static class DrawFeedAdImpl extends FeedAdListenerBridge.FeedAdImpl implements TTDrawFeedAd {


        public DrawFeedAdImpl(Bridge bridge) {
            super(bridge);
        }

        @Override
        public void setCanInterruptVideoPlay(boolean canInterruptVideoPlay) {
            if (hasBridge()) {
                bridge.call(6108, ValueSetBuilder.create()
                        .put(20056, canInterruptVideoPlay)
                        .build(), null);
            }
        }

        @Override
        public void setPauseIcon(Bitmap bitmap, int iconSize) {
            if (hasBridge()) {
                // The bitmap and the icon size travel together in one call, under keys 20057 and
                // 20058.
                bridge.call(6109, ValueSetBuilder.create()
                        .put(20057, bitmap)
                        .put(20058, iconSize)
                        .build(), null);
            }
        }

        @Override
        public void setDrawVideoListener(DrawVideoListener video) {
            if (hasBridge()) {
                bridge.call(6110, ValueSetBuilder.create()
                        .put(20034,
                                new DrawVideoListenerAdapter(video)).build(), null);
            }
        }
    }
}
