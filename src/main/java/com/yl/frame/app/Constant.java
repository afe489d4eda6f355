/*
 * Maps page tags to fragment class names and a status-bar flag, held in one shared static list
 * that is built lazily. Both lookups first check whether the list is null or empty and, if so,
 * fill it through initData. They then scan it in insertion order and compare tags with equals,
 * returning the first match. An unknown tag yields false from the flag query and null from the
 * class-name query.
 */
package com.yl.frame.app;

import com.yl.frame.bean.NativeChannelBean;
import com.yl.vlibrary.app.LConstant;

import java.util.ArrayList;
import java.util.List;

public class Constant extends LConstant {
    /**
     * Stays null until the first lookup, and is shared by both lookup methods; initData replaces
     * it with a new list each time it runs.
     */
    public static List<NativeChannelBean> nativeChannelList;//本地fragment管理类

    /**
     * Starts from a fresh ArrayList, so a second call rebuilds the list rather than appending
     * duplicates. Each entry holds a tag, a fully qualified class name as a plain string, and the
     * flag returned by isBlackNativeStatusBarColor.
     */
    private static void initData() {
        //app设置
        nativeChannelList = new ArrayList<>();
        // Lookups stop at the first equal tag, so if a tag were added twice, every entry after the
        // first with that tag would be unreachable.
        nativeChannelList.add(new NativeChannelBean("app_setting", "com.yl.frame.main.fragment.Fragment_Setting",false));
        //视频
        nativeChannelList.add(new NativeChannelBean("dg_video", "com.ralrelix.player.fragment.VideoFragment",true));
        //音频
        nativeChannelList.add(new NativeChannelBean("dg_audio", "com.ralrelix.player.fragment.AudioFragment",true));
        //在线预览
        nativeChannelList.add(new NativeChannelBean("dg_link", "com.ralrelix.player.fragment.LinkFragment", false));

        //读书岛
        //本地
        nativeChannelList.add(new NativeChannelBean("book_home", "com.ralrelix.book.fragment.HomeFragemnt",false));
        //压缩包
        nativeChannelList.add(new NativeChannelBean("book_zip", "com.ralrelix.book.fragment.ZipFragment",false));

        //日历
        //倒计日
        nativeChannelList.add(new NativeChannelBean("calendar_countdown", "com.ralrelix.calendar.fragment.CountDownDayFragment",true));
        //日历
        nativeChannelList.add(new NativeChannelBean("calendar_calendar", "com.ralrelix.calendar.fragment.CalendarFragment",true));
        //提醒
        nativeChannelList.add(new NativeChannelBean("calendar_remind", "com.ralrelix.calendar.fragment.RemindFragment",true));

        //视频剪辑
        //本地
        nativeChannelList.add(new NativeChannelBean("video_a001_home", "com.mj.videoclip.main.fragment.VideoClip_Local",false));
        //已剪辑
        nativeChannelList.add(new NativeChannelBean("video_a001_cut", "com.mj.videoclip.main.fragment.VideoClip_Cut",false));

        //照相机
        nativeChannelList.add(new NativeChannelBean("camera", "com.yl.camera.camera.fragment.Camera_F_Main",false));
        //计算器
        //首页
        nativeChannelList.add(new NativeChannelBean("cal_home", "com.yl.calculator.fragment.Cal_F_Home",true));
        //计算器
        nativeChannelList.add(new NativeChannelBean("cal_functionalutils", "com.yl.calculator.calculator.Cal_F_Functionalutils",false));
        //税率
        nativeChannelList.add(new NativeChannelBean("cal_tax", "com.yl.calculator.fragment.Cal_F_Tax",true));
        //扫描全能王
        //首页
        nativeChannelList.add(new NativeChannelBean("scan_home", "com.yl.camscanner.main.fragment.Scan_F_Home",false));
        //文档
        nativeChannelList.add(new NativeChannelBean("scan_doc", "com.yl.camscanner.main.fragment.Scan_F_Documents",false));
        //工具
        nativeChannelList.add(new NativeChannelBean("scan_utils", "com.yl.camscanner.main.fragment.Scan_F_Utils",true));
        //万能遥控
        //首页
        nativeChannelList.add(new NativeChannelBean("remote_home", "com.yl.remotebase.fragment.Remote_F_Home",false));
        //工具
        nativeChannelList.add(new NativeChannelBean("remote_utils", "com.yl.remotebase.fragment.Remote_F_Utils",false));
        //酷声录音
        nativeChannelList.add(new NativeChannelBean("record_voice", "com.ralrelix.yanlinrecord.fragment.AudioFragment",true));
        //屏幕录制
        nativeChannelList.add(new NativeChannelBean("record_screen", "com.ralrelix.yanlinrecord.fragment.ScreenRecordFragment",true));
    }

    /**
     * Returns the flag of the first entry whose tag matches. For example, "dg_video" gives true
     * and "app_setting" gives false; an unknown tag also gives false, so a missing tag looks the
     * same as an explicit false.
     */
    public static boolean isBlackNativeStatusBarColor(String tag) {
        // An empty list triggers a rebuild as well as a null one.
        if (nativeChannelList == null || nativeChannelList.size() == 0) {
            initData();
        }
        for (NativeChannelBean bean : nativeChannelList) {
            // Calls equals on the stored tag, which is always a non-null literal, so a null
            // argument simply matches nothing.
            if (bean.tag.equals(tag)) {
                return bean.isBlackTitle;
            }
        }
        return false;
    }
    /**
     * Resolves a tag to its class name string, e.g. "camera" gives
     * "com.yl.camera.camera.fragment.Camera_F_Main". It returns null for an unknown tag, so
     * callers must check before using the result.
     */
    public static String getFragment(String tag) {
        if (nativeChannelList == null || nativeChannelList.size() == 0) {
            initData();
        }
        for (NativeChannelBean bean : nativeChannelList) {
            if (bean.tag.equals(tag)) {
                return bean.className;
            }
        }
        return null;
    }

}
