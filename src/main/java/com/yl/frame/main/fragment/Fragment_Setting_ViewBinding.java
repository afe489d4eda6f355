/*
 * Binds Fragment_Setting's fields to the views of its inflated layout and sends taps on six rows
 * to target.onClick. The banner container and version text are only typed and assigned, not made
 * clickable. Lookups run in layout-field order and stop with an error at the first missing or
 * mistyped view. unbind clears all eight fields, removes all six listeners and may be called only
 * once.
 */
package com.yl.frame.main.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.frame.R;

public class Fragment_Setting_ViewBinding implements Unbinder {
  /**
   * Held until unbind sets it to null, and that null marks the binding as cleared.
   */
  private Fragment_Setting target;

  /**
   * These references exist only so unbind can remove listeners from views it no longer reaches
   * through the fragment.
   */
  private View problemFeedbackView;
  private View securityView;
  private View authorizationView;
  private View recallAuthorizationView;
  private View encryptView;
  private View testView;

  public Fragment_Setting_ViewBinding(final Fragment_Setting target, View source) {
    this.target = target;

    View view;
    // If ll_problem_feedback is absent from source, this throws with the quoted description in its
    // message.
    view = Utils.findRequiredView(source, R.id.ll_problem_feedback, "field 'llProblemFeedback' and method 'onClick'");
    target.llProblemFeedback = Utils.castView(view, R.id.ll_problem_feedback, "field 'llProblemFeedback'", LinearLayout.class);
    problemFeedbackView = view;
    // Taps are debounced by ButterKnife and then forwarded with the tapped view, whose id onClick
    // switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_security, "field 'llSecurity' and method 'onClick'");
    target.llSecurity = Utils.castView(view, R.id.ll_security, "field 'llSecurity'", LinearLayout.class);
    securityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_authorization, "field 'llAuthorization' and method 'onClick'");
    target.llAuthorization = Utils.castView(view, R.id.ll_authorization, "field 'llAuthorization'", LinearLayout.class);
    authorizationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The banner container gets no listener; it is only where the feed ad is placed.
    target.mBannerContainer = Utils.findRequiredViewAsType(source, R.id.banner_container, "field 'mBannerContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_recall_authorization, "field 'llRecallAuthorization' and method 'onClick'");
    target.llRecallAuthorization = Utils.castView(view, R.id.ll_recall_authorization, "field 'llRecallAuthorization'", LinearLayout.class);
    recallAuthorizationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The version text is typed in one step, with no click handling.
    target.tvAppVersion = Utils.findRequiredViewAsType(source, R.id.tv_app_version, "field 'tvAppVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_encrypt, "field 'llEncrypt' and method 'onClick'");
    target.llEncrypt = Utils.castView(view, R.id.ll_encrypt, "field 'llEncrypt'", LinearLayout.class);
    encryptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_test gets the same forwarding listener as the other rows.
    view = Utils.findRequiredView(source, R.id.ll_test, "field 'llTest' and method 'onClick'");
    target.llTest = Utils.castView(view, R.id.ll_test, "field 'llTest'", LinearLayout.class);
    testView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Fragment_Setting target = this.target;
    // Rejects a repeated unbind, because the fields and listeners have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields are cleared first so it holds no views once the layout is
    // released.
    target.llProblemFeedback = null;
    target.llSecurity = null;
    target.llAuthorization = null;
    target.mBannerContainer = null;
    target.llRecallAuthorization = null;
    target.tvAppVersion = null;
    target.llEncrypt = null;
    target.llTest = null;

    // Each listener is removed before its view reference is dropped, which breaks the link from
    // the view back to target.
    problemFeedbackView.setOnClickListener(null);
    problemFeedbackView = null;
    securityView.setOnClickListener(null);
    securityView = null;
    authorizationView.setOnClickListener(null);
    authorizationView = null;
    recallAuthorizationView.setOnClickListener(null);
    recallAuthorizationView = null;
    encryptView.setOnClickListener(null);
    encryptView = null;
    testView.setOnClickListener(null);
    testView = null;
  }
}
