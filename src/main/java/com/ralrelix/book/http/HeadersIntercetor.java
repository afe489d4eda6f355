/*
 * OkHttp interceptor that passes each request on as an unchanged copy.
 */
package com.ralrelix.book.http;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeadersIntercetor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        // The lock is on the class, so calls through any instance run one at a time, including the
        // network wait.
        synchronized (HeadersIntercetor.class) {
            Request original = chain.request();
            Request request = original.newBuilder()
                    .build();
            return chain.proceed(request);
        }
    }
}
