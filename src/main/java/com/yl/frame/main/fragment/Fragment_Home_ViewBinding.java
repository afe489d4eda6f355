/*
 * Butter Knife binding that assigns Fragment_Home's tvTemplate and flContainer from the root view
 * it is given and clears both on unbind. findRequiredViewAsType fails if either id is missing or
 * has the wrong view class.
 */
package com.yl.frame.main.fragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yl.frame.R;
import com.yl.frame.view.TemplateView;

public class Fragment_Home_ViewBinding implements Unbinder {
  private Fragment_Home target;

  public Fragment_Home_ViewBinding(Fragment_Home target, View source) {
    this.target = target;

    target.tvTemplate = Utils.findRequiredViewAsType(source, R.id.tv_template, "field 'tvTemplate'", TemplateView.class);
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    Fragment_Home target = this.target;
    // target is nulled on the first unbind, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTemplate = null;
    target.flContainer = null;
  }
}
