/*
 * Connects OrderHomeActivity's tab layout, pager and search-icon fields to views found in a root
 * view, and sends search-icon taps to onViewClicked. unbind undoes both and may run only once.
 */
package com.dd2007.app.shengyijing.ui.activity.store.order;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;
import com.google.android.material.tabs.TabLayout;

public class OrderHomeActivity_ViewBinding implements Unbinder {
  private OrderHomeActivity target;

  /**
   * Holds the search view so unbind can detach its listener after the activity's field has been
   * nulled.
   */
  private View viewIvSearch;

  public OrderHomeActivity_ViewBinding(OrderHomeActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public OrderHomeActivity_ViewBinding(final OrderHomeActivity target, View source) {
    this.target = target;

    View view;
    target.tabOrder = Utils.findRequiredViewAsType(source, R.id.tab_order, "field 'tabOrder'", TabLayout.class);
    target.vpOrder = Utils.findRequiredViewAsType(source, R.id.vp_order, "field 'vpOrder'", ViewPager.class);
    // The lookup throws if the id is absent, quoting this description in its message. The same
    // view serves both the field and the click method.
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    viewIvSearch = view;
    // The debouncing listener drops a quick repeat tap, so one double tap does not open the search
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    OrderHomeActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabOrder = null;
    target.vpOrder = null;
    target.ivSearch = null;

    viewIvSearch.setOnClickListener(null);
    viewIvSearch = null;
  }
}
