/*
 * Relays video playback events for an express ad to an ExpressVideoAdListener. Load, start, pause,
 * resume, complete and retry events (1020, 1022 to 1024, 1026, 1027) carry no data and only need a
 * listener. Error (1021) and progress (1025) events also need a result with a ValueSet. After any
 * case the event goes to the base adapter, whose return value is passed back.
 */
package com.bytedance.sdk.openadsdk.api.n.express;

import com.bykv.vk.openvk.api.proto.Result;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.api.adapter.BaseListenerAdapter;

public class ExpressVideoListenerAdapter extends BaseListenerAdapter<TTNativeExpressAd.ExpressVideoAdListener> {

    public ExpressVideoListenerAdapter(TTNativeExpressAd.ExpressVideoAdListener listener) {
        super(listener);
    }

    @Override
    public ValueSet onEvent(int eventCode, Result result) {
        switch (eventCode) {
            case 1020:
                if (listener != null) {
                    listener.onVideoLoad();
                }
                break;
            case 1021:
                if (listener != null && result != null) {
                    ValueSet values = result.values();
                    if (values != null) {
                        int extraCode = values.intValue(20050);
                        // The main error code comes from the Result, while the extra code is read
                        // from key 20050 of the ValueSet.
                        int errorCode = result.code();
                        listener.onVideoError(errorCode, extraCode);
                    }
                }
                break;
            case 1022:
                if (listener != null) {
                    listener.onVideoAdStartPlay();
                }
                break;
            case 1023:
                if (listener != null) {
                    listener.onVideoAdPaused();
                }
                break;
            case 1024:
                if (listener != null) {
                    listener.onVideoAdContinuePlay();
                }
                break;
            case 1025:
                if (listener != null && result != null) {
                    ValueSet values = result.values();
                    if (values != null) {
                        // Position and duration are read as longs from keys 20052 and 20053 and
                        // passed in that order; with no ValueSet no progress is reported.
                        long currPlayPosition = values.longValue(20052);
                        long duration = values.longValue(20053);
                        listener.onProgressUpdate(currPlayPosition, duration);
                    }
                }
                break;
            case 1026:
                if (listener != null) {
                    listener.onVideoAdComplete();
                }
                break;
            case 1027:
                if (listener != null) {
                    listener.onClickRetry();
                }
            default:
                break;
        }
        // Reached for every code, including unmatched ones, so the base adapter sees each event.
        return super.onEvent(eventCode, result);
    }
}
