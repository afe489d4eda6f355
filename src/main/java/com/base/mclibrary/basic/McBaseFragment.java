/*
 * Fragment counterpart of the base activity: the same toast and loading helpers, built on the host
 * activity, plus a view lookup inside a given parent view.
 */
package com.base.mclibrary.basic;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;

import com.base.mclibrary.dialog.LoadingDialog;
import com.base.mclibrary.utils.function.ToastUtils;

public class McBaseFragment extends Fragment {

    private LoadingDialog loadingDialog;

    public <T extends View> T findView(@IdRes int id, View parent) {
        return parent.findViewById(id);
    }

    public void toastMsg(String msg) {
        ToastUtils.showShort(getActivity(), msg);
    }

    public void showLoading() {
        // The dialog is bound to the activity attached at the first call and is reused afterwards.
        if (loadingDialog == null) loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.show();
    }

    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
    }
}
