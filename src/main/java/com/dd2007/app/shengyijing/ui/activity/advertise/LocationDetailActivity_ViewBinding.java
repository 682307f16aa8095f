/*
 * Binds LocationDetailActivity's views from a root view and wires three debouncing click listeners
 * to onViewClicked(View): the time-range label, the price and the select-house button. The
 * activity's switch on the view id decides what each click does. The three clickable views are
 * held here so unbind can remove their listeners. unbind then nulls all eleven bound fields.
 * Binding works once per instance, and a second unbind throws IllegalStateException.
 */
package com.dd2007.app.shengyijing.ui.activity.advertise;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.widget.UnScrollGridView;
import com.youth.banner.Banner;

public class LocationDetailActivity_ViewBinding implements Unbinder {
  private LocationDetailActivity target;

  private View view7f09062a;

  private View view7f0905bf;

  private View view7f0905f1;

  @UiThread
  public LocationDetailActivity_ViewBinding(LocationDetailActivity target) {
    // Uses the decor view, so the layout must be inflated into the window first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocationDetailActivity_ViewBinding(final LocationDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the field if its id is missing or has the
    // wrong type.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // The view is found once and used both as the tvTimeScreen field and as a click source.
    view = Utils.findRequiredView(source, R.id.tv_time_screen, "field 'tvTimeScreen' and method 'onViewClicked'");
    target.tvTimeScreen = Utils.castView(view, R.id.tv_time_screen, "field 'tvTimeScreen'", TextView.class);
    view7f09062a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so the activity can switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.unScrollGridView = Utils.findRequiredViewAsType(source, R.id.unScrollGv, "field 'unScrollGridView'", UnScrollGridView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvProjectType = Utils.findRequiredViewAsType(source, R.id.tv_project_type, "field 'tvProjectType'", TextView.class);
    target.tvProjectPrice = Utils.findRequiredViewAsType(source, R.id.tv_project_price, "field 'tvProjectPrice'", TextView.class);
    target.tvCover = Utils.findRequiredViewAsType(source, R.id.tv_cover, "field 'tvCover'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_price, "field 'tvPrice' and method 'onViewClicked'");
    target.tvPrice = Utils.castView(view, R.id.tv_price, "field 'tvPrice'", TextView.class);
    view7f0905bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHouseName = Utils.findRequiredViewAsType(source, R.id.tv_houseName, "field 'tvHouseName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_house, "field 'tvSelectHouse' and method 'onViewClicked'");
    target.tvSelectHouse = Utils.castView(view, R.id.tv_select_house, "field 'tvSelectHouse'", TextView.class);
    view7f0905f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a field only; no click listener is attached to it here.
    target.mainIvLeft = Utils.findRequiredViewAsType(source, R.id.main_iv_left, "field 'mainIvLeft'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationDetailActivity target = this.target;
    // target is null after the first call, which makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.tvTimeScreen = null;
    target.unScrollGridView = null;
    target.tvAddress = null;
    target.tvProjectType = null;
    target.tvProjectPrice = null;
    target.tvCover = null;
    target.tvPrice = null;
    target.tvHouseName = null;
    target.tvSelectHouse = null;
    target.mainIvLeft = null;

    // The anonymous listeners capture the activity, so detaching them drops those references from
    // the views.
    view7f09062a.setOnClickListener(null);
    view7f09062a = null;
    view7f0905bf.setOnClickListener(null);
    view7f0905bf = null;
    view7f0905f1.setOnClickListener(null);
    view7f0905f1 = null;
  }
}
