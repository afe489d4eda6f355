// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk.mediation.MediationTTLiveTokenInjectionAuthImpl), written from this project's callers.
package com.bytedance.sdk.openadsdk.mediation;

public class MediationTTLiveTokenInjectionAuthImpl {
    public MediationTTLiveTokenInjectionAuthImpl(Object injectionAuth) {
    }
}
