/*
 * Connects MarketHomeActivity's five menu views to its onViewClicked, each through a
 * DebouncingOnClickListener. The one-argument constructor looks the views up under the window's
 * decor view. No fields of the activity are bound, so unbind only detaches the listeners and
 * clears the held views. Calling unbind a second time throws IllegalStateException.
 */
package com.dd2007.app.shengyijing.ui.activity.market;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;

public class MarketHomeActivity_ViewBinding implements Unbinder {
  private MarketHomeActivity target;

  /**
   * The view references are kept only so unbind can remove their listeners.
   */
  private View viewLlCoupon;

  private View viewLlVieBuying;

  private View viewLlGroupBooking;

  private View viewLlNewQualify;

  private View viewLlHomeRecommend;

  public MarketHomeActivity_ViewBinding(MarketHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MarketHomeActivity_ViewBinding(final MarketHomeActivity target, View source) {
    this.target = target;

    View view;
    // Each menu view is required; if any id is missing from the source view, the lookup fails and
    // names onViewClicked in its error.
    view = Utils.findRequiredView(source, R.id.ll_coupon, "method 'onViewClicked'");
    viewLlCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_vie_buying, "method 'onViewClicked'");
    viewLlVieBuying = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_group_booking, "method 'onViewClicked'");
    viewLlGroupBooking = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_new_qualify, "method 'onViewClicked'");
    viewLlNewQualify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_recommend, "method 'onViewClicked'");
    viewLlHomeRecommend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MarketHomeActivity target = this.target;
    // The target is nulled first, so a repeated unbind is caught here instead of touching views
    // that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    // Removing the listeners drops the inner classes that capture the activity.
    viewLlCoupon.setOnClickListener(null);
    viewLlCoupon = null;
    viewLlVieBuying.setOnClickListener(null);
    viewLlVieBuying = null;
    viewLlGroupBooking.setOnClickListener(null);
    viewLlGroupBooking = null;
    viewLlNewQualify.setOnClickListener(null);
    viewLlNewQualify = null;
    viewLlHomeRecommend.setOnClickListener(null);
    viewLlHomeRecommend = null;
  }
}
