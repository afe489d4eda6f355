/*
 * Adapts a bridge-backed mediated ad to TTFullScreenVideoAd in both directions. Outgoing, showing
 * the ad and reading its extra info are forwarded to the bridge under fixed keys, and showing
 * passes this adapter along so the bridge can report back. Incoming, the bridge invokes call with
 * an event key. The adapter logs each key and relays show, click, close, completion and skip to
 * the listener stored by setFullScreenVideoAdInteractionListener. The listener therefore has to be
 * set before showing if the show event is to reach it.
 */
package com.bytedance.sdk.openadsdk.mediation.bridge.interstitialfull;

import android.app.Activity;
import android.util.Log;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationValueSetBuilder;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationFullScreenManager;

import java.util.HashMap;
import java.util.Map;

public class MediationInterstitialFullAdAdapter implements Bridge, TTFullScreenVideoAd {

    private Bridge bridge;

    /**
     * Null until a listener is set. Events that arrive while it is null are only logged.
     */
    private FullScreenVideoAdInteractionListener interactionListener;

    public MediationInterstitialFullAdAdapter(Bridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public ValueSet values() {
        return null;
    }

    @Override
    public <T> T call(int key, ValueSet valueSet, Class<T> cls) {
        // Key table: 1008 goes to onAdShow, 1009 to onAdVideoBarClick, 1014 to onAdClose, 1026 to
        // onVideoComplete and 1037 to onSkippedVideo. Keys 1017, 1021, 1015, 1016 and 1018 are
        // logged only, and any other key does nothing.
        if (key == 1008) {
            Log.e("TTMediationSDK", "mediation_InterstitialFull METHOD_LISTENER_AD_SHOW");
            if (interactionListener != null) {
                interactionListener.onAdShow();
            }
        } else if (key == 1017) {
            Log.e("TTMediationSDK", "mediation_InterstitialFull METHOD_LISTENER_AD_SHOW_FAIL");
        } else if (key == 1009) {
            Log.e("TTMediationSDK", "mediation_InterstitialFull METHOD_LISTENER_AD_CLICK");
            if (interactionListener != null) {
                // The click event is reported through onAdVideoBarClick, which is the only click
                // callback used here.
                interactionListener.onAdVideoBarClick();
            }
        } else if (key == 1014) {
            Log.e("TTMediationSDK", "mediation_InterstitialFull METHOD_LISTENER_AD_CLOSE");
            if (interactionListener != null) {
                interactionListener.onAdClose();
            }
        } else if (key == 1026) {
            Log.e("TTMediationSDK", "mediation_InterstitialFull METHOD_LISTENER_AD_VIDEO_COMPLETE");
            if (interactionListener != null) {
                interactionListener.onVideoComplete();
            }
        } else if (key == 1021) {
            Log.e("TTMediationSDK", "mediation_InterstitialFull METHOD_LISTENER_AD_VIDEO_ERROR");
        } else if (key == 1037) {
            Log.e("TTMediationSDK", "mediation_InterstitialFull METHOD_LISTENER_AD_SKIP_VIDEO");
            if (interactionListener != null) {
                interactionListener.onSkippedVideo();
            }
        } else if (key == 1015) {
            Log.e("TTMediationSDK", "mediation_InterstitialFull METHOD_LISTENER_AD_OPENED");
        } else if (key == 1016) {
            Log.e("TTMediationSDK", "mediation_InterstitialFull METHOD_LISTENER_AD_LEFT_APPLICATION");
        } else if (key == 1018) {
            Log.e("TTMediationSDK", "mediation_InterstitialFull METHOD_LISTENER_AD_REWARD_VERIFY");
        }
        // Returns null for every key, whatever class is requested, so the bridge gets no value
        // back from an event.
        return null;
    }

    @Override
    public int getInteractionType() {
        return 0;
    }

    @Override
    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.interactionListener = listener;
    }

    @Override
    public void setDownloadListener(TTAppDownloadListener downloadListener) {

    }

    @Override
    public void showFullScreenVideoAd(Activity activity) {
        Log.e("TTMediationSDK", "mediation_InterstitialFull showFullScreenVideoAd");
        if (bridge != null) {
            MediationValueSetBuilder valueSetBuilder = MediationValueSetBuilder.create();
            // The activity goes under 20033 and this adapter under 8304. That is how the bridge
            // obtains the object whose call method receives the events above.
            valueSetBuilder.add(20033, activity);
            valueSetBuilder.add(8304, this);
            bridge.call(8113, valueSetBuilder.build(), Void.class);
        }
    }

    @Override
    public void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes ritScenes, String customScenesId) {
        Log.e("TTMediationSDK", "mediation_InterstitialFull showFullScreenVideoAd with ritScense");
        // ritScenes and customScenesId are dropped, so this behaves exactly like the one-argument
        // overload.
        showFullScreenVideoAd(activity);
    }

    @Override
    public void setShowDownLoadBar(boolean show) {

    }

    @Override
    public Map<String, Object> getMediaExtraInfo() {
        Log.e("TTMediationSDK", "mediation_InterstitialFull getMediaExtraInfo");
        if (bridge != null) {
            // A bridge that answers null makes this return null. The empty HashMap is returned
            // only when there is no bridge at all.
            return bridge.call(8239, null, Map.class);
        }
        return new HashMap<String, Object>();
    }

    @Override
    public MediationFullScreenManager getMediationManager() {
        // A fresh manager is built on every call, and each construction registers again with the
        // bridge. For example, two calls send two registration requests over the same bridge.
        return new MediationFullVideoManagerImpl(bridge);
    }

    @Override
    public int getFullVideoAdType() {
        return 0;
    }

    @Override
    public void loss(Double price, String lossBidType, String adnName) {

    }

    @Override
    public void win(Double price) {

    }

    @Override
    public void setPrice(Double price) {

    }

    @Override
    public long getExpirationTimestamp() {
        return 0L;
    }
}
