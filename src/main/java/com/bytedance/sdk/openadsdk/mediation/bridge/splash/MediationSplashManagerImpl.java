/*
 * Exposes a splash ad's mediation state, namely readiness, load info and eCPM figures. Each query
 * is forwarded to the ad's bridge under its own call code. The constructor first sends this object
 * to the bridge under key 8097. Without a bridge, isReady is false, the queries return null and
 * destroy does nothing.
 */
package com.bytedance.sdk.openadsdk.mediation.bridge.splash;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationValueSetBuilder;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationValueUtil;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdLoadInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationSplashManager;

import java.util.List;

public class MediationSplashManagerImpl implements Bridge, MediationSplashManager {
    private Bridge bridge;

    public MediationSplashManagerImpl(Bridge bridge) {
        this.bridge = bridge;
        if (bridge != null) {
            MediationValueSetBuilder builder = MediationValueSetBuilder.create();
            builder.add(8097, this);
            // Sent with a null class argument, since no reply is read.
            bridge.call(8215, builder.build(), null);
        }
    }

    @Override
    public boolean isReady() {
        if (bridge != null) {
            // The Boolean is unboxed only after a null check, so a missing answer reads as not
            // ready rather than throwing.
            Boolean b = bridge.call(8199, null, Boolean.class);
            if (b == null) {
                return false;
            }
            return b;
        }
        return false;
    }

    @Override
    public List<MediationAdLoadInfo> getAdLoadInfo() {
        if (bridge != null) {
            // The raw List from the bridge is returned as the typed list. Its element types are
            // not checked here.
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

    @Override
    public void destroy() {
        if (bridge != null) {
            // Forwards under code 6091 and discards the reply.
            bridge.call(6091, null, Void.class);
        }
    }

    @Override
    public <T> T call(int type, ValueSet args, Class<T> tClass) {
        // Incoming calls are not dispatched. The result depends only on what
        // MediationValueUtil.checkClassType gives for the requested class.
        return MediationValueUtil.checkClassType(tClass);
    }

    @Override
    public ValueSet values() {
        return null;
    }
}
