// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk.CSJAdError), written from this project's callers.
package com.bytedance.sdk.openadsdk;

public class CSJAdError {
    /**
     * Code and message are dropped here, whereas the SDK's CSJAdError keeps them for getCode and
     * getMsg.
     */
    public CSJAdError(int code, String msg) {
    }
}
