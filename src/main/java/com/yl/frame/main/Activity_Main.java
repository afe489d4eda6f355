/*
 * Builds the home screen as a bottom tab bar with one content fragment per saved template.
 * initData reads the "channelCount" preference and, for each index, parses the JSON stored under
 * "template" plus that index into a TvTemplate. From each template it derives a tab entry with a
 * status-bar font flag, and a Fragment_Home whose arguments carry the index. Both the first
 * display and every tab tap go through showTab, which marks the tab, sets the status-bar font and
 * switches fragments in one transaction. The tabs and fragments lists share indexes, so entry i of
 * one must match entry i of the other.
 */
package com.yl.frame.main;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.mclibrary.utils.currency.SPUtils;
import com.base.mclibrary.utils.function.JsonPraise;
import com.gyf.immersionbar.ImmersionBar;
import com.yl.frame.R;
import com.yl.frame.adapter.TabAdapter;
import com.yl.frame.app.BaseActivity;
import com.yl.frame.app.Constant;
import com.yl.frame.bean.TabBean;
import com.yl.frame.main.fragment.Fragment_Home;
import com.yl.vlibrary.ad.bean.TvTemplate;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页：底部每个模板一个tab，每个tab一个Fragment_Home
 */
public class Activity_Main extends BaseActivity {
    /**
     * Tab entries in template order, read by TabAdapter and by showTab for the status-bar font of
     * the selected index.
     */
    private final List<TabBean> tabs = new ArrayList<>();
    /**
     * Created eagerly in initData but attached lazily in showTab; index i belongs to tab i.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private TabAdapter tabAdapter;

    @Override
    protected int intiLayout() {
        return R.layout.activity_main_tab;
    }

    @Override
    protected void initData() {
        // With no stored count the default 0 builds no tabs, attaches no fragment and skips the
        // first showTab call below.
        int count = SPUtils.getInt(this, "channelCount", 0);
        for (int i = 0; i < count; i++) {
            TvTemplate template = (TvTemplate) JsonPraise.parseJSON(SPUtils.getString(this, "template" + i, ""), TvTemplate.class);
            // Type 999 derives the font colour from the template's data string; any other type
            // uses dark status-bar text when isDark is 0, so isDark 0 gives true and 1 gives
            // false.
            boolean blackTitle = template.getType() == 999 ? Constant.isBlackNativeStatusBarColor(template.getData()) : template.getIsDark() == 0;
            tabs.add(new TabBean(template.getSeletPic(), template.getDefaultPic(), blackTitle));
            Fragment_Home fragment = new Fragment_Home();
            Bundle args = new Bundle();
            // Tells the fragment which stored template index it renders.
            args.putInt("position", i);
            fragment.setArguments(args);
            fragments.add(fragment);
        }
        RecyclerView rvTab = findViewById(R.id.rv_tab);
        // GridLayoutManager rejects a span count below 1, so an empty list still gets one column;
        // with 4 templates the tabs form a single row of 4.
        rvTab.setLayoutManager(new GridLayoutManager(this, Math.max(count, 1)));
        tabAdapter = new TabAdapter(tabs);
        tabAdapter.setOnItemClickListener((adapter, view, position) -> showTab(position));
        rvTab.setAdapter(tabAdapter);
        // showTab indexes into tabs, so it must not run when the list is empty.
        if (count > 0) {
            showTab(0);
        }
    }

    private void showTab(int position) {
        tabAdapter.tab = position;
        tabAdapter.notifyDataSetChanged();
        ImmersionBar.with(this).statusBarDarkFont(tabs.get(position).statusBarBlackColor).init();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (i != position) {
                if (fragment.isAdded()) transaction.hide(fragment);
            } else if (fragment.isAdded()) {
                transaction.show(fragment);
            } else {
                // A fragment is added the first time its tab is shown, tagged "tab" plus its
                // index; later switches only hide and show it, so its views and state survive
                // switching.
                transaction.add(R.id.fl_main, fragment, "tab" + i);
            }
        }
        // Allows the commit even after the activity's state has been saved, accepting that this
        // switch may be lost on restore.
        transaction.commitAllowingStateLoss();
    }
}
