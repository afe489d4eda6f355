// Stand-in for the ad SDK downloader (com.ss.android.socialbase.appdownloader.q_2), written from this project's callers.
package com.ss.android.socialbase.appdownloader;

import android.content.Context;

public class q_2 {
    /** dp to pixels. */
    public static int n(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
