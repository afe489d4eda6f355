// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationValueUtil): no call into the managers expects an answer, so none is given.
package com.bytedance.sdk.openadsdk.mediation.bridge.valueset;

public class MediationValueUtil {
    public static <T> T checkClassType(Class<T> type) {
        return null;
    }
}
