// Stand-in for the ad SDK downloader (com.ss.android.socialbase.downloader.utils.DownloadUtils), written from this project's callers.
package com.ss.android.socialbase.downloader.utils;

import java.io.Closeable;

public class DownloadUtils {
    /** Closes each non-null stream, ignoring failures. */
    public static void safeClose(Closeable... closeables) {
        for (Closeable closeable : closeables) {
            try {
                if (closeable != null) {
                    closeable.close();
                }
            } catch (Exception ignored) {
            }
        }
    }
}
