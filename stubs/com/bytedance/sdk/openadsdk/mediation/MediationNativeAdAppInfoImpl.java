// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk.mediation.MediationNativeAdAppInfoImpl), written from this project's callers.
package com.bytedance.sdk.openadsdk.mediation;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationNativeAdAppInfo;

public class MediationNativeAdAppInfoImpl implements MediationNativeAdAppInfo {
    public MediationNativeAdAppInfoImpl(Bridge bridge) {
    }
}
