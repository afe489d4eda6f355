/*
 * Starts App_Test_01 and checks that its grid adapter holds 20 tiles and that the first tile shows
 * the expected name.
 */
package com.yl.frame.test;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yl.frame.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class App_Test_01Test {

    @Test
    public void gridShowsTiles() {
        App_Test_01 screen = Robolectric.buildActivity(App_Test_01.class).setup().get();
        RecyclerView grid = screen.findViewById(R.id.recycler_view);
        assertEquals(20, grid.getAdapter().getItemCount());
        // With no scrolling after setup, child 0 is the view laid out for adapter position 0.
        assertEquals("尺寸裁剪", ((TextView) grid.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
    }
}
