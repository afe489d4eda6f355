/*
 * Dialog in the shared style built only through DialogBuilder: the builder collects the content
 * view, window gravity and outside-touch behaviour, and create applies them to a new dialog that
 * showView and dismissView then show and hide.
 */
package com.base.mclibrary.views;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.base.mclibrary.R;

public class CustomDialog extends Dialog {

    /**
     * Private, so instances come only from DialogBuilder.create.
     */
    private CustomDialog(Context context) {
        super(context, R.style.CommonDialog);
    }

    public void showView() {
        show();
    }

    public void dismissView() {
        dismiss();
    }

    public static class DialogBuilder {
        private final Context context;
        private View view;
        private int gravity = Gravity.CENTER;
        /**
         * Defaults: centered, and not closed by touches outside.
         */
        private boolean canceledOnTouchOutside;

        public DialogBuilder(Context context) {
            this.context = context;
        }

        public DialogBuilder setView(View view) {
            this.view = view;
            return this;
        }

        public DialogBuilder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public DialogBuilder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public CustomDialog create() {
            CustomDialog dialog = new CustomDialog(context);
            dialog.setContentView(view);
            // Gravity is set on the window and places the whole dialog, e.g. Gravity.BOTTOM pins
            // it to the screen's bottom edge.
            dialog.getWindow().setGravity(gravity);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            return dialog;
        }
    }
}
