/*
 * Shared HTTP settings. The app id and version key are read from string resources when the class
 * first loads, so the application context must already be set by then.
 */
package com.ralrelix.book.http;

import com.ralrelix.reader.AppContext;
import com.ralrelix.reader.R;
import com.yl.vlibrary.app.LApp;

public class Constant {
    public static final String HTTP = "http://cdev.service.example";
    public static final int HTTP_SUCCESS = 0;
    public static final int LIST_NUM = 20;
    public static final int ACTIVITY_RESULT_1 = 1;
    public static final String APP_ID = AppContext.applicationContext.getString(R.string.appid);
    public static final String versionKey = AppContext.applicationContext.getString(R.string.versionKey);
    /**
     * Built once from the app id, the channel and the version key.
     */
    public static final String URL_PRIVITE = "http://ddev.service.example/protocol/private/" + Constant.APP_ID+"/"+ LApp.getChannel()+"?key="+versionKey;
    public static final String TOKEN = "token";
}
