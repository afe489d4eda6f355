/*
 * Holds the application context and singleton that static code elsewhere reads, and loads app
 * settings from resources on first use. onCreate must run before getInstance, getContext,
 * getChannel or any getter is used, because all of them read the fields it sets. LConstant's
 * static initializers call these methods, so LConstant must not be loaded earlier. Each getter
 * caches its value after the first non-empty read.
 */
package com.yl.vlibrary.app;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.yl.vlibrary.R;
import com.yl.vlibrary.ad.CacheADManager;
import com.yl.vlibrary.ad.LoopAd;
import com.yl.vlibrary.ad.bean.AdConfigBean;
import com.yl.vlibrary.ad.bean.TvTemplate;
import com.yl.vlibrary.utils.LogK;
import com.yl.vlibrary.utils.aes.AESSecurityUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

public class LApp implements IComponentApplication {

    /**
     * Null until onCreate runs.
     */
    private static LApp instance;
    private static Context mContext;
    private String umId;
    private String appid;
    private String csjId;
    private String versionKey;
    private List<TvTemplate> templateList;
    private List<AdConfigBean> adList;

    @Override
    public void onCreate(Application application) {
        mContext = application.getApplicationContext();
        instance = this;
        LogK.e("LoopAd.init();");
        // Ad setup starts only after mContext and instance are assigned, so code it runs can
        // already reach getContext and getInstance.
        LoopAd.init();
        CacheADManager.init();
    }

    public String getAppid() {
        // An empty cached value triggers a fresh resource read, so an empty resource string is
        // read again on every call.
        if (TextUtils.isEmpty(appid)) {
            appid = mContext.getResources().getString(R.string.appid);
        }
        return appid;
    }

    public String getVersionKey() {
        if (TextUtils.isEmpty(versionKey)) {
            versionKey = mContext.getResources().getString(R.string.versionKey);
        }
        return versionKey;
    }

    public String getCsjId() {
        if (TextUtils.isEmpty(csjId)) {
            csjId = mContext.getResources().getString(R.string.GroMoreAPPID);
        }
        return csjId;
    }

    public List<TvTemplate> getTemplateList() {
        // The resource string is decrypted with AESSecurityUtil and parsed by fastjson into
        // TvTemplate objects; an empty parsed list is decrypted and parsed again on the next call.
        if (templateList == null || templateList.size() == 0) {
            String json = mContext.getResources()
                    .getString(R.string.template);
            templateList = JSON.parseArray(AESSecurityUtil.getInstance().decrypt(json), TvTemplate.class);
        }
        return templateList;
    }

    public List<AdConfigBean> getAdList() {
        // Same decrypt-then-parse path as getTemplateList, producing AdConfigBean entries.
        if (adList == null || adList.size() == 0) {
            String json = mContext.getResources()
                    .getString(R.string.adList);
            adList = JSON.parseArray(AESSecurityUtil.getInstance().decrypt(json), AdConfigBean.class);
        }
        return adList;
    }

    public String getUmId() {
        if (TextUtils.isEmpty(umId)) {
            umId = mContext.getResources().getString(R.string.umId);
        }
        return umId;
    }

    public static LApp getInstance() {
        return instance;
    }

    public static Context getContext() {
        return mContext;
    }

    /**
     * Reads the channel name from the application's manifest meta-data; "other" is returned only
     * when the package lookup itself throws NameNotFoundException.
     */
    public static String getChannel() {
        try {
            ApplicationInfo appInfo = mContext.getPackageManager().getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA);
            return appInfo.metaData.getString("UMENG_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            return "other";
        }
    }

    /**
     * Joins the asset file's lines with no separator, so line breaks are dropped; on an
     * IOException the text read so far, possibly empty, is returned.
     */
    public static String getJson(String fileName, Context context) {
        //将json数据变成字符串
        StringBuilder stringBuilder = new StringBuilder();
        //获取assets资源管理器
        AssetManager assetManager = context.getAssets();
        //通过管理器打开文件并读取
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                assetManager.open(fileName)))) {
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }
}
