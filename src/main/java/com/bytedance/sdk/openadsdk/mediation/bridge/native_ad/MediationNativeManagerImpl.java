/*
 * Presents a Bridge object as a native-ad mediation manager. Queries are forwarded as bridge.call
 * with a numeric id, while the express and dislike flags come from the ValueSet captured once in
 * the constructor. The constructor also registers this object with the bridge (value 8097 in call
 * 8215), so the bridge can call back into call(), where id 8214 fires the stored shake-view
 * listener. With a null bridge nothing is registered, every query answers false or null, and the
 * setters do nothing.
 */
package com.bytedance.sdk.openadsdk.mediation.bridge.native_ad;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationShakeViewListener;
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationValueSetBuilder;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationValueUtil;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdLoadInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;

import java.util.List;

public class MediationNativeManagerImpl implements Bridge, MediationNativeManager {

    private Bridge bridge;
    private MediationShakeViewListener shakeViewListener;
    /**
     * Snapshot taken from bridge.values() at construction; isExpress and hasDislike read it
     * directly instead of asking the bridge each time.
     */
    private ValueSet valueSet;

    public MediationNativeManagerImpl(Bridge bridge) {
        this.bridge = bridge;

        if (bridge != null) {
            this.valueSet = bridge.values();

            // hand this manager over to the bridge so it can call back into it
            MediationValueSetBuilder builder = MediationValueSetBuilder.create();
            // The manager itself travels under key 8097, making it the target of later bridge
            // callbacks such as 8214.
            builder.add(8097, this);
            bridge.call(8215, builder.build(), null);
        }

    }

    @Override
    public ValueSet values() {
        // This object supplies no values of its own to the bridge.
        return null;
    }

    @Override
    public <T> T call(int methodId, ValueSet valueSet, Class<T> returnType) {

        // callback from the bridge: the shake view was dismissed
        if (methodId == 8214) {
            if (shakeViewListener != null) {
                shakeViewListener.onDismissed();
            }
        }
        // Every id, handled or not, returns whatever MediationValueUtil.checkClassType produces
        // for the requested return type.
        return MediationValueUtil.checkClassType(returnType);
    }

    @Override
    public boolean isReady() {
        if (bridge != null) {
            // Readiness is asked of the bridge on each call (id 8199) rather than cached.
            return bridge.call(8199, null, Boolean.class);
        }
        return false;
    }

    @Override
    public boolean isExpress() {
        if (valueSet != null) {
            return valueSet.booleanValue(8196);
        }
        return false;
    }

    @Override
    public boolean hasDislike() {
        if (valueSet != null) {
            return valueSet.booleanValue(8135);
        }
        return false;
    }

    @Override
    public void setUseCustomVideo(boolean useCustom) {

        if (bridge != null) {
            MediationValueSetBuilder builder = MediationValueSetBuilder.create();
            builder.add(8093, useCustom);
            bridge.call(8200, builder.build(), Void.class);
        }
    }

    @Override
    public void setShakeViewListener(MediationShakeViewListener listener) {
        if (bridge != null) {
            // The listener is kept only when a bridge exists; call 8213 carries no arguments, and
            // the listener is invoked later from call() on id 8214.
            this.shakeViewListener = listener;
            bridge.call(8213, null, Void.class);
        }
    }

    @Override
    public List<MediationAdLoadInfo> getAdLoadInfo() {
        if (bridge != null) {
            // Raw List.class is requested, so the element type is not checked here; the list is
            // returned as the bridge supplies it.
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

    @Override
    public MediationAdEcpmInfo getBestEcpm() {
        if (bridge != null) {
            return bridge.call(8203, null, MediationAdEcpmInfo.class);
        }
        return null;
    }

    @Override
    public List<MediationAdEcpmInfo> getCacheList() {
        if (bridge != null) {
            return bridge.call(8204, null, List.class);
        }
        return null;
    }

    @Override
    public MediationAdEcpmInfo getShowEcpm() {

        if (bridge != null) {
            return bridge.call(8205, null, MediationAdEcpmInfo.class);

        }
        return null;
    }
}
