// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk.TTAdDislike), written from this project's callers.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    void setDislikeInteractionCallback(DislikeInteractionCallback callback);

    void setDislikeSource(String source);

    void showDislikeDialog();

    boolean isShow();

    void resetDislikeStatus();

    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}
