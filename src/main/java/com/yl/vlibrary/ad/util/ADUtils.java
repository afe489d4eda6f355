/*
 * Decides whether an ad of a given position type may be shown, and loads on demand the
 * per-position switches that this decision reads. Construction runs regex at once. While
 * LConstant.REQUEST_AD_SWITCH is false, regex returns false and starts a two-step request.
 * getPlatform asks UserInfo for the platform list and posts the id of the entry whose name equals
 * LConstant.ADVERTISING_CSJ_NAME to handler. handler then calls getAD_CSJ, which fetches
 * per-position statuses and writes the seven position flags and the global switches in LConstant,
 * so later regex calls from any instance read that shared result.
 */
package com.yl.vlibrary.ad.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.yl.vlibrary.ad.inter.UserInfo;
import com.yl.vlibrary.ad.inter.bean.BeanAd;
import com.yl.vlibrary.ad.inter.bean.BeanAdPlatform;
import com.yl.vlibrary.app.LConstant;
import com.yl.vlibrary.utils.AppUtil;

import java.util.List;

public class ADUtils {

    /**
     * Held as an Activity because getAD_CSJ passes it to AppUtil.securitySD; the constructor casts
     * whatever Context it receives, so a non-Activity context throws ClassCastException.
     */
    private Activity mContext;
    /**
     * Position key that regex matches against the same strings getAD_CSJ reads from positionKey,
     * such as "GMBannerAd".
     */
    private String type;


    public ADUtils(String type, Context mContext) {
        this.mContext = (Activity) mContext;
        this.type = type;
        // The check runs during construction; handler already exists here because field
        // initializers run before the constructor body.
        this.regex();
    }

    /**
     * 广告开关已请求时，返回当前类型的广告是否可以显示；
     * 尚未请求时先请求广告平台并返回false
     *
     * @return 是否显示广告
     */
    public boolean regex() {
        boolean isOpen;
        // Cleared on every check, whatever the outcome.
        LConstant.b_isShow = false;
        // getAD_CSJ sets this once a response has been handled; while it is false every call
        // returns false and issues a new request.
        if (LConstant.REQUEST_AD_SWITCH) {
            switch (type) {
                case "GMBannerAd":
                    isOpen = LConstant.GMBannerAd;
                    break;
                case "GMDrawAd":
                    isOpen = LConstant.GMDrawAd;
                    break;
                case "GMFullVideoAd":
                    isOpen = LConstant.GMFullVideoAd;
                    break;
                case "GMInterstitialFullAd":
                    isOpen = LConstant.GMInterstitialFullAd;
                    break;
                case "GMNativeAd":
                    isOpen = LConstant.GMNativeAd;
                    break;
                case "GMRewardAd":
                    isOpen = LConstant.GMRewardAd;
                    break;
                case "GMSplashAd":
                    isOpen = LConstant.GMSplashAd;
                    break;
                // Type strings outside the seven known keys count as switched on, leaving only the
                // global checks below.
                default:
                    isOpen = true;
                    break;
            }
            // All three must pass: the global switch is still on, the ad_open resource is true
            // (FORCE_AD is its inverse), and the position flag is on. Example: with the switch on
            // and FORCE_AD false, type "GMBannerAd" returns false while GMBannerAd is false and
            // true once it is true.
            if (!LConstant.ADVERTISING_CSJ || LConstant.FORCE_AD || !isOpen) {
                return false;
            } else {
                return true;
            }
        } else {
            // Every call made before the switch is set starts another request chain; its answer
            // only affects later calls.
            getPlatform();
        }
        return false;
    }

