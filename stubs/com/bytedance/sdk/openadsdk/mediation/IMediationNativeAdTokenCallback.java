// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk.mediation.IMediationNativeAdTokenCallback), written from this project's callers.
package com.bytedance.sdk.openadsdk.mediation;

public interface IMediationNativeAdTokenCallback {
}
