/*
 * Connects ChooseCityActivity's four annotated fields to views found by id in a source view, which
 * defaults to the window's decor view. unbind clears those fields again. findRequiredView fails
 * fast if a layout lacks one of the ids.
 */
package com.dd2007.app.shengyijing.ui.activity.advertise;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.widget.CityIndexView;

public class ChooseCityActivity_ViewBinding implements Unbinder {
  private ChooseCityActivity target;

  public ChooseCityActivity_ViewBinding(ChooseCityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChooseCityActivity_ViewBinding(ChooseCityActivity target, View source) {
    this.target = target;

    target.viewAdd = Utils.findRequiredView(source, R.id.view_add, "field 'viewAdd'");
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.cityIndexView = Utils.findRequiredViewAsType(source, R.id.cityIndexView, "field 'cityIndexView'", CityIndexView.class);
    target.tvDialog = Utils.findRequiredViewAsType(source, R.id.tv_dialog, "field 'tvDialog'", TextView.class);
  }

  @Override
  public void unbind() {
    ChooseCityActivity target = this.target;
    // Bindings can be cleared only once. A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewAdd = null;
    target.listView = null;
    target.cityIndexView = null;
    target.tvDialog = null;
  }
}
