/*
 * Lazily builds one shared OkHttpClient with 10-second connect, write and read timeouts.
 */
package com.yl.vlibrary.inter;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class MyOkHttp {
    private static OkHttpClient client;

    /**
     * synchronized so two threads making the first call cannot build two clients.
     */
    public static synchronized OkHttpClient myClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .writeTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(10, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }
}
