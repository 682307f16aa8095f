/*
 * Looks up the fragment's recycler view and refresh layout by id, stores them in its fields, and
 * clears those fields again on unbind.
 */
package com.dd2007.app.shengyijing.ui.fragment.im;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ImMessageFragment_ViewBinding implements Unbinder {
  private ImMessageFragment target;

  public ImMessageFragment_ViewBinding(ImMessageFragment target, View source) {
    this.target = target;

    // Butterknife's findRequiredViewAsType throws if the id is missing from the layout or the view
    // has another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ImMessageFragment target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
  }
}
