/*
 * Settings page that shows the app version, keeps a feed ad in mBannerContainer while resumed, and
 * turns row taps into navigation. Taps open feedback, authorization or detail pages, a permission
 * dialog that leads to the system app-details screen, or a re-authorization flow. That flow clears
 * a first-run flag and restarts the app at the splash screen. The view fields and click listeners
 * are filled in by Fragment_Setting_ViewBinding before initData runs.
 */
package com.yl.frame.main.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yl.frame.R;
import com.yl.frame.app.BaseFragment;
import com.yl.frame.app.Constant;
import com.yl.frame.main.Activity_Splash;
import com.yl.frame.main.custom.AuthorizationDialog;
import com.yl.frame.main.setting.Activity_Authorization;
import com.yl.frame.main.setting.Activity_ProblemFeedback;
import com.yl.frame.utils.OpenPageUtils;
import com.yl.vlibrary.ad.Ad_Feed_Utils;
import com.yl.vlibrary.utils.AppUtil;
import com.yl.vlibrary.utils.SpManager;

/**
 * 我的
 */

public class Fragment_Setting extends BaseFragment {

    @BindView(R.id.tv_app_version)
    TextView tvAppVersion;
    @BindView(R.id.ll_problem_feedback)
    LinearLayout llProblemFeedback;
    @BindView(R.id.ll_security)
    LinearLayout llSecurity;
    @BindView(R.id.ll_authorization)
    LinearLayout llAuthorization;
    @BindView(R.id.banner_container)
    FrameLayout mBannerContainer;
    @BindView(R.id.ll_recall_authorization)
    LinearLayout llRecallAuthorization;
    @BindView(R.id.ll_encrypt)
    LinearLayout llEncrypt;
    @BindView(R.id.ll_test)
    LinearLayout llTest;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_setting;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        llProblemFeedback.setVisibility(View.VISIBLE);

        // The version name is prefixed with "v"; a version name of "x" is displayed as "vx".
        tvAppVersion.setText("v" + AppUtil.getAppVersionName(getActivity()));

        String appId = AppUtil.getPackageName(getActivity());

        appId.equals("com.qyh.test3");
    }

    @Override
    public void onResume() {
        super.onResume();

        // The ad is shown again on every resume under the tag "setting". onPause cancels that same
        // tag, so the two strings must stay equal.
        new Ad_Feed_Utils().show_ad(getActivity(), mBannerContainer, "setting");

    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancelling by tag stops ad work for this page while it is not visible.
        Ad_Feed_Utils.cancelTag("setting");
    }

    @OnClick({R.id.ll_authorization, R.id.ll_problem_feedback, R.id.ll_recall_authorization, R.id.ll_security, R.id.ll_encrypt,R.id.ll_test})
    public void onClick(View view) {
        // The view id picks the action. Ids without a case fall through and do nothing.
        switch (view.getId()) {
            case R.id.ll_encrypt:
                // Opens a details page through OpenPageUtils with id 1005 and two empty string
                // arguments.
                OpenPageUtils.openDetails(getActivity(),1005,"","");
                break;
            case R.id.ll_security:
                // The dialog is keyed "privacy". Only its callBack, run when the user confirms,
                // leaves the app.
                new AuthorizationDialog(getActivity(), "privacy", new AuthorizationDialog.Listener() {
                    @Override
                    public void callBack() {
                        Intent localIntent = new Intent();
                        localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        // The "package" scheme URI names this app, so the system settings screen
                        // opens on this app's own details.
                        localIntent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
                        startActivity(localIntent);
                    }
                }).show();
                break;
            case R.id.ll_authorization:
                startActivity(new Intent(getActivity(), Activity_Authorization.class));
                break;
            case R.id.ll_problem_feedback:
                startActivity(new Intent(getActivity(), Activity_ProblemFeedback.class));
                break;
            case R.id.ll_recall_authorization:
                recallAuthorization();
                break;
        }
    }

    int num = 0;

    private void openNext() {
        int[] arr = new int[]{10001, 10002, 10003, 10004, 10005, 10006, 10007};

        int index = num % 7;

        OpenPageUtils.openDetails(getActivity(),arr[index],"","");

        num += 1;
    }

    /**
     * 重新授权
     */
    private void recallAuthorization() {
        // The dialog is keyed "authorizatio" as written. Nothing is reset unless the user
        // confirms.
        new AuthorizationDialog(getActivity(), "authorizatio", new AuthorizationDialog.Listener() {
            @Override
            public void callBack() {
                // Turning off the ad request switch happens before the restart, so the splash
                // screen starts with ads off.
                Constant.REQUEST_AD_SWITCH = false;
                SharedPreferences.Editor editor = SpManager.startWrite(getActivity(), Constant.SP_NAME);
                editor.putBoolean("open_no_first", false);
                // commit writes synchronously, so the cleared "open_no_first" flag is stored
                // before the splash screen reads preferences.
                editor.commit();
                toSplash();
            }
        }).show();
    }


    private void toSplash() {
        // Starting the splash and then finishing the host activity replaces the current screen, so
        // Back does not return to it.
        startActivity(new Intent(getActivity(), Activity_Splash.class));
        getActivity().finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
