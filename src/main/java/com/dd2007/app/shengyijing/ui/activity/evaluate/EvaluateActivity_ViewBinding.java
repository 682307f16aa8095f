/*
 * Binds EvaluateActivity's TabLayout and ViewPager fields to their layout views and sets them back
 * to null in unbind. Both lookups are required, so a missing id or wrong type throws at
 * construction, and a second unbind throws IllegalStateException.
 */
package com.dd2007.app.shengyijing.ui.activity.evaluate;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;
import com.google.android.material.tabs.TabLayout;

public class EvaluateActivity_ViewBinding implements Unbinder {
  private EvaluateActivity target;

  @UiThread
  public EvaluateActivity_ViewBinding(EvaluateActivity target) {
    // The decor view is the window's root, so both ids are searched across the whole screen.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluateActivity_ViewBinding(EvaluateActivity target, View source) {
    this.target = target;

    target.tabEvaluate = Utils.findRequiredViewAsType(source, R.id.tab_evaluate, "field 'tabEvaluate'", TabLayout.class);
    target.vpEvaluate = Utils.findRequiredViewAsType(source, R.id.vp_evaluate, "field 'vpEvaluate'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabEvaluate = null;
    target.vpEvaluate = null;
  }
}
