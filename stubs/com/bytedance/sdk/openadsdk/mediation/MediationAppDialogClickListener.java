// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk.mediation.MediationAppDialogClickListener), written from this project's callers.
package com.bytedance.sdk.openadsdk.mediation;

public interface MediationAppDialogClickListener {
    void onButtonClick(int buttonType);
}
