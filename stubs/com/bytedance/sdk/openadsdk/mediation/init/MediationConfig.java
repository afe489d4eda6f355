// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk.mediation.init.MediationConfig), written from this project's callers.
package com.bytedance.sdk.openadsdk.mediation.init;

import org.json.JSONObject;

public class MediationConfig {
    private MediationConfigUserInfoForSegment userInfoForSegment;

    public MediationConfigUserInfoForSegment getMediationConfigUserInfoForSegment() {
        return userInfoForSegment;
    }

    public static class Builder {
        private final MediationConfig config = new MediationConfig();

        public Builder setMediationConfigUserInfoForSegment(MediationConfigUserInfoForSegment userInfo) {
            config.userInfoForSegment = userInfo;
            return this;
        }

        /**
         * The JSON is dropped, so the built config lacks it; the SDK's builder keeps it.
         */
        public Builder setCustomLocalConfig(JSONObject localConfig) {
            return this;
        }

        public MediationConfig build() {
            return config;
        }
    }
}
