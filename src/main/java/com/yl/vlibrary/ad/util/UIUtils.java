/*
 * Screen helpers reading the context's display metrics, plus one that detaches a view from its
 * parent.
 */
package com.yl.vlibrary.ad.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class UIUtils {

    public static int getScreenWidthInPx(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeightInPx(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static float getScreenWidthDp(Context context) {
        // Width in dp is pixels divided by density: 1080 px at density 3.0 gives 360.
        return getScreenWidthInPx(context) / context.getResources().getDisplayMetrics().density;
    }

    public static void removeFromParent(View view) {
        // A null view, or one whose parent is not a ViewGroup or is absent, is left as it is.
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
