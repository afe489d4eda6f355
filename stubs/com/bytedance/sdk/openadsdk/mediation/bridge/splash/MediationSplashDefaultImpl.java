// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk.mediation.bridge.splash.MediationSplashDefaultImpl): the first commit's manager with no bridge behind it.
package com.bytedance.sdk.openadsdk.mediation.bridge.splash;

public class MediationSplashDefaultImpl extends MediationSplashManagerImpl {
    public MediationSplashDefaultImpl() {
        super(null);
    }
}
