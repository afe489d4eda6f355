// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk.mediation.ad.MediationNativeToBannerListener), written from this project's callers.
package com.bytedance.sdk.openadsdk.mediation.ad;

import android.view.View;

/** Builds a banner view from a native ad; by default it builds none. */
public class MediationNativeToBannerListener {
    public View getMediationBannerViewFromNativeAd(IMediationNativeAdInfo adInfo) {
        return null;
    }
}
