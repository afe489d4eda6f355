/*
 * Converts a key-indexed ValueSet into an AdSlot that the SDK can use. getAdSlotFromValueSet
 * copies each field from its numeric key into an AdSlot.Builder. It maps the load type through
 * toAdLoadType and attaches an IMediationAdSlot built by createMediationAdSlot. That mediation
 * slot keeps the splash set, the ADN set and the listener bridge it read from the outer set, and
 * reads from them each time a getter is called.
 */
package com.bytedance.sdk.openadsdk.mediation.bridge.custom;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.mediation.ad.IMediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationNativeToBannerListener;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationSplashRequestInfo;

import java.util.Map;

public class MediationAdSlotUtil {
    /**
     * Fields whose keys are absent take whatever defaults the ValueSet accessors return; this
     * method does no checks of its own.
     */
    public static AdSlot getAdSlotFromValueSet(ValueSet valueSet) {
        if(valueSet == null) {
            // A null set gives a default slot with no fields copied and no mediation slot
            // attached.
            return new AdSlot.Builder().build();
        } else {
            AdSlot.Builder builder = new AdSlot.Builder()
                    .setAdId(valueSet.stringValue(2))
                    .setCreativeId(valueSet.stringValue(3))
                    .setUserData(valueSet.stringValue(26))
                    .setExt(valueSet.stringValue(5))
                    .setIsAutoPlay(valueSet.booleanValue(6)) //auto play control
                    .setImageAcceptedSize(valueSet.intValue(7), valueSet.intValue(8))
                    .setExpressViewAcceptedSize(valueSet.floatValue(10), valueSet.floatValue(9))
                    .setSupportDeepLink(valueSet.booleanValue(11))
                    .setAdCount(valueSet.intValue(13))
                    .setMediaExtra(valueSet.stringValue(14))
                    .setUserID(valueSet.stringValue(15))
                    .setOrientation(valueSet.intValue(16))
                    .setExternalABVid(valueSet.objectValue(19, int[].class))
                    .setAdloadSeq(valueSet.intValue(20))
                    .setPrimeRit(valueSet.stringValue(21))
                    .setAdType(valueSet.intValue(22))
                    .withBid(valueSet.stringValue(23))
                    .setAdLoadType(toAdLoadType(valueSet.intValue(24)))
                    .setCodeId(valueSet.stringValue(4))
                    .setMediationAdSlot(createMediationAdSlot(valueSet));
            // supportRenderControl() takes no argument, so it is called only when the flag is
            // true; a false flag leaves the builder's default.
            boolean supportRenderControl = valueSet.booleanValue(12);
            if (supportRenderControl) {
                builder.supportRenderControl();
            }

            return builder.build();
        }
    }

    // Maps the numeric load type: 1 = preload, 3 = load, anything else is unknown
    private static final TTAdLoadType toAdLoadType(int loadType) {
        // The default label sits in the middle of the switch, but it still catches only values
        // that match no case. For example, 3 still reaches LOAD, while 7 falls to UNKNOWN.
        switch (loadType) {
            case -1:
                return TTAdLoadType.UNKNOWN;
            case 0:
            case 2:
            default:
                return TTAdLoadType.UNKNOWN;
            case 1:
                return TTAdLoadType.PRELOAD;
            case 3:
                return TTAdLoadType.LOAD;
        }
    }

    private static final IMediationAdSlot createMediationAdSlot(ValueSet data) {
        // All three nested objects are fetched once, when the slot is created. Any of them may be
        // null, so every getter below guards against that.
        final ValueSet splashSet = data.objectValue(8443, ValueSet.class);
        final ValueSet adnSet = data.objectValue(8529, ValueSet.class);
        final Bridge listenerBridge = data.objectValue(8313, Bridge.class);
        // When splashSet is null, every splash getter returns a fixed default: false, 0, an empty
        // string, or null for the extra map.
        return new IMediationAdSlot() {
            public boolean isSplashShakeButton() {
                return splashSet != null ? splashSet.booleanValue(8445) : false;
            }

            public boolean isSplashPreLoad() {
                return splashSet != null ? splashSet.booleanValue(8446) : false;
            }

            public boolean isMuted() {
                return splashSet != null ? splashSet.booleanValue(8444) : false;
            }

            public float getVolume() {
                return splashSet != null ? splashSet.floatValue(8447) : 0.0F;
            }

            public boolean isUseSurfaceView() {
                return splashSet != null ? splashSet.booleanValue(8448) : false;
            }

            public Map<String, Object> getExtraObject() {
                return splashSet != null ? splashSet.objectValue(8449, Map.class) : null;
            }

            public boolean isBidNotify() {
                return splashSet != null ? splashSet.booleanValue(8450) : false;
            }

            public String getScenarioId() {
                return splashSet != null ? splashSet.stringValue(8451) : "";
            }

            public String getRewardName() {
                return splashSet != null ? splashSet.stringValue(8452) : "";
            }

            public int getRewardAmount() {
                return splashSet != null ? splashSet.intValue(8453) : 0;
            }

            public boolean isAllowShowCloseBtn() {
                return splashSet != null ? splashSet.booleanValue(8454) : false;
            }

            public MediationNativeToBannerListener getMediationNativeToBannerListener() {
                // A null or non-matching bridge fails the instanceof test, so the caller gets null
                // instead of a cast exception.
                return listenerBridge instanceof MediationNativeToBannerListener ? (MediationNativeToBannerListener)listenerBridge : null;
            }

            public float getShakeViewWidth() {
                return splashSet != null ? splashSet.floatValue(8455) : 0.0F;
            }

            public float getShakeViewHeight() {
                return splashSet != null ? splashSet.floatValue(8456) : 0.0F;
            }

            public String getWxAppId() {
                return splashSet != null ? splashSet.stringValue(8459) : "";
            }

            public MediationSplashRequestInfo getMediationSplashRequestInfo() {
                // Each call builds a new request info. When adnSet is null, each getter falls back
                // to the superclass getter of an instance made with four empty strings.
                return new MediationSplashRequestInfo("", "", "", "") {
                    public String getAdnName() {
                        return adnSet != null ? adnSet.stringValue(8530) : super.getAdnName();
                    }

                    public String getAdnSlotId() {
                        return adnSet != null ? adnSet.stringValue(8531) : super.getAdnSlotId();
                    }

                    public String getAppId() {
                        return adnSet != null ? adnSet.stringValue(8532) : super.getAppId();
                    }

                    public String getAppkey() {
                        return adnSet != null ? adnSet.stringValue(8533) : super.getAppkey();
                    }
                };
            }
        };
    }
}
