/*
 * Shows one styled line of text with an optional picture beside it; both open the bean's target
 * when tapped. initView inflates the layout and decides the picture's visibility, size and click
 * handling by whether rightPic is empty. It then applies padding, text, colour, size, weight and
 * alignment from the bean. One listener instance is shared by the text and the picture.
 */
package com.yl.frame.view.assembly;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.mclibrary.utils.currency.ScreenUtils;
import com.yl.frame.R;
import com.yl.frame.app.MyApplication;
import com.yl.frame.bean.assembly.TextAssemblyBean;
import com.yl.frame.utils.OpenPageUtils;

/**
 * 文本展示
 */
public class TextViewLinkView extends FrameLayout {
    TextAssemblyBean bean;
    TextView tvContent;
    ImageView ivPic;

    public TextViewLinkView(Context context, TextAssemblyBean bean) {
        super(context);
        this.bean = bean;
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.layout_textview, this);
        tvContent = findViewById(R.id.tv_content);
        ivPic = findViewById(R.id.iv_pic);
        // Reads bean fields at tap time, forwarding target type, value and title.
        OnClickListener clickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                OpenPageUtils.openDetails(getContext(), bean.getTargetType(), bean.getTargetValue(), bean.getTargetTitle());
            }
        };
        // TextUtils.isEmpty treats null and "" alike, so either one hides the picture.
        if (!TextUtils.isEmpty(bean.getRightPic())) {
            ivPic.setVisibility(VISIBLE);
            MyApplication.setAssetImage(getContext(), bean.getRightPic(), ivPic);

            // The cast requires ivPic's parent in layout_textview to be a LinearLayout.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) ivPic.getLayoutParams();

            // picWidth and picHeigh go through the same scale helper as the padding, so they share
            // its unit.
            lp.width = ScreenUtils.getPxWithPcScale(getContext(), bean.getPicWidth());
            lp.height = ScreenUtils.getPxWithPcScale(getContext(), bean.getPicHeigh());
            ivPic.setLayoutParams(lp);
            tvContent.setOnClickListener(clickListener);
            ivPic.setOnClickListener(clickListener);
        } else {
            // GONE rather than INVISIBLE, so the hidden picture takes no room next to the text.
            ivPic.setVisibility(GONE);
            tvContent.setOnClickListener(clickListener);
        }


        setPadding(ScreenUtils.getPxWithPcScale(getContext(), bean.getPaddingLeft())
                , ScreenUtils.getPxWithPcScale(getContext(), bean.getPaddingTop())
                , ScreenUtils.getPxWithPcScale(getContext(), bean.getPaddingRight())
                , ScreenUtils.getPxWithPcScale(getContext(), bean.getPaddingBottom()));

        tvContent.setText(bean.getText());
        // Color.parseColor throws IllegalArgumentException if textColor is not a colour string.
        tvContent.setTextColor(Color.parseColor(bean.getTextColor()));
        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.getPxWithPcSp(getContext(), bean.getTextSize()));
        // Only isBold == 1 gives bold; every other value gives normal weight.
        tvContent.setTypeface(Typeface.defaultFromStyle(bean.getIsBold() == 1 ? Typeface.BOLD : Typeface.NORMAL));
        // Gravity codes 0, 1 and 2 map to left, centre and right. Other values keep the layout's
        // gravity.
        if (bean.getGravity() == 0) {
            tvContent.setGravity(Gravity.LEFT);
        }
        if (bean.getGravity() == 1) {
            tvContent.setGravity(Gravity.CENTER);
        }
        if (bean.getGravity() == 2) {
            tvContent.setGravity(Gravity.RIGHT);
        }
    }
}
