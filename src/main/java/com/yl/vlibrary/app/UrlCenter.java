/*
 * Server endpoints built from BASE_URL. The concatenation happens once at class load, so
 * reassigning BASE_URL later leaves the other URLs unchanged.
 */
package com.yl.vlibrary.app;

public class UrlCenter {
    public static String BASE_URL = "http://service.example/";
    public static String problem = BASE_URL + "api/feedback/problems";// 问题反馈
    public static String adPlatform = BASE_URL + "api/adStatus/getAdPlatform";// 广告平台
    public static String advertising = BASE_URL + "api/adStatus/getAdStatus";// 广告内部状态
}
