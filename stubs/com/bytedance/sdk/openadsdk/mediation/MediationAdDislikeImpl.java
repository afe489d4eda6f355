// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk.mediation.MediationAdDislikeImpl), written from this project's callers.
package com.bytedance.sdk.openadsdk.mediation;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdDislike;

public class MediationAdDislikeImpl implements MediationAdDislike {
    public MediationAdDislikeImpl(Bridge bridge) {
    }
}
