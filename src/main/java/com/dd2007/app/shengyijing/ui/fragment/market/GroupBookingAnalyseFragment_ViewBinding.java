/*
 * When built, stores the required list view into GroupBookingAnalyseFragment's recyclerView field,
 * failing there if the id is absent or not a RecyclerView; unbind clears that field.
 */
package com.dd2007.app.shengyijing.ui.fragment.market;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;

public class GroupBookingAnalyseFragment_ViewBinding implements Unbinder {
  private GroupBookingAnalyseFragment target;

  public GroupBookingAnalyseFragment_ViewBinding(GroupBookingAnalyseFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GroupBookingAnalyseFragment target = this.target;
    // Blocks a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
