/*
 * Gives app code one IMediationManager whose methods pack their arguments into value sets under
 * numeric keys and pass them to a bridge taken from the ad manager's extras. While that bridge is
 * unavailable, each method does nothing or returns a default. Static fields shared by all callers
 * hold that bridge, a separate bridge stored by initRequestCondition for canRequestMediation, and
 * a flag set by useMediation. canRequestMediation returns false until initRequestCondition stores
 * a non-null bridge; the manager bridge is fetched again on each call while it is missing.
 */
package com.bytedance.sdk.openadsdk.mediation;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.Manager;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationValueSetBuilder;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationUserInfoForSegmentImpl;
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment;

import java.util.List;
import java.util.Map;

public class MediationManagerVisitor implements IMediationManager {

    /**
     * Double-checked locking: volatile makes the fully constructed instance visible to threads
     * that skip the lock.
     */
    private static volatile MediationManagerVisitor instance;
    /**
     * Set by useMediation and read by isUseMediation; nothing in this class resets it to false.
     */
    private static volatile boolean mediationEnabled = false;
    private static volatile Bridge gromoreBridge;
    private static volatile Bridge managerBridge;

    public static MediationManagerVisitor getInstance() {
        if (instance == null) {
            synchronized (MediationManagerVisitor.class) {
                if (instance == null) {
                    instance = new MediationManagerVisitor();
                }
            }
        }
        return instance;
    }

    private MediationManagerVisitor() {
        // The constructor tries once to fetch the bridge, but each public method retries, so a
        // null result here does not persist.
        loadManagerBridge();
    }

    public static void initRequestCondition(Manager adManager) {
        if (adManager != null) {
            // Replaces any previously stored bridge; a null adManager only logs and leaves the old
            // bridge in place.
            gromoreBridge = adManager.getBridge(8303);
            Log.i("TMe", "initRequestCondition mGromoreBridge = " + gromoreBridge);
        } else {
            Log.i("TMe", "initRequestCondition adManager is null");
        }
    }

    public static void useMediation() {
        mediationEnabled = true;
    }

    public static boolean isUseMediation() {
        return mediationEnabled;
    }

    public static boolean canRequestMediation(AdSlot adSlot) {
        if (gromoreBridge != null && adSlot != null) {
            MediationValueSetBuilder b = MediationValueSetBuilder.create();
            // Only the slot's code id (key 8007) is sent; the bridge's Boolean answer to type 8151
            // is returned.
            b.add(8007, adSlot.getCodeId());
            Log.i("TMe", "canRequestMediation call success");
            return gromoreBridge.call(8151, b.build(), Boolean.class);
        } else {
            Log.i("TMe", "canRequestMediation mGromoreBridge = " + gromoreBridge);
            Log.i("TMe", "canRequestMediation adSlot = " + adSlot);
            return false;
        }
    }

    private void loadManagerBridge() {
        // Fetches only while the field is null, so once a bridge is stored this class never
        // replaces it.
        if (managerBridge == null) {
            managerBridge = TTAdSdk.getAdManager().getExtra(IMediationManager.class, null);
        }
    }

    @Override
    public void preload(Activity activity, List<MediationPreloadRequestInfo> list, int parallelNum, int requestInterval) {
        loadManagerBridge();
        if (managerBridge != null) {
            MediationValueSetBuilder b = MediationValueSetBuilder.create();
            // Key 20033 carries the Activity, and 8431–8433 carry the request list, parallelism
            // and interval; all go in one type 8250 call.
            b.add(20033, activity);
            b.add(8431, list);
            b.add(8432, parallelNum);
            b.add(8433, requestInterval);
            managerBridge.call(8250, b.build(), null);
        }
    }

    @Override
    public void setUserInfoForSegment(MediationConfigUserInfoForSegment mediationConfigUserInfoForSegment) {
        loadManagerBridge();
        if (managerBridge != null) {
            MediationValueSetBuilder b = MediationValueSetBuilder.create();
            b.add(8310, new MediationUserInfoForSegmentImpl(mediationConfigUserInfoForSegment));
            managerBridge.call(8251, b.build(), null);
        }
    }

    @Override
    public void setPulisherDid(String publisherDid) {
        loadManagerBridge();
        if (managerBridge != null) {
            MediationValueSetBuilder b = MediationValueSetBuilder.create();
            b.add(8435, publisherDid);
            managerBridge.call(8252, b.build(), null);
        }
    }

