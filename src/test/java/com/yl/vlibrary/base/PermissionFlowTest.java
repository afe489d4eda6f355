/*
 * Drives the permission flow of VBaseActivity and VBaseFragment through their dialogs, using two
 * small subclasses that store the code handed to onPermissionsResult, with -2 meaning no result
 * yet. Each dialog is taken as the latest one Robolectric recorded, checked by its title, clicked
 * by button id, and the main looper is idled after the click. The activity test covers a rejection
 * with a detour through the app settings screen, a fully granted request that shows no dialog, and
 * an explained request the system grants. The fragment test covers initData running once and a
 * rejection whose cancel button finishes the host.
 */
package com.yl.vlibrary.base;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_PHONE_STATE;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.yl.vlibrary.R;
import com.yl.vlibrary.app.LApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PermissionFlowTest {

    /**
     * Reuses the splash layout and leaves initData empty; result starts at -2 so any code the base
     * class passes back can be told apart.
     */
    public static class PermActivity extends VBaseActivity {
        int result = -2;

        @Override
        protected int intiLayout() {
            return R.layout.activity_splash;
        }

        @Override
        protected void initData() {
        }

        @Override
        protected void onPermissionsResult(int requestType) {
            result = requestType;
        }

        /**
         * Asks for CAMERA under code 7 with the flag true; the test expects this to open the
         * explanation dialog before any system request.
         */
        void ask() {
            requestPermission(new String[]{CAMERA}, 7, true);
        }
    }

    public static class PermFragment extends VBaseFragment {
        /**
         * Counts initData calls; the test expects exactly one once the fragment has been
         * committed.
         */
        int initCount;
        int result = -2;

        @Override
        public int getLayoutResId() {
            return R.layout.activity_splash;
        }

        @Override
        protected void initData(Bundle savedInstanceState) {
            initCount++;
        }

        @Override
        protected void onPermissionsResult(int requestCode) {
            result = requestCode;
        }
    }

    @Before
    public void setUp() {
        new LApp().onCreate(RuntimeEnvironment.getApplication());
        ShadowEnvironment.addExternalDir("sdcard");
    }

    /**
     * Checking the title before clicking makes a test fail at the step where an unexpected dialog
     * appeared; the idle runs what the click posted, and the dialog is returned so callers can see
     * whether it closed.
     */
    private static Dialog clickInLatestDialog(String title, int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(title, ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        dialog.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void activityRejectedGrantedAndExplained() {
        PermActivity activity = Robolectric.buildActivity(PermActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);

        // rejected as the first request: explain, refuse, go to settings and come back without
        // granting, then with it
        activity.ask();
        // Cancel on the explanation dialog leads to the result dialog, whose confirm button is
        // expected to start the app details settings screen for a result.
        clickInLatestDialog("权限申请", R.id.iv_cancel);
        Dialog reject = clickInLatestDialog("权限申请结果", R.id.iv_confirm);
        Intent settings = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // Returning from settings with CAMERA still denied gives no result and keeps the result
        // dialog open; after the grant the same return delivers 7 and closes it.
        shadow.receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertEquals(-2, activity.result);
        assertTrue(reject.isShowing());
        shadow.grantPermissions(CAMERA);
        shadow.receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertEquals(7, activity.result);
        assertFalse(reject.isShowing());

        // granted: no dialog at all, phone state too without all-files access
        Application app = RuntimeEnvironment.getApplication();
        // All-files access is set to ignored so this step shows that a request whose permissions
        // are all granted still succeeds without it: the result arrives at once and no new dialog
        // is created.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_IGNORED);
        activity.result = -2;
        shadow.grantPermissions(READ_PHONE_STATE);
        Dialog before = ShadowDialog.getLatestDialog();
        activity.requestPermission(new String[]{CAMERA, READ_PHONE_STATE}, 7, true);
        assertEquals(7, activity.result);
        // Reference equality proves no dialog was shown by the request.
        assertTrue(before == ShadowDialog.getLatestDialog());

        // explained: the request dialog, then the system request, granted
        shadow.denyPermissions(CAMERA);
        activity.result = -2;
        activity.ask();
        clickInLatestDialog("权限申请", R.id.iv_confirm);
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        shadow.grantPermissions(CAMERA);
        // The test passes the recorded request code and a granted result straight to
        // onRequestPermissionsResult, which is expected to report 7.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(7, activity.result);
    }

    @Test
    public void fragmentInitsOnceAndRejectedCanCloseThePage() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PermFragment fragment = new PermFragment();
        // commitNow attaches the fragment synchronously, so initData has already run when the
        // count is read.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        assertEquals(1, fragment.initCount);

        // Code 3 with both flags true; the second flag is the one under which the test later
        // expects the result dialog's cancel button to finish the host.
        fragment.requestPermission(new String[]{CAMERA}, 3, true, true);
        clickInLatestDialog("权限申请", R.id.iv_cancel);
        clickInLatestDialog("权限申请结果", R.id.iv_confirm);
        ShadowActivity shadow = shadowOf(host);
        // Coming back from settings still denied must not report a result, so the fragment keeps
        // -2.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals(-2, fragment.result);
        // Cancel on the result dialog is expected to close the page, which shows as the host
        // finishing.
        clickInLatestDialog("权限申请结果", R.id.iv_cancel);
        assertTrue(host.isFinishing());
    }
}
