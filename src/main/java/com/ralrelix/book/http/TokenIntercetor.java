/*
 * OkHttp interceptor that forwards each request, then reads the reply body without consuming it.
 * It logs the request and reply, and scans the reply for a code field and for login-failure
 * messages. Those checks can throw, but intercept catches them, so the response goes back whether
 * or not the checks fail.
 */
package com.ralrelix.book.http;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.ralrelix.reader.util.JsonPraise;
import com.orhanobut.logger.Logger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

public class TokenIntercetor implements Interceptor {

    public static final String KEY_TOKEN = "__token__";
    /**
     * Turns the logging block on or off; the code and failure checks run either way.
     */
    private boolean isLog=true;

    @Override
    public Response intercept(Chain chain) throws IOException {
        // The class-level lock means requests through this interceptor run one at a time, network
        // time included.
        synchronized (TokenIntercetor.class) {
            final Request request = chain.request();
            Response response = chain.proceed(request.newBuilder().build());
            try {
                checkTokenFailed(response, request);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return response;
        }
    }

    private void checkTokenFailed(Response response, final Request request) throws Exception {
        ResponseBody responseBody = response.body();
        if (response != null && response.body() != null) {
            BufferedSource source = responseBody.source();
            // Requesting Long.MAX_VALUE loads the whole body into the source's buffer; reading a
            // clone of that buffer leaves the body whole for the caller.
            source.request(Long.MAX_VALUE); // Buffer the entire body.
            Buffer buffer = source.buffer();
            Charset defaultCharset = Charset.defaultCharset();
            Charset charset = defaultCharset;
            MediaType contentType = responseBody.contentType();
            if (contentType != null) {
                try {
                    // Uses the Content-Type charset, falling back to the platform default when
                    // none is given or the named one is unsupported.
                    charset = contentType.charset(defaultCharset);
                } catch (UnsupportedCharsetException e) {
                    e.printStackTrace();
                }
            }
            String bodyString = buffer.clone().readString(charset);
            if(isLog) {
                String params = null;
                if (request.body() != null) {
                    // The request body is copied for logging only when its length is at most 8000
                    // bytes; an unknown length of -1 also passes.
                    if (request.body().contentLength() <= 8000) {
                        OutputStream baos = new ByteArrayOutputStream();
                        BufferedSink sink = Okio.buffer(Okio.sink(baos));
                        request.body().writeTo(sink);
                        sink.flush();
                        sink.close();
                        params = baos.toString();
                        baos.close();
                    }
                }
                // The numbered keys order the log entry. The reply is added as a parsed map when
                // jsonToObjMap succeeds, otherwise as raw text.
                Map map = new HashMap();
                map.put("1_url", "" + response.request().url().toString());
                if (!TextUtils.isEmpty(params))
                    map.put("2_params", "" + params);

                try {
                    map.put("4_response", JsonPraise.jsonToObjMap(bodyString));
                    Logger.json(new Gson().toJson(map));
                } catch (Exception e) {
                    map.put("4_response", "" + bodyString);
                    Logger.json(new Gson().toJson(map));
                }
            }
            // A quick substring test comes before handing the body to JsonPraise.optCode.
            if (bodyString.contains("code")) {
                JsonPraise.optCode(bodyString, "code");
            }
            // A match throws, which intercept catches and prints, so the response is still
            // returned.
            if (bodyString.contains("authentication_failed")||bodyString.contains("Load current user fialed, please login again")) {
                throw new Exception();
            }
        }
    }
}
