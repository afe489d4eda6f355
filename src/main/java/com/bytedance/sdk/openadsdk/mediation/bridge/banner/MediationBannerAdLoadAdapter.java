/*
 * Turns load events from the bridge into NativeExpressAdListener callbacks. A successful 1002
 * wraps the returned ad bridge in one MediationBannerAdAdapter and delivers it as a one-element
 * list. A 1001 reports an error. Every other type, including a 1002 that is null or unsuccessful,
 * goes to BridgeListenerBase.
 */
package com.bytedance.sdk.openadsdk.mediation.bridge.banner;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.Result;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.api.adapter.BridgeListenerBase;

import java.util.ArrayList;
import java.util.List;

public class MediationBannerAdLoadAdapter extends BridgeListenerBase<TTAdNative.NativeExpressAdListener> {

    public MediationBannerAdLoadAdapter(TTAdNative.NativeExpressAdListener adListener) {
        super(adListener);
    }

    @Override
    public ValueSet onEvent(int type, Result result) {
        // A 1002 with a null or failed result fails this test and also misses the 1001 branch, so
        // it ends in super.onEvent.
        if (type == 1002 && result != null && result.isSuccess()) {
            ValueSet valueSet = result.values();
            // A success with no values returns null without notifying the listener.
            if (valueSet != null) {
                // May be null; the adapter checks its bridge before each call, so a null here
                // still yields an ad object.
                Bridge bridgeAdapter = valueSet.objectValue(20006, Bridge.class);
                List<TTNativeExpressAd> bannerAdList = new ArrayList<>();
                bannerAdList.add(new MediationBannerAdAdapter(bridgeAdapter));
                if (listener != null) {
                    listener.onNativeExpressAdLoad(bannerAdList);
                }
            }
        } else if (type == 1001) {
            if (listener != null) {
                // When result is null, the error is reported as -10000 with "unknown error".
                listener.onError(result != null ? result.code() : -10000, result != null ? result.message() : "unknown error");
            }
        } else {
            return super.onEvent(type, result);
        }

        // Null is returned for both handled event types.
        return null;
    }
}
