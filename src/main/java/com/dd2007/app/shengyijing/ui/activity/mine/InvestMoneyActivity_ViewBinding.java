/*
 * Binds InvestMoneyActivity's package grid, amount field and two total labels. It also routes
 * clicks on the confirm button to onViewClicked, which takes no view argument. unbind clears those
 * fields and the button's listener, and it can run only once.
 */
package com.dd2007.app.shengyijing.ui.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;

public class InvestMoneyActivity_ViewBinding implements Unbinder {
  private InvestMoneyActivity target;

  /**
   * Only the confirm button is kept, because it is the only view given a listener here.
   */
  private View tvEnsure;

  public InvestMoneyActivity_ViewBinding(InvestMoneyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InvestMoneyActivity_ViewBinding(final InvestMoneyActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.edtMoney = Utils.findRequiredViewAsType(source, R.id.edt_money, "field 'edtMoney'", EditText.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvCalculationMoney = Utils.findRequiredViewAsType(source, R.id.tv_calculationMoney, "field 'tvCalculationMoney'", TextView.class);
    tvEnsure = Utils.findRequiredView(source, R.id.tv_ensure, "method 'onViewClicked'");
    // Debouncing drops a quick second tap, so the confirm check and the PayWayActivity launch do
    // not run twice.
    tvEnsure.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    InvestMoneyActivity target = this.target;
    // A second unbind throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.edtMoney = null;
    target.tvMoney = null;
    target.tvCalculationMoney = null;

    // Detaching the listener drops its captured reference to the activity.
    tvEnsure.setOnClickListener(null);
    tvEnsure = null;
  }
}
