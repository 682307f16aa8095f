/*
 * Connects WaresHomeActivity's tab layout, pager and search-icon fields to views in a root view
 * and sends search taps to onViewClicked. unbind reverses this and may run once.
 */
package com.dd2007.app.shengyijing.ui.activity.store.wares;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;
import com.google.android.material.tabs.TabLayout;

public class WaresHomeActivity_ViewBinding implements Unbinder {
  private WaresHomeActivity target;

  /**
   * Kept so unbind can detach the search listener after the activity's field is nulled.
   */
  private View viewIvSearch;

  public WaresHomeActivity_ViewBinding(WaresHomeActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public WaresHomeActivity_ViewBinding(final WaresHomeActivity target, View source) {
    this.target = target;

    View view;
    target.tabWares = Utils.findRequiredViewAsType(source, R.id.tab_wares, "field 'tabWares'", TabLayout.class);
    target.vpWares = Utils.findRequiredViewAsType(source, R.id.vp_wares, "field 'vpWares'", ViewPager.class);
    // Throws if the id is missing, quoting this description. The same view is both the ivSearch
    // field and the click source.
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    viewIvSearch = view;
    // The debounced listener ignores a quick second tap, so one double tap opens the search screen
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    WaresHomeActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabWares = null;
    target.vpWares = null;
    target.ivSearch = null;

    // Removing the listener releases the anonymous object that captures target.
    viewIvSearch.setOnClickListener(null);
    viewIvSearch = null;
  }
}
