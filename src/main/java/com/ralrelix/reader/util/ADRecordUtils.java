/*
 * Logs an "ad_data" analytics event through MobclickAgent, with the given location as its only
 * "location" attribute.
 */
package com.ralrelix.reader.util;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class ADRecordUtils  {
    public static void recordAd(Context context,String location){
        Map<String, Object> map = new HashMap<>();
        map.put("location", location);
        MobclickAgent.onEventObject(context, "ad_data", map);
    }

}
