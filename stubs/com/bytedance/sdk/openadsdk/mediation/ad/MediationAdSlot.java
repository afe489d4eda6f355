// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot), written from this project's callers.
package com.bytedance.sdk.openadsdk.mediation.ad;

public class MediationAdSlot {
    public static class Builder {
        /**
         * Ignores its argument here; the SDK builder keeps it.
         */
        public Builder setMuted(boolean muted) { return this; }
        public Builder setVolume(float volume) { return this; }

        public MediationAdSlot build() {
            return new MediationAdSlot();
        }
    }
}
