/*
 * Shows a centered agreement dialog whose text contains two tappable links. One link opens the
 * privacy policy in WebActivity, and the other opens AgreementActivity with type 0. The dialog can
 * be closed only with the cancel or confirm button; each calls onClose or onSure on the listener,
 * if one is set, and then dismisses. onCreate sets the layout and window, then initView binds the
 * buttons, and then agreementListener builds the linked text using the tvContent that initView
 * found.
 */
package com.ralrelix.book.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.base.mclibrary.activity.WebActivity;
import com.ralrelix.book.R;
import com.ralrelix.book.activity.AgreementActivity;
import com.ralrelix.book.http.Constant;
import com.ralrelix.book.view.MyClickSpan;

public class AgreementDialog extends Dialog {
    /**
     * Used to read the strings and to start both link activities.
     */
    Context context;
    TextView     tvContent;
    AgreementClickSureListener agreementClickSureListener;

    public AgreementDialog(@NonNull Context context) {
        super(context, R.style.CommonDialog);
        this.context = context;
    }

    public void setAgreementClickSureListener(AgreementClickSureListener agreementClickSureListener) {
        this.agreementClickSureListener = agreementClickSureListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.txt_dialog_agreement);

        if (getWindow() != null) {
            getWindow().setGravity(Gravity.CENTER);
            WindowManager.LayoutParams attr = getWindow().getAttributes();
            attr.width  = ViewGroup.LayoutParams.MATCH_PARENT;
            attr.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        //设置弹窗外侧是否可以点击关闭
        setCanceledOnTouchOutside(false);
        // Together with the outside-touch setting, this stops the back key from closing the dialog
        // too, so only the two buttons close it.
        setCancelable(false);

        initView();
        agreementListener();
    }

    private void initView() {
        tvContent = findViewById(R.id.tv_content);
        findViewById(R.id.btn_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, while the dialog is still showing.
                if (agreementClickSureListener != null) {
                    agreementClickSureListener.onClose();
                }
                dismiss();
            }
        });
        findViewById(R.id.btn_dialog_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (agreementClickSureListener != null) {
                    agreementClickSureListener.onSure();
                }
                dismiss();
            }
        });
    }


    private void agreementListener() {
        SpannableStringBuilder style = new SpannableStringBuilder();
        // The text is the agreement string with each literal app_name replaced by the app's name;
        // replaceAll treats app_name as a regex, and here it matches only itself.
        style.append(context.getString(R.string.login_agreement_info).replaceAll("app_name", context.getString(R.string.app_name)));
        MyClickSpan clickableSpan1 = new MyClickSpan(context, ContextCompat.getColor(context, R.color.blue_4d71c7), false) {
            @Override
            public void onClick(View widget) {
                context.startActivity(new Intent(context, WebActivity.class).putExtra("title", "隐私协议").putExtra("url", Constant.URL_PRIVITE));
            }
        };
        MyClickSpan clickableSpan2 = new MyClickSpan(context, ContextCompat.getColor(context, R.color.blue_4d71c7), false) {
            @Override
            public void onClick(View widget) {
                context.startActivity(new Intent(context, AgreementActivity.class).putExtra("type", 0));
            }
        };
        // The markers are looked up in the same substituted text that was appended, so the offsets
        // line up with the builder's content. Both markers must be present, because indexOf
        // returns -1 otherwise and setSpan rejects a negative start.
        int index1 = context.getString(R.string.login_agreement_info).replaceAll("app_name", context.getString(R.string.app_name)).indexOf("《用户隐私协议》");
        int index2 = context.getString(R.string.login_agreement_info).replaceAll("app_name", context.getString(R.string.app_name)).indexOf("《用户服务协议》");

        style.setSpan(clickableSpan1, index1, index1 + "《用户隐私协议》".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The end offset uses the privacy marker's length. This equals the service marker's
        // length, since both are eight characters.
        style.setSpan(clickableSpan2, index2, index2 + "《用户隐私协议》".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());//必须添加 否则点击不生效
        // A transparent highlight hides the default highlight when a link is tapped.
        tvContent.setHighlightColor(Color.TRANSPARENT);
        tvContent.setText(style);
    }


    /**
     * Callbacks for the confirm and cancel buttons; each runs just before the dialog dismisses.
     */
    public interface AgreementClickSureListener {
        void onSure();
        void onClose();
    }

}
