/*
 * Translates show (1008), click (1009) and creative-click (1012) events into calls on a
 * TTNativeAd.AdInteractionListener. Each reads a Bridge under key 20038 and wraps it in a new
 * NativeAdLoadAdapter.BridgeNativeAd, so the listener gets a fresh wrapper object per event. Click
 * events also pass the View from key 20032.
 */
package com.bytedance.sdk.openadsdk.api.n.nativead;

import android.view.View;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.Result;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.api.adapter.BaseListenerAdapter;
import com.bytedance.sdk.openadsdk.api.adapter.NativeAdLoadAdapter;

public class NativeAdListenerAdapter extends BaseListenerAdapter<TTNativeAd.AdInteractionListener> {

    public NativeAdListenerAdapter(TTNativeAd.AdInteractionListener listener) {
        super(listener);
    }

    @Override
    public ValueSet onEvent(int eventCode, Result result) {
        switch (eventCode) {
            case 1008:
                if (listener != null && result != null) {
                    ValueSet values = result.values();
                    Bridge bridge = values.objectValue(20038, Bridge.class);
                    // Show events pass only the wrapped ad, without a View.
                    listener.onAdShow(new NativeAdLoadAdapter.BridgeNativeAd(bridge));
                }
                break;
            case 1009:
                if (listener != null && result != null) {
                    ValueSet values = result.values();
                    View view = values.objectValue(20032, View.class);
                    Bridge bridge = values.objectValue(20038, Bridge.class);
                    listener.onAdClicked(view, new NativeAdLoadAdapter.BridgeNativeAd(bridge));
                }
                break;
            case 1012:
                if (listener != null && result != null) {
                    ValueSet values = result.values();
                    View view = values.objectValue(20032, View.class);
                    Bridge bridge = values.objectValue(20038, Bridge.class);
                    // Creative clicks read the same two keys as plain clicks and differ only in
                    // the callback they reach.
                    listener.onAdCreativeClick(view, new NativeAdLoadAdapter.BridgeNativeAd(bridge));
                }
                break;
            default:
                break;
        }
        // Every event, handled or not, is forwarded to the base adapter, and its result is
        // returned.
        return super.onEvent(eventCode, result);
    }
}
