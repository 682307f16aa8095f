/*
 * Connects WithdrawActivity's annotated fields and its click handler to views found under a root
 * view, and undoes the connection on unbind. The one-argument constructor uses the window's decor
 * view as the root. The two-argument constructor looks up each id as a required view of the
 * expected type and keeps the two clickable views so their listeners can be removed later. Both
 * clicks are routed to onViewClicked.
 */
package com.dd2007.app.shengyijing.ui.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;

public class WithdrawActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It becomes null after unbind, which is how a second unbind is
   * detected.
   */
  private WithdrawActivity target;

  /**
   * The code button, kept so that unbind can remove its click listener.
   */
  private View view2131297560;

  /**
   * The withdraw button, which has no field in the activity, so this is the only reference held to
   * it.
   */
  private View view2131297864;

  @UiThread
  public WithdrawActivity_ViewBinding(WithdrawActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
    this.target = target;

    View view;
    target.tvWithdrawalCanalStr = Utils.findRequiredViewAsType(source, R.id.tv_withdrawalCanalStr, "field 'tvWithdrawalCanalStr'", TextView.class);
    target.tvParameter2 = Utils.findRequiredViewAsType(source, R.id.tv_parameter2, "field 'tvParameter2'", TextView.class);
    target.tvUserMobile = Utils.findRequiredViewAsType(source, R.id.tv_userMobile, "field 'tvUserMobile'", TextView.class);
    target.tvWtxMoney = Utils.findRequiredViewAsType(source, R.id.tv_wtxMoney, "field 'tvWtxMoney'", TextView.class);
    // The code button is both a field and a click source, so it is found once as a plain View,
    // cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_getValidCode, "field 'tvGetValidCode' and method 'onViewClicked'");
    target.tvGetValidCode = Utils.castView(view, R.id.tv_getValidCode, "field 'tvGetValidCode'", TextView.class);
    view2131297560 = view;
    // ButterKnife's debouncing listener ignores taps that arrive too soon after one it has
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtTxMoney = Utils.findRequiredViewAsType(source, R.id.edt_txMoney, "field 'edtTxMoney'", EditText.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "method 'onViewClicked'");
    view2131297864 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWithdrawalCanalStr = null;
    target.tvParameter2 = null;
    target.tvUserMobile = null;
    target.tvWtxMoney = null;
    target.tvGetValidCode = null;
    target.edtTxMoney = null;
    target.edtPassword = null;
    target.edtCode = null;

    // Removing the listeners means the views no longer reach the activity through the anonymous
    // listener objects.
    view2131297560.setOnClickListener(null);
    view2131297560 = null;
    view2131297864.setOnClickListener(null);
    view2131297864 = null;
  }
}
