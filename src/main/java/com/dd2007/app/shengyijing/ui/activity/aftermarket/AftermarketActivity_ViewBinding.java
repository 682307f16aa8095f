/*
 * Finds the tab layout and the pager for AftermarketActivity by id, assigns them, and clears them
 * on unbind. No click listeners are involved.
 */
package com.dd2007.app.shengyijing.ui.activity.aftermarket;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;
import com.google.android.material.tabs.TabLayout;

public class AftermarketActivity_ViewBinding implements Unbinder {
  private AftermarketActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   */
  public AftermarketActivity_ViewBinding(AftermarketActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AftermarketActivity_ViewBinding(AftermarketActivity target, View source) {
    this.target = target;

    target.tabAftermarketType = Utils.findRequiredViewAsType(source, R.id.tab_aftermarket_type, "field 'tabAftermarketType'", TabLayout.class);
    target.vpAftermarketType = Utils.findRequiredViewAsType(source, R.id.vp_aftermarket_type, "field 'vpAftermarketType'", ViewPager.class);
  }

  @Override
  public void unbind() {
    AftermarketActivity target = this.target;
    // Unbinding twice throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabAftermarketType = null;
    target.vpAftermarketType = null;
  }
}
