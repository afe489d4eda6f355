/*
 * Turns the bridge's load result for draw feed ads into listener callbacks: on success each bridge
 * object in the returned list is wrapped in a MediationDrawAdAdapter and the whole list is
 * delivered at once, and on failure the error code and message are passed on.
 */
package com.bytedance.sdk.openadsdk.mediation.bridge.draw;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.Result;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.api.adapter.BridgeListenerBase;

import java.util.ArrayList;
import java.util.List;

public class MediationDrawAdLoadAdapter extends BridgeListenerBase<TTAdNative.DrawFeedAdListener> {

    public MediationDrawAdLoadAdapter(TTAdNative.DrawFeedAdListener listener) {
        super(listener);
    }

    @Override
    public ValueSet onEvent(int method, Result result) {
        // Method 1002 also requires result.isSuccess(); a 1002 with a failed result matches
        // neither branch, and nothing is reported.
        if (method == 1002 && result != null && result.isSuccess()) {
            ValueSet valueSet = result.values();
            if (valueSet != null && listener != null) {
                List drawList = valueSet.objectValue(8030, List.class);
                List<TTDrawFeedAd> list = new ArrayList<>();
                if (drawList != null) {
                    for (Object draw : drawList) {
                        // Each element must be a Bridge; building the adapter also registers it
                        // with that bridge.
                        list.add(new MediationDrawAdAdapter((Bridge) draw));
                    }
                    listener.onDrawFeedAdLoad(list);
                } else {
                    // A successful result with no list under key 8030 is reported as error 80001.
                    listener.onError(80001, "list is null");
                }
            }
        } else if (method == 1001 && listener != null) {
            // With a null result the fallback code -10000 and the message "unknown error" are
            // used.
            listener.onError(result != null ? result.code() : -10000, result != null ? result.message() : "unknown error");
        }
        // Always returns null; the listener callbacks are the only output.
        return null;
    }
}
