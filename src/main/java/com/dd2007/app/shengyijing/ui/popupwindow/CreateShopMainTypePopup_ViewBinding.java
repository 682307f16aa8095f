/*
 * Connects the popup's back image to onViewClicked through ButterKnife's debouncing click listener
 * and keeps that view so the listener can be removed later. unbind clears the listener and both
 * references. Calling unbind a second time throws, because target is already null.
 */
package com.dd2007.app.shengyijing.ui.popupwindow;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;

public class CreateShopMainTypePopup_ViewBinding implements Unbinder {
  private CreateShopMainTypePopup target;

  private View view2131296758;

  public CreateShopMainTypePopup_ViewBinding(final CreateShopMainTypePopup target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_fanhui, "method 'onViewClicked'");
    view2131296758 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // target is null only after an earlier unbind, so this check makes a second unbind fail
    // straight away.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296758.setOnClickListener(null);
    view2131296758 = null;
  }
}
