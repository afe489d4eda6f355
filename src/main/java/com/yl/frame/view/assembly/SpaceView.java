/*
 * Blank spacer: full width, height from bean.height converted by ScreenUtils.getPxWithPcScale, and
 * a background only when a colour string is given.
 */
package com.yl.frame.view.assembly;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.base.mclibrary.utils.currency.ScreenUtils;
import com.yl.frame.bean.assembly.SpaceAssemblyBean;

/**
 * 空白间隔
 */
public class SpaceView extends View {

    public SpaceView(Context context, SpaceAssemblyBean bean) {
        super(context);
        // LinearLayout params, so the spacer is meant to be placed in a LinearLayout.
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.getPxWithPcScale(context, bean.height)));
        // With no colour nothing is set and the view keeps a View's default of no background.
        if (!TextUtils.isEmpty(bean.backgroundColor)) {
            setBackgroundColor(Color.parseColor(bean.backgroundColor));
        }
    }
}
