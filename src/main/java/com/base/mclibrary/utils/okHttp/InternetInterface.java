/*
 * Sends form-encoded POST requests through one shared OkHttp client and hands each reply to an
 * InternetCallBack on the calling Activity's UI thread. requestBean wraps the caller's parameters
 * into an HttpUpdateBean together with a device id, the platform, the screen size and a login
 * token. It serialises the bean to JSON and passes it to request as one form field. The integer
 * type rides along as the request tag and comes back in every callback, so one callback can serve
 * several requests. The token and screen size live in static fields and are looked up only while
 * empty.
 */
package com.base.mclibrary.utils.okHttp;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.base.mclibrary.bean.HttpUpdateBean;
import com.base.mclibrary.port.InternetCallBack;
import com.base.mclibrary.utils.currency.SPUtils;
import com.base.mclibrary.utils.currency.Utils;
import com.base.mclibrary.utils.function.JsonPraise;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class InternetInterface {
    /**
     * Built on the first request with a 10 second connect timeout and a 15 second write timeout,
     * then reused by every later call.
     */
    private static OkHttpClient mOkHttpClient = null;
    public static final MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("text/x-markdown; charset=utf-8");

    public static String token = "";
    /**
     * w and h are filled together as strings the first time requestBean finds w empty.
     */
    public static String w = "";//屏幕的宽度
    public static String h = "";//屏幕的高度

    public static void request(final Activity activity, String path, FormBody.Builder requestBody,
                               final int type, final InternetCallBack internetCallBack) {

        if (mOkHttpClient == null) {
            mOkHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .writeTimeout(15, TimeUnit.SECONDS)
                    .build();
        }
        FormBody body = requestBody.build();
        final Request request = new Request.Builder()
                .url(path)
                .post(body)
                .tag(Integer.valueOf(type))
                .build();

        Call call = mOkHttpClient.newCall(request);
        // enqueue returns at once, and OkHttp runs these callbacks on a background thread, so
        // every UI step goes through runOnUiThread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Toast.makeText(activity, "网络请求异常", Toast.LENGTH_SHORT).show();
                            internetCallBack.onGetting(false, "网络请求异常",(Integer) call.request().tag());
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) {
                try {
                    // string() reads the whole body, and any reply with a readable body is passed
                    // on as a success, whatever its HTTP status.
                    final String result = response.body().string();
                    Log.e("mcbn", "okhttp===>onResponse==>" + result);
                    // Nothing is delivered when no callback was given or once the Activity is
                    // destroyed.
                    if(internetCallBack==null||activity.isDestroyed()){
                        return;
                    }
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            internetCallBack.onGetting(true, result, (Integer) call.request().tag());
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                    // A failed read or dispatch is routed into the failure path, so the user sees
                    // the toast and the callback receives false.
                    onFailure(call, new IOException(e));
                }
            }
        });
    }

    public static void requestBean(Activity activity, String path, Map<String, String> params, int type,
            InternetCallBack internetCallBack) {
        HttpUpdateBean bean = new HttpUpdateBean();
        bean.setBody(params);
        bean.setDev(Utils.getIMEI(activity));
        bean.setP("android");
        // Read from SPUtils only while the cached value is empty; after that the static field is
        // reused as it is.
        if(TextUtils.isEmpty(token)){
            token = SPUtils.getCustomString(activity, "UserInfo", "token");
        }
        if (TextUtils.isEmpty(w)) {
            w = "" + Utils.getDisplayWidth(activity);
            h = "" + Utils.getDisplayHeight(activity);
        }
        bean.setW(w);
        bean.setH(h);

        // A null token is sent as an empty string.
        bean.setToken(token != null ? token : "");

        FormBody.Builder requestBody = new FormBody.Builder();
        String json = JsonPraise.objToJson(bean);
        // The whole bean travels as JSON in a single form field named _params.
        requestBody.add("_params", json);
        request(activity, path, requestBody, type, internetCallBack);
    }
}
