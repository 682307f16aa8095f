/*
 * Both views are looked up by id in the fragment's root view as soon as the binding is built, so a
 * missing id or a view of the wrong type fails right then instead of on first use. unbind may run
 * only once per binding.
 */
package com.dd2007.app.shengyijing.ui.fragment.aftermarket;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds AftermarketFragment's list and its refresh layout, and clears them on unbind.
 */
public class AftermarketFragment_ViewBinding implements Unbinder {
  private AftermarketFragment target;

  public AftermarketFragment_ViewBinding(AftermarketFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AftermarketFragment target = this.target;
    // target is set to null by the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
