/*
 * Passes two events to a TTDrawFeedAd.DrawVideoListener, 1009 to onClick and 1013 to onClickRetry.
 * Neither reads the result, so both fire even when it is null. Each event is then handed to the
 * base adapter.
 */
package com.bytedance.sdk.openadsdk.api.n.nativead;

import com.bykv.vk.openvk.api.proto.Result;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.api.adapter.BaseListenerAdapter;

public class DrawVideoListenerAdapter extends BaseListenerAdapter<TTDrawFeedAd.DrawVideoListener> {


    public DrawVideoListenerAdapter(TTDrawFeedAd.DrawVideoListener listener) {
        super(listener);
    }

    @Override
    public ValueSet onEvent(int eventCode, Result result) {
        switch (eventCode) {
            case 1009:
                if (listener != null) {
                    listener.onClick();
                }
                break;
            case 1013:
                if (listener != null) {
                    listener.onClickRetry();
                }
                break;
            default:
                break;
        }
        // Unhandled codes reach the base adapter unchanged.
        return super.onEvent(eventCode, result);
    }
}
