/*
 * Drives the book app's screens under Robolectric. MainActivity is opened through its intent
 * action with an index extra, and tab switching must show exactly one of four tagged fragments. A
 * recreate must not stack duplicate pages. GuideActivity's three-page pager must open MainActivity
 * from its last page. The appbase package is instrumented, and the tests advance the main looper's
 * clock with idleFor so that taps are accepted.
 */
package com.ralrelix.book.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.ralrelix.book.R;
import com.ralrelix.reader.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.ralrelix.book.appbase")
public class BookScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void mainScreenByItsActionShowsTheTabPagesAndHidesTheCover() {
        // The intent names only an action and the package; resolveActivity confirms the manifest
        // maps it to MainActivity. Index 1 selects the second tag, "zip", as the assertion below
        // shows.
        Intent intent = new Intent("com.yl.frame.txt.home").setPackage(app.getPackageName()).putExtra("index", 1);
        assertEquals(MainActivity.class.getName(), app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        // a tab takes one tap per 1.5 s (BaseActivity.isClickEnabled, on the looper's clock here)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        FragmentManager fragments = activity.getSupportFragmentManager();
        assertTrue(fragments.findFragmentByTag("zip").isVisible());
        // The view with id linearLayout must be hidden once a tab page is up.
        assertEquals(View.GONE, activity.findViewById(R.id.linearLayout).getVisibility());
        View tabBar = (View) activity.findViewById(R.id.tv_home_1).getParent();
        assertTrue(tabBar.isShown());

        // tags and tabs are parallel arrays: tabs[i] shows the fragment tagged tags[i].
        String[] tags = {"home", "zip", "download", "mine"};
        int[] tabs = {R.id.tv_home_1, R.id.tv_home_2, R.id.tv_home_3, R.id.tv_home_4};
        // Visits tabs 2, 3 and 0, each different from the one before, so every click is a real
        // switch. 1600 ms of looper time passes before each click.
        for (int tab : new int[]{2, 3, 0}) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
            activity.findViewById(tabs[tab]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            for (int i = 0; i < 4; i++) {
                Fragment page = fragments.findFragmentByTag(tags[i]);
                // Only the tapped page may be visible; the others may be absent (null) or hidden.
                // The tag serves as the failure message.
                assertEquals(tags[i], i == tab, page != null && page.isVisible());
            }
            // The current tab is disabled, so tapping it again cannot re-trigger a switch.
            assertFalse(activity.findViewById(tabs[tab]).isEnabled());
        }
    }

    @Test
    public void recreatedMainScreenShowsOnePage() {
        // The clock is advanced before setup and again before recreate, so delayed work has run
        // first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // recreate restores fragments from saved state. A single child in the container shows the
        // activity did not add a second page on top of the restored one.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((ViewGroup) controller.get().findViewById(R.id.fl_home_container)).getChildCount());
        assertTrue(controller.get().getSupportFragmentManager().findFragmentByTag("home").isVisible());
    }

    @Test
    public void guideHasThreePagesAndTheLastOpensTheMainScreen() {
        GuideActivity activity = Robolectric.buildActivity(GuideActivity.class).setup().get();
        // The banner view holds a ViewPager as its first child.
        ViewPager pager = (ViewPager) ((ViewGroup) activity.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(3, pager.getAdapter().getCount());
        // The submit button is hidden on the first page.
        assertEquals(View.GONE, pager.getChildAt(0).findViewById(R.id.iv_submit).getVisibility());
        pager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        View submit = null;
        // The pager keeps neighboring pages as children, so the visible submit button is searched
        // for rather than taken by index. If none is visible, submit stays null and the click
        // throws.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View button = pager.getChildAt(i).findViewById(R.id.iv_submit);
            if (button.getVisibility() == View.VISIBLE) submit = button;
        }
        submit.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The click stores "guide" as false, starts MainActivity and finishes the guide.
        assertFalse(SPUtils.getBoolean(app, "guide", true));
        assertTrue(activity.isFinishing());
    }
}
