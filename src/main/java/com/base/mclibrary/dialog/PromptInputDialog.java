/*
 * Modal dialog that shows a prompt and a text field and reports the entered text, or a cancel,
 * through PromptClickSureListener. Views are bound in onCreate, so each public setter calls create
 * first to make sure they exist before changing them. The dialog cannot be cancelled by the back
 * key or an outside touch; only its two buttons close it, and confirm does so only when the field
 * has text.
 */
package com.base.mclibrary.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.base.mclibrary.R;
import com.base.mclibrary.utils.currency.Utils;
import com.base.mclibrary.views.shape.ShapeEditText;

public class PromptInputDialog extends Dialog implements View.OnClickListener {


    private String mPromptInfo;
    private PromptClickSureListener mListener;

    private TextView mInfo;

    private Button mSureBtn;
    private Button mCloseBtn;

    private String leftBtnText = "取消";
    private String rightBtnText = "确定";
    ShapeEditText etInput;

    public PromptInputDialog(Context context, String dialogInfo, PromptClickSureListener listener) {
        super(context, R.style.CommonDialog);
        mPromptInfo = dialogInfo;
        this.mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_prompt_input_mcbn);
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.CENTER);
        }
        mInfo = findViewById(R.id.tv_dialog_content);
        mInfo.setText(mPromptInfo);
        etInput=findViewById(R.id.et_input);

        mSureBtn = findViewById(R.id.btn_dialog_submit);
        mCloseBtn = findViewById(R.id.btn_dialog_cancel);

        // The button labels come from the field defaults; an empty label hides its button together
        // with the divider line.
        if (!TextUtils.isEmpty(leftBtnText)) {
            mCloseBtn.setText(leftBtnText);
        } else {
            this.findViewById(R.id.view_line).setVisibility(View.GONE);
            mCloseBtn.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(rightBtnText)) {
            mSureBtn.setText(rightBtnText);
        } else {
            mSureBtn.setVisibility(View.GONE);
            this.findViewById(R.id.view_line).setVisibility(View.GONE);
        }


        setCancelable(false);
        mSureBtn.setOnClickListener(this);
        mCloseBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_dialog_submit) {
            // With an empty field the confirm press does nothing and the dialog stays open;
            // otherwise the text from Utils.getText is passed to onSure before dismissing.
            if(!TextUtils.isEmpty(Utils.getText(etInput))){
                if (null != mListener)
                    mListener.onSure(Utils.getText(etInput));
                dismiss();
            }

        }

        // Cancel always dismisses, calling onClose first when a listener was given.
        if(v.getId()==R.id.btn_dialog_cancel){
            if (null != mListener)
                mListener.onClose();
            dismiss();
        }
    }

    @Override
    public void setCancelable(boolean flag) {
        super.setCancelable(flag);
    }

    public interface PromptClickSureListener {
        void onSure(String content);

        void onClose();
    }

    /**
     * Takes a color string that Color.parseColor accepts, such as "#333333"; a value it cannot
     * parse throws IllegalArgumentException.
     */
    public void setLeftBtnTextColor(String col) {
        create();
        mCloseBtn.setTextColor(Color.parseColor(col));
    }

    /**
     * Prefills the input, and can be called before show because create builds the views first.
     */
    public void setContent(String content){
        create();
        etInput.setText(content);
    }

    public void setRightBtnTextColor(String col) {
        create();
        mSureBtn.setTextColor(Color.parseColor(col));
    }

    public void setLeftBtnTextVis(boolean isVis) {
        create();
        mCloseBtn.setVisibility(isVis ? View.VISIBLE : View.GONE);
    }

    public void setRightBtnTextVis(boolean isVis) {
        create();
        mSureBtn.setVisibility(isVis ? View.VISIBLE : View.GONE);
    }


}
