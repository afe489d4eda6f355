/*
 * Starts the ad SDK once per process with mediation enabled and reports the result to a single
 * registered listener. init builds the config from LConstant ids, a fixed segment user profile and
 * a local JSON config read from assets, then calls TTAdSdk.init. The SDK callback records
 * initStatus and notifies initCallBack if one is set. setInitCallBack replays a result that is
 * already known, so a listener registered before or after the SDK answers is still told the
 * outcome.
 */
package com.yl.vlibrary.ad.manager;

import android.content.Context;
import android.content.res.AssetManager;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig;
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment;
import com.bytedance.sdk.openadsdk.mediation.init.MediationPrivacyConfig;
import com.yl.vlibrary.app.LApp;
import com.yl.vlibrary.app.LConstant;
import com.yl.vlibrary.utils.LogK;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TTAdManagerHolder {

    /**
     * Set as soon as init is requested, not when it succeeds, so later init calls do nothing even
     * after a failure.
     */
    private static boolean sInit;

    /**
     * Written only by the SDK callback; setInitCallBack treats any value other than 0 or 1 as
     * failure.
     */
    private static int initStatus;//(0,未初始化，1成功,2失败)


    /**
     * Only one listener is kept, and each setInitCallBack replaces the previous one.
     */
    static InitCallBack initCallBack;

    public static void setInitCallBack(InitCallBack callBack) {
        initCallBack = callBack;
        // With status 0 the listener is only stored, and it waits for the SDK callback in doInit.
        switch (initStatus) {
            case 0:
                return;
            case 1:
                callBack.success();
                break;
            default:
                callBack.error();
                break;
        }

    }

    /**
     * Returns the SDK's manager directly, without checking that init has run.
     */
    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }

    public static void init(Context context) {
        doInit(context);
    }

    //接入网盟广告sdk的初始化操作
    private static void doInit(Context context) {
        if (!sInit) {
            TTAdSdk.init(context, buildConfig(context), new TTAdSdk.InitCallback() {
                @Override
                public void success() {
                    LogK.i("success: " + TTAdSdk.isInitSuccess());
                    initStatus = 1;
                    if (initCallBack != null) {
                        initCallBack.success();
                    }
                }

                @Override
                public void fail(int code, String msg) {
                    LogK.i("fail:  code = " + code + " msg = " + msg);
                    initStatus = 2;
                    if (initCallBack != null) {
                        initCallBack.error();
                    }
                }
            });
            // The flag is set once TTAdSdk.init returns, while the outcome arrives later through
            // the callback.
            sInit = true;
        }
    }



    private static TTAdConfig buildConfig(Context context) {
        // Debug logging is off and mediation is on; the mediation part carries the segment profile
        // and the local config, which may be null.
        return new TTAdConfig.Builder()
                .appId(LConstant.CSJ_ID)
                .appName(LConstant.CSJ_NAME)
                .debug(false)
                .useMediation(true)
                .setMediationConfig(new MediationConfig.Builder()
                        .setMediationConfigUserInfoForSegment(getUserInfoForSegment())
                        .setCustomLocalConfig(loadConfig(context))
                        .build())
                .build();
    }

    /**
     * 读取assets中的本地配置文件
     */
    private static JSONObject loadConfig(Context context) {
        JSONObject js = null;
        try {
            // The asset name is site_config_ followed by the CSJ app id. If the file is missing,
            // getJson returns an empty string, parsing throws, and null is passed on as the local
            // config.
            js = new JSONObject(getJson("site_config_" + LConstant.CSJ_ID, context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return js;
    }

    /**
     * GroMore统计透传用户的个人信息
     */
    private static MediationConfigUserInfoForSegment getUserInfoForSegment() {
        // Every value here is fixed except the channel, which comes from LApp.getChannel().
        MediationConfigUserInfoForSegment userInfo = new MediationConfigUserInfoForSegment();
        userInfo.setUserId("msdk-demo"); // 用户id,必填
        userInfo.setGender("male"); // 性别，必填,male:男,female:女
        userInfo.setChannel(LApp.getChannel()); // 渠道，必填
        userInfo.setSubChannel("msdk-sub-channel");// 子渠道，必填
        userInfo.setAge(999); // 年龄，必填
        userInfo.setUserValueGroup("msdk-demo-user-value-group"); //用户设置,将广告变现比例相同的人设为一组,GroMore最终会以这个分组维度为依据
        Map<String, String> userExt = new HashMap<>(); //用户自定义字段
        userExt.put("aaaa","test111");
        userExt.put("bbbb","test222");
        userInfo.setCustomInfos(userExt);
        return userInfo;
    }


    private static TTCustomController getTTCustomController() {
        return new TTCustomController() {
            @Override
            public boolean isCanUseWifiState() {
                return super.isCanUseWifiState();
            }

            @Override
            public String getMacAddress() {
                return super.getMacAddress();
            }

            @Override
            public boolean isCanUseWriteExternal() {
                return super.isCanUseWriteExternal();
            }

            @Override
            public String getDevOaid() {
                return super.getDevOaid();
            }

            @Override
            public boolean isCanUseAndroidId() {
                return super.isCanUseAndroidId();
            }

            @Override
            public String getAndroidId() {
                return super.getAndroidId();
            }

            @Override
            public MediationPrivacyConfig getMediationPrivacyConfig() {
                return new MediationPrivacyConfig() {
                    @Override
                    public boolean isLimitPersonalAds() {
                        return super.isLimitPersonalAds();
                    }

                    @Override
                    public boolean isProgrammaticRecommend() {
                        return super.isProgrammaticRecommend();
                    }
                };
            }

            @Override
            public boolean isCanUsePermissionRecordAudio() {
                return super.isCanUsePermissionRecordAudio();
            }
        };
    }

    /**
     * Reads an asset as text, joining its lines without line breaks, which JSON does not need. On
     * a read error the text read so far is returned, so a missing file gives an empty string.
     */
    public static String getJson(String path, Context context) {
        //将json数据变成字符串
        StringBuilder stringBuilder = new StringBuilder();
        //获取assets资源管理器
        AssetManager assetManager = context.getAssets();
        //通过管理器打开文件并读取
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                assetManager.open(path)))) {
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }


    /**
     * Called from the SDK's init callback, or at once from setInitCallBack when a result is
     * already known.
     */
    public interface InitCallBack {
        void success();

        void error();
    }
}
