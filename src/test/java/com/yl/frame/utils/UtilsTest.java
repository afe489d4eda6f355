/*
 * Checks that Utils.PointYComparator and Utils.PointXComparator order points whose coordinates
 * differ by less than 1.
 */
package com.yl.frame.utils;

import static org.junit.Assert.assertEquals;

import android.graphics.PointF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void pointComparatorsOrderGapsUnderOne() {
        // The Y gap is 0.7 and the X gap 0.3, both under 1, so a comparator that cast the
        // difference to int would see them as equal and keep input order. By Y, [b, a] must become
        // [a, b] (1.2 before 1.9). By X, it must become [b, a] (0.2 before 0.5).
        PointF a = new PointF(0.5f, 1.2f);
        PointF b = new PointF(0.2f, 1.9f);
        List<PointF> points = new ArrayList<>(Arrays.asList(b, a));
        points.sort(new Utils.PointYComparator());
        assertEquals(Arrays.asList(a, b), points);
        points.sort(new Utils.PointXComparator());
        assertEquals(Arrays.asList(b, a), points);
    }
}
