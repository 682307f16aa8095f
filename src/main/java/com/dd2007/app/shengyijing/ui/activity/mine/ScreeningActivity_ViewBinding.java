/*
 * Binds ScreeningActivity's annotated fields to views found by id under a root view. Clicks on the
 * start-time, end-time and confirm views are routed to the activity's onViewClicked through
 * debouncing listeners. unbind reverses this exactly once, clearing the activity's view fields and
 * detaching the three click listeners.
 */
package com.dd2007.app.shengyijing.ui.activity.mine;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;

public class ScreeningActivity_ViewBinding implements Unbinder {
  private ScreeningActivity target;

  /**
   * The three clicked views are kept so that unbind can remove their listeners later.
   */
  private View viewStartTime;

  private View viewEndTime;

  private View viewEnsure;

  public ScreeningActivity_ViewBinding(ScreeningActivity target) {
    // Uses the activity window's decor view as the search root, so the content view must already
    // be set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public ScreeningActivity_ViewBinding(final ScreeningActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once if the id is missing or the view has another type; the quoted text
    // names the field in that error.
    target.rbWechat = Utils.findRequiredViewAsType(source, R.id.rb_wechat, "field 'rbWechat'", CheckBox.class);
    target.rbAli = Utils.findRequiredViewAsType(source, R.id.rb_ali, "field 'rbAli'", CheckBox.class);
    target.rbRemit = Utils.findRequiredViewAsType(source, R.id.rb_remit, "field 'rbRemit'", CheckBox.class);
    target.rbImgAdv = Utils.findRequiredViewAsType(source, R.id.rb_img_adv, "field 'rbImgAdv'", CheckBox.class);
    target.rbVideoAdv = Utils.findRequiredViewAsType(source, R.id.rb_video_adv, "field 'rbVideoAdv'", CheckBox.class);
    target.rbGuanmingAdv = Utils.findRequiredViewAsType(source, R.id.rb_guanming_adv, "field 'rbGuanmingAdv'", CheckBox.class);
    target.rbSplashAdv = Utils.findRequiredViewAsType(source, R.id.rb_splash_adv, "field 'rbSplashAdv'", CheckBox.class);
    target.rbMainBannerAdv = Utils.findRequiredViewAsType(source, R.id.rb_main_banner_adv, "field 'rbMainBannerAdv'", CheckBox.class);
    target.rbOtherBannerAdv = Utils.findRequiredViewAsType(source, R.id.rb_other_banner_adv, "field 'rbOtherBannerAdv'", CheckBox.class);
    target.rbDetailAdv = Utils.findRequiredViewAsType(source, R.id.rb_detail_adv, "field 'rbDetailAdv'", CheckBox.class);
    target.rbPopAdv = Utils.findRequiredViewAsType(source, R.id.rb_pop_adv, "field 'rbPopAdv'", CheckBox.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_start_time, "method 'onViewClicked'");
    viewStartTime = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a double tap on
    // confirm does not call setResult twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_end_time, "method 'onViewClicked'");
    viewEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ensure, "method 'onViewClicked'");
    viewEnsure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ScreeningActivity target = this.target;
    // A second unbind throws instead of silently doing nothing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so a later call hits the check above.
    this.target = null;

    target.rbWechat = null;
    target.rbAli = null;
    target.rbRemit = null;
    target.rbImgAdv = null;
    target.rbVideoAdv = null;
    target.rbGuanmingAdv = null;
    target.rbSplashAdv = null;
    target.rbMainBannerAdv = null;
    target.rbOtherBannerAdv = null;
    target.rbDetailAdv = null;
    target.rbPopAdv = null;
    target.tvStart = null;
    target.tvEnd = null;

    // Detaching listeners stops the binding's anonymous listeners, which hold the activity, from
    // keeping it reachable through these views.
    viewStartTime.setOnClickListener(null);
    viewStartTime = null;
    viewEndTime.setOnClickListener(null);
    viewEndTime = null;
    viewEnsure.setOnClickListener(null);
    viewEnsure = null;
  }
}
