/*
 * Wraps a Bridge as a TTRewardVideoAd. Showing passes the activity and this adapter to the bridge
 * (call 8113). The bridge then reports playback events back through call(), which routes each id
 * to either the main or the play-again interaction listener. The two reward ids unpack reward
 * fields into a Bundle for onRewardArrived. Mediation queries go through a lazily created
 * MediationRewardManager that forwards to the same bridge. Listeners must be set before events
 * arrive, because events meeting a null listener are dropped. Several TTRewardVideoAd methods are
 * empty or return 0.
 */
package com.bytedance.sdk.openadsdk.mediation.bridge.reward;

import android.app.Activity;
import android.os.Bundle;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationValueSetBuilder;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdLoadInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationRewardManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MediationRewardAdAdapter implements Bridge, TTRewardVideoAd {

    private Bridge bridge;

    /**
     * Receives events 8115 to 8119, 8230 and the reward event 8231.
     */
    private TTRewardVideoAd.RewardAdInteractionListener interactionListener;

    /**
     * Receives events 8232 to 8237 and the reward event 8238.
     */
    private TTRewardVideoAd.RewardAdInteractionListener playAgainListener;

    private MediationRewardManager mediationManager;

    public MediationRewardAdAdapter(Bridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public int getInteractionType() {
        return 0;
    }

    @Override
    public void setRewardPlayAgainController(RewardAdPlayAgainController controller) {

    }

    @Override
    public void setRewardAdInteractionListener(RewardAdInteractionListener rewardAdInteractionListener) {
        this.interactionListener = rewardAdInteractionListener;
    }

    @Override
    public void setRewardPlayAgainInteractionListener(RewardAdInteractionListener rewardAdInteractionListener) {
        this.playAgainListener = rewardAdInteractionListener;
    }

    @Override
    public void showRewardVideoAd(Activity activity) {


        if (bridge != null) {
            MediationValueSetBuilder builder = MediationValueSetBuilder.create();
            // The activity goes under key 20033, and the adapter itself under 8304, as the object
            // the bridge later calls back with events.
            builder.add(20033, activity);
            builder.add(8304, this);
            bridge.call(8113, builder.build(), Void.class);
        }

    }

    @Override
    public void showRewardVideoAd(Activity activity, TTAdConstant.RitScenes scenes, String customScenesId) {
        // The scene and custom scene id are ignored; both overloads send the same 8113 call.
        showRewardVideoAd(activity);
    }

    @Override
    public int getRewardVideoAdType() {

        return 0;
    }

    @Override
    public Map<String, Object> getMediaExtraInfo() {

        if (bridge != null) {

            // Without a bridge an empty HashMap is returned instead of null.
            return bridge.call(8239, null, Map.class);
        }

        return new HashMap<>();
    }

    @Override
    public void setDownloadListener(TTAppDownloadListener downloadListener) {

    }

    @Override
    public void setShowDownLoadBar(boolean show) {

    }

    @Override
    public void setPrice(Double price) {

    }

    @Override
    public void win(Double price) {

    }

    @Override
    public void loss(Double price, String lossReason, String winBidder) {

    }

    @Override
    public long getExpirationTimestamp() {
        return 0;
    }

    @Override
    public MediationRewardManager getMediationManager() {

        // Created on the first request, then the same instance is returned on every later request;
        // all its methods share this adapter's bridge.
        if (mediationManager == null) {
            mediationManager = new MediationRewardManager() {
                @Override
                public void destroy() {
                    if (bridge != null) {
                        // Destroy only forwards id 8199's sibling request 6091 to the bridge; the
                        // adapter's listeners and fields are left as they are.
                        bridge.call(6091, null, Void.class);
                    }
                }

                @Override
                public boolean isReady() {

                    if (bridge != null) {

                        // The reply is held as Object, so a null reply yields false instead of
                        // failing when unboxed to boolean.
                        Object object = bridge.call(8199, null, Boolean.class);
                        if (object != null) {
                            return (Boolean) object;
                        }
                        return false;
                    }
                    return false;
                }

                @Override
                public List<MediationAdLoadInfo> getAdLoadInfo() {
                    if (bridge != null) {
                        // Returned unchecked as the bridge gives it; null when there is no bridge.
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


            };
        }
        return mediationManager;
    }

    @Override
    public ValueSet values() {
        return null;
    }

    @Override
    public <T> T call(int methodId, ValueSet valueSet, Class<T> returnType) {

        // 8115..8231 go to the main listener, 8232..8238 to the play-again listener
        if (methodId == 8115) {

            if (interactionListener != null) {
                interactionListener.onAdVideoBarClick();
            }
        } else if (methodId == 8116) {

            if (interactionListener != null) {
                interactionListener.onAdClose();
            }
        } else if (methodId == 8117) {

            if (interactionListener != null) {
                interactionListener.onVideoError();
            }
        } else if (methodId == 8118) {

            if (interactionListener != null) {
                interactionListener.onVideoComplete();
            }
        } else if (methodId == 8119) {

            if (interactionListener != null) {
                interactionListener.onSkippedVideo();
            }
        } else if (methodId == 8230) {

            if (interactionListener != null) {
                interactionListener.onAdShow();
            }
        } else if (methodId == 8231) {

            // Reward events carry their payload in the ValueSet, unlike the other events, which
            // carry no arguments.
            deliverReward(valueSet, interactionListener);
        } else if (methodId == 8232) {

            if (playAgainListener != null) {
                playAgainListener.onAdVideoBarClick();
            }
        } else if (methodId == 8233) {

            if (playAgainListener != null) {
                playAgainListener.onAdClose();
            }
        } else if (methodId == 8234) {

            if (playAgainListener != null) {
                playAgainListener.onVideoError();
            }
        } else if (methodId == 8235) {

            if (playAgainListener != null) {
                playAgainListener.onVideoComplete();
            }
        } else if (methodId == 8236) {

            if (playAgainListener != null) {
                playAgainListener.onSkippedVideo();
            }
        } else if (methodId == 8237) {

            if (playAgainListener != null) {
                playAgainListener.onAdShow();
            }
        } else if (methodId == 8238) {

            deliverReward(valueSet, playAgainListener);
        }


        // Always returns null, whatever returnType was asked for, including for ids not listed
        // above.
        return null;
    }

    /**
     * Builds the onRewardArrived arguments. It takes the verify flag, amount and name from keys
     * 8017 to 8019, the reward type from the extra map, and a Bundle either taken from the map's
     * "extraInfo" or assembled from the map's known keys. Amount and name are then added to that
     * Bundle.
     */
    private void deliverReward(ValueSet valueSet, RewardAdInteractionListener listener) {

        // A missing listener or payload drops the reward silently, with no callback at all.
        if (listener == null || valueSet == null) {
            return;
        }

        boolean rewardVerify = valueSet.booleanValue(8017);
        float rewardAmount = valueSet.floatValue(8018);
        String rewardName = valueSet.stringValue(8019);
        Map mExtra = valueSet.objectValue(8020, Map.class);
        // An empty map stands in for a missing one, so the lookups below return null instead of
        // throwing.
        if (mExtra == null) {
            mExtra = new HashMap();
        }

        Object rewardType = mExtra.get("rewardType");
        // The reward type defaults to 0 unless an Integer is present; for example, a Long 2 or a
        // String "2" both give 0.
        int result = 0;
        if (rewardType instanceof Integer) {
            result = (int) rewardType;
        }

        Object extraInfoResult = mExtra.get("extraInfo");

        Bundle bundle = new Bundle();
        if (extraInfoResult instanceof Bundle) {
            // The provided bundle is reused; amount and name are written into it below, as into
            // the key-by-key copy.
            bundle = (Bundle) extraInfoResult;
        } else {

            // no ready-made bundle: copy the known extra fields one by one
            Object isGroMoreServerSideVerify = mExtra.get("isGroMoreServerSideVerify");

            // Each field is copied only when it has the expected type; for example, "reason"
            // stored as the String "3" is skipped, leaving no "reason" key in the Bundle.
            if (isGroMoreServerSideVerify instanceof Boolean) {
                bundle.putBoolean("isGroMoreServerSideVerify", (boolean) isGroMoreServerSideVerify);
            }

            Object transId = mExtra.get("transId");
            if (transId instanceof String) {
                bundle.putString("transId", (String) transId);
            }

            Object reason = mExtra.get("reason");
            if (reason instanceof Integer) {
                bundle.putInt("reason", (int) reason);
            }

            Object gromoreExtra = mExtra.get("gromoreExtra");
            if (gromoreExtra instanceof String) {
                bundle.putString("gromoreExtra", (String) gromoreExtra);
            }

            Object errorCode = mExtra.get("errorCode");
            if (errorCode instanceof Integer) {
                bundle.putInt("errorCode", (int) errorCode);
            }

            Object errorMsg = mExtra.get("errorMsg");
            if (errorMsg instanceof String) {
                bundle.putString("errorMsg", (String) errorMsg);
            }

            Object adnName = mExtra.get("adnName");
            if (adnName instanceof String) {
                bundle.putString("adnName", (String) adnName);
            }

        }
        // These keys are written last, so they replace any same-named entries in a reused
        // extraInfo Bundle.
        bundle.putFloat("reward_extra_key_reward_amount", rewardAmount);
        bundle.putString("reward_extra_key_reward_name", rewardName);

        listener.onRewardArrived(rewardVerify, result, bundle);

    }

}
