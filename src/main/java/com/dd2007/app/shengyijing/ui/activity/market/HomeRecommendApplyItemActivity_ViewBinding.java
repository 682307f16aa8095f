/*
 * Connects HomeRecommendApplyItemActivity's fields to views found under a source view, and routes
 * clicks on the stock, price, sales and add views to its onViewClicked. The one-argument
 * constructor uses the window's decor view as that source. unbind nulls every bound field and
 * detaches the four click listeners. It works only once, because it clears the target reference
 * first and a second call then throws IllegalStateException.
 */
package com.dd2007.app.shengyijing.ui.activity.market;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;

public class HomeRecommendApplyItemActivity_ViewBinding implements Unbinder {
  private HomeRecommendApplyItemActivity target;

  /**
   * The four clickable views are also kept here, so unbind can detach their listeners without
   * going through the target's fields.
   */
  private View viewTvRepertory;

  private View viewTvPrice;

  private View viewTvSales;

  private View viewTvAdditem;

  public HomeRecommendApplyItemActivity_ViewBinding(HomeRecommendApplyItemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeRecommendApplyItemActivity_ViewBinding(final HomeRecommendApplyItemActivity target,
      View source) {
    this.target = target;

    View view;
    // Every lookup is required. The quoted text names the field or method in the error raised when
    // the id is missing from the source view.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_repertory, "field 'tvRepertory' and method 'onViewClicked'");
    target.tvRepertory = Utils.castView(view, R.id.tv_repertory, "field 'tvRepertory'", TextView.class);
    viewTvRepertory = view;
    // DebouncingOnClickListener drops a click that comes too soon after another, so one tap cannot
    // start two requests or two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imRepertory = Utils.findRequiredViewAsType(source, R.id.im_repertory, "field 'imRepertory'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_price, "field 'tvPrice' and method 'onViewClicked'");
    target.tvPrice = Utils.castView(view, R.id.tv_price, "field 'tvPrice'", TextView.class);
    viewTvPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imPrice = Utils.findRequiredViewAsType(source, R.id.im_price, "field 'imPrice'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_sales, "field 'tvSales' and method 'onViewClicked'");
    target.tvSales = Utils.castView(view, R.id.tv_sales, "field 'tvSales'", TextView.class);
    viewTvSales = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imSales = Utils.findRequiredViewAsType(source, R.id.im_sales, "field 'imSales'", ImageView.class);
    target.llScreen = Utils.findRequiredViewAsType(source, R.id.ll_screen, "field 'llScreen'", LinearLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_additem, "field 'tvAdditem' and method 'onViewClicked'");
    target.tvAdditem = Utils.castView(view, R.id.tv_additem, "field 'tvAdditem'", TextView.class);
    viewTvAdditem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    HomeRecommendApplyItemActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvRepertory = null;
    target.imRepertory = null;
    target.tvPrice = null;
    target.imPrice = null;
    target.tvSales = null;
    target.imSales = null;
    target.llScreen = null;
    target.swipeRefreshLayout = null;
    target.tvAdditem = null;

    // Detaching the listeners drops the inner classes that hold the activity, so the views no
    // longer keep it reachable.
    viewTvRepertory.setOnClickListener(null);
    viewTvRepertory = null;
    viewTvPrice.setOnClickListener(null);
    viewTvPrice = null;
    viewTvSales.setOnClickListener(null);
    viewTvSales = null;
    viewTvAdditem.setOnClickListener(null);
    viewTvAdditem = null;
  }
}
