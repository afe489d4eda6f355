// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk.mediation.ad.IMediationNativeAdInfo), written from this project's callers.
package com.bytedance.sdk.openadsdk.mediation.ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.Map;

public interface IMediationNativeAdInfo {
    String getTitle();

    String getDescription();

    String getIconUrl();

    String getImageUrl();

    String getActionText();

    double getStarRating();

    List<String> getImageList();

    String getSource();

    int getAdImageMode();

    int getInteractionType();

    void registerView(Activity activity, ViewGroup container, List<View> clickViews, List<View> creativeViews,
            List<View> directDownloadViews, MediationViewBinder binder);

    MediationNativeAdAppInfo getNativeAdAppInfo();

    boolean hasDislike();

    MediationAdDislike getDislikeDialog(Activity activity);

    MediationAdDislike getDislikeDialog(Activity activity, Map<String, Object> extra);
}
