/*
 * Relays app download lifecycle events from the bridge to a TTAppDownloadListener. Idle (6094)
 * carries no data. Active, paused, failed, finished and installed events unpack progress counts
 * and names from the result's ValueSet before calling the matching method. After the switch every
 * event goes on to the base adapter, and its return value is passed back to the caller.
 */
package com.bytedance.sdk.openadsdk.api.n.download;

import com.bykv.vk.openvk.api.proto.Result;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.api.adapter.BaseListenerAdapter;

public class AppDownloadListenerAdapter extends BaseListenerAdapter<TTAppDownloadListener> {
    public AppDownloadListenerAdapter(TTAppDownloadListener listener) {
        super(listener);
    }

    /**
     * Checked before each callback because the wrapped listener may be null; with no listener each
     * event still reaches the base adapter.
     */
    private boolean hasListener() {
        return listener != null;
    }

    @Override
    public ValueSet onEvent(int eventCode, Result result) {
        switch (eventCode) {
            // Idle needs no payload, so it is reported even when the result is null.
            case 6094: {
                if (hasListener()) {
                    listener.onIdle();
                }
            }
            break;
            case 6095: {
                // Active (6095), failed (6097) and paused (6096) events share one layout: total
                // bytes under 20026, bytes so far under 20027, file name under 20028 and app name
                // under 20029. A null result or ValueSet drops the callback silently.
                if (hasListener() && result != null) {
                    ValueSet values = result.values();
                    if (values != null) {
                        long totalBytes = values.longValue(20026);
                        long currBytes = values.longValue(20027);
                        String fileName = values.stringValue(20028);
                        String appName = values.stringValue(20029);

                        // The two counts are passed on exactly as read, with no derived
                        // percentage.
                        listener.onDownloadActive(totalBytes, currBytes, fileName, appName);
                    }
                }
            }
            break;
            case 6097: {
                if (hasListener() && result != null) {
                    ValueSet values = result.values();
                    if (values != null) {
                        long totalBytes = values.longValue(20026);
                        long currBytes = values.longValue(20027);
                        String fileName = values.stringValue(20028);
                        String appName = values.stringValue(20029);

                        listener.onDownloadFailed(totalBytes, currBytes, fileName, appName);
                    }
                }
            }
            break;
            case 6096: {
                if (hasListener() && result != null) {
                    ValueSet values = result.values();
                    if (values != null) {
                        long totalBytes = values.longValue(20026);
                        long currBytes = values.longValue(20027);
                        String fileName = values.stringValue(20028);
                        String appName = values.stringValue(20029);

                        listener.onDownloadPaused(totalBytes, currBytes, fileName, appName);
                    }
                }
            }
            break;
            // Finished events read the same keys but skip 20027, so the listener receives only the
            // total size with the two names.
            case 6098: {
                if (hasListener() && result != null) {
                    ValueSet values = result.values();
                    if (values != null) {
                        long totalBytes = values.longValue(20026);
                        String fileName = values.stringValue(20028);
                        String appName = values.stringValue(20029);

                        listener.onDownloadFinished(totalBytes, fileName, appName);
                    }
                }
            }
            break;
            // Installed events carry only the file and app names from keys 20028 and 20029, with
            // no byte counts.
            case 6099: {
                if (hasListener() && result != null) {
                    ValueSet values = result.values();
                    if (values != null) {
                        String fileName = values.stringValue(20028);
                        String appName = values.stringValue(20029);
                        listener.onInstalled(fileName, appName);
                    }
                }
            }
            break;
            default:
                break;
        }
        // Reached after every case, including unmatched codes, so the base adapter sees the full
        // event stream.
        return super.onEvent(eventCode, result);
    }
}
