package com.ss.android.socialbase.appdownloader.x;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.ss.android.socialbase.appdownloader.DisplayUtils;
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
 * capped at size entries with least-recently-used eviction.
 */
public class AppBitmapCache {
    /**
     * size是缓存容量大小
     */
    private static int size = 8;
    /**
     * volatile so the double-checked lock in getInstance() never hands out a partly constructed
     * instance.
     */
    private volatile static AppBitmapCache instance = null;
    /**
     * 单例模式获取当前类对象
     *
     */
    public static AppBitmapCache getInstance() {
        //判空操作
        if(instance==null){
            synchronized(AppBitmapCache.class){
                //判空操作
                if(instance==null)
                    instance=new AppBitmapCache();
            }
        }
        return instance;
    }
    private Map<Integer, Bitmap> cache = null;
    private AppBitmapCache() {
        // At most size (8) entries and initial capacity size/2 (4); the map grows past 4 as needed and
        // evicts once a ninth entry is added. Synchronized, as IO threads put while the UI thread gets.
        cache = Collections.synchronizedMap(new LruMap<Integer, Bitmap>(size, size*1/2));
    }

    /**
     * Any thread may call this, as the map's lock serializes it with puts. A hit also moves the id
     * to the most recently used end, delaying its eviction.
     */
    public Bitmap getBitmap(int appId) {
        return cache.get(appId);
    }

    public void loadBitmap(final int appId, final String url) {
        // Skips the request when there is no URL or the id is already cached, so repeated calls do
        // not refetch; two calls before the first finishes can still both download.
        if (TextUtils.isEmpty(url) || getBitmap(appId) != null) {
            return;
        }
        // loadBitmap returns before the download starts. The bitmap shows up in the cache later,
        // with no callback to signal it, so an immediate getBitmap usually sees null.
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
                    // A null connection ends the task with nothing cached, so a later call tries
                    // again.
                    if (connection != null) {
                        is = connection.getInputStream();
                        // The whole body is buffered in memory because the bytes are read twice:
                        // once for bounds, once for the real decode.
                        temp = readStream(is);
                        // Each toByteArray() call makes its own copy, so the body is held three
                        // times while decoding. Each pass gets a stream starting at byte 0.
                        bitmapStream = new ByteArrayInputStream(temp.toByteArray());
                        bitmapStream2 = new ByteArrayInputStream(temp.toByteArray());
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // Bounds-only pass: fills outWidth/outHeight without allocating pixels.
                        options.inJustDecodeBounds = true;
                        // If the bytes are not an image, outWidth and outHeight come back as -1,
                        // the sample size stays 1 and the second decode yields null.
                        BitmapFactory.decodeStream(bitmapStream, null, options);
                        int
                                width = options.outWidth;
                        int
                                height = options.outHeight;
                        int targetSize = DisplayUtils.dipToPx(DownloadComponentManager.getAppContext(), 44f);
                        // Target is 44 as passed to dipToPx for both sides; a 200x100 image against
                        // a 100 target gives min(round(2.0), round(1.0)) = 1.
                        int inSampleSize = calculateInSampleSize(targetSize, targetSize, options);
                        options.inSampleSize = inSampleSize;
                        options.inJustDecodeBounds = false;
                        Bitmap bitmap = BitmapFactory.decodeStream(bitmapStream2, null, options);
                        // A failed decode can put null here; a null entry reads back as absent, so
                        // a later call retries.
                        cache.put(appId, bitmap);
                    }
                } catch (Exception e) {
                    // Any failure in fetch or decode is only logged, and the id stays uncached.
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
    public static int calculateInSampleSize(int reqWidth, int reqHeight, BitmapFactory.Options options) {
        int inSampleSize = 1;
        if (options.outWidth > reqWidth || options.outHeight > reqHeight) {
            // A side far under its target rounds to 0, e.g. 300x40 against 100x100 gives min(3, 0)
            // = 0, which BitmapFactory treats as 1. BitmapFactory also rounds down to a power of
            // two, so 3 decodes as 2.
            inSampleSize = Math.min(Math.round((float) options.outWidth / (float) reqWidth), Math.round((float) options.outHeight / (float) reqHeight));
        }
        return inSampleSize;
    }

    /**
     * Reads to the end with no size limit. The caller closes both inStream and the returned
     * stream.
     */
    private static ByteArrayOutputStream readStream(InputStream inStream) throws IOException {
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
     * and removeEldestEntry drops the least recently used once size exceeds maxSize.
     */
    private static class LruMap<K, T> extends LinkedHashMap<K, T> {
        final int maxSize;

        public LruMap(int maxSize, int capacity){
            // Capacity 4 with load factor 0.75 sets a threshold of 3, so the table first grows
            // when the fourth entry arrives.
            super(capacity, 0.75F, true);
            this.maxSize = maxSize;
        }

        @Override
        protected boolean removeEldestEntry(Map.Entry<K, T> eldest) {
            return this.size() > this.maxSize;
        }
    }
}
