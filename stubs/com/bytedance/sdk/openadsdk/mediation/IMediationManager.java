// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk.mediation.IMediationManager), written from this project's callers.
package com.bytedance.sdk.openadsdk.mediation;

import android.app.Activity;
import android.content.Context;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment;

import java.util.List;
import java.util.Map;

public interface IMediationManager extends Bridge {
    void preload(Activity activity, List<MediationPreloadRequestInfo> requests, int parallelNum, int requestInterval);

    void setUserInfoForSegment(MediationConfigUserInfoForSegment userInfo);

    void setPulisherDid(String did);

    void updatePrivacyConfig(TTCustomController controller);

    void requestPermissionIfNecessary(Context context);

    void requestPermissionIfNecessary(Context context, int[] deniedPermissionIds);

    void setThemeStatus(int themeStatus);

    int showOpenOrInstallAppDialog(MediationAppDialogClickListener listener);

    void loadNativeToken(Context context, AdSlot slot, IMediationNativeAdTokenCallback callback);

    void loadDrawToken(Context context, AdSlot slot, IMediationDrawAdTokenCallback callback);

    Map<String, Object> getMediationExtraInfo();
}
