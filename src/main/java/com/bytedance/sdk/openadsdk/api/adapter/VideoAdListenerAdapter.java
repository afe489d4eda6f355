/*
 * Passes feed video playback events to a TTFeedAd.VideoAdListener, mapping event numbers 1020 to
 * 1026 to the load, error, start, pause, resume, progress and completion callbacks. Events that
 * carry an ad wrap the Bridge under key 20038 in a FeedAdListenerBridge.FeedAdImpl. Any other
 * number is ignored.
 */
package com.bytedance.sdk.openadsdk.api.adapter;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.Result;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTFeedAd;

public class VideoAdListenerAdapter extends BaseListenerAdapter<TTFeedAd.VideoAdListener> {

    public VideoAdListenerAdapter(TTFeedAd.VideoAdListener listener) {
        super(listener);
    }

    @Override
    public ValueSet onEvent(int event, Result result) {
        switch (event) {
            case 1020: {
                // Every case skips its callback when the listener or the result is null, and also
                // when the result carries no values.
                if (listener == null || result == null) {
                    break;
                }
                ValueSet values = result.values();
                if (values != null) {
                    Bridge bridgeObject = values.objectValue(20038, Bridge.class);
                    // A new FeedAdImpl is built for each event, so callbacks receive a fresh
                    // wrapper even if the Bridge object is the same.
                    listener.onVideoLoad(new FeedAdListenerBridge.FeedAdImpl(bridgeObject));
                }
                break;
            }
            case 1021: {
                if (listener == null || result == null) {
                    break;
                }
                ValueSet values = result.values();
                if (values != null) {
                    // The result code is passed first and the int under 20050 second, so code 3
                    // with value 7 becomes onVideoError(3, 7).
                    int what = values.intValue(20050);
                    int extra = result.code();
                    listener.onVideoError(extra, what);
                }
                break;
            }
            case 1022: {
                if (listener == null || result == null) {
                    break;
                }
                ValueSet values = result.values();
                if (values != null) {
                    Bridge bridgeObject = values.objectValue(20038, Bridge.class);
                    listener.onVideoAdStartPlay(new FeedAdListenerBridge.FeedAdImpl(bridgeObject));
                }
                break;
            }
            case 1023: {
                if (listener == null || result == null) {
                    break;
                }
                ValueSet values = result.values();
                if (values != null) {
                    Bridge bridgeObject = values.objectValue(20038, Bridge.class);
                    listener.onVideoAdPaused(new FeedAdListenerBridge.FeedAdImpl(bridgeObject));
                }
                break;
            }
            case 1024: {
                if (listener == null || result == null) {
                    break;
                }
                ValueSet values = result.values();
                if (values != null) {
                    Bridge bridgeObject = values.objectValue(20038, Bridge.class);
                    listener.onVideoAdContinuePlay(new FeedAdListenerBridge.FeedAdImpl(bridgeObject));
                }
                break;
            }
            case 1025: {
                if (listener == null || result == null) {
                    break;
                }
                ValueSet values = result.values();
                if (values != null) {
                    // Both values are read as longs from keys 20052 and 20053 and passed
                    // unconverted, current position first and duration second.
                    long currentTime = values.longValue(20052);
                    long duration = values.longValue(20053);
                    listener.onProgressUpdate(currentTime, duration);
                }
                break;
            }
            case 1026: {
                if (listener == null || result == null) {
                    break;
                }
                ValueSet values = result.values();
                if (values != null) {
                    Bridge bridgeObject = values.objectValue(20038, Bridge.class);
                    listener.onVideoAdComplete(new FeedAdListenerBridge.FeedAdImpl(bridgeObject));
                }
                break;
            }
            default:
                break;
        }
        // The return value comes from the base for every event, ignored numbers included.
        return super.onEvent(event, result);
    }

}
