// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk.FilterWord), written from this project's callers.
package com.bytedance.sdk.openadsdk;

public interface FilterWord {
}
