/*
 * Adds one event, 1011, to ExpressAdListenerAdapter that calls onAdDismiss, then passes every
 * event to the parent so show, click and render events are still handled.
 */
package com.bytedance.sdk.openadsdk.api.n.express;

import com.bykv.vk.openvk.api.proto.Result;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

public class AdInteractionListenerAdapter extends ExpressAdListenerAdapter {

    public AdInteractionListenerAdapter(TTNativeExpressAd.AdInteractionListener listener) {
        super(listener);
    }

    @Override
    public ValueSet onEvent(int eventCode, Result result) {
        switch (eventCode) {
            case 1011:
                // The instanceof test rules out null and guards the cast, since the inherited
                // field has the base listener type.
                if (listener instanceof TTNativeExpressAd.AdInteractionListener) {
                    ((TTNativeExpressAd.AdInteractionListener) listener).onAdDismiss();
                }
                break;
            default:
                break;
        }
        return super.onEvent(eventCode, result);
    }
}
