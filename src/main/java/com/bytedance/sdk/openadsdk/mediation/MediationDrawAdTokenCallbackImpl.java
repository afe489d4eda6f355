/*
 * Turns bridge calls into IMediationDrawAdTokenCallback events. Type 8260 delivers an adm string
 * (key 8439) and a bridge (key 8309). The callback then receives an IMediationDrawTokenInfo whose
 * loadDrawAdByAdm sends an adm and a wrapped DrawFeedAdListener back through that bridge with type
 * 8263. Type 8261 delivers an error code and message (keys 8014, 8015) as a failure.
 */
package com.bytedance.sdk.openadsdk.mediation;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationValueSetBuilder;
import com.bytedance.sdk.openadsdk.mediation.bridge.draw.MediationDrawAdLoadAdapter;

public class MediationDrawAdTokenCallbackImpl implements Bridge, IMediationDrawAdTokenCallback {

    private IMediationDrawAdTokenCallback mTokenCallback;

    public MediationDrawAdTokenCallbackImpl(IMediationDrawAdTokenCallback tokenCallback) {
        this.mTokenCallback = tokenCallback;
    }

    @Override
    public <T> T call(int type, ValueSet valueSet, Class<T> cls) {
        if (type == 8260) {
            String adm = valueSet.stringValue(8439);
            final Bridge bridge = valueSet.objectValue(8309, Bridge.class);
            this.onAdTokenLoaded(adm, new IMediationDrawTokenInfo() {
                @Override
                public void loadDrawAdByAdm(String adm, TTAdNative.DrawFeedAdListener drawFeedAdListener) {
                    MediationValueSetBuilder b = MediationValueSetBuilder.create();
                    // This adm is the method's own parameter, which shadows the delivered one, so
                    // the load uses whatever string the caller passes rather than necessarily the
                    // received token.
                    b.add(8440, adm);
                    b.add(8442, new MediationDrawAdLoadAdapter(drawFeedAdListener));
                    bridge.call(8263, b.build(), null);
                }
            });
        } else if (type == 8261) {
            int errorCode = valueSet.intValue(8014);
            String errorMsg = valueSet.stringValue(8015);
            this.onAdTokenLoadedFail(errorCode, errorMsg);
        }
        return null;
    }

    @Override
    public ValueSet values() {
        return null;
    }

    @Override
    public void onAdTokenLoaded(String adm, IMediationDrawTokenInfo iMediationDrawTokenInfo) {
        // A null wrapped callback turns both events into silent no-ops.
        if (mTokenCallback != null) {
            this.mTokenCallback.onAdTokenLoaded(adm, iMediationDrawTokenInfo);
        }
    }

    @Override
    public void onAdTokenLoadedFail(int errorCode, String errorMsg) {
        if (mTokenCallback != null) {
            this.mTokenCallback.onAdTokenLoadedFail(errorCode, errorMsg);
        }
    }
}
