/*
 * Connects SelectItemActivity's view fields to the views with matching ids under a source view,
 * which defaults to the window's decor view. Clicks on the check-all box and on the finish text
 * both go to the activity's onViewClicked(View) through a debouncing listener. unbind reverses the
 * work by clearing the five fields and both listeners, so it must come after the constructor and
 * may run only once.
 */
package com.dd2007.app.shengyijing.ui.activity.advertise.putin;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;

public class SelectItemActivity_ViewBinding implements Unbinder {
  private SelectItemActivity target;

  /**
   * Kept so unbind can remove the click listener even after the activity's own field has been set
   * to null.
   */
  private View cbCheckAllView;
  private View tvFinishView;

  public SelectItemActivity_ViewBinding(SelectItemActivity target) {
    // Without an explicit source, ids are looked up anywhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public SelectItemActivity_ViewBinding(final SelectItemActivity target, View source) {
    this.target = target;

    View view;
    target.etSearchPutPlace = Utils.findRequiredViewAsType(source, R.id.et_search_put_place, "field 'etSearchPutPlace'", EditText.class);
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.expandableListView, "field 'expandableListView'", ExpandableListView.class);
    view = Utils.findRequiredView(source, R.id.cb_check_all, "field 'cbCheckAll' and method 'onViewClicked'");
    target.cbCheckAll = Utils.castView(view, R.id.cb_check_all, "field 'cbCheckAll'", CheckBox.class);
    cbCheckAllView = view;
    // Both clickable views share onViewClicked and pass the clicked view, so the activity has to
    // tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSelectNum = Utils.findRequiredViewAsType(source, R.id.tv_select_num, "field 'tvSelectNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onViewClicked'");
    target.tvFinish = Utils.castView(view, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    tvFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectItemActivity target = this.target;
    // A second unbind finds target already null and fails here instead of touching the cleared
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearchPutPlace = null;
    target.expandableListView = null;
    target.cbCheckAll = null;
    target.tvSelectNum = null;
    target.tvFinish = null;

    cbCheckAllView.setOnClickListener(null);
    cbCheckAllView = null;
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
  }
}
