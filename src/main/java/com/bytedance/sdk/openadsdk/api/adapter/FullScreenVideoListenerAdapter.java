/*
 * Passes full-screen video events to a FullScreenVideoAdListener. Event 1002 with a successful
 * result delivers a loaded ad, 1001 reports an error, and 1003 and 1004 report caching, with 1004
 * also carrying the ad. Ads are BridgeFullScreenVideoAd wrappers around the Bridge stored under
 * key 20002.
 */
package com.bytedance.sdk.openadsdk.api.adapter;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.Result;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.api.adapter.fullscreen.impl.BridgeFullScreenVideoAd;

public class FullScreenVideoListenerAdapter extends BaseListenerAdapter<TTAdNative.FullScreenVideoAdListener> {


    public FullScreenVideoListenerAdapter(TTAdNative.FullScreenVideoAdListener listener) {
        super(listener);
    }

    @Override
    public ValueSet onEvent(int event, Result result) {
        // A 1002 that failed or has no result falls into the else-if chain, where it matches no
        // other number and is dropped without a callback.
        if (event == 1002 && result != null && result.isSuccess()) {
            ValueSet values = result.values();
            if (values != null) {
                // The Bridge is wrapped as returned, with no null check.
                Bridge bridge = values.objectValue(20002, Bridge.class);
                if (listener != null) {
                    listener.onFullScreenVideoAdLoad(new BridgeFullScreenVideoAd(bridge));
                }
            }
        } else if (event == 1001) {
            if (listener != null) {
                // A null result still produces an error callback, with code -10000 and the message
                // "unknown error".
                listener.onError(result != null ? result.code() : -10000, result != null ? result.message() : "unknown error");
            }
        } else if (event == 1003) {
            if (listener != null) {
                listener.onFullScreenVideoCached();
            }
        } else if (event == 1004) {
            ValueSet values = result.values();
            if (values != null) {
                Bridge bridge = values.objectValue(20002, Bridge.class);
                if (listener != null) {
                    listener.onFullScreenVideoCached(new BridgeFullScreenVideoAd(bridge));
                }
            }
        }
        return super.onEvent(event, result);
    }

}
