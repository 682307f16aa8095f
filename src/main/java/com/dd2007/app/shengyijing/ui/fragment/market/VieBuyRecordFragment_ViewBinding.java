/*
 * Binds VieBuyRecordFragment's list, its refresh layout, the two containers for the data and empty
 * states, and the apply button. A click on that button calls the fragment's no-argument
 * onViewClicked. The button's view is also kept here so unbind can remove its listener after
 * clearing the fragment's fields.
 */
package com.dd2007.app.shengyijing.ui.fragment.market;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VieBuyRecordFragment_ViewBinding implements Unbinder {
  private VieBuyRecordFragment target;

  /**
   * Held only so unbind can detach the apply button's listener.
   */
  private View viewTvImmediatelyApply;

  public VieBuyRecordFragment_ViewBinding(final VieBuyRecordFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SmartRefreshLayout.class);
    // llHaveData and llNullData are plain fields; the fragment decides which of them shows.
    target.llHaveData = Utils.findRequiredViewAsType(source, R.id.ll_have_data, "field 'llHaveData'", LinearLayout.class);
    target.llNullData = Utils.findRequiredViewAsType(source, R.id.ll_null_data, "field 'llNullData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_immediately_apply, "field 'tvImmediatelyApply' and method 'onViewClicked'");
    target.tvImmediatelyApply = Utils.castView(view, R.id.tv_immediately_apply, "field 'tvImmediatelyApply'", TextView.class);
    viewTvImmediatelyApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because this onViewClicked takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    VieBuyRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.llHaveData = null;
    target.llNullData = null;
    target.tvImmediatelyApply = null;

    // Removing the listener stops the old button from keeping the fragment reachable through the
    // captured target.
    viewTvImmediatelyApply.setOnClickListener(null);
    viewTvImmediatelyApply = null;
  }
}