    @Override
    public void updatePrivacyConfig(TTCustomController ttCustomController) {
        loadManagerBridge();
        if (managerBridge != null) {
            MediationValueSetBuilder b = MediationValueSetBuilder.create();
            // The controller is converted by MediationCustomControllerUtil before it is sent under
            // key 8517.
            b.add(8517, MediationCustomControllerUtil.getMediationCustomControllerFromCSJ(ttCustomController));
            managerBridge.call(8253, b.build(), null);
        }
    }

    @Override
    public void requestPermissionIfNecessary(Context context) {
        loadManagerBridge();
        if (managerBridge != null) {
            MediationValueSetBuilder b = MediationValueSetBuilder.create();
            b.add(8009, context);
            managerBridge.call(8254, b.build(), null);
        }
    }

    @Override
    public void requestPermissionIfNecessary(Context context, int[] deniedPermissionIds) {
        loadManagerBridge();
        if (managerBridge != null) {
            MediationValueSetBuilder b = MediationValueSetBuilder.create();
            b.add(8009, context);
            // Uses the same type 8254 as the one-argument overload; only the extra key 8437
            // carrying the denied ids tells the two apart.
            b.add(8437, deniedPermissionIds);
            managerBridge.call(8254, b.build(), null);
        }
    }

    @Override
    public void setThemeStatus(int themeStatus) {
        loadManagerBridge();
        if (managerBridge != null) {
            MediationValueSetBuilder b = MediationValueSetBuilder.create();
            b.add(8426, themeStatus);
            managerBridge.call(8255, b.build(), null);
        }
    }

    @Override
    public int showOpenOrInstallAppDialog(MediationAppDialogClickListener mediationAppDialogClickListener) {
        loadManagerBridge();
        if (managerBridge != null) {
            MediationValueSetBuilder b = MediationValueSetBuilder.create();
            // The listener is wrapped in a bridge adapter so button clicks come back as type 8212
            // calls; the bridge's Integer result is returned, or 0 when no bridge is available.
            b.add(8305, new MediationAppDialogClickListenerImpl(mediationAppDialogClickListener));
            return (Integer) managerBridge.call(8256, b.build(), null);
        }
        return 0;
    }

    @Override
    public void loadNativeToken(Context context, AdSlot adSlot, IMediationNativeAdTokenCallback iMediationNativeAdTokenCallback) {
        loadManagerBridge();
        if (managerBridge != null) {
            MediationValueSetBuilder b = MediationValueSetBuilder.create();
            b.add(8009, context);
            b.add(8438, adSlot);
            b.add(8306, new MediationNativeAdTokenCallbackImpl(iMediationNativeAdTokenCallback));
            managerBridge.call(8257, b.build(), null);
        }
    }

    @Override
    public void loadDrawToken(Context context, AdSlot adSlot, IMediationDrawAdTokenCallback iMediationDrawAdTokenCallback) {
        loadManagerBridge();
        if (managerBridge != null) {
            MediationValueSetBuilder b = MediationValueSetBuilder.create();
            b.add(8009, context);
            b.add(8438, adSlot);
            // MediationDrawAdTokenCallbackImpl turns the bridge's later type 8260 or 8261 calls
            // into onAdTokenLoaded or onAdTokenLoadedFail on the app's callback.
            b.add(8307, new MediationDrawAdTokenCallbackImpl(iMediationDrawAdTokenCallback));
            managerBridge.call(8258, b.build(), null);
        }
    }

    @Override
    public Map<String, Object> getMediationExtraInfo() {
        loadManagerBridge();
        // Type 8259 takes no value set; null means the bridge is not yet available or returned
        // nothing.
        return managerBridge != null ? managerBridge.call(8259, null, Map.class) : null;
    }

    @Override
    public <T> T call(int type, ValueSet valueSet, Class<T> cls) {
        loadManagerBridge();
        if (managerBridge != null) {
            // Generic pass-through: unlike the typed methods, failures here are caught and
            // printed, and null is returned.
            try {
                return managerBridge.call(type, valueSet, cls);
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }

        return null;
    }

    @Override
    public ValueSet values() {
        // This visitor exposes no values of its own.
        return null;
    }
}
