// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener), written from this project's callers.
package com.bytedance.sdk.openadsdk.mediation.ad;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeAd;

public interface MediationExpressRenderListener extends TTNativeAd.ExpressRenderListener {
    void onAdClick();

    void onAdShow();

    void onRenderFail(View view, String msg, int code);
}
