/*
 * Shows one home tab whose content is described by a TvTemplate read as JSON from shared
 * preferences under the key "template" plus the tab position. When the template's type is 999, a
 * child fragment is created from a class name and placed in flContainer. Any other type feeds the
 * template's list, colors and dark flag into TemplateView instead. initData loads once and may
 * start a full-screen ad. onResume either retries the load or refreshes the template, and it skips
 * this once when the ad has reported success.
 */
package com.yl.frame.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.base.mclibrary.utils.currency.SPUtils;
import com.base.mclibrary.utils.function.JsonPraise;
import com.yl.frame.R;
import com.yl.frame.app.BaseFragment;
import com.yl.frame.app.Constant;
import com.yl.frame.view.TemplateView;
import com.yl.vlibrary.ad.Ad_Screen_Utils;
import com.yl.vlibrary.ad.bean.TvTemplate;

/**
 * 首页
 */
public class Fragment_Home extends BaseFragment {

    @BindView(R.id.tv_template)
    TemplateView tvTemplate;

    /**
     * Taken from the "position" argument and used only to build the preference key, so position 2
     * reads "template2".
     */
    int position;
    /**
     * Stays null until a non-empty stored string parses, and onResume keeps calling loadData while
     * it is null.
     */
    TvTemplate data;

    /**
     * Set only on the type-999 path; it is the child that receives forwarded activity results.
     */
    Fragment fragmentContent = null;
    @BindView(R.id.fl_container)
    FrameLayout flContainer;

    //是否重新刷新布局
    private boolean canRefreshView = true;

    @Override
    public void initData(Bundle savedInstanceState) {
        // getArguments() returns null when no bundle was supplied, so the creator must pass
        // "position" or this line throws.
        position = getArguments().getInt("position");
        // Must run before the ad check below, because that check reads the data this call parses.
        loadData();

        // The full-screen ad is requested only when a template exists and its fullad status equals
        // 1.
        if (data!=null && data.getFulladStatus() == 1){
            new Ad_Screen_Utils(getActivity(), true, new Ad_Screen_Utils.CQP() {
                @Override
                public void success(boolean success) {
                    // Clearing the flag makes the next onResume, the one after the ad closes, keep
                    // the current layout; onResume then sets it back to true.
                    canRefreshView=false;
                }
            });
        }

    }

    private void loadData() {

        //读取数据
        String data_str = SPUtils.getString(getActivity(), "template" + position, "");

        // A missing or empty value leaves data unchanged, null on the first call, so neither view
        // is filled.
        if (!TextUtils.isEmpty(data_str)) {
            data = (TvTemplate) JsonPraise.parseJSON(data_str, TvTemplate.class);
        }

        if (data != null) {
            if (data.getType()==999) {
                flContainer.setVisibility(View.VISIBLE);
                tvTemplate.setVisibility(View.GONE);

                Class<?> clz = null;
                try {
                    // An unknown name throws here and is caught below, which leaves the container
                    // visible but empty.
                    clz = Class.forName(Constant.getFragment(data.getData()));
                    // After a recreate the child manager has already restored the page under its tag.
                    fragmentContent = getChildFragmentManager().findFragmentByTag(data.getData());
                    // A child restored under the same tag is reused rather than added twice.
                    if (clz != null && fragmentContent == null) {
                        // newInstance needs a public no-argument constructor on the resolved
                        // class.
                        fragmentContent = (Fragment) clz.newInstance();
                        Bundle args = new Bundle();
                        args.putBoolean("isNativeChannel", true);
                        fragmentContent.setArguments(args);
                        // data.getData() serves as the tag, which is what the findFragmentByTag
                        // lookup above matches on. commitAllowingStateLoss lets the add go through
                        // even after state has been saved.
                        getChildFragmentManager().beginTransaction()
                                .add(R.id.fl_container,fragmentContent, data.getData())
                                .commitAllowingStateLoss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                flContainer.setVisibility(View.GONE);
                tvTemplate.setVisibility(View.VISIBLE);
                tvTemplate.setIsDark(data.getIsDark());
                tvTemplate.setBackgroundColor(data.getBackgroundColor());
                tvTemplate.setNewData(data.getList());
            }
        }
    }


    //数据更新时，是否刷新布局
    @Override
    public void onResume() {
        super.onResume();
        if (canRefreshView) {
            // A template that failed to load earlier gets another try on every resume.
            if (data==null){
                loadData();
            }else {
                // Only the TemplateView path refreshes, because a type-999 child manages its own
                // content.
                if (data.getType()!=999)
                    tvTemplate.refreshData();
            }
        }else {
            canRefreshView=true;
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The child never receives results on its own here, so each result is passed down to it
        // explicitly.
        if (fragmentContent != null) {
            fragmentContent.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_video_home;
    }


}
