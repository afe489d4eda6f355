/*
 * Drives Activity_Main under Robolectric from tab templates written to preferences before it
 * starts. saveTemplates stores each JSON string under "template" plus its index, then the count.
 * start builds the activity and drains the looper, while click and next fire a view and read which
 * activity it asked to open. The tests cover one tab per template, with native pages swapped by
 * hiding and showing. They cover a template page whose row types map to assembly views, and a card
 * banner that auto-scrolls only while attached and rebuilds its shown pages on new data. Both
 * settings pages are covered, including their recall entry.
 */
package com.yl.frame.main;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.base.mclibrary.utils.currency.SPUtils;
import com.ralrelix.book.fragment.HomeFragemnt;
import com.ralrelix.book.fragment.ZipFragment;
import com.yl.frame.R;
import com.yl.frame.adapter.CourseBannerAdapter;
import com.yl.frame.app.Constant;
import com.yl.frame.bean.assembly.BannerAssemblyBean;
import com.yl.frame.main.fragment.Fragment_Setting;
import com.yl.frame.main.fragment.Fragment_Setting2;
import com.yl.frame.main.setting.Activity_Authorization;
import com.yl.frame.main.setting.Activity_ProblemFeedback;
import com.yl.frame.main.setting.Activity_Teamwork;
import com.yl.frame.main.setting.Activity_WebView;
import com.yl.frame.view.assembly.AdView;
import com.yl.frame.view.assembly.BannerView;
import com.yl.frame.view.assembly.CustomizeImageView;
import com.yl.frame.view.assembly.NormalListView1;
import com.yl.frame.view.assembly.SpaceView;
import com.yl.frame.view.assembly.SplitLineView;
import com.yl.frame.view.assembly.TextViewLinkView;
import com.yl.vlibrary.utils.SpManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Collections;

/** Main screen, template pages and the settings pages, on templates saved the way MyApplication.initTab saves them. */
@RunWith(RobolectricTestRunner.class)
public class Activity_MainTest {
    /**
     * Robolectric gives each test a fresh Application with empty preferences, so templates saved
     * in one test don't reach the next.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Icon fields spliced into each tab-level template. Row objects built by row() don't carry
     * them.
     */
    private static final String TAB_ICONS = "\"seletPic\":\"tab_on.png\",\"defaultPic\":\"tab_off.png\"";

    /**
     * channelCount is written after the templates. Calling this with no arguments stores a count
     * of 0, which settingsPage2_versionAndEntries uses to start the screen.
     */
    private void saveTemplates(String... templates) {
        for (int i = 0; i < templates.length; i++) {
            SPUtils.saveString(app, "template" + i, templates[i]);
        }
        SPUtils.saveInt(app, "channelCount", templates.length);
    }

    /**
     * Type 999 marks a native page named by its data tag. For example, nativePage("book_home")
     * gives {"type":999,"data":"book_home",...} with the icon fields appended.
     */
    private static String nativePage(String tag) {
        return "{\"type\":999,\"data\":\"" + tag + "\"," + TAB_ICONS + "}";
    }

    /**
     * A row's data is JSON nested inside a string, so its quotes are escaped. For example, row(6,
     * "{\"height\":2}") gives {"type":6,"data":"{\"height\":2}"}.
     */
    private static String row(int type, String data) {
        return "{\"type\":" + type + ",\"data\":\"" + data.replace("\"", "\\\"") + "\"}";
    }

