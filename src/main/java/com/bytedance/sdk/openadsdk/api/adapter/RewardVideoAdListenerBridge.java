/*
 * Maps Bridge events to RewardVideoAdListener callbacks. For both the load event and the
 * cached-with-ad event, it wraps the ad Bridge from key 20003 in a RewardVideoAdImpl. Every event
 * then goes to the base class's onEvent.
 */
package com.bytedance.sdk.openadsdk.api.adapter;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.Result;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.api.adapter.reward.video.RewardVideoAdImpl;

public class RewardVideoAdListenerBridge extends BridgeListenerBase<TTAdNative.RewardVideoAdListener> {


    public RewardVideoAdListenerBridge(TTAdNative.RewardVideoAdListener adListener) {
        super(adListener);
    }

    @Override
    public ValueSet onEvent(int type, Result result) {
        if (type == 1002) {
            // Load is reported only for a successful result with values. A null Bridge under 20003
            // still yields a RewardVideoAdImpl.
            if (result != null && result.isSuccess()) {
                ValueSet values = result.values();
                if (values != null) {
                    Bridge bridge = values.objectValue(20003, Bridge.class);
                    if (listener != null) {
                        listener.onRewardVideoAdLoad(new RewardVideoAdImpl(bridge));
                    }
                }
            }
        } else if (type == 1001) {
            if (listener != null) {
                // A missing result gives -10000 and "unknown error".
                listener.onError(result != null ? result.code() : -10000, result != null ? result.message() :
                         "unknown error");
            }
        } else if (type == 1003) {
            // Type 1003 fires the no-argument cached callback; type 1004 below fires the overload
            // that carries the ad.
            if (listener != null) {
                listener.onRewardVideoCached();
            }
        } else if (type == 1004) {
            ValueSet values = result.values();
            // If the result has no values, the cached callback with the ad is not delivered.
            if (values != null) {
                Bridge bridge = values.objectValue(20003, Bridge.class);
                if (listener != null) {
                    listener.onRewardVideoCached(new RewardVideoAdImpl(bridge));
                }
            }
        }

        return super.onEvent(type, result);
    }


}
