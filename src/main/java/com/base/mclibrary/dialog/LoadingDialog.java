/*
 * Modal spinner: a bare ProgressBar in the shared dialog style that a back press cannot close, so
 * code must call dismiss.
 */
package com.base.mclibrary.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

import com.base.mclibrary.R;

public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context, R.style.CommonDialog);
        setContentView(new ProgressBar(context));
        setCancelable(false);
    }
}
