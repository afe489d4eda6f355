package com.yl.frame.test;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yl.frame.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class App_Test_01Test {

    @Test
    public void gridShowsTiles_tapRoutesItsCode() {
        App_Test_01 screen = Robolectric.buildActivity(App_Test_01.class).setup().get();
        RecyclerView grid = screen.findViewById(R.id.recycler_view);
        assertEquals(20, grid.getAdapter().getItemCount());
        assertEquals("尺寸裁剪", ((TextView) grid.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());

        // 2002 belongs to the 剪辑A001 module, which this app does not hold: the code stays silent
        grid.getChildAt(0).performClick();
        shadowOf(getMainLooper()).idle();
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
