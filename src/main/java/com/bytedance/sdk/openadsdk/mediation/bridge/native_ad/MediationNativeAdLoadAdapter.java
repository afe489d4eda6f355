/*
 * Turns the bridge's load result into FeedAdListener callbacks. For event 1002 with a successful
 * result, it takes the list at key 8030, wraps each element Bridge in a MediationNativeAdAdapter
 * and passes the new list to onFeedAdLoad. If that list is missing it reports error 80001 instead.
 * Event 1001 forwards the failure code and message.
 */
package com.bytedance.sdk.openadsdk.mediation.bridge.native_ad;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.Result;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.api.adapter.BaseListenerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MediationNativeAdLoadAdapter extends BaseListenerAdapter<TTAdNative.FeedAdListener> {

    public MediationNativeAdLoadAdapter(TTAdNative.FeedAdListener listener) {
        super(listener);
    }

    @Override
    public ValueSet onEvent(int type, Result result) {
        if (type == 1002) {
            // A 1002 event whose result is null or unsuccessful is ignored and reports no error.
            if(result!=null&&result.isSuccess()) {
                ValueSet valueSet = result.values();
                // A success result with no values, or a null listener, is dropped without any
                // callback.
                if (valueSet != null && listener != null) {
                    List list = valueSet.objectValue(8030, List.class);
                    List<TTFeedAd> newList = new ArrayList<>();
                    if (list != null) {
                        for (int i = 0; i < list.size(); i++) {
                            // Each element must be a Bridge, or the cast throws. An empty list
                            // still leads to onFeedAdLoad, with an empty list.
                            Bridge adBridge = (Bridge) list.get(i);
                            newList.add(new MediationNativeAdAdapter(adBridge));
                        }
                        listener.onFeedAdLoad(newList);
                    } else {
                        listener.onError(80001, "list is null");
                    }
                }
            }
        }else if(type==1001){
            if(listener!=null) {
                // A null result becomes code -10000 with the message "unknown error".
                listener.onError(result==null?-10000:result.code(), result==null?"unknown error":result.message());
            }
        }
        return null;
    }
}
