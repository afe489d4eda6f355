/*
 * Lays out NormalListAssemblyBean items as a grid. It is a vertical LinearLayout of horizontal
 * rows, each holding grideNum equal-weight cells separated by fixed-width spacers. The constructor
 * sets the outer padding and then builds every row once in initData. Cells are NormalListItemView
 * instances. Empty LinearLayouts fill the last row's unused slots so the columns stay aligned.
 */
package com.yl.frame.view.assembly;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.base.mclibrary.utils.currency.ScreenUtils;
import com.yl.frame.bean.assembly.NormalListAssemblyBean;

/**
 * 宫格样式的列表
 */
public class NormalListView1 extends LinearLayout {
    NormalListAssemblyBean bean = null;
    Context context;

    public NormalListView1(Context context, NormalListAssemblyBean bean) {
        super(context);
        this.bean = bean;
        this.context = context;
        initView();
    }

    private void initView() {
        setOrientation(VERTICAL);
        //设置上下左右边距
        setPadding(ScreenUtils.getPxWithPcScale(getContext(), bean.getPaddingLeft())
                , ScreenUtils.getPxWithPcScale(getContext(), bean.getPaddingTop())
                , ScreenUtils.getPxWithPcScale(getContext(), bean.getPaddingRight())
                , ScreenUtils.getPxWithPcScale(getContext(), bean.getPaddingBottom()));

        initData();
    }

    private void initData() {
        // Clears earlier rows so a rebuild does not stack a second grid under the first.
        this.removeAllViews();
        //有几行
        int rowCount = bean.getList().size() / bean.getGrideNum() + (bean.getList().size() % bean.getGrideNum() == 0 ? 0 : 1);

        // rowCount is a ceiling division. With 7 items and 3 columns, 7 / 3 = 2 plus 1 for the
        // remainder gives 3 rows; 6 items give exactly 2.
        for (int i = 0; i < rowCount; i++) {
            LinearLayout linearLayout = new LinearLayout(context);
            linearLayout.setOrientation(HORIZONTAL);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            for (int j = 0; j < bean.getGrideNum(); j++) {
                View view;
                //索引值=当前行*列数+当前列数
                int realIndex = i * bean.getGrideNum() + j;
                //超出数据范围时用空布局占位
                if (realIndex >= bean.getList().size()) {
                    // A placeholder keeps its weight share. With 7 items and 3 columns, the last
                    // row holds index 6 and then two empty cells for indices 7 and 8.
                    view = new LinearLayout(context);
                } else {
                    view = new NormalListItemView(context, bean, bean.getList().get(realIndex));
                }
                // MATCH_PARENT width with weight 1 makes every column share the row width equally.
                LinearLayout.LayoutParams cellParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
                view.setLayoutParams(cellParams);
                linearLayout.addView(view);
                // A spacer goes only between cells, so n columns get n - 1 spacers of
                // leftRightSpace width.
                if (j < bean.getGrideNum() - 1) {
                    View spacer = new LinearLayout(context);
                    LinearLayoutCompat.LayoutParams spacerParams = new LinearLayoutCompat.LayoutParams(ScreenUtils.getPxWithPcScale(context, bean.getLeftRightSpace()), LinearLayoutCompat.LayoutParams.WRAP_CONTENT);
                    spacer.setLayoutParams(spacerParams);
                    linearLayout.addView(spacer);
                }

            }

            // Half the row gap goes on each side of a boundary, so adjacent rows add up to the
            // full gap. The first row gets no top margin and the last no bottom margin. A scaled
            // gap of 20 px gives 10 + 10.
            if (i < rowCount - 1) {
                lp.bottomMargin = ScreenUtils.getPxWithPcScale(getContext(), bean.getTopBottomSpace()) / 2;
            }
            if (i > 0) {
                lp.topMargin = ScreenUtils.getPxWithPcScale(getContext(), bean.getTopBottomSpace()) / 2;
            }
            linearLayout.setLayoutParams(lp);
            addView(linearLayout);
        }
    }
}
