/*
 * Settings page of image-button rows that shows the app version and keeps a feed ad in
 * feedContainer while resumed. Taps open the feedback or agreement pages, web-view pages for the
 * privacy policy and the third-party share list, or a permission dialog leading to the system
 * app-details screen. One row starts a re-authorization flow that resets a first-run flag and
 * restarts at the splash screen. Views and click listeners come from
 * Fragment_Setting2_ViewBinding, and every bound image id has a case in onClick.
 */
package com.yl.frame.main.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yl.frame.R;
import com.yl.frame.app.BaseFragment;
import com.yl.frame.app.Constant;
import com.yl.frame.main.Activity_Splash;
import com.yl.frame.main.custom.AuthorizationDialog;
import com.yl.frame.main.setting.Activity_ProblemFeedback;
import com.yl.frame.main.setting.Activity_Teamwork;
import com.yl.frame.main.setting.Activity_WebView;
import com.yl.vlibrary.ad.Ad_Feed_Utils;
import com.yl.vlibrary.utils.AppUtil;
import com.yl.vlibrary.utils.SpManager;

public class Fragment_Setting2 extends BaseFragment {

    @BindView(R.id.iv_problem_feedback)
    ImageView ivProblemFeedback;
    @BindView(R.id.iv_privacy_policy)
    ImageView ivPrivacyPolicy;
    @BindView(R.id.iv_user_agreement)
    ImageView ivUserAgreement;
    @BindView(R.id.iv_permission)
    ImageView ivPermission;
    @BindView(R.id.iv_recall_authorization)
    ImageView ivRecallAuthorization;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.feed_container)
    FrameLayout feedContainer;
    @BindView(R.id.tv_app_version)
    TextView tvAppVersion;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_setting2;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The version text is "v" followed by the version name reported by AppUtil.
        tvAppVersion.setText("v" + AppUtil.getAppVersionName(getActivity()));
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new ad request is made on each resume with the tag "setting". The tag must match the
        // one cancelled in onPause.
        new Ad_Feed_Utils().show_ad(getActivity(), feedContainer, "setting");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancelling by the shared tag stops ad work while the page is hidden.
        Ad_Feed_Utils.cancelTag("setting");
    }

    @OnClick({R.id.iv_problem_feedback, R.id.iv_privacy_policy, R.id.iv_user_agreement, R.id.iv_permission,R.id.iv_recall_authorization, R.id.iv_share})
    public void onClick(View view) {
        // Each of the six clickable ids maps to one action below.
        switch (view.getId()) {
            case R.id.iv_problem_feedback:
                startActivity(new Intent(getActivity(), Activity_ProblemFeedback.class));
                break;
            case R.id.iv_privacy_policy:
                // The privacy page is opened with type "assets" and a title. Unlike the share
                // case, no "s_url" extra is passed.
                Intent intent1 = new Intent(getActivity(), Activity_WebView.class);
                intent1.putExtra("type", "assets");
                intent1.putExtra("title", "隐私政策");
                startActivity(intent1);
                break;
            case R.id.iv_user_agreement:
                startActivity(new Intent(getActivity(), Activity_Teamwork.class));
                break;
            case R.id.iv_permission:
                // The dialog is keyed "privacy". Only a confirmed choice opens the system details
                // screen for this package.
                new AuthorizationDialog(getActivity(), "privacy", new AuthorizationDialog.Listener() {
                    @Override
                    public void callBack() {
                        Intent localIntent = new Intent();
                        localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        // The "package" scheme URI points the settings screen at this app.
                        localIntent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
                        startActivity(localIntent);
                    }
                }).show();
                break;
            case R.id.iv_share:
                // The share list passes "s_url" naming a bundled asset page, so the web view loads
                // a local file rather than remote content.
                Intent intent = new Intent(getActivity(), Activity_WebView.class);
                intent.putExtra("type", "protocol_share");
                intent.putExtra("title", "第三方共享清单");
                intent.putExtra("s_url", "file:///android_asset/url_protocol_share.html");
                startActivity(intent);
                break;
            case R.id.iv_recall_authorization:
                recallAuthorization();
                break;
        }
    }

    /**
     * 重新授权
     */
    private void recallAuthorization() {
        // The dialog is keyed "authorizatio" as written. The reset below runs only from its
        // confirm callback.
        new AuthorizationDialog(getActivity(), "authorizatio", new AuthorizationDialog.Listener() {
            @Override
            public void callBack() {
                // The ad switch is cleared before the restart, so the splash screen sees it off.
                Constant.REQUEST_AD_SWITCH = false;
                SharedPreferences.Editor editor = SpManager.startWrite(getActivity(), Constant.SP_NAME);
                editor.putBoolean("open_no_first", false);
                // A synchronous commit guarantees the cleared "open_no_first" flag is on disk
                // before the splash activity starts.
                editor.commit();
                toSplash();
            }
        }).show();
    }


    private void toSplash() {
        // The splash is started first and the host activity is finished afterwards, so the back
        // stack does not lead back here.
        startActivity(new Intent(getActivity(), Activity_Splash.class));
        getActivity().finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
