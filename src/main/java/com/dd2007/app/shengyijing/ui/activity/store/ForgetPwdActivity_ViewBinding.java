/*
 * Wires ForgetPwdActivity's layout to its fields and click handling. The constructor looks up each
 * view by id in the source hierarchy and stores it into the activity's fields. It attaches
 * debounced click listeners that all forward to the one onViewClicked method, which tells the
 * views apart by id. The four clickable views are also kept here so unbind can detach their
 * listeners. unbind works once after binding; a second call throws.
 */
package com.dd2007.app.shengyijing.ui.activity.store;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.widget.RxSwipeCaptcha;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  private ForgetPwdActivity target;

  private View tvCodeView;
  private View cvSwipeHomeView;
  private View tvEnsureView;
  private View closeImageView;

  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    // Binding against the window's decor view covers the whole activity layout, so this form only
    // works once the content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.etPwdNew = Utils.findRequiredViewAsType(source, R.id.et_pwd_new, "field 'etPwdNew'", EditText.class);
    // The description string appears only in the error raised when the id is missing from the
    // layout, so a lookup fails at once rather than leaving a field null.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    tvCodeView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has re-enabled it
    // after the previous one, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbShowPwd = Utils.findRequiredViewAsType(source, R.id.cb_show_pwd, "field 'cbShowPwd'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.cv_swipe_home, "field 'cvSwipeHome' and method 'onViewClicked'");
    target.cvSwipeHome = Utils.castView(view, R.id.cv_swipe_home, "field 'cvSwipeHome'", RelativeLayout.class);
    cvSwipeHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRxSwipeCaptcha = Utils.findRequiredViewAsType(source, R.id.swipeCaptchaView, "field 'mRxSwipeCaptcha'", RxSwipeCaptcha.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.dragBar, "field 'mSeekBar'", SeekBar.class);
    // The confirm button and close image have no field on the activity; only their listener is
    // bound, and the view is kept here solely so unbind can clear it.
    view = Utils.findRequiredView(source, R.id.tv_ensure, "method 'onViewClicked'");
    tvEnsureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.closeImage, "method 'onViewClicked'");
    closeImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPwdActivity target = this.target;
    // Clearing target first makes this a one-shot call: a repeat unbind hits the null check
    // instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNumber = null;
    target.etCode = null;
    target.etPwdNew = null;
    target.tvCode = null;
    target.cbShowPwd = null;
    target.cvSwipeHome = null;
    target.mRxSwipeCaptcha = null;
    target.mSeekBar = null;

    // Removing the listeners stops the views from holding references back to the activity through
    // the anonymous classes.
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    cvSwipeHomeView.setOnClickListener(null);
    cvSwipeHomeView = null;
    tvEnsureView.setOnClickListener(null);
    tvEnsureView = null;
    closeImageView.setOnClickListener(null);
    closeImageView = null;
  }
}
