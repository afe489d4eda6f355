// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk.TTDrawFeedAd), written from this project's callers.
package com.bytedance.sdk.openadsdk;

import android.graphics.Bitmap;

public interface TTDrawFeedAd extends TTFeedAd {
    void setCanInterruptVideoPlay(boolean canInterrupt);

    void setPauseIcon(Bitmap bitmap, int iconSize);

    void setDrawVideoListener(DrawVideoListener listener);

    interface DrawVideoListener {
        void onClick();

        void onClickRetry();
    }
}
