/*
 * Hosts four tabs (home, zip, download, mine) as fragments in one container and switches between
 * them by hiding and showing. initView binds the tab views and reads the starting "index" extra.
 * setOthers first recovers fragments restored under their tags, then loadNext selects the starting
 * tab. Tab clicks route through onClick to setTabSelection. setTabSelection relies on the
 * fragments array that setOthers creates, so it must not run before setOthers.
 */
package com.ralrelix.book.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.base.mclibrary.dialog.PromptThemeDialog;
import com.base.mclibrary.utils.function.StatusbarUtil;
import com.ralrelix.book.R;
import com.ralrelix.book.appbase.BaseActivity;
import com.ralrelix.book.appbase.BaseFragment;
import com.ralrelix.book.fragment.DownloadFragment;
import com.ralrelix.book.fragment.HomeFragemnt;
import com.ralrelix.book.fragment.MineFragment;
import com.ralrelix.book.fragment.ZipFragment;
import com.umeng.analytics.MobclickAgent;

public class MainActivity extends BaseActivity implements View.OnClickListener {
    FrameLayout flHomeContainer;
    TextView tvHome, tvHome2, tvHome3, tvHome4;
    private PromptThemeDialog logoutDialog;
    private long firstTime = 0;
    /**
     * Indexed by tab number 0 to 3; an entry stays null until its fragment is restored by tag or
     * created on first selection.
     */
    BaseFragment fragments[];
    /**
     * Only 0 and 1 select a tab at startup; other values leave the container empty until a tab is
     * tapped.
     */
    int index = 0;

    @Override
    public void initView() {
        //设置沉浸式状态栏字体颜色
        StatusbarUtil.setFontBlack(this, true, true);
        setContentView(R.layout.txt_activity_main);
        flHomeContainer = findView(R.id.fl_home_container);
        tvHome = findView(R.id.tv_home_1);
        tvHome2 = findView(R.id.tv_home_2);
        tvHome3 = findView(R.id.tv_home_3);
        tvHome4 = findView(R.id.tv_home_4);
        // A missing extra defaults to 0, the home tab.
        index = getIntent().getIntExtra("index", 0);

    }

    @Override
    public void setListener() {
        tvHome.setOnClickListener(this);
        tvHome2.setOnClickListener(this);
        tvHome3.setOnClickListener(this);
        tvHome4.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("Main");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("Main");
    }

    @Override
    public void setOthers() {
        fragments = new BaseFragment[4];
        // After a recreation the fragment manager has restored the tabs already added; they are
        // taken back by tag so none is added a second time.
        String[] tags = {"home", "zip", "download", "mine"};
        // findFragmentByTag returns null for tabs never added, which marks them for lazy creation.
        for (int i = 0; i < tags.length; i++) {
            fragments[i] = (BaseFragment) getSupportFragmentManager().findFragmentByTag(tags[i]);
        }
        loadAdConfig();
    }

    /**
     * Currently only delegates to loadNext.
     */
    private void loadAdConfig() {
        loadNext();
    }

    /**
     * Also hides R.id.linearLayout whichever branch runs, including when no tab is selected.
     */
    private void loadNext() {
        if (index == 0) {
            setTabSelection(0);
        } else if (index == 1) {
            setTabSelection(1);
        }
        findView(R.id.linearLayout).setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        // Each tab view maps to its tab number; other view ids are ignored.
        switch (view.getId()) {
            case R.id.tv_home_1://首页
                setTabSelection(0);
                break;
            case R.id.tv_home_2:
                setTabSelection(1);
                break;
            case R.id.tv_home_3:
                setTabSelection(2);
                break;
            case R.id.tv_home_4://个人中心
                setTabSelection(3);
                break;
        }
    }

    /**
     * The parameter shadows the field, so selecting a tab never changes the startup index field.
     */
    public void setTabSelection(int index) {
        // Returns without any change when the base class reports that clicks are disabled.
        if (!isClickEnabled()) {
            return;
        }
        try {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // All existing fragments are hidden and all tab views re-enabled before the chosen one
            // is shown, so exactly one fragment is visible. The chosen tab's view is then
            // disabled, so tapping it again raises no click.
            hideFragment(transaction);
            switch (index) {
                case 0://首页
                    if (tvHome != null) {
                        tvHome.setEnabled(false);
                    }
                    if (fragments[0] == null) {
                        fragments[0] = new HomeFragemnt();
                        // The tag must match the tags array in setOthers, or a recreated activity
                        // would add a second copy instead of reusing the restored one. First
                        // selection of tab 3, for example, adds a new MineFragment tagged "mine".
                        transaction.add(R.id.fl_home_container, fragments[0], "home");
                        // commitAllowingStateLoss lets the switch go through even after instance
                        // state has been saved, and drops the change if that state is later
                        // restored.
                        transaction.commitAllowingStateLoss();
                    } else {
                        transaction.show(fragments[0]).commitAllowingStateLoss();
                    }
                    break;
                case 1:
                    if (tvHome2 != null) {
                        tvHome2.setEnabled(false);
                    }
                    if (fragments[1] == null) {
                        fragments[1] = new ZipFragment();
                        transaction.add(R.id.fl_home_container, fragments[1], "zip");
                        transaction.commitAllowingStateLoss();
                    } else {
                        transaction.show(fragments[1]).commitAllowingStateLoss();
                    }
                    break;
                case 2:
                    if (tvHome3 != null) {
                        tvHome3.setEnabled(false);
                    }
                    if (fragments[2] == null) {
                        fragments[2] = new DownloadFragment();
                        transaction.add(R.id.fl_home_container, fragments[2], "download");
                        transaction.commitAllowingStateLoss();
                    } else {
                        transaction.show(fragments[2]).commitAllowingStateLoss();
                    }
                    break;
                case 3://个人中心
                    if (tvHome4 != null) {
                        tvHome4.setEnabled(false);
                    }
                    if (fragments[3] == null) {
                        fragments[3] = new MineFragment();
                        transaction.add(R.id.fl_home_container, fragments[3], "mine");
                        transaction.commitAllowingStateLoss();
                    } else {
                        transaction.show(fragments[3]).commitAllowingStateLoss();
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds hide operations to the caller's transaction without committing it; the caller commits
     * once the show or add is in place.
     */
    private void hideFragment(FragmentTransaction transaction) {
        if (fragments[0] != null) {
            transaction.hide(fragments[0]);
        }
        if (fragments[1] != null) {
            transaction.hide(fragments[1]);
        }
        if (fragments[2] != null) {
            transaction.hide(fragments[2]);
        }
        if (fragments[3] != null) {
            transaction.hide(fragments[3]);
        }
        if (tvHome != null) {
            tvHome.setEnabled(true);
        }
        if (tvHome3 != null) {
            tvHome3.setEnabled(true);
        }
        if (tvHome2 != null) {
            tvHome2.setEnabled(true);
        }
        if (tvHome4 != null) {
            tvHome4.setEnabled(true);
        }
    }
}
