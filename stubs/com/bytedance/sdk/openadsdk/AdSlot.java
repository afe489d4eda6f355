// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk.AdSlot), written from this project's callers.
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.ad.IMediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;

/** Only the code id is kept: the no-fill plugin asks nothing else of a slot. */
public class AdSlot {
    private String codeId;

    public String getCodeId() {
        return codeId;
    }

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) { slot.codeId = codeId; return this; }
        /**
         * In this stub every setter except setCodeId ignores its argument, while the SDK's
         * AdSlot.Builder stores these values on the slot, so getters such as getAdCount return
         * what was set.
         */
        public Builder setAdId(String adId) { return this; }
        public Builder setCreativeId(String creativeId) { return this; }
        public Builder setUserData(String userData) { return this; }
        public Builder setExt(String ext) { return this; }
        public Builder setIsAutoPlay(boolean autoPlay) { return this; }
        public Builder setImageAcceptedSize(int width, int height) { return this; }
        public Builder setExpressViewAcceptedSize(float width, float height) { return this; }
        public Builder setSupportDeepLink(boolean support) { return this; }
        public Builder setAdCount(int count) { return this; }
        public Builder setMediaExtra(String mediaExtra) { return this; }
        public Builder setUserID(String userId) { return this; }
        public Builder setOrientation(int orientation) { return this; }
        public Builder setExternalABVid(int... vids) { return this; }
        public Builder setAdloadSeq(int seq) { return this; }
        public Builder setPrimeRit(String primeRit) { return this; }
        public Builder setAdType(int adType) { return this; }
        public Builder withBid(String adm) { return this; }
        public Builder setAdLoadType(TTAdLoadType loadType) { return this; }
        public Builder setMediationAdSlot(IMediationAdSlot mediationAdSlot) { return this; }
        public Builder setMediationAdSlot(MediationAdSlot mediationAdSlot) { return this; }
        public Builder supportRenderControl() { return this; }

        public AdSlot build() {
            return slot;
        }
    }
}
