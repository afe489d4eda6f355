/*
 * Shows one picture that opens the bean's target when tapped, sized by fields of its bean. The
 * constructor inflates the layout and then calls setData. A non-negative imgHeight gives a fixed
 * height scaled from that value. A negative one waits until Glide loads the image and derives the
 * height from its aspect ratio over the width left after the left and right percentages. Both
 * paths give the view LinearLayout params with the same four margins.
 */
package com.yl.frame.view.assembly;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.base.mclibrary.utils.currency.ScreenUtils;
import com.base.mclibrary.views.RoundImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.yl.frame.R;
import com.yl.frame.app.MyApplication;
import com.yl.frame.bean.assembly.ImageAssemblyBean;
import com.yl.frame.utils.OpenPageUtils;

/**
 * 自定义图片展示
 */
public class CustomizeImageView extends FrameLayout {
    private Context mContext;
    private RoundImageView ivImg;
    private ImageAssemblyBean bean;

    public CustomizeImageView(Context context, ImageAssemblyBean bean) {
        super(context);
        this.mContext = context;
        this.bean = bean;
        initView();
    }


    private void initView() {
        inflate(mContext, R.layout.layout_customize_image, this);
        ivImg = findViewById(R.id.iv_img);
        setData();
    }

    private void testData() {
        bean.setImgHeight(10);
        bean.setPaddingBottom(1);
        bean.setPaddingLeft(3);
        bean.setPaddingRight(3);
        bean.setPaddingTop(1);
        bean.setRadius(10);
    }

    private void setData() {
        // The radius goes through the sp-style helper, while heights and margins below use the
        // scale helper.
        ivImg.setType(false, ScreenUtils.getPxWithPcSp(mContext, bean.getRadius()));
        // Zero takes this fixed-height branch, not the aspect-ratio one.
        if (bean.getImgHeight() >= 0) {
            MyApplication.setAssetImage(mContext, bean.getPic(), ivImg);
            //百分比
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.getPxWithPcScale(mContext, bean.getImgHeight()));
            // Margins use the same scale helper as the height, so the padding fields are in the
            // same unit as imgHeight.
            lp.setMargins(ScreenUtils.getPxWithPcScale(mContext, bean.getPaddingLeft())
                    , ScreenUtils.getPxWithPcScale(mContext, bean.getPaddingTop())
                    , ScreenUtils.getPxWithPcScale(mContext, bean.getPaddingRight())
                    , ScreenUtils.getPxWithPcScale(mContext, bean.getPaddingBottom()));
            setLayoutParams(lp);
        } else {
            //图片原始的高度
            Glide.with(getContext()).load(bean.getPic()).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    // Intrinsic pixel size of the decoded drawable, used only for its
                    // height-to-width ratio.
                    int width = resource.getIntrinsicWidth();
                    int height = resource.getIntrinsicHeight();
                    int newH = 0;
                    // The width left after the side percentages. For a 1080 px screen with left 3
                    // and right 3: 1080 * 94 / 100.0 = 1015.2, which the cast truncates to 1015.
                    int newW = (int) (ScreenUtils.getScreenWidth(mContext) * (100 - bean.getPaddingLeft() - bean.getPaddingRight()) / 100.0);
                    ivImg.setImageDrawable(resource);
                    // Multiplying before dividing keeps integer precision. A 500x250 image gives
                    // 1015 * 250 / 500 = 507.
                    newH = newW * height / width;
                    // The width stays MATCH_PARENT; newW is used only to scale the height.
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, newH);
                    lp.setMargins(ScreenUtils.getPxWithPcScale(mContext, bean.getPaddingLeft())
                            , ScreenUtils.getPxWithPcScale(mContext, bean.getPaddingTop())
                            , ScreenUtils.getPxWithPcScale(mContext, bean.getPaddingRight())
                            , ScreenUtils.getPxWithPcScale(mContext, bean.getPaddingBottom()));
                    setLayoutParams(lp);
                }
            });
        }
        // Set in both branches, so the image is clickable even before an async load finishes.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                OpenPageUtils.openDetails(mContext, bean.getTargetType(), bean.getTargetValue(), bean.getTargetTitle());
            }
        });


    }
}
