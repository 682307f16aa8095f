/*
 * Wires WaresListFragment's goods screen: the refresh layout and two lists, three header rows that
 * each pair a label with an icon, a grouping row, the select-all controls and three action
 * buttons. Seven clickable views all call the fragment's one onViewClicked(View), so the fragment
 * must tell them apart by id. Each of these views is also kept in a private field because unbind
 * has to remove its listener. The three buttons have no fragment field at all. The constructor
 * binds once, and unbind may run once.
 */
package com.dd2007.app.shengyijing.ui.fragment.store;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WaresListFragment_ViewBinding implements Unbinder {
  private WaresListFragment target;

  /**
   * These fields exist only so unbind can detach each click listener. The constructor sets them
   * and unbind clears them.
   */
  private View viewLlGrouping;

  private View viewLlInventory;

  private View viewLlPrice;

  private View viewLlSales;

  private View viewTvAddwares;

  private View viewTvWaresgrouping;

  private View viewTvAllUpdate;

  public WaresListFragment_ViewBinding(final WaresListFragment target, View source) {
    this.target = target;

    // Reused for each view that needs a listener, including the header rows, which also need a
    // fragment field.
    View view;
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvInventory = Utils.findRequiredViewAsType(source, R.id.tv_inventory, "field 'tvInventory'", TextView.class);
    target.ivInventory = Utils.findRequiredViewAsType(source, R.id.iv_inventory, "field 'ivInventory'", ImageView.class);
    // The inventory, sales and price header rows all follow one pattern: their label and icon are
    // plain fields, and only the enclosing row takes clicks.
    view = Utils.findRequiredView(source, R.id.ll_inventory, "field 'llInventory' and method 'onViewClicked'");
    target.llInventory = Utils.castView(view, R.id.ll_inventory, "field 'llInventory'", LinearLayout.class);
    viewLlInventory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The row view itself is forwarded, so the id the fragment sees is ll_inventory.
        target.onViewClicked(p0);
      }
    });
    target.tvSales = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'tvSales'", TextView.class);
    target.ivSales = Utils.findRequiredViewAsType(source, R.id.iv_sales, "field 'ivSales'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_sales, "field 'llSales' and method 'onViewClicked'");
    target.llSales = Utils.castView(view, R.id.ll_sales, "field 'llSales'", LinearLayout.class);
    viewLlSales = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.ivPrice = Utils.findRequiredViewAsType(source, R.id.iv_price, "field 'ivPrice'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_price, "field 'llPrice' and method 'onViewClicked'");
    target.llPrice = Utils.castView(view, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    viewLlPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGroup = Utils.findRequiredViewAsType(source, R.id.tv_group, "field 'tvGroup'", TextView.class);
    // Only the grouping row takes clicks; its label tvGroup is a plain field.
    view = Utils.findRequiredView(source, R.id.ll_grouping, "field 'llGrouping' and method 'onViewClicked'");
    target.llGrouping = Utils.castView(view, R.id.ll_grouping, "field 'llGrouping'", LinearLayout.class);
    viewLlGrouping = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field checkBoxAll binds to the layout id checkBox. Because the names differ, search by
    // id when editing the layout.
    target.checkBoxAll = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBoxAll'", CheckBox.class);
    target.llCheckAll = Utils.findRequiredViewAsType(source, R.id.ll_check_all, "field 'llCheckAll'", LinearLayout.class);
    // llCheckAll, llSalebtnHome and groupRecyclerView are plain fields with no listener attached
    // here.
    target.llSalebtnHome = Utils.findRequiredViewAsType(source, R.id.ll_salebtn_home, "field 'llSalebtnHome'", LinearLayout.class);
    target.groupRecyclerView = Utils.findRequiredViewAsType(source, R.id.group_recyclerView, "field 'groupRecyclerView'", RecyclerView.class);
    // The add, grouping and update-all buttons are bound for their clicks only, and the fragment
    // has no fields for them.
    view = Utils.findRequiredView(source, R.id.tv_addwares, "method 'onViewClicked'");
    viewTvAddwares = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_waresgrouping, "method 'onViewClicked'");
    viewTvWaresgrouping = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_update, "method 'onViewClicked'");
    viewTvAllUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WaresListFragment target = this.target;
    // A second unbind throws here, because target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in the order they were bound, so the fragment holds no view once unbind
    // returns.
    target.mSmartRefreshLayout = null;
    target.recyclerView = null;
    target.tvInventory = null;
    target.ivInventory = null;
    target.llInventory = null;
    target.tvSales = null;
    target.ivSales = null;
    target.llSales = null;
    target.tvPrice = null;
    target.ivPrice = null;
    target.llPrice = null;
    target.tvGroup = null;
    target.llGrouping = null;
    target.checkBoxAll = null;
    target.llCheckAll = null;
    target.llSalebtnHome = null;
    target.groupRecyclerView = null;

    // Each stored view drops its listener before its reference is cleared. The anonymous listeners
    // hold target, so a view kept elsewhere would otherwise keep the fragment reachable.
    viewLlInventory.setOnClickListener(null);
    viewLlInventory = null;
    viewLlSales.setOnClickListener(null);
    viewLlSales = null;
    viewLlPrice.setOnClickListener(null);
    viewLlPrice = null;
    viewLlGrouping.setOnClickListener(null);
    viewLlGrouping = null;
    viewTvAddwares.setOnClickListener(null);
    viewTvAddwares = null;
    viewTvWaresgrouping.setOnClickListener(null);
    viewTvWaresgrouping = null;
    viewTvAllUpdate.setOnClickListener(null);
    viewTvAllUpdate = null;
  }
}
