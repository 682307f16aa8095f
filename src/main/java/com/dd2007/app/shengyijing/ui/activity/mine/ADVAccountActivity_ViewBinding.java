/*
 * Binds ADVAccountActivity with ButterKnife. It stores tvBalance in the activity, and gives four
 * entry views a debouncing listener that forwards to onViewClicked(View). It keeps those four
 * views so unbind can remove the listeners and null everything. unbind may run only once.
 */
package com.dd2007.app.shengyijing.ui.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;

public class ADVAccountActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeat call is detected.
   */
  private ADVAccountActivity target;

  /**
   * Held only for unbind, so the listener on this view can be removed later.
   */
  private View viewTvRecharge;

  private View viewLlRemit;

  private View viewLlMoneyDetail;

  private View viewLlInvoiceManage;

  public ADVAccountActivity_ViewBinding(ADVAccountActivity target) {
    // Searches from the decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ADVAccountActivity_ViewBinding(final ADVAccountActivity target, View source) {
    this.target = target;

    View view;
    // Throws if tv_balance is absent or is not a TextView. The quoted field name appears in that
    // error.
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_recharge, "method 'onViewClicked'");
    viewTvRecharge = view;
    // The debounce filters rapid repeat taps, so one quick double tap does not open the same
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_remit, "method 'onViewClicked'");
    viewLlRemit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_money_detail, "method 'onViewClicked'");
    viewLlMoneyDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_invoice_manage, "method 'onViewClicked'");
    viewLlInvoiceManage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ADVAccountActivity target = this.target;
    // Throws on a second call instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBalance = null;

    // Detaching the listener breaks the reference from the view to the listener, which holds the
    // activity.
    viewTvRecharge.setOnClickListener(null);
    viewTvRecharge = null;
    viewLlRemit.setOnClickListener(null);
    viewLlRemit = null;
    viewLlMoneyDetail.setOnClickListener(null);
    viewLlMoneyDetail = null;
    viewLlInvoiceManage.setOnClickListener(null);
    viewLlInvoiceManage = null;
  }
}
