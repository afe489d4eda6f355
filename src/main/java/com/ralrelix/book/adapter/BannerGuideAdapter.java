/*
 * Holder that draws one page of the guide banner. createView inflates the page and keeps its two
 * image views in fields, and UpdateUI reuses those fields, so it must run after createView on the
 * same holder. Only the page whose bean id is 2 shows the submit button, which opens MainActivity,
 * saves "guide" as false and finishes the current activity through AppManager.
 */
package com.ralrelix.book.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.base.mclibrary.app.AppManager;
import com.bigkoo.convenientbanner.holder.Holder;
import com.ralrelix.book.R;
import com.ralrelix.book.activity.MainActivity;
import com.ralrelix.book.bean.BannerBean;
import com.ralrelix.reader.util.SPUtils;

/**
 * 引导页
 */
public class BannerGuideAdapter implements Holder<BannerBean> {
    /**
     * Set in createView and read in UpdateUI; calling UpdateUI first would dereference null views.
     */
    private View view;
    private ImageView ivSubmit;
    private ImageView ivImg;
    @Override
    public View createView(Context context) {
        view = View.inflate(context, R.layout.txt_recy_guide_banner, null);
        ivSubmit = view.findViewById(R.id.iv_submit) ;
        ivImg = view.findViewById(R.id.iv_img);
        return view;
    }

    @Override
    public void UpdateUI(Context context, int position, BannerBean data) {
        ivImg.setImageResource(data.getBg());
        if (data.getId()==2){
            ivSubmit.setVisibility(View.VISIBLE);
        }else {
            ivSubmit.setVisibility(View.GONE);
        }
        // The listener is attached on every page, but it can only be tapped where the button is
        // visible.
        ivSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, MainActivity.class));
                 SPUtils.saveBoolean(context, "guide", false);
                AppManager.getAppManager().finishActivity();
            }
        });
    }
}
