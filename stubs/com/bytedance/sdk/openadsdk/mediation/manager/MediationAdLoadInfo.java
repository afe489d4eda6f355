// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk.mediation.manager.MediationAdLoadInfo), written from this project's callers.
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationAdLoadInfo {
}
