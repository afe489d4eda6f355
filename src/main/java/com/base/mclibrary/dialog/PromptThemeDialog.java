/*
 * Confirmation dialog reusing the input-dialog layout with its text field hidden; the message is
 * set when the dialog is created, and each button press closes it and reports sure or close to an
 * optional listener.
 */
package com.base.mclibrary.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.base.mclibrary.R;

/**
 * PromptInputDialog without the input: a message with cancel / sure.
 */
public class PromptThemeDialog extends Dialog implements View.OnClickListener {

    private String mPromptInfo;
    private PromptClickSureListener mListener;

    public PromptThemeDialog(Context context, String dialogInfo, PromptClickSureListener listener) {
        super(context, R.style.CommonDialog);
        mPromptInfo = dialogInfo;
        this.mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_prompt_input_mcbn);
        ((TextView) findViewById(R.id.tv_dialog_content)).setText(mPromptInfo);
        // The shared layout has an input box; GONE hides it and also frees its space.
        findViewById(R.id.et_input).setVisibility(View.GONE);
        findViewById(R.id.btn_dialog_submit).setOnClickListener(this);
        findViewById(R.id.btn_dialog_cancel).setOnClickListener(this);
        setCancelable(false);
    }

    @Override
    public void onClick(View v) {
        // Dismissal comes first, so it happens even when no listener is set.
        dismiss();
        if (mListener == null) return;
        // Only the submit button calls onSure; any other click, which here can only be cancel,
        // calls onClose.
        if (v.getId() == R.id.btn_dialog_submit) {
            mListener.onSure();
        } else {
            mListener.onClose();
        }
    }

    public interface PromptClickSureListener {
        void onSure();

        void onClose();
    }
}
