/*
 * Collects feedback text and an optional contact, then posts them to the server together with app
 * metadata. The send icon checks only that the feedback text is not empty, then calls submitData.
 * submitData shows a loading state and builds form parameters: app id, content, contact, package
 * name, version name, channel and the app label. It sends them through RtRxOkHttp, and the
 * callback closes the loading state and shows the server message. onResume and onPause bracket
 * page analytics under the same page name.
 */
package com.ralrelix.book.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;

import com.base.mclibrary.utils.currency.Utils;
import com.base.mclibrary.views.shape.ShapeEditText;
import com.ralrelix.book.R;
import com.ralrelix.book.appbase.BaseActivity;
import com.ralrelix.book.bean.BaseModel;
import com.ralrelix.book.http.Constant;
import com.ralrelix.book.http.RequestBodyUtil;
import com.ralrelix.book.http.RtRxOkHttp;
import com.umeng.analytics.MobclickAgent;
import com.yl.vlibrary.app.LApp;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class FeedBackActivity extends BaseActivity {
    ShapeEditText edContent, etPhone;

    @Override
    public void initView() {
        setContentView(R.layout.txt_activity_feedback);
        edContent = findView(R.id.et_content);
        etPhone = findView(R.id.et_phone);
    }

    @Override
    public void setListener() {
        findView(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findView(R.id.iv_feedback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the feedback content is required; an empty contact field is still
                // submitted.
                if (TextUtils.isEmpty(Utils.getText(edContent))) {
                    toastMsg("请输入反馈内容");
                    return;
                }
                submitData();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("意见反馈");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("意见反馈");
    }

    /**
     * Must be called on the UI thread or within it, because showLoading is paired with
     * dismissLoading inside the response callback.
     */
    private void submitData() {
        showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("appId", Constant.APP_ID);
        params.put("feedbackContent", Utils.getText(edContent));
        params.put("contact", Utils.getText(etPhone));
        PackageManager packageMgr = getPackageManager();
        PackageInfo packInfo = null;
        try {
            packInfo = packageMgr.getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // labelRes is the string resource of the application label, resolved at 213 into the
        // "appName" field.
        int resId = packInfo.applicationInfo.labelRes;
        params.put("packageName", getPackageName());
        params.put("version", Utils.getVersionName(this));
        params.put("market", LApp.getChannel());
        params.put("appName", getResources().getString(resId));
        Observable<BaseModel> observable = RtRxOkHttp.getApiService().setFeedback(RequestBodyUtil.createRequestFormBody(params));
        // dismissLoading runs for every response, successful or not. On success the server message
        // is always shown, but the screen closes only when the code equals Constant.HTTP_SUCCESS,
        // so the typed text stays for a retry.
        RtRxOkHttp.getInstance().createRtRx(observable, (response, isSuccess, type) -> {
            dismissLoading();
            if (isSuccess) {
                BaseModel model = response;
                toastMsg(model.msg);
                if (model.code == Constant.HTTP_SUCCESS) {
                    finish();
                }
            }
        }, 1);
    }

    @Override
    public void setOthers() {

    }
}
