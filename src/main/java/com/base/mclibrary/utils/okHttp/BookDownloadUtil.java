/*
 * Runs downloads on OkHttp's worker threads and posts every result to one shared listener through
 * a main-thread Handler. The calls map links the steps: download cancels any call under the same
 * key and registers the new one, the response is streamed to a file with progress posts, and
 * finish unregisters the call and reports unless it was cancelled.
 */
package com.base.mclibrary.utils.okHttp;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a URL into a folder over OkHttp. Every report goes to the listener on the main thread,
 * tagged with the key the download was started with; progress is a percent when the length is
 * known, else the bytes so far. removeCall(key) stops a download without reporting it as failed.
 */
public class BookDownloadUtil {
    private static BookDownloadUtil downloadUtil;
    private final OkHttpClient okHttpClient = new OkHttpClient();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * ConcurrentHashMap because OkHttp threads remove entries while callers add and cancel.
     */
    protected final Map<String, Call> calls = new ConcurrentHashMap<>();
    /**
     * Reports read this field when they run, so a newly set listener also gets reports of
     * downloads already running.
     */
    private OnDownloadListener listener;

    public static BookDownloadUtil get() {
        if (downloadUtil == null) downloadUtil = new BookDownloadUtil();
        return downloadUtil;
    }

    public void setListener(OnDownloadListener listener) {
        this.listener = listener;
    }

    /**
     * @param fileName null: the last segment of the URL's path
     */
    public void download(String url, final String saveDir, final String fileName, final String key) {
        final Call call;
        try {
            // A malformed or non-http URL makes the builder throw; that is reported as a failure
            // with no call created.
            call = okHttpClient.newCall(new Request.Builder().url(url).build());
        } catch (Exception e) {
            handler.post(() -> listener.onDownloadFailed(key));
            return;
        }
        // Reusing a running key cancels the old call first, so only the newest download under a
        // key reports.
        removeCall(key);
        calls.put(key, call);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                finish(call, key, null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                String path = null;
                try (ResponseBody body = response.body()) {
                    // A non-2xx status becomes an IOException so it takes the failure path.
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                    List<String> segments = response.request().url().pathSegments();
                    // The name comes from the final, possibly redirected URL; a URL ending in "/"
                    // has an empty last segment.
                    String name = TextUtils.isEmpty(fileName) ? segments.get(segments.size() - 1) : fileName;
                    long length = body.contentLength();
                    handler.post(() -> listener.getFileInfo(key, name, length));
                    File dir = new File(saveDir);
                    dir.mkdirs();
                    File file = new File(dir, name);
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        long sum = 0;
                        int len, last = -1;
                        while ((len = in.read(buffer)) != -1) {
                            out.write(buffer, 0, len);
                            sum += len;
                            // With length 2000, 500 bytes give 500*100/2000 = 25; when
                            // contentLength is -1 the byte count is posted instead.
                            int progress = (int) (length > 0 ? sum * 100 / length : sum);
                            // Posting only on change caps percent mode at 101 posts.
                            if (progress != last) {
                                last = progress;
                                handler.post(() -> listener.onDownloading(key, progress));
                            }
                        }
                    }
                    path = file.getAbsolutePath();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                finish(call, key, path);
            }
        });
    }

    private void finish(Call call, String key, String path) {
        // Removes the entry only while it still maps to this call, so a newer download under the
        // same key stays registered.
        calls.remove(key, call);
        // Cancelled calls, from removeCall or a replacing download, end silently even though
        // cancelling mid-stream raises an IOException.
        if (call.isCanceled()) return;
        handler.post(() -> {
            if (path != null) {
                listener.onDownloadSuccess(key, path);
            } else {
                listener.onDownloadFailed(key);
            }
        });
    }

    public void removeCall(String key) {
        Call call = calls.remove(key);
        if (call != null) call.cancel();
    }

    public interface OnDownloadListener {
        void onDownloadSuccess(String key, String path);

        void onDownloading(String key, int progress);

        void onDownloadFailed(String key);

        void getFileInfo(String key, String fileName, long length);
    }
}
