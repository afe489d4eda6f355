// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk.mediation.ad.MediationAdDislike), written from this project's callers.
package com.bytedance.sdk.openadsdk.mediation.ad;

public interface MediationAdDislike {
}
