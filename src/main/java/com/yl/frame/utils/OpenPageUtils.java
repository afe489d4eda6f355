/*
 * Routes a numeric page code from anywhere in the app to one screen. openDetails tests the code
 * against a long chain of equality checks, builds an Intent for the first match, starts it and
 * returns. Most codes belong to an optional feature module. Each of those fires an implicit action
 * made of the AppUtil.getPackageName(context) value plus a module suffix, and fires only when
 * Constant.incloudModule contains that module's label from the static fields below; without the
 * label, some groups do nothing and others show a toast. Code 1 opens an external link, and codes
 * 20 to 26 open fixed screens or dialogs with no module check; 0 and unmatched codes do nothing.
 */
package com.yl.frame.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.base.mclibrary.activity.WebActivity;
import com.base.mclibrary.utils.function.ToastUtils;
import com.yl.frame.app.Constant;
import com.yl.frame.main.Activity_Splash;
import com.yl.frame.main.custom.AuthorizationDialog;
import com.yl.frame.main.setting.Activity_ProblemFeedback;
import com.yl.frame.main.setting.Activity_Teamwork;
import com.yl.frame.main.setting.Activity_WebView;
import com.yl.vlibrary.utils.AppUtil;
import com.yl.vlibrary.utils.SpManager;

/**
 * Keeps no instance state. The shared state it touches lives in Constant (the module collection it
 * reads, and the ad switch code 24 writes) and in the preferences file named by Constant.SP_NAME.
 * Its single method is static, so callers use OpenPageUtils.openDetails directly.
 */
public class OpenPageUtils {

    /**
     * Label gating the .wy codes in the 1000 range: 1000 to 1002, 1004, 1005, 1008, 1012, 1017 to
     * 1019, 1022 and 1023. The labels are compared by content, so changing this text without
     * changing the configuration disables every branch it guards.
     */
    private static String spa001="视频A001";//视频A001
    /**
     * Label gating codes 8 and 11 to 16. Code 8 opens the library WebActivity through an explicit
     * class, yet it still depends on this label, so a build without it ignores browser requests as
     * well.
     */
    private static String spb001="视频B001";//视频B001

    /**
     * Label gating the camera codes 3001 to 3005, which all use .camera actions.
     */
    private static String xj001="相机A001";//相机A001

    /**
     * Label gating the .cut actions: codes 1013 to 1016 and the 2001 to 2018 group.
     */
    private static String jja001="剪辑A001";//剪辑A001

    /**
     * Label gating codes 9001 to 9017, which all use .scan actions.
     */
    private static String scan001="扫描A001";//扫描A001

    /**
     * Label gating codes 10001 to 10007, which all use .voice actions.
     */
    private static String voice001="变声器B001";//变声器B001

    /**
     * Label gating codes 8001 to 8007, which all use .calendar actions.
     */
    private static String calendar001="日历B001";//日历B001

    /**
     * Label gating codes 7001 to 7024, which use both .calculator and .cal actions.
     */
    private static String calculator001="计算器A001";//计算器A001

    /**
     * Label gating codes 5001 to 5013, which use the remote device actions.
     */
    private static String remote001="遥控器A001";//遥控器A001

    /**
     * Label gating codes 6001 to 6004, which use .txt actions.
     */
    private static String book001="小说B001";//小说B001

    /**
     * Label gating code 4001, the only .cast action.
     */
    private static String tp001="投屏A001";//投屏A001

