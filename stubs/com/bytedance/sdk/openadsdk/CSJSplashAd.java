// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk.CSJSplashAd), written from this project's callers.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationSplashManager;

import java.util.Map;

public interface CSJSplashAd {
    View getSplashView();

    View getSplashClickEyeView();

    View getSplashCardView();

    int getInteractionType();

    void hideSkipButton();

    Map<String, Object> getMediaExtraInfo();

    void setDownloadListener(TTAppDownloadListener listener);

    void setSplashAdListener(SplashAdListener listener);

    int[] getSplashClickEyeSizeToDp();

    void startClickEye();

    void setSplashClickEyeListener(SplashClickEyeListener listener);

    void setSplashCardListener(SplashCardListener listener);

    void showSplashView(ViewGroup container);

    void showSplashClickEyeView(ViewGroup container);

    void showSplashCardView(ViewGroup container, Activity activity);

    MediationSplashManager getMediationManager();

    void win(Double price);

    void loss(Double price, String reason, String bidder);

    void setPrice(Double price);

    interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    interface SplashClickEyeListener {
        void onSplashClickEyeReadyToShow(CSJSplashAd ad);

        void onSplashClickEyeClose();

        void onSplashClickEyeClick();
    }

    interface SplashCardListener {
        void onSplashCardReadyToShow(CSJSplashAd ad);

        void onSplashCardClose();

        void onSplashCardClick();
    }
}
