/*
 * Binds two text views of the certification-shop screen to the activity's fields and sends clicks
 * on both to the activity's single onViewClicked method; unbind reverses this. The constructor
 * runs once with the layout in place, and unbind may run only once after it.
 */
package com.dd2007.app.shengyijing.ui.activity.store.certificationShop;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;

public class CertificationShopActivity_ViewBinding implements Unbinder {
  private CertificationShopActivity target;

  private View viewTvTypeGoods;

  private View viewTvTypeService;

  public CertificationShopActivity_ViewBinding(CertificationShopActivity target) {
    // The window's decor view is the lookup root, so the content view must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public CertificationShopActivity_ViewBinding(final CertificationShopActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_type_goods, "field 'tvTypeGoods' and method 'onViewClicked'");
    target.tvTypeGoods = Utils.castView(view, R.id.tv_type_goods, "field 'tvTypeGoods'", TextView.class);
    viewTvTypeGoods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type_service, "field 'tvTypeService' and method 'onViewClicked'");
    target.tvTypeService = Utils.castView(view, R.id.tv_type_service, "field 'tvTypeService'", TextView.class);
    viewTvTypeService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CertificationShopActivity target = this.target;
    // Calling unbind a second time throws here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTypeGoods = null;
    target.tvTypeService = null;

    // Each listener keeps the target it was built with, so detaching it breaks the reference from
    // the view back to the activity.
    viewTvTypeGoods.setOnClickListener(null);
    viewTvTypeGoods = null;
    viewTvTypeService.setOnClickListener(null);
    viewTvTypeService = null;
  }
}