    private Activity_Main start() {
        // The activity reads the saved templates while being set up, so saveTemplates must run
        // first.
        Activity_Main main = Robolectric.buildActivity(Activity_Main.class).setup().get();
        shadowOf(getMainLooper()).idle();
        return main;
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Each call consumes one recorded start, so consecutive calls read starts in the order they
     * happened. Returns null when nothing was started.
     */
    private static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /**
     * Each tab fragment is tagged "tab" plus its index and holds its native page as a child tagged
     * with the template's data. A missing tab throws NullPointerException here.
     */
    private static Fragment nativeChild(FragmentManager fm, String tab, String tag) {
        return fm.findFragmentByTag(tab).getChildFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void tabPerTemplate_tapShowsItsNativePage() {
        saveTemplates(nativePage("app_setting"), nativePage("book_home"), nativePage("book_zip"));
        Activity_Main main = start();
        RecyclerView tabs = main.findViewById(R.id.rv_tab);
        FragmentManager fm = main.getSupportFragmentManager();
        // One tab item per saved template, so three here.
        assertEquals(3, tabs.getChildCount());
        assertTrue(nativeChild(fm, "tab0", "app_setting") instanceof Fragment_Setting);
        assertTrue(fm.findFragmentByTag("tab0").isVisible());

        // Switching tabs hides the previous tab fragment rather than removing it, so "tab0" can
        // still be found by its tag afterwards.
        click(tabs.getChildAt(1));
        assertTrue(fm.findFragmentByTag("tab0").isHidden());
        Fragment home = nativeChild(fm, "tab1", "book_home");
        assertTrue(home instanceof HomeFragemnt && home.getArguments().getBoolean("isNativeChannel"));
        click(tabs.getChildAt(2));
        assertTrue(fm.findFragmentByTag("tab1").isHidden());
        assertTrue(nativeChild(fm, "tab2", "book_zip") instanceof ZipFragment);
    }

    @Test
    public void templatePageRendersRows_tapOpensItsPageCode() {
        // targetType 20 on an item opens Activity_ProblemFeedback, as the tap at position 3
        // confirms.
        String item = "{\"pic\":\"a.png\",\"text\":\"反馈\",\"targetType\":20}";
        saveTemplates("{\"type\":1,\"backgroundColor\":\"\"," + TAB_ICONS + ",\"list\":["
                + row(1, "{\"imgHeight\":10,\"textColor\":\"#ffffff\",\"textSize\":20,\"list\":[" + item + "]}") + ","
                + row(2, "{\"grideNum\":2,\"imgHeight\":10,\"location\":3,\"textColor\":\"#333333\",\"textSize\":20,\"list\":[" + item + "," + item + "]}") + ","
                + row(3, "{\"pic\":\"b.png\",\"imgHeight\":10,\"targetType\":22}") + ","
                + row(5, "{\"text\":\"意见反馈\",\"textColor\":\"#333333\",\"textSize\":30,\"targetType\":20}") + ","
                + row(6, "{\"height\":2}") + ","
                + row(7, "{\"height\":1,\"lineColor\":\"#eeeeee\"}") + ","
                + row(14, "{\"id\":\"1\"}") + "]}");
        Activity_Main main = start();
        RecyclerView rows = main.findViewById(R.id.recy_data);
        // Expected view classes in adapter order, matching row types 1, 2, 3, 5, 6, 7 and 14 in
        // the template above.
        Class<?>[] views = {BannerView.class, NormalListView1.class, CustomizeImageView.class, TextViewLinkView.class,
                SpaceView.class, SplitLineView.class, AdView.class};
        for (int i = 0; i < views.length; i++) {
            // Each item view wraps its assembly view as its first child.
            View row = ((ViewGroup) rows.findViewHolderForAdapterPosition(i).itemView).getChildAt(0);
            assertEquals(views[i], row.getClass());
        }
        // Position 3 is the type-5 text link with targetType 20, and position 2 is the type-3
        // image with targetType 22, which opens Activity_Teamwork.
        click(((ViewGroup) rows.findViewHolderForAdapterPosition(3).itemView).findViewById(R.id.tv_content));
        assertEquals(Activity_ProblemFeedback.class.getName(), next(main));
        click(((ViewGroup) rows.findViewHolderForAdapterPosition(2).itemView).getChildAt(0));
        assertEquals(Activity_Teamwork.class.getName(), next(main));
    }

    @Test
    public void card3DBanner_scrollsOnlyWhileAttached_newDataRebuildsShownPages() {
        String item = "{\"pic\":\"a.png\",\"text\":\"反馈\",\"targetType\":20}";
        saveTemplates("{\"type\":1,\"backgroundColor\":\"\"," + TAB_ICONS + ",\"list\":["
                + row(1, "{\"style\":2,\"isAuto\":1,\"rollTime\":1,\"imgHeight\":10,\"textColor\":\"#ffffff\",\"textSize\":20,\"list\":[" + item + "," + item + "]}") + "]}");
        Activity_Main main = start();
        // The first 200 ms let the banner settle before its starting page is read.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
        ViewPager pager = main.findViewById(R.id.vp_banner);
        int first = pager.getCurrentItem();
        // 1100 ms is just over one 1-second roll, so exactly one step is expected.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals(first + 1, pager.getCurrentItem());

        // The card is the pager's grandparent. Removing it from its host detaches the pager.
        View card = (View) pager.getParent().getParent();
        ViewGroup host = (ViewGroup) card.getParent();
        host.removeView(card);
        // Three seconds detached would allow about three steps if scrolling continued, but the
        // page must stay at first + 1.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(first + 1, pager.getCurrentItem());
        // Reattaching resumes scrolling, giving one more step after 1100 ms.
        host.addView(card);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals(first + 2, pager.getCurrentItem());

        BannerAssemblyBean.ItemBean fresh = new BannerAssemblyBean.ItemBean();
        fresh.pic = "b.png";
        fresh.text = "新";
        ((CourseBannerAdapter) pager.getAdapter()).setNewData(Collections.singletonList(fresh));
        shadowOf(getMainLooper()).idle();
        for (int i = 0; i < pager.getChildCount(); i++) {
            assertEquals("新", ((TextView) pager.getChildAt(i).findViewById(R.id.tv_title)).getText().toString());
        }
    }

    @Test
    public void settingsPage_versionAndEntries() {
        saveTemplates(nativePage("app_setting"));
        Activity_Main main = start();
        assertEquals("v1.0.0", ((TextView) main.findViewById(R.id.tv_app_version)).getText().toString());
        click(main.findViewById(R.id.ll_problem_feedback));
        assertEquals(Activity_ProblemFeedback.class.getName(), next(main));
        click(main.findViewById(R.id.ll_authorization));
        assertEquals(Activity_Authorization.class.getName(), next(main));
        click(main.findViewById(R.id.ll_security));
        // The security entry asks for confirmation first. Confirming opens the system app-details
        // settings.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.iv_confirm));
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", shadowOf(main).getNextStartedActivity().getAction());

        assertRecallRestartsSplash(main, R.id.ll_recall_authorization);
    }

    @Test
    public void settingsPage2_versionAndEntries() {
        // No templates are saved, so Fragment_Setting2 is added by hand. commitNow makes its views
        // exist before the lookups below.
        saveTemplates();
        Activity_Main main = start();
        main.getSupportFragmentManager().beginTransaction().add(R.id.fl_main, new Fragment_Setting2()).commitNow();
        assertEquals("v1.0.0", ((TextView) main.findViewById(R.id.tv_app_version)).getText().toString());
        click(main.findViewById(R.id.iv_problem_feedback));
        assertEquals(Activity_ProblemFeedback.class.getName(), next(main));
        click(main.findViewById(R.id.iv_user_agreement));
        assertEquals(Activity_Teamwork.class.getName(), next(main));
        click(main.findViewById(R.id.iv_privacy_policy));
        Intent policy = shadowOf(main).getNextStartedActivity();
        assertEquals(Activity_WebView.class.getName(), policy.getComponent().getClassName());
        // The privacy policy opens Activity_WebView with type "assets". The share entry passes an
        // asset page through "s_url".
        assertEquals("assets", policy.getStringExtra("type"));
        click(main.findViewById(R.id.iv_share));
        assertEquals("file:///android_asset/url_protocol_share.html", shadowOf(main).getNextStartedActivity().getStringExtra("s_url"));
        click(main.findViewById(R.id.iv_permission));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.iv_confirm));
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", shadowOf(main).getNextStartedActivity().getAction());

        assertRecallRestartsSplash(main, R.id.iv_recall_authorization);
    }

    /**
     * Presets open_no_first and REQUEST_AD_SWITCH to true, so the assertions show the confirmed
     * recall resets both. Reading with default true means a removed key would also fail, so the
     * value must actually be written as false. The recall must also start Activity_Splash and
     * finish the main screen.
     */
    private void assertRecallRestartsSplash(Activity_Main main, int entry) {
        SpManager.startWrite(app, Constant.SP_NAME).putBoolean("open_no_first", true).commit();
        Constant.REQUEST_AD_SWITCH = true;
        click(main.findViewById(entry));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.iv_confirm));
        assertFalse(SpManager.startRead(app, Constant.SP_NAME).getBoolean("open_no_first", true));
        assertFalse(Constant.REQUEST_AD_SWITCH);
        assertEquals(Activity_Splash.class.getName(), next(main));
        assertTrue(main.isFinishing());
    }
}
