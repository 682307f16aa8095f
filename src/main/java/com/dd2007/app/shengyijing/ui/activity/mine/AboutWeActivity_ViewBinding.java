/*
 * Binds AboutWeActivity with ButterKnife. It writes tvVersion into the activity and wires the
 * agreement and privacy texts to onViewClicked through debouncing listeners. It keeps those two
 * views so unbind can detach them.
 */
package com.dd2007.app.shengyijing.ui.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;

public class AboutWeActivity_ViewBinding implements Unbinder {
  private AboutWeActivity target;

  /**
   * Kept only so unbind can clear this view's click listener.
   */
  private View viewTvUserAgreement;

  private View viewTvPrivacyPolicy;

  public AboutWeActivity_ViewBinding(AboutWeActivity target) {
    // Uses the decor view as the root, so binding needs the content view to be set.
    this(target, target.getWindow().getDecorView());
  }

  public AboutWeActivity_ViewBinding(final AboutWeActivity target, View source) {
    this.target = target;

    View view;
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_user_agreement, "method 'onViewClicked'");
    viewTvUserAgreement = view;
    // The debounce lets a quick double tap open WebActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "method 'onViewClicked'");
    viewTvPrivacyPolicy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AboutWeActivity target = this.target;
    // The field is cleared before the views are touched, so a second call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVersion = null;

    // Removing the listeners releases their references to the activity.
    viewTvUserAgreement.setOnClickListener(null);
    viewTvUserAgreement = null;
    viewTvPrivacyPolicy.setOnClickListener(null);
    viewTvPrivacyPolicy = null;
  }
}
