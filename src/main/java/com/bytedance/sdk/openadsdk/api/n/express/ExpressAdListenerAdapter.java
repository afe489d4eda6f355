/*
 * Maps express-ad events from the bridge to an ExpressAdInteractionListener. Show (1008) and click
 * (1009) pass the ad View from key 20032 with an int ad type from 20007. Render success (1006)
 * passes the View with width and height floats. Render failure (1007) passes the View plus the
 * Result's own code and message. AdInteractionListenerAdapter calls this method after its own
 * case, so every event it receives also passes through here.
 */
package com.bytedance.sdk.openadsdk.api.n.express;

import android.view.View;

import com.bykv.vk.openvk.api.proto.Result;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.api.adapter.BaseListenerAdapter;

public class ExpressAdListenerAdapter extends BaseListenerAdapter<TTNativeExpressAd.ExpressAdInteractionListener> {

    public ExpressAdListenerAdapter(TTNativeExpressAd.ExpressAdInteractionListener listener) {
        super(listener);
    }

    @Override
    public ValueSet onEvent(int eventCode, Result result) {
        switch (eventCode) {
            case 1008:
                // Each case needs a listener, a result and a ValueSet; if any is null the callback
                // is skipped, but the event still reaches the base adapter.
                if (listener != null && result != null) {
                    ValueSet values = result.values();
                    if (values != null) {
                        View view = values.objectValue(20032, View.class);
                        int adType = values.intValue(20007);
                        listener.onAdShow(view, adType);
                    }
                }
                break;
            case 1009:
                if (listener != null && result != null) {
                    ValueSet values = result.values();
                    if (values != null) {
                        View view = values.objectValue(20032, View.class);
                        int adType = values.intValue(20007);
                        listener.onAdClicked(view, adType);
                    }
                }
                break;
            case 1006:
                if (listener != null && result != null) {
                    ValueSet values = result.values();
                    if (values != null) {
                        View view = values.objectValue(20032, View.class);
                        // Width and height are read as floats from keys 20008 and 20009 and passed
                        // in that order.
                        float width = values.floatValue(20008);
                        float height = values.floatValue(20009);
                        listener.onRenderSuccess(view, width, height);
                    }
                }
                break;
            case 1007:
                if (listener != null && result != null) {
                    ValueSet values = result.values();
                    if (values != null) {
                        View view = values.objectValue(20032, View.class);
                        // The failure reason comes from the Result itself, not the ValueSet, yet
                        // the ValueSet must still exist because the View is read from it. The
                        // callback takes the message before the code.
                        int errorCode = result.code();
                        String msg = result.message();
                        listener.onRenderFail(view, msg, errorCode);
                    }
                }
                break;
            default:
                break;

        }
        return super.onEvent(eventCode, result);
    }
}
