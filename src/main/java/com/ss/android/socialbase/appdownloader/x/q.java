package com.ss.android.socialbase.appdownloader.x;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.ss.android.socialbase.appdownloader.q_2;
import com.ss.android.socialbase.downloader.downloader.DownloadComponentManager;
import com.ss.android.socialbase.downloader.network.IDownloadHttpConnection;
import com.ss.android.socialbase.downloader.utils.DownloadUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Process-wide cache of decoded bitmaps keyed by app id, filled asynchronously from a URL and
 * capped at n entries with least-recently-used eviction.
 */
public class q {
    /**
     * size是缓存容量大小
     */
    private static int n = 8;
    /**
     * volatile so the double-checked lock in n() never hands out a partly constructed instance.
     */
    private volatile static q o = null;
    /**
     * 单例模式获取当前类对象
     *
     */
    public static q n() {
        //判空操作
        if(o==null){
            synchronized(q.class){
                //判空操作
                if(o==null)
                    o=new q();
            }
        }
        return o;
    }
    private Map<Integer, Bitmap> q_3 = null;
    private q() {
        // Max size n (8) entries and initial capacity n/2 (4); the map grows past 4 as needed and
        // evicts once a ninth entry is added. Synchronized, as IO threads put while the UI thread gets.
        q_3 = Collections.synchronizedMap(new n<Integer, Bitmap>(n, n*1/2));
    }

    public Bitmap n(int appId) {
        return q_3.get(appId);
    }

    public void n(final int appId, final String url) {
        // Skips the request when there is no URL or the id is already cached, so repeated calls do
        // not refetch; two calls before the first finishes can still both download.
        if (TextUtils.isEmpty(url) || n(appId) != null) {
            return;
        }
        DownloadComponentManager.getIOThreadExecutor().submit(new Runnable() {
            @Override
            public void run() {
                IDownloadHttpConnection connection = null;
                InputStream is = null;
                ByteArrayOutputStream temp = null;
                ByteArrayInputStream bitmapStream = null;
                ByteArrayInputStream bitmapStream2 = null;
                try {
                    connection = DownloadComponentManager.downloadWithConnection(
                            true, 0, url, null);
                    if (connection != null) {
                        is = connection.getInputStream();
                        // The whole body is buffered in memory because the bytes are read twice:
                        // once for bounds, once for the real decode.
                        temp = o(is);
                        bitmapStream = new ByteArrayInputStream(temp.toByteArray());
                        bitmapStream2 = new ByteArrayInputStream(temp.toByteArray());
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // Bounds-only pass: fills outWidth/outHeight without allocating pixels.
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeStream(bitmapStream, null, options);
                        int
                                width = options.outWidth;
                        int
                                height = options.outHeight;
                        int f = q_2.n(DownloadComponentManager.getAppContext(), 44f);
                        // Target is 44 as passed to q_2.n for both sides; a 200x100 image against
                        // a 100 target gives min(round(2.0), round(1.0)) = 1.
                        int inSampleSize = n(f, f, options);
                        options.inSampleSize = inSampleSize;
                        options.inJustDecodeBounds = false;
                        Bitmap bitmap = BitmapFactory.decodeStream(bitmapStream2, null, options);
                        // A failed decode can put null here; a null entry reads back as absent, so
                        // a later call retries.
                        q_3.put(appId, bitmap);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    DownloadUtils.safeClose(is, temp, bitmapStream, bitmapStream2);
                }
            }
        });
    }

    /**
     * Returns 1 when the image already fits; otherwise the smaller of the rounded width and height
     * ratios, e.g. 400x300 against 100x100 gives min(4, 3) = 3.
     */
    public static int n(int reqWidth, int reqHeight, BitmapFactory.Options options) {
        int inSampleSize = 1;
        if (options.outWidth > reqWidth || options.outHeight > reqHeight) {
            inSampleSize = Math.min(Math.round((float) options.outWidth / (float) reqWidth), Math.round((float) options.outHeight / (float) reqHeight));
        }
        return inSampleSize;
    }

    private static ByteArrayOutputStream o(InputStream inStream) throws IOException {
        ByteArrayOutputStream outSteam = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len = -1;
        // read returns -1 only at end of stream; a 0-length read is written as nothing and the
        // loop continues.
        while ((len = inStream.read(buffer)) > -1) {
            outSteam.write(buffer, 0, len);
        }
        outSteam.flush();
        return outSteam;
    }

    /**
     * Access-ordered LinkedHashMap (third constructor argument true), so get() refreshes an entry
     * and removeEldestEntry drops the least recently used once size exceeds n.
     */
    private static class n<K, T> extends LinkedHashMap<K, T> {
        final int n;

        public n(int maxSize, int capacity){
            super(capacity, 0.75F, true);
            this.n = maxSize;
        }

        @Override
        protected boolean removeEldestEntry(Map.Entry<K, T> eldest) {
            return this.size() > this.n;
        }
    }
}
