/*
 * Builds OkHttp request bodies. JSON bodies come from a string, a map or any object serialized
 * with Gson; multipart bodies carry file uploads or string form fields. Each method is static,
 * keeps no state and creates a new Gson on each call.
 */
package com.ralrelix.book.http;

import android.util.Log;

import com.google.gson.Gson;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class RequestBodyUtil {
    public static RequestBody createRequestBody(String json) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }

    public static RequestBody createRequestBody(Map params) {
        // A null map is sent as the empty JSON object {} instead of failing.
        if (params==null){
            params=new HashMap();
        }
            Gson gson = new Gson();
            String json = gson.toJson(params);
        Log.e("RequestBody","request body=="+json);
            return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }

    /**
     * Same result as the map overload, but the body is not logged.
     */
    public static RequestBody createRequestBodyNullToken(Map params) {
        if (params==null){
            params=new HashMap();
        }
        Gson gson = new Gson();
        String json = gson.toJson(params);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }

    /**
     * Serializes any object with Gson; a null object gives the JSON text null.
     */
    public static RequestBody createRequestBody(String s, Object object) {
        Gson gson = new Gson();
        String json = gson.toJson(object);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }

    /**
     * Wraps the file as a part named file, carrying its file name, for use as a multipart
     * parameter.
     */
    public static MultipartBody.Part createRequestBody(File file) {

        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), file);

        // 这里的partName是用file
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("file", file.getName(), requestFile);

        return body;
    }

    /**
     * Returns a whole form body with one image/jpeg part under the given field name.
     */
    public static RequestBody createRequestBody(String name, File file) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        final RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
        return builder.setType(MultipartBody.FORM).addFormDataPart(name, file.getName(), requestBody).build();
    }
    public static RequestBody createRequestFormBody(Map<String, String> params) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        // With a null or empty map no part is added, and OkHttp's build rejects a multipart body
        // that has no parts.
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.addFormDataPart(entry.getKey()
                        .toString(), entry.getValue().toString());
            }
        }
        return builder.build();
    }
}
