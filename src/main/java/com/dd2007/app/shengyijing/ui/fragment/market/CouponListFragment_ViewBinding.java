/*
 * Binds the recycler view and coupon-type label into the fragment, sends label clicks to
 * onViewClicked, and undoes both on unbind.
 */
package com.dd2007.app.shengyijing.ui.fragment.market;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;

public class CouponListFragment_ViewBinding implements Unbinder {
  private CouponListFragment target;

  private View couponTypeView;

  public CouponListFragment_ViewBinding(final CouponListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    // One view fills the field and receives the click listener; it is also kept in couponTypeView
    // so unbind can remove that listener.
    view = Utils.findRequiredView(source, R.id.tv_coupon_type, "field 'tvCouponType' and method 'onViewClicked'");
    target.tvCouponType = Utils.castView(view, R.id.tv_coupon_type, "field 'tvCouponType'", TextView.class);
    couponTypeView = view;
    // Butterknife's debouncing listener drops rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CouponListFragment target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvCouponType = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    couponTypeView.setOnClickListener(null);
    couponTypeView = null;
  }
}
