/*
 * Delivers the feed reward countdown. Event 6107 reads an int from key 20055 of the result's
 * ValueSet and passes it to onFeedRewardCountDown, then all events go to the base adapter.
 */
package com.bytedance.sdk.openadsdk.api.n.nativead;

import com.bykv.vk.openvk.api.proto.Result;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.api.adapter.BaseListenerAdapter;

public class FeedRewardListenerAdapter extends BaseListenerAdapter<TTFeedAd.VideoRewardListener> {

    public FeedRewardListenerAdapter(TTFeedAd.VideoRewardListener listener) {
        super(listener);
    }

    @Override
    public ValueSet onEvent(int eventCode, Result result) {
        // With no default label, any other code skips the switch and goes straight to the base
        // adapter.
        switch (eventCode) {
            case 6107:
                if(listener != null && result != null) {
                    ValueSet values = result.values();
                    if(values != null) {
                        int second = values.intValue(20055);
                        listener.onFeedRewardCountDown(second);
                    }
                }
                break;
        }
        return super.onEvent(eventCode, result);
    }
}
