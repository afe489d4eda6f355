package com.base.mclibrary.views;

import android.content.Context;
import android.widget.Toast;

/**
 * One reusable toast: a new message replaces the text instead of queueing another toast.
 */
public class MyToast {
    private final Toast toast;

    private MyToast(Toast toast) {
        this.toast = toast;
    }

    public static MyToast makeText(Context context, String msg, int duration) {
        // The application context keeps the toast from holding a closed activity.
        return new MyToast(Toast.makeText(context.getApplicationContext(), msg, duration));
    }

    public void setMsg(String msg) {
        // Call show() afterwards to display the new text.
        toast.setText(msg);
    }

    public void show() {
        toast.show();
    }
}
