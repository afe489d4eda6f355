// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk.TTAdSdk): no ad service is reached; every load is answered by NoFillPlugin with "no ad".
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import com.bytedance.sdk.openadsdk.api.AdConfigConverter;
import com.bytedance.sdk.openadsdk.mediation.MediationManagerVisitor;
import com.ss.android.socialbase.downloader.downloader.DownloadComponentManager;

public class TTAdSdk {
    private static final NoFillPlugin plugin = new NoFillPlugin();
    private static boolean initSuccess;

    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        DownloadComponentManager.setAppContext(context.getApplicationContext());
        plugin.config = AdConfigConverter.buildValueSet(config).build();
        if (config.isUseMediation()) {
            MediationManagerVisitor.useMediation();
        }
        MediationManagerVisitor.initRequestCondition(plugin);
        initSuccess = true;
        // Unlike the SDK, whose init can report fail, this stub always calls success, at once on
        // the caller's thread.
        if (callback != null) {
            callback.success();
        }
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    public static TTAdManager getAdManager() {
        return plugin;
    }

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }
}
