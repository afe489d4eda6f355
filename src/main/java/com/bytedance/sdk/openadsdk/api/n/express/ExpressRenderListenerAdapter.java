/*
 * Forwards one event, 6100, to a TTNativeAd.ExpressRenderListener. It unpacks the rendered View
 * (key 20032), an ad type (20036), an error code (20035) and a reward flag (20037) from the
 * result's ValueSet. All events then go on to the base adapter.
 */
package com.bytedance.sdk.openadsdk.api.n.express;

import android.view.View;

import com.bykv.vk.openvk.api.proto.Result;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.api.adapter.BaseListenerAdapter;

/**
 * 渲染监听器适配器，为上层回调
 *
 */
public class ExpressRenderListenerAdapter extends BaseListenerAdapter<TTNativeAd.ExpressRenderListener> {

    public ExpressRenderListenerAdapter(TTNativeAd.ExpressRenderListener listener) {
        super(listener);
    }

    @Override
    public ValueSet onEvent(int eventCode, Result result) {
        switch (eventCode) {
            case 6100:
                if (listener != null && result != null) {
                    ValueSet values = result.values();
                    if (values != null) {
                        View view = values.objectValue(20032, View.class);
                        int adType = values.intValue(20036);
                        // The error code is read from the ValueSet, not from result.code(), and is
                        // delivered inside the success callback.
                        int errorCode = values.intValue(20035);
                        boolean reward = values.booleanValue(20037);
                        listener.onRenderSuccess(view, adType, errorCode, reward);
                    }
                }
                break;
            default:
                break;
        }
        return super.onEvent(eventCode, result);
    }

}
