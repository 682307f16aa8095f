/*
 * Binds StaffManageActivity's RecyclerView and SwipeRefreshLayout fields and sends clicks on
 * main_tv_right to the activity's no-argument onViewClicked. unbind clears the two fields, removes
 * the listener from the view kept in mainTvRightView and nulls the target, so a second unbind
 * throws IllegalStateException.
 */
package com.dd2007.app.shengyijing.ui.activity.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;

public class StaffManageActivity_ViewBinding implements Unbinder {
  private StaffManageActivity target;

  /**
   * Holds main_tv_right only so unbind can detach its listener, since the activity has no field
   * for this view.
   */
  private View mainTvRightView;

  public StaffManageActivity_ViewBinding(StaffManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StaffManageActivity_ViewBinding(final StaffManageActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.main_tv_right, "method 'onViewClicked'");
    mainTvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is dropped because the activity method takes no argument, and only this
        // one view is routed here.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    StaffManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;

    mainTvRightView.setOnClickListener(null);
    mainTvRightView = null;
  }
}
