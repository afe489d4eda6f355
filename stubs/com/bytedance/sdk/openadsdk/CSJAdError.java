// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk.CSJAdError), written from this project's callers.
package com.bytedance.sdk.openadsdk;

public class CSJAdError {
    private final int code;
    private final String msg;

    public CSJAdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
