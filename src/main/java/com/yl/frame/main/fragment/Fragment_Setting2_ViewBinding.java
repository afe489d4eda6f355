/*
 * Binds Fragment_Setting2's fields to views found in its inflated layout and routes taps on six
 * image views to target.onClick. The constructor looks up eight views, two of them only cast to
 * their type and not made clickable, and fails as soon as one is missing or of the wrong class.
 * unbind reverses the work: it clears the fragment's fields, detaches every listener and drops its
 * own references. It can run only once per binding.
 */
package com.yl.frame.main.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.frame.R;

public class Fragment_Setting2_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and that null state is what unbind checks to reject a
   * second call.
   */
  private Fragment_Setting2 target;

  /**
   * The clickable views are kept separately from the fragment's fields, so their listeners can
   * still be removed after those fields are nulled.
   */
  private View ivProblemFeedbackView;
  private View ivPrivacyPolicyView;
  private View ivUserAgreementView;
  private View ivPermissionView;
  private View ivRecallAuthorizationView;
  private View ivShareView;

  public Fragment_Setting2_ViewBinding(final Fragment_Setting2 target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error thrown when the id is missing from source.
    view = Utils.findRequiredView(source, R.id.iv_problem_feedback, "field 'ivProblemFeedback' and method 'onClick'");
    // castView checks that the found view is an ImageView and reports the same field name on a
    // mismatch.
    target.ivProblemFeedback = Utils.castView(view, R.id.iv_problem_feedback, "field 'ivProblemFeedback'", ImageView.class);
    ivProblemFeedbackView = view;
    // ButterKnife's debouncing listener suppresses rapid repeated taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_privacy_policy, "field 'ivPrivacyPolicy' and method 'onClick'");
    target.ivPrivacyPolicy = Utils.castView(view, R.id.iv_privacy_policy, "field 'ivPrivacyPolicy'", ImageView.class);
    ivPrivacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_user_agreement, "field 'ivUserAgreement' and method 'onClick'");
    target.ivUserAgreement = Utils.castView(view, R.id.iv_user_agreement, "field 'ivUserAgreement'", ImageView.class);
    ivUserAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_permission, "field 'ivPermission' and method 'onClick'");
    target.ivPermission = Utils.castView(view, R.id.iv_permission, "field 'ivPermission'", ImageView.class);
    ivPermissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_recall_authorization, "field 'ivRecallAuthorization' and method 'onClick'");
    target.ivRecallAuthorization = Utils.castView(view, R.id.iv_recall_authorization, "field 'ivRecallAuthorization'", ImageView.class);
    ivRecallAuthorizationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two views are looked up and typed in one step because they get no click handling.
    target.feedContainer = Utils.findRequiredViewAsType(source, R.id.feed_container, "field 'feedContainer'", FrameLayout.class);
    target.tvAppVersion = Utils.findRequiredViewAsType(source, R.id.tv_app_version, "field 'tvAppVersion'", TextView.class);
  }

  @Override
  public void unbind() {
    Fragment_Setting2 target = this.target;
    // A second unbind would otherwise act on a cleared binding, so it throws instead.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields first keeps them from pointing at views after the layout is
    // gone.
    target.ivProblemFeedback = null;
    target.ivPrivacyPolicy = null;
    target.ivUserAgreement = null;
    target.ivPermission = null;
    target.ivRecallAuthorization = null;
    target.ivShare = null;
    target.feedContainer = null;
    target.tvAppVersion = null;

    // Removing each listener drops the anonymous class that holds target, and the saved view is
    // then released.
    ivProblemFeedbackView.setOnClickListener(null);
    ivProblemFeedbackView = null;
    ivPrivacyPolicyView.setOnClickListener(null);
    ivPrivacyPolicyView = null;
    ivUserAgreementView.setOnClickListener(null);
    ivUserAgreementView = null;
    ivPermissionView.setOnClickListener(null);
    ivPermissionView = null;
    ivRecallAuthorizationView.setOnClickListener(null);
    ivRecallAuthorizationView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
  }
}