    public void getPlatform() {
        UserInfo userInfo = new UserInfo();
        // The platform list is requested with an empty string argument; fail does nothing, so a
        // failed request leaves REQUEST_AD_SWITCH false and the next regex call tries again.
        userInfo.getAdPlatform("", new UserInfo.Success() {
            @Override
            public void Success(String value, String message) {
                try {
                    BeanAdPlatform beanAdPlatform = new Gson().fromJson(value, BeanAdPlatform.class);
                    // A null or empty data list posts nothing, so getAD_CSJ does not run and the
                    // switch stays unset.
                    if (beanAdPlatform.getData() != null && beanAdPlatform.getData().size() > 0) {
                        for (int i = 0; i < beanAdPlatform.getData().size(); i++) {
                            // Entries missing a name or an id are skipped; each matching entry
                            // posts its own message, so duplicate matches trigger getAD_CSJ more
                            // than once.
                            if (!TextUtils.isEmpty(beanAdPlatform.getData().get(i).getName()) && !TextUtils.isEmpty(beanAdPlatform.getData().get(i).getId())) {
                                if (beanAdPlatform.getData().get(i).getName().equals(LConstant.ADVERTISING_CSJ_NAME)) {
                                    // Sending the id through the handler runs getAD_CSJ on the
                                    // handler's thread rather than inside this callback.
                                    Message msg = Message.obtain();
                                    msg.what = 1;
                                    msg.obj = beanAdPlatform.getData().get(i).getId();
                                    handler.sendMessage(msg);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(int code, String message) {
            }
        });
    }

    /**
     * Created without a Looper argument, so it binds to the Looper of the thread that constructs
     * the ADUtils; only what == 1 is acted on.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                getAD_CSJ((String) msg.obj);
            }
        }
    };

    private void getAD_CSJ(String platformId) {
        UserInfo userInfo = new UserInfo();
        // Fetches statuses for the platform id found by getPlatform; the result overwrites the
        // shared flags in LConstant.
        userInfo.getAdvertising(platformId, new UserInfo.Success() {
            @Override
            public void Success(String value, String message) {
                try {
                    BeanAd beanAd = new Gson().fromJson(value, BeanAd.class);
                    // Anything other than code 0 with a non-empty posStatus list turns the global
                    // switch off, which makes regex return false for every type.
                    if (beanAd.getCode() == 0 && beanAd.getData() != null && beanAd.getData().getPosStatus() != null &&
                            beanAd.getData().getPosStatus().size() > 0) {
                        List<BeanAd.Data.PosStatus> adBeanList = beanAd.getData().getPosStatus();
                        for (int i = 0; i < adBeanList.size(); i++) {
                            // Status 0 enables a position and any other status disables it.
                            // Example: {positionKey "GMRewardAd", status 1} sets GMRewardAd to
                            // false. Unlisted keys leave their flags unchanged, and a later
                            // duplicate key overwrites an earlier one.
                            switch (adBeanList.get(i).getPositionKey()) {
                                case "GMSplashAd":
                                    if (adBeanList.get(i).getStatus() == 0) {
                                        LConstant.GMSplashAd = true;
                                    } else {
                                        LConstant.GMSplashAd = false;
                                    }
                                    break;
                                case "GMRewardAd":
                                    if (adBeanList.get(i).getStatus() == 0) {
                                        LConstant.GMRewardAd = true;
                                    } else {
                                        LConstant.GMRewardAd = false;
                                    }
                                    break;
                                case "GMFullVideoAd":
                                    if (adBeanList.get(i).getStatus() == 0) {
                                        LConstant.GMFullVideoAd = true;
                                    } else {
                                        LConstant.GMFullVideoAd = false;
                                    }
                                    break;
                                case "GMInterstitialFullAd":
                                    if (adBeanList.get(i).getStatus() == 0) {
                                        LConstant.GMInterstitialFullAd = true;
                                    } else {
                                        LConstant.GMInterstitialFullAd = false;
                                    }
                                    break;
                                case "GMNativeAd":
                                    if (adBeanList.get(i).getStatus() == 0) {
                                        LConstant.GMNativeAd = true;
                                    } else {
                                        LConstant.GMNativeAd = false;
                                    }
                                    break;
                                case "GMBannerAd":
                                    if (adBeanList.get(i).getStatus() == 0) {
                                        LConstant.GMBannerAd = true;
                                    } else {
                                        LConstant.GMBannerAd = false;
                                    }
                                    break;
                                case "GMDrawAd":
                                    if (adBeanList.get(i).getStatus() == 0) {
                                        LConstant.GMDrawAd = true;
                                    } else {
                                        LConstant.GMDrawAd = false;
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }
                        // Separate from the per-position statuses: a non-zero overall status opens
                        // a dialog with the app_stop_info text on the held Activity, and the
                        // position flags set above stay in place.
                        if (beanAd.getData().getStatus() != 0) {
                            String s = LConstant.app_stop_info;
                            AppUtil.securitySD(mContext, "温馨提示", s, "确定并退出");
                        }
                    } else {
                        LConstant.ADVERTISING_CSJ = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Reached after parsing whether or not it threw, so a malformed body still marks
                // the request finished with whatever flags were set before the failure; the fail
                // branch below does not set it.
                LConstant.REQUEST_AD_SWITCH = true;
            }

            @Override
            public void fail(int code, String message) {
            }
        });
    }

}
