/*
 * Builds one grid cell: an image plus an optional caption. Size and styling come from the shared
 * parent bean; picture, text and tap target come from the item bean. All work happens in initView.
 * It inflates the layout and sizes and rounds the image. It then clones the ConstraintLayout's
 * constraints into a ConstraintSet, rewires image and caption by the location code, and applies
 * the set back. Location 0 hides the caption, and codes 1 to 5 place it over or around the
 * picture. Any other nonzero code shows styled text but leaves the inflated constraints as they
 * were.
 */
package com.yl.frame.view.assembly;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.base.mclibrary.utils.currency.ScreenUtils;
import com.base.mclibrary.views.RoundImageView;
import com.yl.frame.R;
import com.yl.frame.app.MyApplication;
import com.yl.frame.bean.assembly.NormalListAssemblyBean;
import com.yl.frame.utils.OpenPageUtils;

public class NormalListItemView extends LinearLayout {
    Context mContext;
    NormalListAssemblyBean.ItemBean itemBean;
    NormalListAssemblyBean parentBean;
    RoundImageView ivPic;
    TextView tvContent;
    ConstraintLayout clView;

    public NormalListItemView(Context context, NormalListAssemblyBean parentBean, NormalListAssemblyBean.ItemBean bean) {
        super(context);
        mContext = context;
        itemBean = bean;
        this.parentBean = parentBean;
        initView();
    }

    private void initView() {
        inflate(mContext, R.layout.recy_normal_list, this);
        ivPic = findViewById(R.id.iv_pic);
        tvContent = findViewById(R.id.tv_content);
        clView = findViewById(R.id.cl_view);
        // Computed once; it is the gap between the caption and the image edge for every location
        // code.
        int margin = ScreenUtils.getPxWithPcScale(mContext, parentBean.getTextTopBottomMagin());
        // The cast requires iv_pic to be a direct child of a ConstraintLayout in recy_normal_list.
        // Only the height is changed; the width stays as inflated.
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) ivPic.getLayoutParams();
        lp.height = ScreenUtils.getPxWithPcScale(mContext, parentBean.getImgHeight());
        ivPic.setLayoutParams(lp);
        ivPic.setType(false, ScreenUtils.getPxWithPcSp(mContext, parentBean.getRadius()));
        MyApplication.setAssetImage(mContext, itemBean.getPic(), ivPic);
        // clone copies clView's current constraints, so only the edges connected below change when
        // applyTo runs at the end.
        ConstraintSet set = new ConstraintSet();
        set.clone(clView);
        //不是图形
        if (parentBean.getLocation() != 0) {
            // Only horizontal padding is set; vertical spacing comes from the constraint margin.
            tvContent.setPadding(ScreenUtils.getPxWithPcScale(mContext, parentBean.getTextLeftRightMagin())
                    , 0
                    , ScreenUtils.getPxWithPcScale(mContext, parentBean.getTextLeftRightMagin())
                    , 0);
            tvContent.setVisibility(VISIBLE);
            // Color.parseColor throws IllegalArgumentException if textColor is not a colour string
            // such as "#FFFFFF".
            tvContent.setTextColor(Color.parseColor(parentBean.getTextColor()));
            // The size is already in pixels from the helper, so COMPLEX_UNIT_PX stops TextView
            // from scaling it again.
            tvContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.getPxWithPcSp(mContext, parentBean.getTextSize()));
            tvContent.setText(itemBean.getText());
            // Gravity codes 0, 1 and 2 map to left, centre and right. Any other value keeps the
            // layout's own gravity.
            if (parentBean.getGravity() == 0) {
                tvContent.setGravity(Gravity.LEFT);
            }
            if (parentBean.getGravity() == 1) {
                tvContent.setGravity(Gravity.CENTER);
            }
            if (parentBean.getGravity() == 2) {
                tvContent.setGravity(Gravity.RIGHT);
            }
            //文字位于图片上边
            if (parentBean.getLocation() == 1) {
                // This pins the image to the parent's top and bottom.
                set.connect(R.id.iv_pic, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
                set.connect(R.id.iv_pic, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0);
                // Only the caption's top is anchored, offset by margin, so the text sits near the
                // image's upper edge.
                set.connect(R.id.tv_content, ConstraintSet.TOP, R.id.iv_pic, ConstraintSet.TOP, margin);
            }
            //文字位于图片的中心
            if (parentBean.getLocation() == 2) {
                set.connect(R.id.iv_pic, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
                set.connect(R.id.iv_pic, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0);
                // Anchoring both caption edges to the image edges centres it vertically, with
                // margin kept at each end.
                set.connect(R.id.tv_content, ConstraintSet.TOP, R.id.iv_pic, ConstraintSet.TOP, margin);
                set.connect(R.id.tv_content, ConstraintSet.BOTTOM, R.id.iv_pic, ConstraintSet.BOTTOM, margin);
            }
            //文字位于图片下面
            if (parentBean.getLocation() == 3) {
                set.connect(R.id.iv_pic, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
                set.connect(R.id.iv_pic, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0);
                // Only the bottom is anchored, so the caption sits margin above the image's lower
                // edge.
                set.connect(R.id.tv_content, ConstraintSet.BOTTOM, R.id.iv_pic, ConstraintSet.BOTTOM, margin);
            }
            //图片位于文字上边
            if (parentBean.getLocation() == 4) {
                set.connect(R.id.iv_pic, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
                // The image's bottom is not tied to the parent here. The caption hangs below it
                // and its bottom closes the chain, so the cell height is image + margin + text.
                set.connect(R.id.tv_content, ConstraintSet.TOP, R.id.iv_pic, ConstraintSet.BOTTOM, margin);
                set.connect(R.id.tv_content, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0);
            }
            //图片位于文字下面
            if (parentBean.getLocation() == 5) {
                // Mirror of location 4: the text is pinned to the parent's top and the image to
                // the parent's bottom, with margin between them.
                set.connect(R.id.tv_content, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
                set.connect(R.id.tv_content, ConstraintSet.BOTTOM, R.id.iv_pic, ConstraintSet.TOP, margin);
                set.connect(R.id.iv_pic, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0);
            }

        } else {
            // With location 0 the image fills the height alone. The caption is cleared and set to
            // GONE so it takes no space.
            set.connect(R.id.iv_pic, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
            set.connect(R.id.iv_pic, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0);
            tvContent.setText(null);
            tvContent.setVisibility(GONE);
        }
        set.applyTo(clView);
        clView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap target comes from the item bean, not the shared parent bean.
                OpenPageUtils.openDetails(mContext, itemBean.getTargetType(), itemBean.getTargetValue(), itemBean.getTargetTitle());
            }
        });
    }
}
