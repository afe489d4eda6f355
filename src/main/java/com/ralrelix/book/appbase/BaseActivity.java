/*
 * Abstract base for the app's activities. onCreate registers the activity with AppManager, then
 * calls the subclass hooks initView, setListener and setOthers in that order, and sizes an
 * optional status-bar placeholder view between the first two. Any exception during this setup is
 * printed and the activity finishes. The class also provides a 1.5-second click debounce, a reused
 * toast and a network check. Activity results and permission results are forwarded to every
 * attached fragment, and the permission outcome also goes to the RuntimePermissionsManager
 * callback.
 */
package com.ralrelix.book.appbase;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.base.mclibrary.app.AppManager;
import com.base.mclibrary.basic.McBaseActivity;
import com.base.mclibrary.port.BaseUI;
import com.base.mclibrary.utils.currency.Utils;
import com.base.mclibrary.utils.function.RuntimePermissionsManager;
import com.base.mclibrary.views.MyToast;
import com.gyf.immersionbar.ImmersionBar;
import com.ralrelix.book.R;
import com.ralrelix.book.utils.DensityUtil;

public abstract class BaseActivity extends McBaseActivity implements BaseUI {
    protected static final String TAG = McBaseActivity.class.getSimpleName();


    /**
     * Time in milliseconds of the last click that isClickEnabled accepted; it starts at 0, so the
     * first call passes.
     */
    private long firstTime = 0;

    //managePermission
    public RuntimePermissionsManager manager;
    protected final int LOGIN_CODE = 10086;
    /**
     * One toast object that toastMsg reuses, updating its text on later calls instead of creating
     * a new one.
     */
    private MyToast mToast;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // The status-bar lookup comes after initView, so it sees whatever views initView has
            // installed.
            addActivity();
            initView();
            View view = findViewById(R.id.statusbar);
            if (view != null) {
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                // Resizes the placeholder to the status-bar height, then hands it to ImmersionBar
                // with dark status-bar icons and keyboard handling off.
                layoutParams.height = DensityUtil.getStatusBarHeight(this);
                view.setLayoutParams(layoutParams);
                setStatusBarView(view, false, true);
            }
            // Created after initView, so code in initView cannot use manager yet;
            // onRequestPermissionsResult reads its requestCallback.
            manager = new RuntimePermissionsManager(this);
            setListener();
            setOthers();
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }


    /**
     * Returns true and records the time only when more than 1500 ms have passed since the last
     * accepted click. Example: after a click accepted at 10000, a call at 11200 returns false and
     * does not move the timer, and a call at 11600 returns true.
     */
    public boolean isClickEnabled() {
        long now = System.currentTimeMillis();
        if (now - firstTime > 1500) {
            firstTime = now;
            return true;
        }
        return false;
    }


    /**
     * 检查网络是否可用
     */
    public boolean checkNetworkAvailable() {
        // Returns true as soon as any entry from getAllNetworkInfo is CONNECTED, logging each
        // entry's state and type to stdout on the way; it returns false when the service or the
        // list is missing or empty.
        ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        } else {
            NetworkInfo[] allNetworkInfo = connectivityManager.getAllNetworkInfo();
            if (allNetworkInfo != null && allNetworkInfo.length > 0) {
                for (int i = 0; i < allNetworkInfo.length; i++) {
                    System.out.println(i + "状态" + allNetworkInfo[i].getState());
                    System.out.println(i + "类型" + allNetworkInfo[i].getTypeName());
                    if (allNetworkInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }


    /**
     * 添加到堆栈
     */
    protected void addActivity() {
        AppManager.getAppManager().addActivity(this);
    }


    /**
     * Generic click handler that only shows a fixed toast message.
     */
    public void defaultClick(View view) {
        toastMsg("敬请期待");
    }

    @Override
    public void toastMsg(String msg) {
        // Null or empty messages show nothing.
        if (!TextUtils.isEmpty(msg)) {
            if (mToast == null) {
                mToast = MyToast.makeText(this, msg, Toast.LENGTH_SHORT);
            } else {
                mToast.setMsg(msg);
            }
            mToast.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissLoading();
        //堆栈移除activity
        AppManager.getAppManager().removeActivity(this);
    }

    /**
     * 跳转
     *
     * @param activity
     */
    public void openActivity(Context context, Class<?> activity) {
        startActivity(new Intent(context, activity));
    }


    public int dp(int num) {
        return Utils.dp2Px(this, num);
    }


    public void getErrorInfo(Exception e) {
    }


    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void setBackGroundAlpha(float bgAlpha) {
        // Sets the opacity of the whole window: 1.0 is opaque and lower values make it more
        // transparent.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }


    /**
     * 将结果转发给 fragment
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every fragment in the manager receives the result, whatever fragment started the
        // request, so each one has to check requestCode itself.
        if (getSupportFragmentManager().getFragments() != null && getSupportFragmentManager().getFragments().size() > 0) {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (getSupportFragmentManager().getFragments() != null && getSupportFragmentManager().getFragments().size() > 0) {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
        // Only the first grant result decides the outcome. With two permissions requested, a
        // denial of the second still reports success.
        if (grantResults != null && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (manager.requestCallback != null) {
                    manager.requestCallback.requestSuccess();
                }
            } else {
                if (manager.requestCallback != null) {
                    manager.requestCallback.requestFailed();
                }
            }
        }
    }

    /**
     * Applies ImmersionBar to this activity with the given view as the status-bar spacer; nothing
     * happens when the view is null.
     */
    public void setStatusBarView(View view, boolean keyEnable, boolean isDarkFont) {
        if (view != null) {
            ImmersionBar
                    .with(this)
                    .keyboardEnable(keyEnable)
                    .statusBarView(view)
                    .statusBarDarkFont(isDarkFont)
                    .init();
        }
    }


}
