/*
 * Turns load-phase events from the bridge into FullScreenVideoAdListener callbacks. A successful
 * load (1002) and a cache event with a parameter (1004) take a Bridge from the result's values
 * under 20005 and hand the listener an ad adapter over it. That adapter is created once and then
 * reused. 1001 reports an error, 1003 reports a plain cache, and every other event is passed to
 * BridgeListenerBase.
 */
package com.bytedance.sdk.openadsdk.mediation.bridge.interstitialfull;

import android.util.Log;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.Result;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.api.adapter.BridgeListenerBase;

public class MediationInterstitialFullAdLoadAdapter extends BridgeListenerBase<TTAdNative.FullScreenVideoAdListener> {

    /**
     * Created on the first 1002 or 1004 event that has both values and a listener, and reused
     * afterwards. A bridge carried by a later event is read but not used once this is set.
     */
    private MediationInterstitialFullAdAdapter adAdapter;

    public MediationInterstitialFullAdLoadAdapter(TTAdNative.FullScreenVideoAdListener fullScreenVideoAdListener) {
        super(fullScreenVideoAdListener);
    }

    @Override
    public ValueSet onEvent(int method, Result result) {
        // A 1002 with a null or unsuccessful result matches none of the branches below and ends in
        // super.onEvent.
        if (method == 1002 && result != null && result.isSuccess()) {
            Log.e("TTMediationSDK", "mediation_InterstitialFull_METHOD_LISTENER_AD_LOAD_SUCCESS");
            ValueSet valueSet = result.values();
            if (valueSet != null) {
                Bridge bridge = valueSet.objectValue(20005, Bridge.class);
                if (listener != null) {
                    if (adAdapter == null) {
                        // The bridge can be null if the values lack key 20005. The adapter then
                        // skips every bridge call it would make.
                        adAdapter = new MediationInterstitialFullAdAdapter(bridge);
                    }
                    listener.onFullScreenVideoAdLoad(adAdapter);
                }
            }
        } else if (method == 1001) {
            if (listener != null) {
                // A null result is reported as code -10000 with the message "unknown error".
                listener.onError(result != null ? result.code() : -10000, result != null ? result.message() : "unknown error");
            }
        } else if (method == 1003) {
            Log.e("TTMediationSDK", "mediation_InterstitialFull_METHOD_LISTENER_AD_CACHE_SUCCESS");
            if (listener != null) {
                listener.onFullScreenVideoCached();
            }
        } else if (method == 1004) {
            Log.e("TTMediationSDK", "mediation_InterstitialFull_METHOD_LISTENER_AD_CACHE_SUCCESS_WIDTH_PARAMETER");
            ValueSet valueSet = result.values();
            if (valueSet != null) {
                Bridge bridge = valueSet.objectValue(20005, Bridge.class);
                if (listener != null) {
                    if (adAdapter == null) {
                        adAdapter = new MediationInterstitialFullAdAdapter(bridge);
                    }
                    listener.onFullScreenVideoCached(adAdapter);
                }
            }
        } else {
            return super.onEvent(method, result);
        }
        // Every event handled here returns null to the caller. Only unhandled events return what
        // the base class gives.
        return null;
    }
}
