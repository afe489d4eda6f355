/*
 * Butter Knife binding that fills App_Test_01's recyclerView from a root view and clears it on
 * unbind. The one-argument constructor uses the activity window's decor view as that root; the
 * two-argument one lets the caller pass any root.
 */
package com.yl.frame.test;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yl.frame.R;

public class App_Test_01_ViewBinding implements Unbinder {
  private App_Test_01 target;

  public App_Test_01_ViewBinding(App_Test_01 target) {
    this(target, target.getWindow().getDecorView());
  }

  public App_Test_01_ViewBinding(App_Test_01 target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    App_Test_01 target = this.target;
    // Unbinding twice throws because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
