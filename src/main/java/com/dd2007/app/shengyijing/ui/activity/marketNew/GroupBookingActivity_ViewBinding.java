/*
 * Binds GroupBookingActivity's view fields to views found by id under a root view, and routes
 * clicks on the status, screen and apply texts to onViewClicked. The three clickable views are
 * kept so unbind can detach their listeners. unbind also nulls every bound field and may be called
 * only once.
 */
package com.dd2007.app.shengyijing.ui.activity.marketNew;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GroupBookingActivity_ViewBinding implements Unbinder {
  private GroupBookingActivity target;

  private View viewSource;

  private View viewSource1;

  private View viewSource2;

  /**
   * Uses the window's decor view, so the whole activity layout is searched.
   */
  public GroupBookingActivity_ViewBinding(GroupBookingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GroupBookingActivity_ViewBinding(final GroupBookingActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the id is missing or the view
    // has the wrong type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llEmptydata = Utils.findRequiredViewAsType(source, R.id.ll_emptydata, "field 'llEmptydata'", LinearLayout.class);
    target.mainTvRight = Utils.findRequiredViewAsType(source, R.id.main_tv_right, "field 'mainTvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_item_Status, "field 'tvItemStatus' and method 'onViewClicked'");
    target.tvItemStatus = Utils.castView(view, R.id.tv_item_Status, "field 'tvItemStatus'", TextView.class);
    viewSource = view;
    // The debouncing listener ignores a click that follows too closely on one it is still
    // handling.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_screen, "field 'tvScreen' and method 'onViewClicked'");
    target.tvScreen = Utils.castView(view, R.id.tv_screen, "field 'tvScreen'", TextView.class);
    viewSource1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply, "field 'tvApply' and method 'onViewClicked'");
    target.tvApply = Utils.castView(view, R.id.tv_apply, "field 'tvApply'", TextView.class);
    viewSource2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SmartRefreshLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
  }

  @Override
  public void unbind() {
    GroupBookingActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.llEmptydata = null;
    target.mainTvRight = null;
    target.tvItemStatus = null;
    target.tvScreen = null;
    target.tvApply = null;
    target.swipeRefreshLayout = null;
    target.etSearch = null;

    // Removing the listeners stops these views from calling back into the activity after
    // unbinding.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource1.setOnClickListener(null);
    viewSource1 = null;
    viewSource2.setOnClickListener(null);
    viewSource2 = null;
  }
}
