/*
 * Starts LApp by class name through the IComponentApplication interface and checks the ad state it
 * leaves when the configuration yields no ad units: a null ad list, "0" as the current feed and
 * splash ids, and an empty cache from which requestHaveAD("feed") returns null.
 */
package com.yl.vlibrary.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.yl.vlibrary.ad.CacheADManager;
import com.yl.vlibrary.ad.LoopAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LAppTest {

    @Test
    public void startsByNameAndSetsUpAdRotationAndPool() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Class.forName with newInstance requires LApp to keep an accessible no-argument
        // constructor.
        Object component = Class.forName("com.yl.vlibrary.app.LApp").newInstance();
        ((IComponentApplication) component).onCreate(app);

        // the hidden config decodes to nothing: no ad units, so each type holds the "0" placeholder
        assertNull(LApp.getInstance().getAdList());
        assertEquals("0", LoopAd.getCurrentFeedID());
        assertEquals("0", LoopAd.getCurrentSplashID());
        assertTrue(CacheADManager.getAdBean().isEmpty());
        assertNull(CacheADManager.requestHaveAD("feed"));
        assertEquals("0", CacheADManager.getAdBean().get(0).getGMNativeADID());
    }
}
