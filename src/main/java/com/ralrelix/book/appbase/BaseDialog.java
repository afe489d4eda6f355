package com.ralrelix.book.appbase;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.ralrelix.book.R;

/**
 * Base for the module's dialogs: untitled, transparent window, placed by setWindowData.
 */
public abstract class BaseDialog extends Dialog {

    public BaseDialog(Activity activity) {
        // The BookDialog style gives every subclass the same untitled, transparent window.
        super(activity, R.style.BookDialog);
    }

    /**
     * Sets the window's gravity; with matchWidth the window spans the screen width.
     */
    protected void setWindowData(int gravity, boolean matchWidth) {
        // Call this from onCreate after setContentView, as BottomSelectDialog does, so the window
        // is already set up.
        Window window = getWindow();
        window.setGravity(gravity);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        if (matchWidth) {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        // The changed attributes take effect only once they are written back with setAttributes.
        window.setAttributes(layoutParams);
    }
}
