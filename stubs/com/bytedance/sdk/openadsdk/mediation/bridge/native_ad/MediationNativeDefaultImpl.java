// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk.mediation.bridge.native_ad.MediationNativeDefaultImpl): the first commit's manager with no bridge behind it.
package com.bytedance.sdk.openadsdk.mediation.bridge.native_ad;

public class MediationNativeDefaultImpl extends MediationNativeManagerImpl {
    public MediationNativeDefaultImpl() {
        super(null);
    }
}
