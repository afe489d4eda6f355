// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk.TTAdLoadType), written from this project's callers.
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    UNKNOWN, PRELOAD, LOAD
}
