/*
 * Injects OrderListFragment's container, order list and refresh layout from the inflated view, and
 * nulls all three on unbind.
 */
package com.dd2007.app.shengyijing.ui.fragment.store;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderListFragment_ViewBinding implements Unbinder {
  private OrderListFragment target;

  public OrderListFragment_ViewBinding(OrderListFragment target, View source) {
    this.target = target;

    target.llOrderList = Utils.findRequiredViewAsType(source, R.id.ll_order_list, "field 'llOrderList'", LinearLayout.class);
    // The field recyclerView is bound to the id rv_order, not to an id named recyclerView, so any
    // layout edit must keep rv_order.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'recyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OrderListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before its fields, so a repeated unbind throws at the check above instead
    // of running twice.
    this.target = null;

    target.llOrderList = null;
    target.recyclerView = null;
    target.mSmartRefreshLayout = null;
  }
}
