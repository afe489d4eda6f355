// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk.TTFullScreenVideoAd), written from this project's callers.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationFullScreenManager;

import java.util.Map;

public interface TTFullScreenVideoAd {
    int getInteractionType();

    void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener);

    void setDownloadListener(TTAppDownloadListener listener);

    void showFullScreenVideoAd(Activity activity);

    void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scenes, String customScenes);

    void setShowDownLoadBar(boolean show);

    Map<String, Object> getMediaExtraInfo();

    MediationFullScreenManager getMediationManager();

    int getFullVideoAdType();

    void loss(Double price, String reason, String bidder);

    void win(Double price);

    void setPrice(Double price);

    long getExpirationTimestamp();

    interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }
}
