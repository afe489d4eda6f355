/*
 * Base activity giving subclasses a typed view lookup, a short toast, and one lazily created,
 * non-cancelable loading dialog that showLoading and dismissLoading show and hide.
 */
package com.base.mclibrary.basic;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.appcompat.app.AppCompatActivity;

import com.base.mclibrary.dialog.LoadingDialog;
import com.base.mclibrary.utils.function.ToastUtils;

public class McBaseActivity extends AppCompatActivity {

    private LoadingDialog loadingDialog;

    /**
     * The return type is inferred at the call site, so no cast is written; a wrong type fails with
     * ClassCastException at the assignment.
     */
    public <T extends View> T findView(@IdRes int id) {
        return findViewById(id);
    }

    public void toastMsg(String msg) {
        ToastUtils.showShort(this, msg);
    }

    public void showLoading() {
        if (loadingDialog == null) loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
    }

    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
    }
}
