/*
 * Exercises both forms of CustomCancelDialog by clicking its real views by id after idling the
 * main looper. The confirm form's right button is expected to fire the no-argument callback and
 * close the dialog. The input form's right button is expected to refuse empty text with a toast
 * and keep the dialog open, and otherwise to pass the trimmed text on and close.
 */
package com.yl.vlibrary.ad.view;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.yl.vlibrary.R;
import com.yl.vlibrary.app.LApp;
import com.yl.vlibrary.app.LConstant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CustomCancelDialogTest {
    private Activity activity;
    /**
     * A one-slot array lets the lambdas store what they received; JUnit creates a new test
     * instance per method, so the slot starts as null in each test and null means no callback
     * fired.
     */
    private final String[] got = new String[1];

    @Before
    public void setUp() {
        new LApp().onCreate(RuntimeEnvironment.getApplication());
        LConstant.REQUEST_AD_SWITCH = true;
        LConstant.GMNativeAd = false;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void confirmReportsAndCloses() {
        CustomCancelDialog dialog = new CustomCancelDialog(activity, "确定删除吗？", true, () -> got[0] = "confirm");
        dialog.show();
        shadowOf(getMainLooper()).idle();
        dialog.findViewById(R.id.iv_right).performClick();
        assertEquals("confirm", got[0]);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void inputRefusesEmptyAndReportsText() {
        CustomCancelDialog dialog = new CustomCancelDialog(activity, "device_update", "修改名称", input -> got[0] = input, "");
        dialog.show();
        shadowOf(getMainLooper()).idle();
        dialog.findViewById(R.id.iv_right).performClick();
        shadowOf(getMainLooper()).idle();
        // No callback, the empty-input toast, and the dialog still showing together show the empty
        // case stops before reporting.
        assertNull(got[0]);
        assertEquals("输入不能为空!", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        ((EditText) dialog.findViewById(R.id.et_input)).setText(" 书房 ");
        dialog.findViewById(R.id.iv_right).performClick();
        assertEquals("书房", got[0]);
        assertFalse(dialog.isShowing());
    }
}
