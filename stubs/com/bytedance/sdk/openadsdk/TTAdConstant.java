// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk.TTAdConstant), written from this project's callers.
package com.bytedance.sdk.openadsdk;

public class TTAdConstant {
    /** The value the app's own slots pass for portrait play (setOrientation(1)). */
    public static final int VERTICAL = 1;

    public enum RitScenes {
    }
}
