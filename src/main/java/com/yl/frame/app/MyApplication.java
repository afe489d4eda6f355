/*
 * Sets up the whole process. onCreate installs the crash handler, then creates a fixed list of
 * component application classes by reflection and calls their onCreate. It then pre-initialises
 * analytics, caches the tab templates into shared preferences, and runs initSecond (ad SDK and
 * full analytics) only when a saved flag says the app has been opened before. The static fields
 * instances and mContext expose the application to code that has no context. The asset helpers
 * read asset text files and load asset images through Glide, caching the root asset listing in
 * assList.
 */
package com.yl.frame.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.base.mclibrary.utils.currency.SPUtils;
import com.base.mclibrary.utils.currency.Utils;
import com.base.mclibrary.utils.function.JsonPraise;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.umeng.commonsdk.UMConfigure;
import com.yl.frame.R;
import com.yl.frame.utils.LogK;
import com.yl.vlibrary.ad.bean.TvTemplate;
import com.yl.vlibrary.ad.manager.TTAdManagerHolder;
import com.yl.vlibrary.app.IComponentApplication;
import com.yl.vlibrary.app.LApp;
import com.yl.vlibrary.utils.SpManager;
import com.yl.vlibrary.utils.aes.AESSecurityUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class MyApplication extends Application {
    public static MyApplication instances;
    public static Context mContext;
    /**
     * Lazily filled by haveAssetsFile with the names in the asset root; null means not yet listed.
     */
    public static String[] assList = null;
    List<String> applications;
    public List<TvTemplate> templates;

    @Override
    public void onCreate() {
        super.onCreate();
        instances = this;
        mContext = getApplicationContext();
        // Installed first so that failures in the component setup below already reach the custom
        // handler.
        MyUncaughtExceptionHandler.getInstance(instances).init();
        //初始化
        init();

        // Runs after init, because it reads LApp.getInstance(), and LApp is one of the classes
        // init creates.
        initTab();
        // On a fresh install the key is absent and reads false, so the ad SDK and full analytics
        // start are skipped here; initSecond is public and can be called later.
        boolean openNoFirst = SpManager.startRead(mContext, Constant.SP_NAME).getBoolean("open_no_first", false);
        if (openNoFirst) {
            initSecond();
        }
        // Clears the asset cache so that the first haveAssetsFile call lists the assets anew.
        assList = null;
    }

    private void toEncrypt() {
        String encrypt = AESSecurityUtil.getInstance().encrypt("");
        Log.e("http", "encrypt=" + encrypt);
    }

    private void toEncrypt2() {
        String decrypt = AESSecurityUtil.getInstance().decrypt(mContext.getResources().getString(R.string.adList));
        Log.e("http", "decrypt=" + decrypt);

        String decrypt2 = AESSecurityUtil.getInstance().decrypt(mContext.getResources().getString(R.string.template));
        Log.e("http", "decrypt2=" + decrypt2);
    }

    /**
     * 初始化
     */
    private void init() {
        initApplications();
        // Only the pre-initialisation happens here, and only when an analytics id is configured;
        // the full init waits for initSecond.
        if (!TextUtils.isEmpty(LApp.getInstance().getUmId()))
            UMConfigure.preInit(mContext, LApp.getInstance().getUmId(), LApp.getChannel());
    }

    /**
     * Starts each SDK only if its id is non-empty; analytics also needs a non-empty channel, so a
     * missing value silently skips that SDK.
     */
    public void initSecond() {
        LogK.e("initSecond");
        //广告初始化
        if (!TextUtils.isEmpty(LApp.getInstance().getCsjId())) {
            TTAdManagerHolder.init(mContext);
        }
        //友盟
        if (!TextUtils.isEmpty(LApp.getInstance().getUmId()) && !TextUtils.isEmpty(LApp.getChannel()))
            UMConfigure.init(this, LApp.getInstance().getUmId(), LApp.getChannel(), UMConfigure.DEVICE_TYPE_PHONE, "");
    }

    /**
     * 动态加载需要初始化的app
     */
    private void initApplications() {
        // The order of this list is the order in which the components' onCreate methods run.
        applications = new ArrayList<>();
        applications.add("com.ralrelix.player.app.App");
        applications.add("com.yl.vlibrary.app.LApp");
        applications.add("com.mj.videoclip.app.MyApplication");
        applications.add("com.yl.remotebase.app.RemoteApp");
        applications.add("com.ralrelix.book.app.App");
        applications.add("com.ralrelix.calendar.app.App");
        applications.add("com.yl.calculator.app.CalculatorApp");
        applications.add("com.ralrelix.yanlinrecord.app.App");
        for (String name : applications) {
            try {
                // If a module's class is not packaged, forName throws. The catch below logs it and
                // the loop goes on to the next name, so absent modules are skipped. newInstance
                // needs a no-arg constructor, and an object that is not an IComponentApplication
                // is created and then dropped.
                Class<?> clazz = Class.forName(name);
                if (clazz != null) {
                    Object component = clazz.newInstance();
                    if (component instanceof IComponentApplication) {
                        ((IComponentApplication) component).onCreate(this);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void initTab() {
        // Always resets the in-memory list, even when no templates arrive.
        templates = new ArrayList<>();
        List<TvTemplate> templateList = LApp.getInstance().getTemplateList();
        if (!Utils.isEmptyList(templateList)) {
            for (int i = 0; i < templateList.size(); i++) {
                TvTemplate template = templateList.get(i);
                // The key uses templates.size() before the add, so the index equals the template's
                // position. Three templates are stored as "template0" to "template2", and
                // channelCount is set to 3.
                SPUtils.saveString(instances, "template" + templates.size(), JsonPraise.objToJson(template));
                templates.add(template);
            }
            // Written only when templates exist; with a null or empty list, an earlier
            // channelCount and earlier template keys stay in preferences.
            SPUtils.saveInt(instances, "channelCount", templates.size());
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    public static MyApplication getInstances() {
        return instances;
    }

    public static Context getContext() {
        return mContext;
    }


    /**
     * Joins lines without separators, which is fine for JSON. On an IOException, such as a missing
     * file, it returns whatever was read so far, possibly an empty string.
     */
    public static String getJson(String fileName, Context context) {
        //将json数据变成字符串
        StringBuilder stringBuilder = new StringBuilder();
        try {
            //获取assets资源管理器
            AssetManager assetManager = context.getAssets();
            //通过管理器打开文件并读取
            try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)))) {
                String line;
                while ((line = bf.readLine()) != null) {
                    stringBuilder.append(line);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    public static void setAssetImage(Context context, String url, ImageView imageView) {
        // Keeps only the last path segment, lowercased: "icons/Logo.PNG" becomes "logo.png", which
        // is then looked up in the asset root.
        String[] lastUrl = url.toLowerCase().split("/");
        String lastFileName = lastUrl[lastUrl.length - 1];
        if (haveAssetsFile(lastFileName)) {
            String assetUrl = "file:///android_asset/" + lastFileName;
            // The Activity cast below sits inside this try, so a non-Activity context ends in the
            // catch and the image is left unchanged.
            try {
                RequestOptions options = new RequestOptions().dontAnimate();
                if (context == null) {
                    return;
                }
                if (((Activity) context).isDestroyed()) {
                    return;
                }

                Glide.with(context).load(assetUrl)
                        .error(R.drawable.image_load_error).apply(options).into(imageView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // A name missing from the assets gets the error drawable at once, with no Glide
            // request.
            imageView.setImageResource(R.drawable.image_load_error);
        }
    }

    /**
     * Compares names exactly and case-sensitively; since the caller lowercases, only lowercase
     * asset file names can match.
     */
    private static boolean haveAssetsFile(String fileName) {
        if (assList == null) {
            try {
                // Lists only the asset root. If listing throws, assList stays null and the next
                // call tries again.
                assList = instances.getAssets().list("");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (assList != null) {
            for (int i = 0; i < assList.length; i++) {
                if (assList[i].equals(fileName)) {
                    return true;
                }
            }
        }
        return false;
    }
}
