/*
 * Binds BaseListActivity's three view fields to their layout ids and clears them in unbind. Each
 * lookup goes through Utils.findRequiredViewAsType, which fails when a view is missing or of
 * another type.
 */
package com.dd2007.app.shengyijing.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class BaseListActivity_ViewBinding implements Unbinder {
  private BaseListActivity target;

  public BaseListActivity_ViewBinding(BaseListActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BaseListActivity_ViewBinding(BaseListActivity target, View source) {
    this.target = target;

    target.vRotateHeaderListViewFrame = Utils.findRequiredViewAsType(source, R.id.rotate_header_list_view_frame, "field 'vRotateHeaderListViewFrame'", PtrClassicFrameLayout.class);
    target.vListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'vListView'", ListView.class);
    target.vNoData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'vNoData'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    BaseListActivity target = this.target;
    // A second unbind throws, since the first clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vRotateHeaderListViewFrame = null;
    target.vListView = null;
    target.vNoData = null;
  }
}
