/*
 * The constructor runs once with the fragment and its inflated view, and unbind may run at most
 * once. After unbind, both of the fragment's view fields are null.
 */
package com.dd2007.app.shengyijing.ui.fragment.market;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds GroupBookingRecordFragment's list and its refresh layout, and clears them on unbind.
 */
public class GroupBookingRecordFragment_ViewBinding implements Unbinder {
  private GroupBookingRecordFragment target;

  public GroupBookingRecordFragment_ViewBinding(GroupBookingRecordFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source lacks the id or the view is not of the named type,
    // so a layout change fails here at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GroupBookingRecordFragment target = this.target;
    // target is nulled right after this check, so a second unbind throws instead of touching
    // fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
