/*
 * Runs the personal centre screen: a version label, four rows that open feedback, a privacy web
 * page, the agreement and settings, and one feed ad in flContent. initAd runs from setOthers and
 * whenever the fragment is unhidden; it destroys any previous ads and keeps each newly loaded one
 * in ads. onDestroyView passes destory to changeAdStatus, which destroys and drops that list.
 */
package com.ralrelix.book.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.base.mclibrary.activity.WebActivity;
import com.base.mclibrary.utils.currency.Utils;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.ralrelix.book.R;
import com.ralrelix.book.activity.AgreementActivity;
import com.ralrelix.book.activity.FeedBackActivity;
import com.ralrelix.book.activity.SettingActivity;
import com.ralrelix.book.appbase.BaseFragment;
import com.ralrelix.book.http.Constant;
import com.ralrelix.reader.bean.AdStatus;
import com.umeng.analytics.MobclickAgent;
import com.yl.vlibrary.ad.Ad_Feed_Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人中心
 */
public class MineFragment extends BaseFragment {
    TextView tvItem1;
    FrameLayout flContent;
    /**
     * Feed ads loaded by initAd, kept so they can be destroyed before a reload or when the view is
     * destroyed.
     */
    List<TTFeedAd> ads;
    /**
     * Time of the last successful ad load; 0 until the first success.
     */
    long time = 0;

    @Override
    public void initView() {
        layoutView = inflater.inflate(R.layout.txt_fragment_mine, null);
    }

    @Override
    public void setListener() {
        tvItem1 = findView(R.id.tv_item_1, layoutView);
        flContent = findView(R.id.fl_content, layoutView);
        // Shows the app version name after a "v" prefix.
        tvItem1.setText("版本号v" + Utils.getVersionName(getActivity()));
        findView(R.id.tv_item_2, layoutView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), FeedBackActivity.class));
            }
        });
        findView(R.id.tv_item_3, layoutView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), WebActivity.class).putExtra("title", "隐私协议").putExtra("url", Constant.URL_PRIVITE));
            }
        });
        findView(R.id.tv_item_4, layoutView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), AgreementActivity.class).putExtra("type", 0));
            }
        });
        findView(R.id.tv_item_5, layoutView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), SettingActivity.class).putExtra("type", 0));
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("个人中心");
        Ad_Feed_Utils.cancelTag("txt_mine");
    }

    @Override
    public void setOthers() {
        initAd();
    }

    @Override
    public void onUserVisityChange(boolean visibility) {
        super.onUserVisityChange(visibility);
        // Passes resume or pause along as the visibility changes.
        changeAdStatus(visibility ? AdStatus.resume : AdStatus.pause);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            initAd();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Destroys the loaded ads together with the view.
        changeAdStatus(AdStatus.destory);
    }

    public void changeAdStatus(final AdStatus status) {
        if (!Utils.isEmptyList(ads)) {
            for (TTFeedAd ad : ads) {
                // only a destroy request acts on the ads; resume and pause are ignored
                if (status == AdStatus.destory) {
                    ad.destroy();
                }
            }
        }
        // After a destroy the list is emptied and set to null, so the next initAd starts from a
        // new list.
        if (status == AdStatus.destory) {
            ads.clear();
            ads = null;
        }
    }

    private void initAd() {
        // Within 3000 ms of the last successful load no new ad comes, so the shown one is kept.
        if (!Utils.isEmptyList(ads) && System.currentTimeMillis() - time <= 3000) {
            return;
        }
        if (!Utils.isEmptyList(ads)) {
            for (TTFeedAd ad : ads) {
                ad.destroy();
            }
        }
        // A new list for the next load, replacing any ads already destroyed above.
        ads = new ArrayList<>();
        // Loads at most one ad per 3000 ms; time is only updated on a successful load. An empty
        // list is still replaced even when the load is skipped.
        if (System.currentTimeMillis() - time > 3000) {
            new Ad_Feed_Utils().show_ad(getActivity(), flContent, "txt_mine", 26, new Ad_Feed_Utils.Listener() {
                @Override
                public void success(TTFeedAd ttFeedAd) {
                    time = System.currentTimeMillis();
                    // A null ad is not stored, so ads only ever holds real ad objects.
                    if (ttFeedAd != null) ads.add(ttFeedAd);
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("个人中心");
    }

}
