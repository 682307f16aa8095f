/*
 * Binds the views of WithdrawSetPswActivity's layout into the activity's fields, and sends clicks
 * on the get-code and save views to its onViewClicked(View). The two-argument constructor does
 * every lookup against a source view; the one-argument constructor uses the window's decor view as
 * that source. Views that get listeners are kept in private fields so unbind can detach them, and
 * unbind clears every assigned field and may run only once.
 */
package com.dd2007.app.shengyijing.ui.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.widget.RxSwipeCaptcha;

public class WithdrawSetPswActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value means the bindings were already
   * cleared.
   */
  private WithdrawSetPswActivity target;

  private View tvGetValidCodeView;

  private View tvSaveView;

  public WithdrawSetPswActivity_ViewBinding(WithdrawSetPswActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawSetPswActivity_ViewBinding(final WithdrawSetPswActivity target, View source) {
    this.target = target;

    View view;
    target.edtOldPsw = Utils.findRequiredViewAsType(source, R.id.edt_oldPsw, "field 'edtOldPsw'", EditText.class);
    target.edtNewPsw = Utils.findRequiredViewAsType(source, R.id.edt_newPsw, "field 'edtNewPsw'", EditText.class);
    target.edtAffirmPsw = Utils.findRequiredViewAsType(source, R.id.edt_affirmPsw, "field 'edtAffirmPsw'", EditText.class);
    target.tvUserMobile = Utils.findRequiredViewAsType(source, R.id.tv_userMobile, "field 'tvUserMobile'", TextView.class);
    target.edtValidCode = Utils.findRequiredViewAsType(source, R.id.edt_validCode, "field 'edtValidCode'", EditText.class);
    // tv_getValidCode is both a field and a click source, so it is looked up once as a plain View
    // and then cast for the field.
    view = Utils.findRequiredView(source, R.id.tv_getValidCode, "field 'tvGetValidCode' and method 'onViewClicked'");
    target.tvGetValidCode = Utils.castView(view, R.id.tv_getValidCode, "field 'tvGetValidCode'", TextView.class);
    tvGetValidCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cvSwipeHome = Utils.findRequiredViewAsType(source, R.id.cv_swipe_home, "field 'cvSwipeHome'", RelativeLayout.class);
    target.mRxSwipeCaptcha = Utils.findRequiredViewAsType(source, R.id.swipeCaptchaView, "field 'mRxSwipeCaptcha'", RxSwipeCaptcha.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.dragBar, "field 'mSeekBar'", SeekBar.class);
    // tv_save gets only a listener and no activity field; both listeners pass the clicked view to
    // the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawSetPswActivity target = this.target;
    // A second unbind finds target null here and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtOldPsw = null;
    target.edtNewPsw = null;
    target.edtAffirmPsw = null;
    target.tvUserMobile = null;
    target.edtValidCode = null;
    target.tvGetValidCode = null;
    target.cvSwipeHome = null;
    target.mRxSwipeCaptcha = null;
    target.mSeekBar = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the activity.
    tvGetValidCodeView.setOnClickListener(null);
    tvGetValidCodeView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
