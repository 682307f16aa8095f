/*
 * Connects RegisterActivity's view fields to the views in its layout and sends taps on four views
 * to onViewClicked. The constructor finds every required view and keeps the four clickable ones.
 * unbind then clears the target's fields and detaches those listeners. unbind is meant to run once
 * per binding.
 */
package com.dd2007.app.shengyijing.ui.activity;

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

/**
 * target is non-null from construction until unbind, and that null is what makes a second unbind
 * throw.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View viewTvCode;

  private View viewCvSwipeHome;

  private View viewTvRegister;

  private View viewCloseImage;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // With no root given, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // tv_code is both a field and a click source, so it is found once as a View and then cast. The
    // same object gets the listener and is kept in viewTvCode.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    viewTvCode = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.cbShowPwd = Utils.findRequiredViewAsType(source, R.id.cb_show_pwd, "field 'cbShowPwd'", CheckBox.class);
    target.etInviteCode = Utils.findRequiredViewAsType(source, R.id.et_invite_code, "field 'etInviteCode'", EditText.class);
    // cv_swipe_home is handled like tv_code. A tap on the panel reaches onViewClicked, which hides
    // it.
    view = Utils.findRequiredView(source, R.id.cv_swipe_home, "field 'cvSwipeHome' and method 'onViewClicked'");
    target.cvSwipeHome = Utils.castView(view, R.id.cv_swipe_home, "field 'cvSwipeHome'", RelativeLayout.class);
    viewCvSwipeHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRxSwipeCaptcha = Utils.findRequiredViewAsType(source, R.id.swipeCaptchaView, "field 'mRxSwipeCaptcha'", RxSwipeCaptcha.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.dragBar, "field 'mSeekBar'", SeekBar.class);
    // tv_register and closeImage have no field on the activity; they are kept here only so their
    // listeners can be removed in unbind.
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onViewClicked'");
    viewTvRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.closeImage, "method 'onViewClicked'");
    viewCloseImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // target is read and then cleared before any other work, so a second call fails this check
    // instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMobile = null;
    target.etCode = null;
    target.tvCode = null;
    target.etPwd = null;
    target.cbShowPwd = null;
    target.etInviteCode = null;
    target.cvSwipeHome = null;
    target.mRxSwipeCaptcha = null;
    target.mSeekBar = null;

    // The four click views are only referenced here after their fields on the activity are
    // cleared, so their listeners are removed through these saved references.
    viewTvCode.setOnClickListener(null);
    viewTvCode = null;
    viewCvSwipeHome.setOnClickListener(null);
    viewCvSwipeHome = null;
    viewTvRegister.setOnClickListener(null);
    viewTvRegister = null;
    viewCloseImage.setOnClickListener(null);
    viewCloseImage = null;
  }
}
