// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk.mediation.MediationPreloadRequestInfo), written from this project's callers.
package com.bytedance.sdk.openadsdk.mediation;

public class MediationPreloadRequestInfo {
}
