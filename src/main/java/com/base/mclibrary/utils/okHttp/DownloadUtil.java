/*
 * A separate singleton from BookDownloadUtil, with its own calls map and listener.
 */
package com.base.mclibrary.utils.okHttp;

/**
 * BookDownloadUtil with the listener given per download; pause() stops all its downloads.
 */
public class DownloadUtil extends BookDownloadUtil {
    private static DownloadUtil downloadUtil;

    public static DownloadUtil get() {
        if (downloadUtil == null) downloadUtil = new DownloadUtil();
        return downloadUtil;
    }

    public void download(String url, String saveDir, String fileName, String key, OnDownloadListener listener) {
        // Replaces the shared listener, so downloads still running report to the newest one.
        setListener(listener);
        download(url, saveDir, fileName, key);
    }

    public void pause() {
        // ConcurrentHashMap key views allow removal during iteration; each cancelled call then
        // reports nothing.
        for (String key : calls.keySet()) removeCall(key);
    }

    /**
     * Only getFileInfo gets an empty default, so users implement just the other three.
     */
    public interface OnDownloadListener extends BookDownloadUtil.OnDownloadListener {
        @Override
        default void getFileInfo(String key, String fileName, long length) {
        }
    }
}
