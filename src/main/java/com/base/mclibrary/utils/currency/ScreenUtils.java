package com.base.mclibrary.utils.currency;

import android.content.Context;
import android.util.TypedValue;

/**
 * Template sizes: lengths are percent of the screen width, text sizes and radii are sp.
 */
public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getPxWithPcScale(Context context, double percent) {
        // 50 percent on a 1080-pixel-wide screen gives 540. The cast truncates toward zero.
        return (int) (getScreenWidth(context) * percent / 100);
    }

    public static float getPxWithPcSp(Context context, double sp) {
        // Scales by screen density and the user's font-size setting.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, (float) sp, context.getResources().getDisplayMetrics());
    }
}
