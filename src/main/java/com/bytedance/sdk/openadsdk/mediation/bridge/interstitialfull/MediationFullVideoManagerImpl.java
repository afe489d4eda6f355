/*
 * Presents a mediated full-screen ad's manager queries as bridge requests. Each getter sends a
 * fixed integer key with no arguments and returns whatever the bridge yields for the requested
 * class, or null when no bridge was supplied. The constructor registers the instance itself with
 * the bridge once. When this object is itself called as a Bridge, it does not dispatch on the key
 * and only returns MediationValueUtil.checkClassType(cls).
 */
package com.bytedance.sdk.openadsdk.mediation.bridge.interstitialfull;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationValueSetBuilder;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationValueUtil;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdLoadInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationFullScreenManager;

import java.util.List;

public class MediationFullVideoManagerImpl implements Bridge, MediationFullScreenManager {

    /**
     * May be null. Every method checks it first, so a manager built without a bridge reports not
     * ready and returns null from each getter.
     */
    private Bridge bridge;

    public MediationFullVideoManagerImpl(Bridge bridge) {
        this.bridge = bridge;
        if (bridge != null) {
            // hand this manager over to the bridge
            MediationValueSetBuilder valueSetBuilder = MediationValueSetBuilder.create();
            valueSetBuilder.add(8097, this);
            // The bridge is only contacted when one exists, and its reply is requested as Void and
            // discarded.
            bridge.call(8215, valueSetBuilder.build(), Void.class);
        }
    }

    /**
     * 广告位是否存在待展示的缓存
     * @return true: 有，false: 无
     */
    @Override
    public boolean isReady() {
        boolean isReady = false;
        if (bridge != null) {
            // The boxed result can be null, and unboxing null would throw a NullPointerException,
            // hence the check below. Both a null reply and a missing bridge yield false.
            Boolean ready = bridge.call(8199, null, Boolean.class);
            if (ready == null) {
                return false;
            }
            isReady = ready;
        }
        return isReady;
    }

    @Override
    public List<MediationAdLoadInfo> getAdLoadInfo() {
        if (bridge != null) {
            // The raw List.class is not checked against the element type, so a list with other
            // elements would fail only when a caller reads them (ClassCastException).
            return bridge.call(8201, null, List.class);
        }
        return null;
    }

    @Override
    public List<MediationAdEcpmInfo> getMultiBiddingEcpm() {
        if (bridge != null) {
            return bridge.call(8202, null, List.class);
        }
        return null;
    }

    /**
     * 获取最高ECPM
     */
    @Override
    public MediationAdEcpmInfo getBestEcpm() {
        if (bridge != null) {
            return bridge.call(8203, null, MediationAdEcpmInfo.class);
        }
        return null;
    }

    /**
     * 获取缓存广告的列表
     */
    @Override
    public List<MediationAdEcpmInfo> getCacheList() {
        if (bridge != null) {
            return bridge.call(8204, null, List.class);
        }
        return null;
    }

    /**
     * 获取show广告的ecpm信息
     */
    @Override
    public MediationAdEcpmInfo getShowEcpm() {
        if (bridge != null) {
            return bridge.call(8205, null, MediationAdEcpmInfo.class);
        }
        return null;
    }

    @Override
    public void destroy() {
        if (bridge != null) {
            // The field is not cleared afterwards, so later getters still reach the same bridge.
            bridge.call(6091, null, Void.class);
        }
    }

    @Override
    public ValueSet values() {
        return null;
    }

    @Override
    public <T> T call(int key, ValueSet valueSet, Class<T> cls) {
        // Key and valueSet are ignored; the answer depends only on cls.
        return MediationValueUtil.checkClassType(cls);
    }
}
