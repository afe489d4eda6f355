/*
 * Flattens an AdConfig into a ValueSetBuilder keyed by fixed integer keys, so its settings can be
 * passed on as one key-value set. Plain getters are copied one per key. A custom controller and a
 * TTAdConfig's injection auth are each stored twice: once as given and once converted or wrapped
 * under a second key. The builder is returned without build() having been called, so building is
 * left to the caller.
 */
package com.bytedance.sdk.openadsdk.api;

import com.bytedance.sdk.openadsdk.AdConfig;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.mediation.MediationCustomControllerUtil;
import com.bytedance.sdk.openadsdk.mediation.MediationTTLiveTokenInjectionAuthImpl;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationInitUtil;

public class AdConfigConverter {

    public static final ValueSetBuilder buildValueSet(AdConfig adConfig) {
        ValueSetBuilder values = ValueSetBuilder.create();

        values.put(1, adConfig.isDebug());
        values.put(3, adConfig.getAppId());
        values.put(8, adConfig.getAppName());
        values.put(11, adConfig.getData());
        // The network-type array is boxed first. A null or empty array becomes an empty Integer[],
        // so key 14 always gets an array.
        values.put(14, toIntegerArray(adConfig.getDirectDownloadNetworkType()));
        values.put(10, adConfig.getKeywords());
        values.put(12, adConfig.getTitleBarTheme());
        values.put(9, adConfig.isPaid());
        values.put(13, adConfig.isAllowShowNotify());
        values.put(5, adConfig.isSupportMultiProcess());
        values.put(6, adConfig.isUseTextureView());
        values.put(27, adConfig.isUseMediation());
        values.put(4, adConfig.getPluginUpdateConfig());
        values.put(7, adConfig.getAgeGroup());

        // Keys 2 and 8475 are written only when a controller is set; with null, neither key is
        // present.
        TTCustomController customController = adConfig.getCustomController();
        if (customController != null) {
            values.put(2, customController);
            values.put(8475, MediationCustomControllerUtil.getMediationCustomControllerFromCSJ(customController));
        }

        values.put(8086, adConfig.getMediationConfig());
        // The mediation config goes in raw under 8086, and the ad slot that MediationInitUtil
        // derives from it goes under 8457.
        values.put(8457, MediationInitUtil.getMediationAdSlot(adConfig.getMediationConfig()));

        // Only a TTAdConfig supplies injection auth, so a plain AdConfig leaves keys 8087 and 8318
        // unset. The same auth object is stored raw and also wrapped in
        // MediationTTLiveTokenInjectionAuthImpl.
        if (adConfig instanceof TTAdConfig) {
            TTAdConfig ttAdConfig = (TTAdConfig) adConfig;
            values.put(8087, ttAdConfig.getInjectionAuth());
            values.put(8318, new MediationTTLiveTokenInjectionAuthImpl(ttAdConfig.getInjectionAuth()));
        }

        return values;
    }

    /**
     * Boxes each int in order, so {1, 4} becomes Integer[]{1, 4}. Null and zero-length input both
     * give a new empty array, never null.
     */
    private static final Integer[] toIntegerArray(int[] ints) {
        if (ints == null || ints.length == 0) {
            return new Integer[0];
        }

        Integer[] result = new Integer[ints.length];
        for (int i = 0; i < ints.length; i++) {
            result[i] = ints[i];
        }
        return result;
    }
}
