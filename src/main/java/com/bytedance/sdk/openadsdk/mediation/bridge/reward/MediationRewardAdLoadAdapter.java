/*
 * Turns load-result events into RewardVideoAdListener callbacks. For type 1002 with a successful
 * result, and for type 1004, the ad's Bridge is taken from key 20003 of the result values and
 * wrapped in a MediationRewardAdAdapter. Type 1001 reports an error, and 1003 signals caching
 * without passing an ad. Every other type goes to ListenerAdapter, and the handled ones return
 * null.
 */
package com.bytedance.sdk.openadsdk.mediation.bridge.reward;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.Result;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.api.adapter.ListenerAdapter;

public class MediationRewardAdLoadAdapter extends ListenerAdapter<TTAdNative.RewardVideoAdListener> {

    public MediationRewardAdLoadAdapter(TTAdNative.RewardVideoAdListener realCallback) {
        super(realCallback);
    }

    @Override
    public ValueSet onEvent(int type, Result result) {

        // A 1002 event that is unsuccessful or has a null result misses this branch and the next
        // three, so it ends in super.onEvent.
        if (type == 1002 && result != null && result.isSuccess()) {
            ValueSet adValueSet = result.values();
            if (adValueSet != null) {
                // A null bridge still produces an adapter, whose bridge calls are then skipped.
                Bridge bridge = adValueSet.objectValue(20003, Bridge.class);
                if (callback != null) {
                    callback.onRewardVideoAdLoad(new MediationRewardAdAdapter(bridge));
                }
            }
        } else if (type == 1001) {
            if (callback != null) {
                // A null result is reported as code -10000 with the message "unknown error".
                callback.onError(result == null ? -10000 : result.code(),
                        result == null ? "unknown error" : result.message());
            }
        } else if (type == 1003) {
            if (callback != null) {
                callback.onRewardVideoCached();
            }
        } else if (type == 1004) {
            ValueSet adValueSet = result.values();
            if (adValueSet != null) {
                Bridge bridge = adValueSet.objectValue(20003, Bridge.class);
                if (callback != null) {
                    // Unlike 1003, this overload hands the cached ad to the listener.
                    callback.onRewardVideoCached(new MediationRewardAdAdapter(bridge));
                }
            }
        } else {
            return super.onEvent(type, result);
        }
        return null;
    }
}
