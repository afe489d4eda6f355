// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk.mediation.ad.MediationShakeViewListener), written from this project's callers.
package com.bytedance.sdk.openadsdk.mediation.ad;

public interface MediationShakeViewListener {
    void onDismissed();
}
