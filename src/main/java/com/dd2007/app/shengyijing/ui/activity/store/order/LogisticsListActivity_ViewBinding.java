/*
 * Binds LogisticsListActivity's single list field to the recycler_view id under the window's decor
 * view, and fails at bind time if that view is missing or is not a RecyclerView. unbind clears the
 * field and throws if called a second time.
 */
package com.dd2007.app.shengyijing.ui.activity.store.order;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;

public class LogisticsListActivity_ViewBinding implements Unbinder {
  private LogisticsListActivity target;

  public LogisticsListActivity_ViewBinding(LogisticsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LogisticsListActivity_ViewBinding(LogisticsListActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LogisticsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
