// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationInitUtil): hands the config's user segment info on as a value bridge.
package com.bytedance.sdk.openadsdk.mediation.bridge.valueset;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig;

public class MediationInitUtil {
    public static Bridge getMediationAdSlot(MediationConfig config) {
        return new MediationUserInfoForSegmentImpl(config != null ? config.getMediationConfigUserInfoForSegment() : null);
    }
}
