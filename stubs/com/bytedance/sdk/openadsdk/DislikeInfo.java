// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk.DislikeInfo), written from this project's callers.
package com.bytedance.sdk.openadsdk;

import java.util.List;

public interface DislikeInfo {
    List<FilterWord> getFilterWords();

    PersonalizationPrompt getPersonalizationPrompt();
}
