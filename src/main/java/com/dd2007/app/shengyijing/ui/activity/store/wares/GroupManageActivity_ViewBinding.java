/*
 * Binds GroupManageActivity's list view and sends clicks on the add-group button to onViewClicked
 * through a debouncing listener. The lookups are required and throw if an id is missing. unbind
 * clears the field and detaches the listener, and throws on a second call.
 */
package com.dd2007.app.shengyijing.ui.activity.store.wares;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;

public class GroupManageActivity_ViewBinding implements Unbinder {
  private GroupManageActivity target;

  private View viewTvAddGrouping;

  public GroupManageActivity_ViewBinding(GroupManageActivity target) {
    // Uses the window's decor view as the search root, so binding must come after the content view
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  public GroupManageActivity_ViewBinding(final GroupManageActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_grouping, "method 'onViewClicked'");
    viewTvAddGrouping = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    GroupManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    viewTvAddGrouping.setOnClickListener(null);
    viewTvAddGrouping = null;
  }
}
