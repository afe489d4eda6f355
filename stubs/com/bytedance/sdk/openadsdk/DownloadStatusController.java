// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk.DownloadStatusController), written from this project's callers.
package com.bytedance.sdk.openadsdk;

public interface DownloadStatusController {
    void changeDownloadStatus();

    void cancelDownload();
}
