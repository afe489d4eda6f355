/*
 * Client for three backend endpoints: ad platform lookup, ad configuration and user feedback. Each
 * public call starts a new thread that builds a URL with query parameters, sends an empty-body
 * POST through the shared OkHttp client and hands the reply to parseResponse. parseResponse maps
 * the JSON code field to Success.Success or Success.fail. Network failures and unparseable replies
 * both reach fail with LConstant.FAIL_AND_AGAIN. Listeners run on OkHttp's callback threads and
 * not on the caller's thread, so UI work in a listener must be posted to the main thread.
 */
package com.yl.vlibrary.ad.inter;

import android.content.Context;
import android.text.TextUtils;

import com.yl.vlibrary.R;
import com.yl.vlibrary.app.LApp;
import com.yl.vlibrary.app.LConstant;
import com.yl.vlibrary.app.UrlCenter;
import com.yl.vlibrary.inter.MyOkHttp;
import com.yl.vlibrary.utils.AppUtil;
import com.yl.vlibrary.utils.LogK;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class UserInfo {

    private OkHttpClient client;

    public UserInfo() {
        // One client from MyOkHttp is reused for every request this instance makes.
        client = MyOkHttp.myClient();
    }

    private void parseResponse(Response response, UserInfo.Success success) {
        try {
            // The body can be read only once, so it is kept in body and passed whole to Success.
            String body = response.body().string();
            LogK.e(body);
            JSONObject jsonObject = new JSONObject(body);
            // getString throws when code is missing, and the outer catch then reports
            // FAIL_AND_AGAIN.
            String code = jsonObject.getString("code");
            // The message comes from msg, or else from message, or else stays empty; a missing
            // field only logs a stack trace.
            String error = "";
            try {
                error = jsonObject.getString("msg");
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    error = jsonObject.getString("message");

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            // An empty code string is treated as a retryable failure.
            if (TextUtils.isEmpty(code)) {
                success.fail(LConstant.FAIL_AND_AGAIN,error);
                return;
            }
            switch (code) {
                //成功
                case "200":
                // Both 200 and 0 count as success, and the whole body goes to Success so the
                // listener can parse its own data.
                case "0":
                    success.Success(body, error);
                    break;
                default:
                    // Any other code is returned as a number, so "401" gives fail(401, msg); a
                    // non-numeric code throws here and ends in the outer catch with
                    // FAIL_AND_AGAIN.
                    success.fail(Integer.parseInt(code), error);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            success.fail(LConstant.FAIL_AND_AGAIN, "" + LConstant.FAIL_AND_AGAIN);
        }
    }

    //广告添加 返回广告类型
    public void getAdPlatform(String type, UserInfo.Success listener  ) {
        // The URL is built on this new thread, and enqueue then runs the request on OkHttp's own
        // threads.
        new Thread() {
            @Override
            public void run() {
                super.run();
                String url = UrlCenter.adPlatform + "?adPlatform=" + type;
                Request request = new Request.Builder()
                        .url(url)
                        .post(new FormBody.Builder().build())
                        .build();
                client.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        listener.fail(LConstant.FAIL_AND_AGAIN, "");
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        LogK.e("CCG1");
                        parseResponse(response,listener);
                    }
                });
            }
        }.start();
    }

    //获取广告配置
    public void getAdvertising(String addType,UserInfo.Success listener  ) {
        new Thread() {
            @Override
            public void run() {
                super.run();
                // The version parameter joins the name and code with a dash, so name 1.2.0 and
                // code 12 give version=1.2.0-12.
                String url = UrlCenter.advertising + "?appId=" + LConstant.APPID +
                        "&marketKey=" + LApp.getChannel() + "&adPlatformKey=CSJ" + "&version=" +
                        AppUtil.getAppVersionName(LApp.getContext())+"-"+
                        AppUtil.getAppVersionCode(LApp.getContext());
                Request request = new Request.Builder()
                        .url(url)
                        .post(new FormBody.Builder().build())
                        .build();
                client.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        listener.fail(LConstant.FAIL_AND_AGAIN, "");
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        parseResponse(response,listener);
                    }
                });
            }
        }.start();
    }



    //反馈接口
    public void toProblem(String problem, String contact,
                          UserInfo.Success listener) {


        new Thread() {
            @Override
            public void run() {
                super.run();

                Context context = LApp.getContext();
                // Only the user-typed problem and contact are URL-encoded.
                String url = UrlCenter.problem + "?appId=" + LConstant.APPID + "&feedbackContent="
                        + encode(problem) + "&contact=" + encode(contact) +
                        "&packageName=" + AppUtil.getPackageName(context) + "&version="
                        + AppUtil.getAppVersionName(context) + "&market="
                        + LApp.getChannel() + "&appName=" + context.getResources().getString(R.string.app_name);
                Request request = new Request.Builder()
                        .url(url)
                        .post(new FormBody.Builder().build())
                        .build();
                client.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        listener.fail(LConstant.FAIL_AND_AGAIN, "");
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        parseResponse(response,listener);
                    }
                });
            }
        }.start();
    }

    //对用户输入的参数值进行URL编码
    private static String encode(String value) {
        // A null value becomes the literal text null in the query, not an empty parameter.
        if (value == null) {
            return "null";
        }
        try {
            // Form encoding turns "a b&c" into "a+b%26c". Java always supports UTF-8, so the
            // fallback that returns the raw value is not expected to run.
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return value;
        }
    }


    /**
     * fail gets either the server's code or LConstant.FAIL_AND_AGAIN; Success gets the raw
     * response body and the server message.
     */
    public interface Success {
        void Success(String str, String message);

        void fail(int code, String message);
    }

}
