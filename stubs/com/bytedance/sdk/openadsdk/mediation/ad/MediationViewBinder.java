// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder), written from this project's callers.
package com.bytedance.sdk.openadsdk.mediation.ad;

import java.util.Map;

/** Layout and view ids of a custom native ad layout. */
public class MediationViewBinder {
    public int layoutId;
    public int titleId;
    public int decriptionTextId;
    public int callToActionId;
    public int iconImageId;
    public int mainImageId;
    public int mediaViewId;
    public int sourceId;
    public int groupImage1Id;
    public int groupImage2Id;
    public int groupImage3Id;
    public int logoLayoutId;
    public int shakeViewContainerId;
    public Map<String, Integer> extras;
}
