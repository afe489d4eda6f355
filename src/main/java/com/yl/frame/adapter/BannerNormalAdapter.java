/*
 * Holds one page of a banner built on the normal banner layout. initStyle keeps the style bean,
 * and createView inflates recy_normal_banner and applies the radius, title colour and title size
 * from that bean. UpdateUI then fills the page from one item and makes its image open that item's
 * target. The style has to be set through initStyle before createView reads it.
 */
package com.yl.frame.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import com.base.mclibrary.utils.currency.ScreenUtils;
import com.base.mclibrary.views.RoundImageView;
import com.base.mclibrary.views.shape.ShapeTextView;
import com.bigkoo.convenientbanner.holder.Holder;
import com.yl.frame.R;
import com.yl.frame.app.MyApplication;
import com.yl.frame.bean.assembly.BannerAssemblyBean;
import com.yl.frame.utils.OpenPageUtils;

public class BannerNormalAdapter implements Holder<BannerAssemblyBean.ItemBean> {

    private View view;
    private ShapeTextView tvTitle;
    private RoundImageView ivImg;
    BannerAssemblyBean bannerAssemblyBean;

    private Context context;

    @Override
    public View createView(Context context) {
        view = View.inflate(context, R.layout.recy_normal_banner, null);
        this.context = context;
        tvTitle = view.findViewById(R.id.tv_title);
        ivImg = view.findViewById(R.id.iv_img);

        // getPxWithPcSp returns pixels, hence COMPLEX_UNIT_PX for the text size. A malformed
        // colour string makes Color.parseColor throw.
        ivImg.setType(false, ScreenUtils.getPxWithPcSp(context, bannerAssemblyBean.getRadius()));
        tvTitle.setTextColor(Color.parseColor(bannerAssemblyBean.getTextColor()));
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.getPxWithPcSp(context, bannerAssemblyBean.getTextSize()));

        return view;
    }
    @Override
    public void UpdateUI(Context context, int position, BannerAssemblyBean.ItemBean data) {

        MyApplication.setAssetImage(context, data.getPic(), ivImg);

        // Null or empty text collapses the title with GONE, so it takes no space under the image.
        if (TextUtils.isEmpty(data.getText())) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
        }

        tvTitle.setText(data.getText());
        // Each bind installs a fresh listener that captures this item and replaces the one from
        // the page's previous item.
        ivImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OpenPageUtils.openDetails(context, data.getTargetType(), data.getTargetValue(), data.getTargetTitle());
            }
        });
    }

    public BannerNormalAdapter initStyle(BannerAssemblyBean bannerAssemblyBean) {

        this.bannerAssemblyBean = bannerAssemblyBean;
        return this;
    }
}
