/*
 * Holds one feed ad with shown and cached flags and a result time. useAd logs the time and marks
 * the ad shown.
 */
package com.ralrelix.reader.util;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTFeedAd;

public class AdData {
    public TTFeedAd ad;
    public boolean isShow = false;
    public boolean isCache = false;
    public long resultTime;

    public void useAd(){
        Log.e("qyh", "展示广告"+resultTime);
        isShow = true;
    }
}
