/*
 * Horizontal divider line: full width minus left and right margins, with height and colour from a
 * LineAssemblyBean.
 */
package com.yl.frame.view.assembly;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.base.mclibrary.utils.currency.ScreenUtils;
import com.yl.frame.bean.assembly.LineAssemblyBean;

/**
 * 分割线
 */
public class SplitLineView extends View {

    public SplitLineView(Context context, LineAssemblyBean bean) {
        super(context);
        // The converted height is truncated to int and raised to at least 1 px, so a height that
        // rounds down to 0 still draws a hairline.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Math.max(1, (int) ScreenUtils.getPxWithPcSp(context, bean.height)));
        // The margins use getPxWithPcScale, while the height above uses getPxWithPcSp.
        lp.setMargins(ScreenUtils.getPxWithPcScale(context, bean.paddingLeft), 0, ScreenUtils.getPxWithPcScale(context, bean.paddingRight), 0);
        setLayoutParams(lp);
        // Falls back to light grey when no line colour is given.
        setBackgroundColor(TextUtils.isEmpty(bean.lineColor) ? Color.LTGRAY : Color.parseColor(bean.lineColor));
    }
}
