// Stand-in for the ad SDK downloader (com.ss.android.socialbase.downloader.downloader.DownloadComponentManager), written from this project's callers.
package com.ss.android.socialbase.downloader.downloader;

import android.content.Context;

import com.ss.android.socialbase.downloader.network.IDownloadHttpConnection;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DownloadComponentManager {
    private static final ExecutorService ioExecutor = Executors.newCachedThreadPool();
    private static Context appContext;

    /** Set by TTAdSdk.init. */
    public static void setAppContext(Context context) {
        appContext = context;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static ExecutorService getIOThreadExecutor() {
        return ioExecutor;
    }

    public static IDownloadHttpConnection downloadWithConnection(boolean needDefaultHeader, int maxBytes, String url,
            List<?> headers) throws IOException {
        URLConnection connection = new URL(url).openConnection();
        return connection::getInputStream;
    }
}
