/*
 * Turns numbered events from the bridge into calls on a TTAdDislike.DislikeInteractionCallback.
 * Events 6036 and 6037 fire onShow and onCancel with no data, while 6038 unpacks a selection from
 * the result's ValueSet and passes it to onSelected. Every event, handled or not, then goes to the
 * base adapter, whose return value is passed back.
 */
package com.bytedance.sdk.openadsdk.api.n.dislike;

import com.bykv.vk.openvk.api.proto.Result;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.api.adapter.BaseListenerAdapter;

public class DislikeListenerAdapter extends BaseListenerAdapter<TTAdDislike.DislikeInteractionCallback> {


    public DislikeListenerAdapter(TTAdDislike.DislikeInteractionCallback listener) {
        super(listener);
    }

    @Override
    public ValueSet onEvent(int eventCode, Result result) {
        switch (eventCode) {
            case 6036:
                if (listener != null) {
                    listener.onShow();
                }
                break;
            case 6037:
                if (listener != null) {
                    listener.onCancel();
                }
                break;
            case 6038:
                // Needs the result and its ValueSet as well as a listener, otherwise no selection
                // is reported. The position comes from key 6039, the value from 6040 and the
                // last-item flag from 6041.
                if (listener != null && result != null) {
                    ValueSet values = result.values();
                    if (values != null) {
                        int position = values.intValue(6039);
                        String value = values.stringValue(6040);
                        boolean isLast = values.booleanValue(6041);
                        listener.onSelected(position, value, isLast);
                    }
                }
                break;
            default:
                break;
        }
        return super.onEvent(eventCode, result);
    }
}
