/*
 * Shows a permission prompt dialog whose look and button behaviour depend on the type string given
 * at construction: "cancel_authorization", "reject_authorization", "isLocServiceEnable" or
 * "request_per". Each constructor only stores the context, texts and callbacks, and onCreate
 * inflates and wires the layout from them. The confirm and cancel buttons then either open a
 * system settings screen or report back through whichever of the four callback interfaces the
 * chosen constructor filled in. Most paths dismiss the dialog afterwards.
 */
package com.yl.vlibrary.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yl.vlibrary.R;
import com.yl.vlibrary.app.LApp;

/**
 * 普通提醒弹窗
 */
public class PermissionDialog extends Dialog {

    /**
     * Used to launch the settings screens from the confirm button; drawables are loaded through
     * LApp's context instead.
     */
    private Context mContext;
    private String title;
    private String content;
    private Listener listener;
    private Listener_Result listener_result;
    private Listener_Location listener_location;
    private Listener_Intent listener_intent;
    private View contentView;
    private LayoutInflater inflater;
    /**
     * Compared with equals against the four known type strings in setViews and in both click
     * handlers. Any other value keeps the layout's default texts and icons, and only the default
     * confirm branch applies.
     */
    private String type;

    /**
     * Leaves type, title and content null, so setViews matches no branch and the confirm button
     * falls to the default branch that calls listener.success().
     */
    public PermissionDialog(Context context, Listener listener) {
        super(context, R.style.CustomDialog);
        this.listener = listener;
        this.mContext = context;
        inflater = LayoutInflater.from(context);
    }
    /**
     * The Listener_Location variant, meant for type "isLocServiceEnable", whose buttons report
     * true or false to it.
     */
    public PermissionDialog(Context context, String type,String title,String content,Listener_Location listener) {
        super(context, R.style.CustomDialog);
        this.listener_location = listener;
        this.mContext = context;
        this.type = type;
        this.title = title;
        this.content = content;
        inflater = LayoutInflater.from(context);
    }
    public PermissionDialog(Context context, String type) {
        super(context, R.style.CustomDialog);
        this.mContext = context;
        this.type = type;
        this.title = title;
        this.content = content;
        inflater = LayoutInflater.from(context);
    }
    /**
     * With no callback, the buttons only dismiss or open settings; in the default confirm branch
     * nothing is called and the dialog stays open.
     */
    public PermissionDialog(Context context, String type ,String title,String content) {
        super(context, R.style.CustomDialog);
        this.mContext = context;
        this.type = type;
        this.title = title;
        this.content = content;
        inflater = LayoutInflater.from(context);
    }
    public PermissionDialog(Context context, String type,String title,String content,Listener_Result listener) {
        super(context, R.style.CustomDialog);
        this.listener_result = listener;
        this.mContext = context;
        this.type = type;
        this.title = title;
        this.content = content;
        inflater = LayoutInflater.from(context);
    }

    public PermissionDialog(Context context, String type,String title,String content,Listener listener) {
        super(context, R.style.CustomDialog);
        this.listener = listener;
        this.mContext = context;
        this.type = type;
        this.title = title;
        this.content = content;
        inflater = LayoutInflater.from(context);
    }

    /**
     * listener_intent lets the caller replace the built-in app-details settings launch on the
     * reject_authorization confirm button.
     */
    public PermissionDialog(Context context, String type,String title,String content,Listener listener,Listener_Intent listener_intent) {
        super(context, R.style.CustomDialog);
        this.listener = listener;
        this.listener_intent = listener_intent;
        this.mContext = context;
        this.type = type;
        this.title = title;
        this.content = content;
        inflater = LayoutInflater.from(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Runs once, when the dialog is first created, so the views are built from the type, title
        // and content stored by the constructor.
        setViews();
    }

    private void setViews() {
        contentView = inflater.inflate(R.layout.layout_dialog_permission, null);
        setContentView(contentView);
        TextView tv_title = contentView.findViewById(R.id.tv_title);
        TextView tv_content = contentView.findViewById(R.id.tv_content);
        ImageView iv_confirm = contentView.findViewById(R.id.iv_confirm);
        ImageView iv_cancel = contentView.findViewById(R.id.iv_cancel);
        // For cancel_authorization only the confirm button stays visible, and its handler just
        // dismisses, which makes this a one-button notice.
        if ("cancel_authorization".equals(type)){
            iv_cancel.setVisibility(View.GONE);
            tv_content.setText(content);
            tv_title.setText(title);
            tv_content.setGravity(Gravity.CENTER);
        } else if ("reject_authorization".equals(type)){
            tv_content.setText(content);
            tv_title.setText(title);
            // isLocServiceEnable and request_per share the same confirm icon; only
            // reject_authorization gets its own.
            iv_confirm.setImageDrawable(LApp.getContext().getDrawable(R.drawable.image_reject_authorization));
        }  else if ("isLocServiceEnable".equals(type)) {
            tv_content.setText(content);
            tv_title.setText(title);
            iv_confirm.setImageDrawable(LApp.getContext().getDrawable(R.drawable.image_prmission_cancel));
        } else if ("request_per".equals(type)) {
            tv_content.setText(content);
            tv_title.setText(title);
            iv_confirm.setImageDrawable(LApp.getContext().getDrawable(R.drawable.image_prmission_cancel));
        }

        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel reports a negative result, false to listener_location or listener_result.
                // For reject_authorization the no-argument listener is also called. Every cancel
                // path ends in dismiss().
                if ("isLocServiceEnable".equals(type))listener_location.success(false);
                else if ("reject_authorization".equals(type)){
                    if(listener!=null){
                        listener.success();
                    }
                    if(listener_result!=null){
                        listener_result.success(false);
                    }
                }else if ("request_per".equals(type)){
                    if(listener_result!=null){
                        listener_result.success(false);
                    }
                }
                dismiss();
            }
        });
        iv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转设置
                if ("reject_authorization".equals(type)) {
                    // This branch does not dismiss, so the dialog is still showing when the user
                    // comes back from settings unless the caller closes it.
                    if (listener_intent != null) listener_intent.success();
                    else {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // A "package" URI with this app's package name makes the details screen
                        // open on this app.
                        intent.setData(Uri.fromParts("package", mContext.getPackageName(), null));
                        mContext.startActivity(intent);
                    }
                } else if ("cancel_authorization".equals(type)) {
                    dismiss();
                } else if ("isLocServiceEnable".equals(type)) {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        mContext.startActivity(intent);
                    } catch (android.content.ActivityNotFoundException ex) {
                        intent.setAction(Settings.ACTION_SETTINGS);
                        try {
                            mContext.startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Reports true once a settings screen has been launched or tried, whether or
                    // not location was actually turned on.
                    listener_location.success(true);
                    dismiss();
                } else {
                    // Default branch, used by request_per and unknown types. Listener takes
                    // priority over Listener_Result, and when neither was supplied the click does
                    // nothing and the dialog stays open.
                    if(listener!=null){
                        listener.success();
                        dismiss();
                    }else if(listener_result!=null){
                        listener_result.success(true);
                        dismiss();
                    }
                }
            }
        });
    }

    /**
     * On reject_authorization this fires on cancel; in the default branch it fires on confirm.
     */
    public interface Listener {
        void success();
    }
    /**
     * Receives true from confirm and false from cancel.
     */
    public interface Listener_Result {
        void success(boolean value);
    }
    public interface Listener_Location {
        void success(boolean value);
    }
    public interface Listener_Intent {
        void success();
    }
}
