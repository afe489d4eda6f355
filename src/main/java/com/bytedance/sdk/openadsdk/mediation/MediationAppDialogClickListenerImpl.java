/*
 * Adapts a MediationAppDialogClickListener to the Bridge protocol. A call with type 8212 reads int
 * key 8095 from the value set and forwards it as the button type to the wrapped listener, if one
 * was given; every call returns null.
 */
package com.bytedance.sdk.openadsdk.mediation;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;

public class MediationAppDialogClickListenerImpl implements Bridge, MediationAppDialogClickListener {

    private MediationAppDialogClickListener mediationAppDialogClickListener;

    public MediationAppDialogClickListenerImpl(MediationAppDialogClickListener mediationAppDialogClickListener) {
        this.mediationAppDialogClickListener = mediationAppDialogClickListener;
    }

    @Override
    public <T> T call(int type, ValueSet valueSet, Class<T> cls) {
        if (type == 8212) {
            this.onButtonClick(valueSet.intValue(8095));
        }

        return null;
    }

    @Override
    public void onButtonClick(int buttonType) {
        if (this.mediationAppDialogClickListener != null) {
            this.mediationAppDialogClickListener.onButtonClick(buttonType);
        }

    }

    @Override
    public ValueSet values() {
        // Exposes no values; this object serves only as a call target.
        return null;
    }
}
