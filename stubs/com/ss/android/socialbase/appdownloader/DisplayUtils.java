// Stand-in for the ad SDK downloader (com.ss.android.socialbase.appdownloader.DisplayUtils), written from this project's callers.
package com.ss.android.socialbase.appdownloader;

import android.content.Context;

public class DisplayUtils {
    /** dp to pixels. */
    public static int dipToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
