// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk.PersonalizationPrompt), written from this project's callers.
package com.bytedance.sdk.openadsdk;

public interface PersonalizationPrompt {
    String getUrl();

    String getName();
}
