// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk.mediation.MediationCustomControllerUtil): passes the controller's privacy config on as a value bridge.
package com.bytedance.sdk.openadsdk.mediation;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationPrivacyConfigImpl;

public class MediationCustomControllerUtil {
    public static Bridge getMediationCustomControllerFromCSJ(TTCustomController controller) {
        return new MediationPrivacyConfigImpl(controller != null ? controller.getMediationPrivacyConfig() : null);
    }
}
