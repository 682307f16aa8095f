package com.dd2007.app.shengyijing.ui.activity.marketNew;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds the tab layout and view pager fields of GroupBookingAnalyseActivity by id, by default
 * under the window's decor view. unbind clears both fields and the stored target, and it throws if
 * called again.
 */
public class GroupBookingAnalyseActivity_ViewBinding implements Unbinder {
  private GroupBookingAnalyseActivity target;

  public GroupBookingAnalyseActivity_ViewBinding(GroupBookingAnalyseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GroupBookingAnalyseActivity_ViewBinding(GroupBookingAnalyseActivity target,
      View source) {
    this.target = target;

    // Throws if either id is missing or the view is of another type.
    target.tabOrderType = Utils.findRequiredViewAsType(source, R.id.tab_order_type, "field 'tabOrderType'", TabLayout.class);
    target.vpOrderType = Utils.findRequiredViewAsType(source, R.id.vp_order_type, "field 'vpOrderType'", ViewPager.class);
  }

  @Override
  public void unbind() {
    GroupBookingAnalyseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabOrderType = null;
    target.vpOrderType = null;
  }
}
