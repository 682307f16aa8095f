/*
 * Connects ServiceWayActivity to its layout: the cbStore, cbShangmen and cbMail check boxes are
 * stored in the activity's fields. Taps on fl_store, fl_shangmen, fl_mail and tv_ensure all go to
 * onViewClicked(View), which tells them apart by id. The check boxes get no listener of their own
 * here, so the only route into the activity from this code is a tap on one of those four views.
 * unbind nulls the fields and detaches the four listeners, and throws if it is called a second
 * time.
 */
package com.dd2007.app.shengyijing.ui.activity.store;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;

public class ServiceWayActivity_ViewBinding implements Unbinder {
  private ServiceWayActivity target;

  /**
   * The four view* fields exist only so unbind can remove the listeners installed in the
   * constructor.
   */
  private View viewFlStore;

  private View viewFlShangmen;

  private View viewFlMail;

  private View viewTvEnsure;

  public ServiceWayActivity_ViewBinding(ServiceWayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ServiceWayActivity_ViewBinding(final ServiceWayActivity target, View source) {
    this.target = target;

    View view;
    target.cbStore = Utils.findRequiredViewAsType(source, R.id.cb_store, "field 'cbStore'", CheckBox.class);
    target.cbShangmen = Utils.findRequiredViewAsType(source, R.id.cb_shangmen, "field 'cbShangmen'", CheckBox.class);
    target.cbMail = Utils.findRequiredViewAsType(source, R.id.cb_mail, "field 'cbMail'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.fl_store, "method 'onViewClicked'");
    viewFlStore = view;
    // Debounced: repeated taps are dropped until the listener's posted reset runs, so a quick
    // burst calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_shangmen, "method 'onViewClicked'");
    viewFlShangmen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_mail, "method 'onViewClicked'");
    viewFlMail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ensure, "method 'onViewClicked'");
    viewTvEnsure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ServiceWayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind fail at the check above.
    this.target = null;

    target.cbStore = null;
    target.cbShangmen = null;
    target.cbMail = null;

    // Removing the listeners drops the reference to the activity that each view held through them.
    viewFlStore.setOnClickListener(null);
    viewFlStore = null;
    viewFlShangmen.setOnClickListener(null);
    viewFlShangmen = null;
    viewFlMail.setOnClickListener(null);
    viewFlMail = null;
    viewTvEnsure.setOnClickListener(null);
    viewTvEnsure = null;
  }
}