    /**
     * Dispatches one page code. Checks run top to bottom and every matching branch ends in return,
     * so at most one screen or dialog results per call. The chain is not sorted numerically, so
     * search the whole method before adding a code: a second block for an existing value would
     * never run. Only codes 1 and 8 read url, and only code 8 reads param, so other codes accept
     * null for both. Call it on the main thread with an Activity context, because branches show
     * Toasts and dialogs, start activities without FLAG_ACTIVITY_NEW_TASK, and code 24 casts
     * context to Activity.
     */
    public static void openDetails(final Context context, int type, String url, String param) {
        // Code 0 exits at once. It behaves the same as an unknown code, which falls through every
        // check and reaches the end with no effect.
        if (type == 0) {
            return;
        }

        if (type == 1) {//外链网站
            // External link: ACTION_VIEW with the parsed url lets the system pick a handler, such
            // as a browser for an http address. Parsing and starting share one try, so a null url
            // (Uri.parse throws on null) or ActivityNotFoundException, when no app accepts the
            // URI, ends in a short toast instead of a crash.
            try {
                Intent mIntent = new Intent();
                mIntent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(url);
                mIntent.setData(content_url);
                context.startActivity(mIntent);
            }catch (Exception e){
                ToastUtils.showShort(context,"链接有误");
            }
            return;
        }

        if (type == 8) {//浏览器
            if(Constant.incloudModule.contains(spb001)){
                // The library WebActivity is started by explicit class, so no intent filter is
                // involved. url is passed unchecked. The title extra is added only for a non-empty
                // param, so null or an empty param leaves the extra absent rather than sending a
                // blank title.
                Intent intent = new Intent(context, WebActivity.class);
                if (!TextUtils.isEmpty(param))
                    intent.putExtra("title", param);
                intent.putExtra("url", url);
                context.startActivity(intent);
            }
            return;
        }

        if (type == 11) {//精选首页
            // Codes 11, 12 and 13 share the .dg.home action and differ only in the int index
            // extra: 0, 1 and 2. For example, 12 starts .dg.home with index 1. The receiver must
            // read index with getIntExtra, because a getter for another type returns its default
            // instead.
            if(Constant.incloudModule.contains(spb001)){
                Intent intent = new Intent();
                // The action is resolved implicitly, so some component must declare an intent
                // filter for exactly this string whenever the label is present. Unlike code 1,
                // this start is not inside a try, so an unmatched action surfaces as
                // ActivityNotFoundException to the caller.
                intent.setAction(AppUtil.getPackageName(context) + ".dg.home");
                intent.putExtra("index", 0);
                context.startActivity(intent);
            }
            return;
        }

        if (type == 12) {//精选分类
            if(Constant.incloudModule.contains(spb001)){
                Intent intent = new Intent();
                intent.setAction(AppUtil.getPackageName(context) + ".dg.home");
                intent.putExtra("index", 1);
                context.startActivity(intent);
            }
            return;
        }

        if (type == 13) {
            if(Constant.incloudModule.contains(spb001)){
                Intent intent = new Intent();
                intent.setAction(AppUtil.getPackageName(context) + ".dg.home");
                intent.putExtra("index", 2);
                context.startActivity(intent);
            }
            return;
        }


        if (type == 14) {//精选详情
            // Code 14 sends type as the int 0, not a string, to .dg.fileselect. Codes 6002 and
            // 6004 do the same with int type extras for .txt.fileselect.
            if(Constant.incloudModule.contains(spb001)){
                Intent intent = new Intent();
                intent.setAction(AppUtil.getPackageName(context) + ".dg.fileselect");
                intent.putExtra("type",0);
                context.startActivity(intent);
            }
            return;
        }

        if (type == 15) {//精选收藏
            // Codes 15 and 16 send no extras, so each target screen is chosen by its action alone.
            if(Constant.incloudModule.contains(spb001)){
                Intent intent = new Intent();
                intent.setAction(AppUtil.getPackageName(context) + ".dg.collection");
                context.startActivity(intent);
            }
            return;
        }

        if (type == 16) {//精选历史
            if(Constant.incloudModule.contains(spb001)){
                Intent intent = new Intent();
                intent.setAction(AppUtil.getPackageName(context) + ".dg.history");
                context.startActivity(intent);
            }
            return;
        }

        if (type == 1004) {//视频下载
            // Code 1004 builds exactly the intent that code 1017 builds further down: .wy.urlto
            // with index 1017. Both codes open the same screen, so edit both branches together if
            // that screen changes.
            if(Constant.incloudModule.contains(spa001)){
                Intent intent = new Intent();
                intent.setAction(AppUtil.getPackageName(context) + ".wy.urlto");
                intent.putExtra("index",1017);
                context.startActivity(intent);
            }

            return;
        }

        if (type == 1005) {//视频解析
            // Codes 1005 and 1012 both use .wy.encrypt and choose the screen's mode through a
            // string type extra: home here, setting_upPwd for 1012.
            if(Constant.incloudModule.contains(spa001)){
                Intent intent = new Intent();
                intent.setAction(AppUtil.getPackageName(context) + ".wy.encrypt");
                intent.putExtra("type","home");
                context.startActivity(intent);
            }
            return;
        }

        if (type == 1008) {//收藏
            // .wy.favorite is started on its action alone, with no extras.
            if(Constant.incloudModule.contains(spa001)){
                Intent intent = new Intent();
                intent.setAction(AppUtil.getPackageName(context) + ".wy.favorite");
                context.startActivity(intent);
            }
            return;
        }

        if (type == 1015) {
            // Codes 1013 to 1016 send the same intents as codes in the 2000 group: 1015 matches
            // 2006 (cut_zip), 1016 matches 2005 (video_pts), 1013 matches 2002 (sizing) and 1014
            // matches 2003 (cut_time). All of them target .cut.photoscan, which picks its mode
            // from the string type extra.
            if(Constant.incloudModule.contains(jja001)){
                Intent intent = new Intent();
                intent.setAction(AppUtil.getPackageName(context) + ".cut.photoscan");
                intent.putExtra("type","cut_zip");
                context.startActivity(intent);
            }
            return;
        }

        if (type == 1016) {
            if(Constant.incloudModule.contains(jja001)){
                Intent intent = new Intent();
                intent.setAction(AppUtil.getPackageName(context) + ".cut.photoscan");
                intent.putExtra("type","video_pts");
                context.startActivity(intent);
            }
            return;
        }

        if (type == 1017) {//视频格式转化
            // The index value 1017 is the same number as this branch's own code; code 1004 sends
            // the identical pair.
            if(Constant.incloudModule.contains(spa001)){
                Intent intent = new Intent();
                intent.setAction(AppUtil.getPackageName(context) + ".wy.urlto");
                intent.putExtra("index",1017);
                context.startActivity(intent);
            }
            return;
        }

        if (type == 1018) {
            // Codes 1018 and 1019 open .wy.main with int index 0 and 1.
            if(Constant.incloudModule.contains(spa001)){
                Intent intent = new Intent();
                intent.setAction(AppUtil.getPackageName(context) + ".wy.main");
                intent.putExtra("index",0);
                context.startActivity(intent);
            }

            return;
        }

        if (type == 1019) {
            if(Constant.incloudModule.contains(spa001)){
                Intent intent = new Intent();
                intent.setAction(AppUtil.getPackageName(context) + ".wy.main");
                intent.putExtra("index",1);
                context.startActivity(intent);
            }
            return;
        }

        if (type == 1012) {
            // Code 1012 sits after 1019 even though it is lower. Position has no effect, because
            // every condition in the chain tests a different exact value and returns.
            if(Constant.incloudModule.contains(spa001)){
                Intent intent = new Intent();
                intent.setAction(AppUtil.getPackageName(context) + ".wy.encrypt");
                intent.putExtra("type","setting_upPwd");
                context.startActivity(intent);
            }
            return;
        }

        if (type == 1013) {
            if(Constant.incloudModule.contains(jja001)){
                Intent intent = new Intent();
                intent.setAction(AppUtil.getPackageName(context) + ".cut.photoscan");
                intent.putExtra("type","sizing");
                context.startActivity(intent);
            }

            return;
        }

        if (type == 1014) {
            if(Constant.incloudModule.contains(jja001)){
                Intent intent = new Intent();
                intent.setAction(AppUtil.getPackageName(context) + ".cut.photoscan");
                intent.putExtra("type","cut_time");
                context.startActivity(intent);
            }

            return;
        }

        if (type == 1000) {//视频下载
            // Codes 1000, 1001, 1022 and 1023 each start a distinct .wy scan action with no
            // extras. Code 1002 is the only one of this set that adds a type extra, the string
            // photo.
            if(Constant.incloudModule.contains(spa001)){
                Intent intent = new Intent();
                intent.setAction(AppUtil.getPackageName(context) + ".wy.videoscan");
                context.startActivity(intent);
            }

            return;
        }

        if (type == 1001) {//音频下载
            if(Constant.incloudModule.contains(spa001)){
                Intent intent = new Intent();
                intent.setAction(AppUtil.getPackageName(context) + ".wy.musicscan");
                context.startActivity(intent);
            }
            return;
        }

        if (type == 1002) {//图片下载
            if(Constant.incloudModule.contains(spa001)){
                Intent intent = new Intent();
                intent.setAction(AppUtil.getPackageName(context) + ".wy.imagescan");
                intent.putExtra("type","photo");
                context.startActivity(intent);
            }
            return;
        }

        if (type == 1022) {
            if(Constant.incloudModule.contains(spa001)){
                Intent intent = new Intent();
                intent.setAction(AppUtil.getPackageName(context) + ".wy.videoscan2");
                context.startActivity(intent);
            }

            return;
        }

        if (type == 1023) {
            if(Constant.incloudModule.contains(spa001)){
                Intent intent = new Intent();
                intent.setAction(AppUtil.getPackageName(context) + ".wy.videoscan3");
                context.startActivity(intent);
            }

            return;
        }

        if (type == 3005) {//相机
            // When the camera label is absent, the else branch shows a toast saying the
            // configuration lacks the camera, so the user learns why nothing opened. The remote,
            // scan, calculator, voice and cast codes follow the same pattern. The .wy, .dg, .cut,
            // .txt and .calendar groups return silently.
            if(Constant.incloudModule.contains(xj001)){
                Intent intent = new Intent();
                intent.setAction(AppUtil.getPackageName(context) + ".camera.main");
                context.startActivity(intent);
            }else{
                // Toast.makeText needs a thread with a Looper, normally the main thread, so a
                // background call fails here when the label is missing.
                Toast.makeText(context, "config文件配置缺少相机", Toast.LENGTH_SHORT).show();
            }
            return;
        }

        if (type == 3001) {//拍照
            if(Constant.incloudModule.contains(xj001)){
                Intent intent = new Intent();
                intent.setAction(AppUtil.getPackageName(context) + ".camera.opencamera");
                context.startActivity(intent);
            }else{
                Toast.makeText(context, "config文件配置缺少相机", Toast.LENGTH_SHORT).show();
            }
            return;
        }

        if (type == 3002) {//转换
            if(Constant.incloudModule.contains(xj001)){
                Intent intent1 = new Intent();
                // Codes 3002 and 3004 share .camera.imagescan and differ only in the string type
                // extra, photo versus photoRahmen. Code 3003 uses .camera.photoscan with
                // photo_puzzle, the same type value that code 9003 sends to .scan.photoscan.
                intent1.setAction(AppUtil.getPackageName(context) + ".camera.imagescan");
                intent1.putExtra("type","photo");
                context.startActivity(intent1);
            }else{
                Toast.makeText(context, "config文件配置缺少相机", Toast.LENGTH_SHORT).show();
            }
            return;
        }

        if (type == 3003) {//拼图
            if(Constant.incloudModule.contains(xj001)){
                Intent intent1 = new Intent();
                intent1.setAction(AppUtil.getPackageName(context) + ".camera.photoscan");
                intent1.putExtra("type","photo_puzzle");
                context.startActivity(intent1);
            }else{
                Toast.makeText(context, "config文件配置缺少相机", Toast.LENGTH_SHORT).show();
            }
            return;
        }

        if (type == 3004) {//相框
            if(Constant.incloudModule.contains(xj001)){
                Intent intent1 = new Intent();
                intent1.setAction(AppUtil.getPackageName(context) + ".camera.imagescan");
                intent1.putExtra("type","photoRahmen");
                context.startActivity(intent1);
            }else{
                Toast.makeText(context, "config文件配置缺少相机", Toast.LENGTH_SHORT).show();
            }
            return;
        }

        if (type == 2001) {
            // Every code in the 2000 group targets a .cut action. Most go to .cut.photoscan with a
            // string type that selects the operation. The exceptions are 2016, 2017 and 2018,
            // which use their own actions, and 2008, which uses .cut.audioscan.
            if(Constant.incloudModule.contains(jja001)){
                Intent intent1 = new Intent();
                intent1.setAction(AppUtil.getPackageName(context) + ".cut.photoscan");
                intent1.putExtra("type","addvideo");
                context.startActivity(intent1);
            }

            return;
        }

        if (type == 2016) {
            if(Constant.incloudModule.contains(jja001)){
                // Codes 2016, 2017 and 2018 carry no extras; .cut.video, .cut.audio and .cut.photo
                // each stand for one screen.
                Intent intent1 = new Intent();
                intent1.setAction(AppUtil.getPackageName(context) + ".cut.video");
                context.startActivity(intent1);
            }

            return;
        }

        if (type == 2017) {
            if(Constant.incloudModule.contains(jja001)){
                Intent intent1 = new Intent();
                intent1.setAction(AppUtil.getPackageName(context) + ".cut.audio");
                context.startActivity(intent1);
            }

            return;
        }

        if (type == 2018) {
            if(Constant.incloudModule.contains(jja001)){
                Intent intent1 = new Intent();
                intent1.setAction(AppUtil.getPackageName(context) + ".cut.photo");
                context.startActivity(intent1);
            }

            return;
        }

        if (type == 2006) {
            // Same intent as code 1015, so both must stay in step.
            if(Constant.incloudModule.contains(jja001)){
                Intent intent1 = new Intent();
                intent1.setAction(AppUtil.getPackageName(context) + ".cut.photoscan");
                intent1.putExtra("type","cut_zip");
                context.startActivity(intent1);
            }

            return;
        }

        if (type == 2014) {
            if(Constant.incloudModule.contains(jja001)){
                Intent intent1 = new Intent();
                // gain_video here and gain_audio for code 2004 are separate string values on the
                // same action. A typo in either compiles fine and reaches the screen as an
                // unrecognised mode.
                intent1.setAction(AppUtil.getPackageName(context) + ".cut.photoscan");
                intent1.putExtra("type","gain_video");
                context.startActivity(intent1);
            }

            return;
        }

        if (type == 2007) {
            if(Constant.incloudModule.contains(jja001)){
                Intent intent1 = new Intent();
                intent1.setAction(AppUtil.getPackageName(context) + ".cut.photoscan");
                intent1.putExtra("type","photo2video");
                context.startActivity(intent1);
            }

            return;
        }

        if (type == 2009) {
            if(Constant.incloudModule.contains(jja001)){
                Intent intent1 = new Intent();
                intent1.setAction(AppUtil.getPackageName(context) + ".cut.photoscan");
                intent1.putExtra("type","video_rotation");
                context.startActivity(intent1);
            }

            return;
        }

        if (type == 2012) {
            if(Constant.incloudModule.contains(jja001)){
                Intent intent1 = new Intent();
                intent1.setAction(AppUtil.getPackageName(context) + ".cut.photoscan");
                intent1.putExtra("type","video_mirror");
                context.startActivity(intent1);
            }

            return;
        }

        if (type == 2013) {
            if(Constant.incloudModule.contains(jja001)){
                Intent intent1 = new Intent();
                intent1.setAction(AppUtil.getPackageName(context) + ".cut.photoscan");
                intent1.putExtra("type","addWatermark");
                context.startActivity(intent1);
            }

            return;
        }

        if (type == 2015) {
            if(Constant.incloudModule.contains(jja001)){
                Intent intent1 = new Intent();
                intent1.setAction(AppUtil.getPackageName(context) + ".cut.photoscan");
                // Like all these type literals, 2GIF is shared with the receiving screen only as
                // text, with no common constant, so both sides must spell it identically.
                intent1.putExtra("type","2GIF");
                context.startActivity(intent1);
            }

            return;
        }

        if (type == 2010) {
            if(Constant.incloudModule.contains(jja001)){
                Intent intent1 = new Intent();
                intent1.setAction(AppUtil.getPackageName(context) + ".cut.photoscan");
                intent1.putExtra("type","bg_audio");
                context.startActivity(intent1);
            }

            return;
        }

        if (type == 2011) {
            if(Constant.incloudModule.contains(jja001)){
                Intent intent1 = new Intent();
                intent1.setAction(AppUtil.getPackageName(context) + ".cut.photoscan");
                intent1.putExtra("type","upend_audio");
                context.startActivity(intent1);
            }

            return;
        }



        if (type == 2004) {
            if(Constant.incloudModule.contains(jja001)){
                Intent intent1 = new Intent();
                intent1.setAction(AppUtil.getPackageName(context) + ".cut.photoscan");
                intent1.putExtra("type","gain_audio");
                context.startActivity(intent1);
            }

            return;
        }

        if (type == 2005) {
            if(Constant.incloudModule.contains(jja001)){
                Intent intent1 = new Intent();
                intent1.setAction(AppUtil.getPackageName(context) + ".cut.photoscan");
                intent1.putExtra("type","video_pts");
                context.startActivity(intent1);
            }

            return;
        }

        if (type == 2003) {
            if(Constant.incloudModule.contains(jja001)){
                Intent intent1 = new Intent();
                intent1.setAction(AppUtil.getPackageName(context) + ".cut.photoscan");
                intent1.putExtra("type","cut_time");
                context.startActivity(intent1);
            }

            return;
        }

        if (type == 2008) {
            // The only .cut.audioscan branch. Besides the string type add_audio it passes num as
            // the int 9, so the receiver must read num with getIntExtra.
            if(Constant.incloudModule.contains(jja001)){
                Intent intent1 = new Intent();
                intent1.setAction(AppUtil.getPackageName(context) + ".cut.audioscan");
                intent1.putExtra("type","add_audio");
                intent1.putExtra("num",9);
                context.startActivity(intent1);
            }

            return;
        }

        if (type == 2002) {
            if(Constant.incloudModule.contains(jja001)){
                Intent intent1 = new Intent();
                intent1.setAction(AppUtil.getPackageName(context) + ".cut.photoscan");
                intent1.putExtra("type","sizing");
                context.startActivity(intent1);
            }

            return;
        }

        if (type == 6001) {//小说首页
            // Book codes split over two actions: .txt.home with an int index (6001 gives 0, 6003
            // gives 1), and .txt.fileselect with an int type (6002 gives 0, 6004 gives 1). Here
            // type is an int, unlike the string type extras of the .cut and .scan actions, so the
            // receiving screen must read it with getIntExtra.
            if(Constant.incloudModule.contains(book001)){
                Intent intent1 = new Intent();
                intent1.setAction(AppUtil.getPackageName(context) +".txt.home");
                intent1.putExtra("index", 0);
                context.startActivity(intent1);
            }
            return;
        }

        if (type == 6004) {//VIP

            if(Constant.incloudModule.contains(book001)){
                Intent intent1 = new Intent();
                intent1.setAction(AppUtil.getPackageName(context) +".txt.fileselect");
                intent1.putExtra("type", 1);
                context.startActivity(intent1);
            }
            return;
        }

        if (type == 6003) {//在线阅读

            if(Constant.incloudModule.contains(book001)){
                Intent intent1 = new Intent();
                intent1.setAction(AppUtil.getPackageName(context) +".txt.home");
                intent1.putExtra("index", 1);
                context.startActivity(intent1);
            }
            return;
        }

        if (type == 6002) {//下载

            if(Constant.incloudModule.contains(book001)){
                Intent intent1 = new Intent();
                intent1.setAction(AppUtil.getPackageName(context) +".txt.fileselect");
                intent1.putExtra("type", 0);
                context.startActivity(intent1);
            }
            return;
        }

        if (type == 5001) {//手机
            // Codes 5001 to 5010 all start .remote_device_add and choose the device kind with a
            // String devicetype, not an int. The values do not follow the code order: 5001 gives
            // "1", 5002 "2", 5003 "5", 5004 "11", 5005 "3", 5006 "8", 5007 "4", 5008 "6", 5009
            // "13" and 5010 "9". Copy each one exactly rather than deriving it from the code.
            if(Constant.incloudModule.contains(remote001)){
                Intent intent1 = new Intent();
                intent1.setAction(AppUtil.getPackageName(context)+".remote_device_add");
                intent1.putExtra("devicetype", "1");
                context.startActivity(intent1);
            }else{
                Toast.makeText(context, "config文件配置缺少遥控器", Toast.LENGTH_SHORT).show();
            }

            return;
        }

        if (type == 5002) {//电视
            if(Constant.incloudModule.contains(remote001)){
                Intent intent1 = new Intent();
                intent1.setAction(AppUtil.getPackageName(context)+".remote_device_add");
                intent1.putExtra("devicetype", "2");
                context.startActivity(intent1);
            }else{
                Toast.makeText(context, "config文件配置缺少遥控器", Toast.LENGTH_SHORT).show();
            }

            return;
        }

        if (type == 5003) {//机顶盒
            if(Constant.incloudModule.contains(remote001)){
                Intent intent1 = new Intent();
                intent1.setAction(AppUtil.getPackageName(context)+".remote_device_add");
                intent1.putExtra("devicetype", "5");
                context.startActivity(intent1);
            }else{
                Toast.makeText(context, "config文件配置缺少遥控器", Toast.LENGTH_SHORT).show();
            }

            return;
        }

        if (type == 5004) {//空调
            if(Constant.incloudModule.contains(remote001)){
                Intent intent1 = new Intent();
                intent1.setAction(AppUtil.getPackageName(context)+".remote_device_add");
                intent1.putExtra("devicetype", "11");
                context.startActivity(intent1);
            }else{
                Toast.makeText(context, "config文件配置缺少遥控器", Toast.LENGTH_SHORT).show();
            }
            return;
        }

        if (type == 5005) {
            if(Constant.incloudModule.contains(remote001)){
                Intent intent1 = new Intent();
                intent1.setAction(AppUtil.getPackageName(context)+".remote_device_add");
                intent1.putExtra("devicetype", "3");
                context.startActivity(intent1);
            }else{
                Toast.makeText(context, "config文件配置缺少遥控器", Toast.LENGTH_SHORT).show();
            }
            return;
        }

        if (type == 5006) {//电风扇
            if(Constant.incloudModule.contains(remote001)){
                Intent intent1 = new Intent();
                intent1.setAction(AppUtil.getPackageName(context)+".remote_device_add");
                intent1.putExtra("devicetype", "8");
                context.startActivity(intent1);
            }else{
                Toast.makeText(context, "config文件配置缺少遥控器", Toast.LENGTH_SHORT).show();
            }
            return;
        }

        if (type == 5007) {//DVD
            if(Constant.incloudModule.contains(remote001)){
                Intent intent1 = new Intent();
                intent1.setAction(AppUtil.getPackageName(context)+".remote_device_add");
                intent1.putExtra("devicetype", "4");
                context.startActivity(intent1);
            }else{
                Toast.makeText(context, "config文件配置缺少遥控器", Toast.LENGTH_SHORT).show();
            }

            return;
        }

        if (type == 5008) {//风扇灯遥控器
            if(Constant.incloudModule.contains(remote001)){
                Intent intent1 = new Intent();
                intent1.setAction(AppUtil.getPackageName(context)+".remote_device_add");
                intent1.putExtra("devicetype", "6");
                context.startActivity(intent1);
            }else{
                Toast.makeText(context, "config文件配置缺少遥控器", Toast.LENGTH_SHORT).show();
            }
            return;
        }

        if (type == 5009) {
            if(Constant.incloudModule.contains(remote001)){
                Intent intent1 = new Intent();
                intent1.setAction(AppUtil.getPackageName(context)+".remote_device_add");
                intent1.putExtra("devicetype", "13");
                context.startActivity(intent1);
            }else{
                Toast.makeText(context, "config文件配置缺少遥控器", Toast.LENGTH_SHORT).show();
            }
            return;
        }

        if (type == 5010) {//电视盒子
            if(Constant.incloudModule.contains(remote001)){
                Intent intent1 = new Intent();
                intent1.setAction(AppUtil.getPackageName(context)+".remote_device_add");
                intent1.putExtra("devicetype", "9");
                context.startActivity(intent1);
            }else{
                Toast.makeText(context, "config文件配置缺少遥控器", Toast.LENGTH_SHORT).show();
            }
            return;
        }

        if (type == 5011) {//我的遥控器
            // Code 5011 uses its own .remote_my_device action with no extras.
            if(Constant.incloudModule.contains(remote001)){
                Intent intent1 = new Intent();
                intent1.setAction(AppUtil.getPackageName(context)+".remote_my_device");
                context.startActivity(intent1);
            }else{
                Toast.makeText(context, "config文件配置缺少遥控器", Toast.LENGTH_SHORT).show();
            }

            return;
        }

        if (type == 5012) {//智能配对
            if(Constant.incloudModule.contains(remote001)){
                // .remote.main takes an int index: 5012 sends 0 and 5013 sends 1.
                Intent intent1 = new Intent();
                intent1.setAction(AppUtil.getPackageName(context)+".remote.main");
                intent1.putExtra("index", 0);
                context.startActivity(intent1);
            }else{
                Toast.makeText(context, "config文件配置缺少遥控器", Toast.LENGTH_SHORT).show();
            }
            return;
        }

        if (type == 5013) {//自定义配对
            if(Constant.incloudModule.contains(remote001)){
                Intent intent1 = new Intent();
                intent1.setAction(AppUtil.getPackageName(context)+".remote.main");
                intent1.putExtra("index", 1);
                context.startActivity(intent1);
            }else{
                Toast.makeText(context, "config文件配置缺少遥控器", Toast.LENGTH_SHORT).show();
            }

            return;
        }

        if (type == 8001) {//日历
            // Calendar codes 8001, 8002 and 8006 share .calendar.home with int index 0, 1 and 2.
            // Code 8006, not 8003, gets index 2, because 8003 has its own .calendar.interval
            // action.
            if(Constant.incloudModule.contains(calendar001)){
                Intent intent1 = new Intent();
                intent1.setAction(AppUtil.getPackageName(context)+".calendar.home");
                intent1.putExtra("index", 0);
                context.startActivity(intent1);
            }
            return;
        }

        if (type == 8002) {//天气
            if(Constant.incloudModule.contains(calendar001)){
                Intent intent1 = new Intent();
                intent1.setAction(AppUtil.getPackageName(context)+".calendar.home");
                intent1.putExtra("index", 1);
                context.startActivity(intent1);
            }
            return;
        }

        if (type == 8003) {
            // Codes 8003, 8004, 8005 and 8007 each map to a dedicated .calendar action with no
            // extras.
            if(Constant.incloudModule.contains(calendar001)){
                Intent intent1 = new Intent();
                intent1.setAction(AppUtil.getPackageName(context)+".calendar.interval");
                context.startActivity(intent1);
            }
            return;
        }

        if (type == 8004) {//五行
            if(Constant.incloudModule.contains(calendar001)){
                Intent intent1 = new Intent();
                intent1.setAction(AppUtil.getPackageName(context)+".calendar.wuxing");
                context.startActivity(intent1);
            }
            return;
        }

        if (type == 8005) {//倒数日
            if(Constant.incloudModule.contains(calendar001)){
                Intent intent1 = new Intent();
                intent1.setAction(AppUtil.getPackageName(context)+".calendar.countdown");
                context.startActivity(intent1);
            }
            return;
        }

        if (type == 8006) {//黄历
            if(Constant.incloudModule.contains(calendar001)){
                Intent intent1 = new Intent();
                intent1.setAction(AppUtil.getPackageName(context)+".calendar.home");
                intent1.putExtra("index", 2);
                context.startActivity(intent1);
            }
            return;
        }

        if (type == 8007) {//提醒
            if(Constant.incloudModule.contains(calendar001)){
                Intent intent1 = new Intent();
                intent1.setAction(AppUtil.getPackageName(context)+".calendar.remind");
                context.startActivity(intent1);
            }
            return;
        }

        if (type == 9001) {//收藏
            // The scan codes use five actions. .scan.peractivity receives the code itself as an
            // int type: 9001 sends 9001, 9005 sends 9005, and 9002, 9007, 9008 and 9010 do the
            // same. The receiver branches on those same numbers, so renumbering one of these codes
            // here also changes what the screen receives.
            if(Constant.incloudModule.contains(scan001)){
                Intent intent1 = new Intent();
                intent1.setAction(AppUtil.getPackageName(context)+".scan.peractivity");
                intent1.putExtra("type", 9001);
                context.startActivity(intent1);
            }else{
                Toast.makeText(context, "config文件配置缺少扫描", Toast.LENGTH_SHORT).show();
            }
            return;
        }

        if (type == 9002) {//分享
            if(Constant.incloudModule.contains(scan001)){
                Intent intent1 = new Intent();
                intent1.setAction(AppUtil.getPackageName(context)+".scan.peractivity");
                intent1.putExtra("type", 9002);
                context.startActivity(intent1);
            }else{
                Toast.makeText(context, "config文件配置缺少扫描", Toast.LENGTH_SHORT).show();
            }

            return;
        }

        if (type == 9003) {//拼图
            // .scan.photoscan takes a string type: photo_puzzle for 9003, photo_joint for 9004 and
            // PHOTO2PDF for 9009. The values are compared as exact strings, so the upper-case PDF
            // names must stay as written.
            if(Constant.incloudModule.contains(scan001)){
                Intent intent1 = new Intent();
                intent1.setAction(AppUtil.getPackageName(context)+".scan.photoscan");
                intent1.putExtra("type", "photo_puzzle");
                context.startActivity(intent1);
            }else{
                Toast.makeText(context, "config文件配置缺少扫描", Toast.LENGTH_SHORT).show();
            }

            return;
        }

        if (type == 9004) {//拼接
            if(Constant.incloudModule.contains(scan001)){
                Intent intent1 = new Intent();
                intent1.setAction(AppUtil.getPackageName(context)+".scan.photoscan");
                intent1.putExtra("type", "photo_joint");
                context.startActivity(intent1);
            }else{
                Toast.makeText(context, "config文件配置缺少扫描", Toast.LENGTH_SHORT).show();
            }

            return;
        }

        if (type == 9005) {//水印
            if(Constant.incloudModule.contains(scan001)){
                Intent intent1 = new Intent();
                intent1.setAction(AppUtil.getPackageName(context)+".scan.peractivity");
                intent1.putExtra("type", 9005);
                context.startActivity(intent1);
            }else{
                Toast.makeText(context, "config文件配置缺少扫描", Toast.LENGTH_SHORT).show();
            }
            return;
        }

        if (type == 9006) {//证件照
            if(Constant.incloudModule.contains(scan001)){
                Intent intent1 = new Intent();
                // Code 9006 is the only branch using .scan.scanner_id, with the string type
                // id_and_card.
                intent1.setAction(AppUtil.getPackageName(context)+".scan.scanner_id");
                intent1.putExtra("type", "id_and_card");
                context.startActivity(intent1);
            }else{
                Toast.makeText(context, "config文件配置缺少扫描", Toast.LENGTH_SHORT).show();
            }

            return;
        }

        if (type == 9007) {//压缩
            if(Constant.incloudModule.contains(scan001)){
                Intent intent1 = new Intent();
                intent1.setAction(AppUtil.getPackageName(context)+".scan.peractivity");
                intent1.putExtra("type", 9007);
                context.startActivity(intent1);
            }else{
                Toast.makeText(context, "config文件配置缺少扫描", Toast.LENGTH_SHORT).show();
            }

            return;
        }

        if (type == 9008) {//裁剪
            if(Constant.incloudModule.contains(scan001)){
                Intent intent1 = new Intent();
                intent1.setAction(AppUtil.getPackageName(context)+".scan.peractivity");
                intent1.putExtra("type", 9008);
                context.startActivity(intent1);
            }else{
                Toast.makeText(context, "config文件配置缺少扫描", Toast.LENGTH_SHORT).show();
            }

            return;
        }

        if (type == 9009) {//图片转PDF
            if(Constant.incloudModule.contains(scan001)){
                Intent intent1 = new Intent();
                intent1.setAction(AppUtil.getPackageName(context)+".scan.photoscan");
                intent1.putExtra("type", "PHOTO2PDF");
                context.startActivity(intent1);
            }else{
                Toast.makeText(context, "config文件配置缺少扫描", Toast.LENGTH_SHORT).show();
            }

            return;
        }

        if (type == 9010) {
            if(Constant.incloudModule.contains(scan001)){
                Intent intent1 = new Intent();
                intent1.setAction(AppUtil.getPackageName(context)+".scan.peractivity");
                intent1.putExtra("type", 9010);
                context.startActivity(intent1);
            }else{
                Toast.makeText(context, "config文件配置缺少扫描", Toast.LENGTH_SHORT).show();
            }

            return;
        }

        if (type == 9011) {//PDF转图片
            if(Constant.incloudModule.contains(scan001)){
                Intent intent1 = new Intent();
                // .scan.scanner_pdf serves codes 9011 to 9014, which select the conversion with
                // the string type PDF2PHOTO, PDF2TEXT, PDF2WORD or WORD2PDF.
                intent1.setAction(AppUtil.getPackageName(context)+".scan.scanner_pdf");
                intent1.putExtra("type", "PDF2PHOTO");
                context.startActivity(intent1);
            }else{
                Toast.makeText(context, "config文件配置缺少扫描", Toast.LENGTH_SHORT).show();
            }

            return;
        }

        if (type == 9012) {//PDF转文字
            if(Constant.incloudModule.contains(scan001)){
                Intent intent1 = new Intent();
                intent1.setAction(AppUtil.getPackageName(context)+".scan.scanner_pdf");
                intent1.putExtra("type", "PDF2TEXT");
                context.startActivity(intent1);
            }else{
                Toast.makeText(context, "config文件配置缺少扫描", Toast.LENGTH_SHORT).show();
            }

            return;
        }

        if (type == 9013) {//PDF转word
            if(Constant.incloudModule.contains(scan001)){
                Intent intent1 = new Intent();
                intent1.setAction(AppUtil.getPackageName(context)+".scan.scanner_pdf");
                intent1.putExtra("type", "PDF2WORD");
                context.startActivity(intent1);
            }else{
                Toast.makeText(context, "config文件配置缺少扫描", Toast.LENGTH_SHORT).show();
            }

            return;
        }

        if (type == 9014) {//word转PDF
            if(Constant.incloudModule.contains(scan001)){
                Intent intent1 = new Intent();
                intent1.setAction(AppUtil.getPackageName(context)+".scan.scanner_pdf");
                intent1.putExtra("type", "WORD2PDF");
                context.startActivity(intent1);
            }else{
                Toast.makeText(context, "config文件配置缺少扫描", Toast.LENGTH_SHORT).show();
            }

            return;
        }

        if (type == 9015) {//PDF
            if(Constant.incloudModule.contains(scan001)){
                Intent intent1 = new Intent();
                // .scan.main takes an int index, and the codes are not in index order: 9016 gives
                // 0, 9015 gives 1 and 9017 gives 2.
                intent1.setAction(AppUtil.getPackageName(context)+".scan.main");
                intent1.putExtra("index", 1);
                context.startActivity(intent1);
            }else{
                Toast.makeText(context, "config文件配置缺少扫描", Toast.LENGTH_SHORT).show();
            }

            return;
        }

        if (type == 9016) {//拍照扫描
            if(Constant.incloudModule.contains(scan001)){
                Intent intent1 = new Intent();
                intent1.setAction(AppUtil.getPackageName(context)+".scan.main");
                intent1.putExtra("index", 0);
                context.startActivity(intent1);
            }else{
                Toast.makeText(context, "config文件配置缺少扫描", Toast.LENGTH_SHORT).show();
            }

            return;
        }

        if (type == 9017) {
            if(Constant.incloudModule.contains(scan001)){
                Intent intent1 = new Intent();
                intent1.setAction(AppUtil.getPackageName(context)+".scan.main");
                intent1.putExtra("index", 2);
                context.startActivity(intent1);
            }else{
                Toast.makeText(context, "config文件配置缺少扫描", Toast.LENGTH_SHORT).show();
            }
            return;
        }

        if (type == 7002) {
            // Codes 7002 to 7007 start .calculator.main with an index equal to the code minus
            // 7001; for example, 7005 gives 4. Code 7001, placed last in the calculator block,
            // completes the pattern with index 0. Codes 7008 and 7009 have no branch and fall
            // through with no effect.
            if(Constant.incloudModule.contains(calculator001)){
                Intent intent1 = new Intent();
                intent1.setAction(AppUtil.getPackageName(context)+".calculator.main");
                intent1.putExtra("index",1);
                context.startActivity(intent1);
            }else{
                Toast.makeText(context, "config文件配置缺少计算器", Toast.LENGTH_SHORT).show();
            }

            return;
        }

        if (type == 7003) {
            if(Constant.incloudModule.contains(calculator001)){
                Intent intent1 = new Intent();
                intent1.setAction(AppUtil.getPackageName(context)+".calculator.main");
                intent1.putExtra("index",2);
                context.startActivity(intent1);
            }else{
                Toast.makeText(context, "config文件配置缺少计算器", Toast.LENGTH_SHORT).show();
            }

            return;
        }

        if (type == 7004) {
            if(Constant.incloudModule.contains(calculator001)){
                Intent intent1 = new Intent();
                intent1.setAction(AppUtil.getPackageName(context)+".calculator.main");
                intent1.putExtra("index",3);
                context.startActivity(intent1);
            }else{
                Toast.makeText(context, "config文件配置缺少计算器", Toast.LENGTH_SHORT).show();
            }

            return;
        }

        if (type == 7005) {
            if(Constant.incloudModule.contains(calculator001)){
                Intent intent1 = new Intent();
                intent1.setAction(AppUtil.getPackageName(context)+".calculator.main");
                intent1.putExtra("index",4);
                context.startActivity(intent1);
            }else{
                Toast.makeText(context, "config文件配置缺少计算器", Toast.LENGTH_SHORT).show();
            }

            return;
        }

        if (type == 7006) {
            if(Constant.incloudModule.contains(calculator001)){
                Intent intent1 = new Intent();
                intent1.setAction(AppUtil.getPackageName(context)+".calculator.main");
                intent1.putExtra("index",5);
                context.startActivity(intent1);
            }else{
                Toast.makeText(context, "config文件配置缺少计算器", Toast.LENGTH_SHORT).show();
            }

            return;
        }

        if (type == 7007) {
            if(Constant.incloudModule.contains(calculator001)){
                Intent intent1 =new Intent();
                intent1.setAction(AppUtil.getPackageName(context)+".calculator.main");
                intent1.putExtra("index",6);
                context.startActivity(intent1);
            }else{
                Toast.makeText(context, "config文件配置缺少计算器", Toast.LENGTH_SHORT).show();
            }

            return;
        }

        if (type == 7010) {//汇率换算
            if(Constant.incloudModule.contains(calculator001)){
                Intent intent1 =new Intent();
                // Codes 7010 to 7021 each open a dedicated .cal action (.cal, not .calculator)
                // with no extras. Each suffix belongs to exactly one code, so a new converter
                // needs both a branch here and a component declaring the matching action.
                intent1.setAction(AppUtil.getPackageName(context)+".cal.rate");
                context.startActivity(intent1);
            }else{
                Toast.makeText(context, "config文件配置缺少计算器", Toast.LENGTH_SHORT).show();
            }

            return;
        }

        if (type == 7011) {//长度换算
            if(Constant.incloudModule.contains(calculator001)){
                Intent intent1 =new Intent();
                intent1.setAction(AppUtil.getPackageName(context)+".cal.length");
                context.startActivity(intent1);
            }else{
                Toast.makeText(context, "config文件配置缺少计算器", Toast.LENGTH_SHORT).show();
            }

            return;
        }

        if (type == 7012) {//面积单位
            if(Constant.incloudModule.contains(calculator001)){
                Intent intent1 =new Intent();
                intent1.setAction(AppUtil.getPackageName(context)+".cal.area");
                context.startActivity(intent1);
            }else{
                Toast.makeText(context, "config文件配置缺少计算器", Toast.LENGTH_SHORT).show();
            }

            return;
        }

        if (type == 7013) {//时间换算
            if(Constant.incloudModule.contains(calculator001)){
                Intent intent1 =new Intent();
                intent1.setAction(AppUtil.getPackageName(context)+".cal.time");
                context.startActivity(intent1);
            }else{
                Toast.makeText(context, "config文件配置缺少计算器", Toast.LENGTH_SHORT).show();
            }

            return;
        }

        if (type == 7014) {//BMI
            if(Constant.incloudModule.contains(calculator001)){
                Intent intent1 =new Intent();
                intent1.setAction(AppUtil.getPackageName(context)+".cal.bmi");
                context.startActivity(intent1);
            }else{
                Toast.makeText(context, "config文件配置缺少计算器", Toast.LENGTH_SHORT).show();
            }

            return;
        }

        if (type == 7015) {//体温
            if(Constant.incloudModule.contains(calculator001)){
                Intent intent1 =new Intent();
                intent1.setAction(AppUtil.getPackageName(context)+".cal.te");
                context.startActivity(intent1);
            }else{
                Toast.makeText(context, "config文件配置缺少计算器", Toast.LENGTH_SHORT).show();
            }

            return;
        }

        if (type == 7016) {//生活单位
            if(Constant.incloudModule.contains(calculator001)){
                Intent intent1 =new Intent();
                intent1.setAction(AppUtil.getPackageName(context)+".cal.life");
                context.startActivity(intent1);
            }else{
                Toast.makeText(context, "config文件配置缺少计算器", Toast.LENGTH_SHORT).show();
            }

            return;
        }

        if (type == 7017) {//时间计算
            if(Constant.incloudModule.contains(calculator001)){
                Intent intent1 =new Intent();
                intent1.setAction(AppUtil.getPackageName(context)+".cal.datecalcu");
                context.startActivity(intent1);
            }else{
                Toast.makeText(context, "config文件配置缺少计算器", Toast.LENGTH_SHORT).show();
            }

            return;
        }

        if (type == 7018) {//兑换率
            if(Constant.incloudModule.contains(calculator001)){
                Intent intent1 =new Intent();
                intent1.setAction(AppUtil.getPackageName(context)+".cal.relative");
                context.startActivity(intent1);
            }else{
                Toast.makeText(context, "config文件配置缺少计算器", Toast.LENGTH_SHORT).show();
            }

            return;
        }

        if (type == 7019) {//字数统计
            if(Constant.incloudModule.contains(calculator001)){
                Intent intent1 =new Intent();
                intent1.setAction(AppUtil.getPackageName(context)+".cal.count");
                context.startActivity(intent1);
            }else{
                Toast.makeText(context, "config文件配置缺少计算器", Toast.LENGTH_SHORT).show();
            }

            return;
        }

        if (type == 7020) {//重量换算
            if(Constant.incloudModule.contains(calculator001)){
                Intent intent1 =new Intent();
                intent1.setAction(AppUtil.getPackageName(context)+".cal.weight");
                context.startActivity(intent1);
            }else{
                Toast.makeText(context, "config文件配置缺少计算器", Toast.LENGTH_SHORT).show();
            }

            return;
        }

        if (type == 7021) {//进位制
            if(Constant.incloudModule.contains(calculator001)){
                Intent intent1 =new Intent();
                intent1.setAction(AppUtil.getPackageName(context)+".cal.scale");
                context.startActivity(intent1);
            }else{
                Toast.makeText(context, "config文件配置缺少计算器", Toast.LENGTH_SHORT).show();
            }

            return;
        }

        if (type == 7022) {//游戏模式
            if(Constant.incloudModule.contains(calculator001)){
                Intent intent1 =new Intent();
                // Codes 7022 to 7024 return to .calculator.main with index 10, 11 and 12, which is
                // the code minus 7012. No code in this method sends index 7, 8 or 9.
                intent1.setAction(AppUtil.getPackageName(context)+".calculator.main");
                intent1.putExtra("index",10);
                context.startActivity(intent1);
            }else{
                Toast.makeText(context, "config文件配置缺少计算器", Toast.LENGTH_SHORT).show();
            }

            return;
        }

        if (type == 7023) {//经典模式
            if(Constant.incloudModule.contains(calculator001)){
                Intent intent1 =new Intent();
                intent1.setAction(AppUtil.getPackageName(context)+".calculator.main");
                intent1.putExtra("index",11);
                context.startActivity(intent1);
            }else{
                Toast.makeText(context, "config文件配置缺少计算器", Toast.LENGTH_SHORT).show();
            }

            return;
        }

        if (type == 7024) {//可视化
            if(Constant.incloudModule.contains(calculator001)){
                Intent intent1 =new Intent();
                intent1.setAction(AppUtil.getPackageName(context)+".calculator.main");
                intent1.putExtra("index",12);
                context.startActivity(intent1);
            }else{
                Toast.makeText(context, "config文件配置缺少计算器", Toast.LENGTH_SHORT).show();
            }

            return;
        }

        if (type == 7001) {//计算器
            // Code 7001 is the lowest calculator code but is tested last. Its position does not
            // matter, because every test is an exact match that returns.
            if(Constant.incloudModule.contains(calculator001)){
                Intent intent1 =new Intent();
                intent1.setAction(AppUtil.getPackageName(context)+".calculator.main");
                intent1.putExtra("index",0);
                context.startActivity(intent1);
            }else{
                Toast.makeText(context, "config文件配置缺少计算器", Toast.LENGTH_SHORT).show();
            }

            return;
        }

        if (type == 10001) {//变声器
            // Voice codes 10001 and 10006 share .voice.main with int index 0 and 1. Codes 10002 to
            // 10005 and 10007 each have their own .voice action with no extras.
            if(Constant.incloudModule.contains(voice001)){
                Intent intent1 =new Intent();
                intent1.setAction(AppUtil.getPackageName(context)+".voice.main");
                intent1.putExtra("index",0);
                context.startActivity(intent1);
            }else{
                Toast.makeText(context, "config文件配置缺少变声器", Toast.LENGTH_SHORT).show();
            }
            return;
        }

        if (type == 10002) {
            if(Constant.incloudModule.contains(voice001)){
                Intent intent1 = new Intent();
                intent1.setAction(AppUtil.getPackageName(context)+".voice.audiocreate");
                context.startActivity(intent1);
            }else{
                Toast.makeText(context, "config文件配置缺少变声器", Toast.LENGTH_SHORT).show();
            }
            return;
        }

        if (type == 10003) {//TTS
            if(Constant.incloudModule.contains(voice001)){
                Intent intent1 =new Intent();
                intent1.setAction(AppUtil.getPackageName(context)+".voice.text");
                context.startActivity(intent1);
            }else{
                Toast.makeText(context, "config文件配置缺少变声器", Toast.LENGTH_SHORT).show();
            }

            return;
        }

        if (type == 10004) {//收藏
            if(Constant.incloudModule.contains(voice001)){
                Intent intent1 = new Intent();
                intent1.setAction(AppUtil.getPackageName(context)+".voice.collection");
                context.startActivity(intent1);
            }else{
                Toast.makeText(context, "config文件配置缺少变声器", Toast.LENGTH_SHORT).show();
            }
            return;
        }

        if (type == 10005) {//下载
            if(Constant.incloudModule.contains(voice001)){
                Intent intent1 = new Intent();
                intent1.setAction(AppUtil.getPackageName(context)+".voice.download");
                context.startActivity(intent1);
            }else{
                Toast.makeText(context, "config文件配置缺少变声器", Toast.LENGTH_SHORT).show();
            }
            return;
        }

        if (type == 10006) {//游戏
            if(Constant.incloudModule.contains(voice001)){
                Intent intent1 = new Intent();
                intent1.setAction(AppUtil.getPackageName(context) +".voice.main");
                intent1.putExtra("index",1);
                context.startActivity(intent1);
            }else{
                Toast.makeText(context, "config文件配置缺少变声器", Toast.LENGTH_SHORT).show();
            }
            return;
        }

        if (type == 10007) {
            if(Constant.incloudModule.contains(voice001)){
                Intent intent1 = new Intent();
                intent1.setAction(AppUtil.getPackageName(context) +".voice.screen");
                context.startActivity(intent1);
            }else{
                Toast.makeText(context, "config文件配置缺少变声器", Toast.LENGTH_SHORT).show();
            }
            return;
        }

        if (type == 4001) {//投屏
            // Code 4001 is the only cast entry; when its label is absent it warns with a toast,
            // like the other warning groups.
            if(Constant.incloudModule.contains(tp001)){
                Intent intent1 = new Intent();
                intent1.setAction(AppUtil.getPackageName(context)+".cast.vcasting");
                context.startActivity(intent1);
            }else{
                Toast.makeText(context, "config文件配置缺少投屏", Toast.LENGTH_SHORT).show();
            }
            return;
        }

        if (type == 20) {//意见反馈
            // Codes 20 to 26 run without any module check. Codes 20 and 22 start fixed classes
            // explicitly, so no intent filter or package-based action is involved.
            context.startActivity(new Intent(context, Activity_ProblemFeedback.class));
            return;
        }

        if (type == 21) {//隐私权限
            // Code 21 first shows an AuthorizationDialog of kind privacy. The app-details settings
            // screen opens only when the dialog invokes callBack, with a package: URI built from
            // context.getPackageName(). The action literal equals
            // Settings.ACTION_APPLICATION_DETAILS_SETTINGS.
            new AuthorizationDialog(context, "privacy", new AuthorizationDialog.Listener() {
                @Override
                public void callBack() {
                    // This listener runs after openDetails has returned. It therefore relies on
                    // the captured final context still being able to start activities when the
                    // dialog calls back.
                    Intent localIntent = new Intent();
                    localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    localIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
                    context.startActivity(localIntent);
                }
            }).show();
            return;
        }

        if (type == 22) {//组队赢钻石
            context.startActivity(new Intent(context, Activity_Teamwork.class));
            return;
        }

        if (type == 23) {//隐私政策
            // Code 23 gives Activity_WebView only two extras, type assets and a title, with no
            // s_url. Code 25 below supplies s_url explicitly.
            Intent intent1 = new Intent(context, Activity_WebView.class);
            intent1.putExtra("type", "assets");
            intent1.putExtra("title", "隐私政策");
            context.startActivity(intent1);
            return;
        }

        if (type == 24) {//重新授权
            // Code 24 shows a dialog of kind authorizatio. On callBack it clears two flags and
            // restarts the app's flow from Activity_Splash.
            new AuthorizationDialog(context, "authorizatio", new AuthorizationDialog.Listener() {
                @Override
                public void callBack() {
                    try {
                        // Turning REQUEST_AD_SWITCH off and writing open_no_first as false happen
                        // before the splash is started, so both values are in place when it
                        // launches.
                        Constant.REQUEST_AD_SWITCH = false;
                        SharedPreferences.Editor editor = SpManager.startWrite(context, Constant.SP_NAME);
                        editor.putBoolean("open_no_first", false);
                        // commit writes synchronously and returns a success flag, which is ignored
                        // here. Because it completes before startActivity, the stored false is
                        // persisted before the restart begins.
                        editor.commit();
                        Intent intent = new Intent(context, Activity_Splash.class);
                        // The cast right after this start needs an Activity context. With any
                        // other context, the ClassCastException is caught below after the splash
                        // has already been started, and the current screen stays open.
                        context.startActivity(intent);
                        ((Activity) context).finish();
                    } catch (Exception e) {
                        // Any failure in this sequence, including the preferences write or the
                        // cast, is only printed to the log; the method gives the caller no other
                        // signal.
                        e.printStackTrace();
                    }
                }
            }).show();
            return;
        }

        if (type == 25) {//第三方共享清单
            Intent intent1 = new Intent(context, Activity_WebView.class);
            intent1.putExtra("type", "protocol_share");
            intent1.putExtra("title", "第三方共享清单");
            intent1.putExtra("s_url", "file:///android_asset/url_protocol_share.html");
            context.startActivity(intent1);
            return;
        }

        if (type == 26) {
            // Code 26 only shows a dialog of kind app_version. Its callBack is empty, so nothing
            // further happens here whatever the dialog does.
            new AuthorizationDialog(context, "app_version", new AuthorizationDialog.Listener() {
                @Override
                public void callBack() {

                }
            }).show();
            return;
        }
    }

}
