package com.ralrelix.book.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.ralrelix.book.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GuideDotsTest {

    private static int dot(ViewGroup dots, int i) {
        return shadowOf(((ImageView) dots.getChildAt(i)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void dotsMarkTheCurrentGuidePage() {
        GuideActivity activity = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewGroup banner = activity.findViewById(R.id.banner);
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        ViewGroup dots = (ViewGroup) banner.getChildAt(1);
        assertEquals(3, dots.getChildCount());
        assertEquals(R.drawable.dot_select2, dot(dots, 0));
        assertEquals(R.drawable.dot_unselect1, dot(dots, 2));

        pager.setCurrentItem(2, false);
        assertEquals(R.drawable.dot_unselect1, dot(dots, 0));
        assertEquals(R.drawable.dot_select2, dot(dots, 2));
    }
}
