// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk.mediation.MediationNativeAdTokenCallbackImpl), written from this project's callers.
package com.bytedance.sdk.openadsdk.mediation;

public class MediationNativeAdTokenCallbackImpl {
    public MediationNativeAdTokenCallbackImpl(IMediationNativeAdTokenCallback callback) {
    }
}
