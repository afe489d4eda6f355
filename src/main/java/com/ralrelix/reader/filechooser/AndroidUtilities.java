/*
 * Converts dp to pixels using the system density, rounding up: 10 dp at 2.75 gives 28.
 */
package com.ralrelix.reader.filechooser;

import android.content.res.Resources;

public class AndroidUtilities {

    public static int dp(float value) {
        return (int) Math.ceil(Resources.getSystem().getDisplayMetrics().density * value);
    }
}
