// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk.TTImage), written from this project's callers.
package com.bytedance.sdk.openadsdk;

public abstract class TTImage {
    public abstract int getHeight();

    public abstract int getWidth();

    public abstract String getImageUrl();

    public abstract double getDuration();

    public abstract boolean isValid();
}
