/*
 * Connects ChooseMailLocationActivity to its layout: the constructor looks up the nationwide check
 * box and the province and city lists by id, stores them in the activity's fields, and routes taps
 * on the save text to onViewClicked(). unbind reverses both steps. A lookup that finds no view, or
 * finds a view of the wrong class, throws at construction with the quoted field or method name in
 * the message.
 */
package com.dd2007.app.shengyijing.ui.activity.store;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;

public class ChooseMailLocationActivity_ViewBinding implements Unbinder {
  private ChooseMailLocationActivity target;

  /**
   * Kept only so unbind can detach the save listener; the save view is not given to the activity
   * as a field.
   */
  private View viewTvSave;

  public ChooseMailLocationActivity_ViewBinding(ChooseMailLocationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChooseMailLocationActivity_ViewBinding(final ChooseMailLocationActivity target, View source) {
    this.target = target;

    View view;
    target.cbNationwide = Utils.findRequiredViewAsType(source, R.id.cb_nationwide, "field 'cbNationwide'", CheckBox.class);
    target.lvProvince = Utils.findRequiredViewAsType(source, R.id.lv_province, "field 'lvProvince'", ListView.class);
    target.lvCity = Utils.findRequiredViewAsType(source, R.id.lv_city, "field 'lvCity'", ListView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ChooseMailLocationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbNationwide = null;
    target.lvProvince = null;
    target.lvCity = null;

    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
  }
}
