/*
 * Butter Knife binding that fills Card3DBannerView's rlContent and vpBanner and clears them on
 * unbind. The one-argument constructor uses the view itself as the root, so ids are looked up
 * among its own children.
 */
package com.yl.frame.view.assembly.banner;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yl.frame.R;

public class Card3DBannerView_ViewBinding implements Unbinder {
  private Card3DBannerView target;

  public Card3DBannerView_ViewBinding(Card3DBannerView target) {
    this(target, target);
  }

  public Card3DBannerView_ViewBinding(Card3DBannerView target, View source) {
    this.target = target;

    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.vpBanner = Utils.findRequiredViewAsType(source, R.id.vp_banner, "field 'vpBanner'", BannerViewPager.class);
  }

  @Override
  public void unbind() {
    Card3DBannerView target = this.target;
    // Throws on a second unbind because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlContent = null;
    target.vpBanner = null;
  }
}
