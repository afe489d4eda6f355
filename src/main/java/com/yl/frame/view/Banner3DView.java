/*
 * One page of the 3D card carousel: inflates recy_card_banner into itself, then sets the image's
 * corner radius and source from the item, and the title text from the item with colour and size
 * from the shared banner settings.
 */
package com.yl.frame.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.FrameLayout;

import com.base.mclibrary.utils.currency.ScreenUtils;
import com.base.mclibrary.views.RoundImageView;
import com.base.mclibrary.views.shape.ShapeTextView;
import com.yl.frame.R;
import com.yl.frame.app.MyApplication;
import com.yl.frame.bean.assembly.BannerAssemblyBean;

/**
 * 3D卡片轮播的一页：图片和标题
 */
public class Banner3DView extends FrameLayout {

    public Banner3DView(Context context, BannerAssemblyBean bean, BannerAssemblyBean.ItemBean item) {
        super(context);
        inflate(context, R.layout.recy_card_banner, this);
        RoundImageView ivImg = findViewById(R.id.iv_img);
        ShapeTextView tvTitle = findViewById(R.id.tv_title);
        // The radius is converted to pixels through ScreenUtils before being applied.
        ivImg.setType(false, ScreenUtils.getPxWithPcSp(context, bean.getRadius()));
        MyApplication.setAssetImage(context, item.getPic(), ivImg);
        // TextUtils.isEmpty also covers null, so an item without text hides the title.
        tvTitle.setVisibility(TextUtils.isEmpty(item.getText()) ? GONE : VISIBLE);
        tvTitle.setText(item.getText());
        // Color.parseColor throws IllegalArgumentException unless the bean's colour is a string
        // such as "#RRGGBB".
        tvTitle.setTextColor(Color.parseColor(bean.getTextColor()));
        // The size is already in pixels, so COMPLEX_UNIT_PX stops it being scaled a second time.
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.getPxWithPcSp(context, bean.getTextSize()));
    }
}
