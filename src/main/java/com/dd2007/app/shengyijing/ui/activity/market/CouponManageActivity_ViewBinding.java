/*
 * Connects CouponManageActivity to its layout. The constructor looks up three required views into
 * the activity's fields and routes taps on the add button to onViewClicked. unbind releases them,
 * and it may run only once per instance.
 */
package com.dd2007.app.shengyijing.ui.activity.market;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;
import com.google.android.material.tabs.TabLayout;

public class CouponManageActivity_ViewBinding implements Unbinder {
  private CouponManageActivity target;

  private View tvAddView;

  @UiThread
  public CouponManageActivity_ViewBinding(CouponManageActivity target) {
    // With no explicit source, views are searched from the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponManageActivity_ViewBinding(final CouponManageActivity target, View source) {
    this.target = target;

    View view;
    target.tabOrderType = Utils.findRequiredViewAsType(source, R.id.tab_order_type, "field 'tabOrderType'", TabLayout.class);
    target.vpOrderType = Utils.findRequiredViewAsType(source, R.id.vp_order_type, "field 'vpOrderType'", ViewPager.class);
    target.mainTvRight = Utils.findRequiredViewAsType(source, R.id.main_tv_right, "field 'mainTvRight'", TextView.class);
    // The add button is kept in tvAddView only so unbind can detach its listener; the debouncing
    // listener drops a repeat tap in the same main-thread pass.
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponManageActivity target = this.target;
    // A second call fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabOrderType = null;
    target.vpOrderType = null;
    target.mainTvRight = null;

    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
