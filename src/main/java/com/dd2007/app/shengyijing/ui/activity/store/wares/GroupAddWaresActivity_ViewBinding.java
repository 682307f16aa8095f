/*
 * Connects GroupAddWaresActivity's view fields and click handler to its layout, and undoes that on
 * unbind. The constructor looks up each id under the source view and stores the search box, list,
 * count label and select-all box in the activity. It sends clicks on the select-all box and the
 * save button to onViewClicked through debouncing listeners. unbind clears the fields and detaches
 * both listeners, and may run only once.
 */
package com.dd2007.app.shengyijing.ui.activity.store.wares;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;

public class GroupAddWaresActivity_ViewBinding implements Unbinder {
  private GroupAddWaresActivity target;

  /**
   * Kept so unbind can detach the listener from the same view it was set on.
   */
  private View viewCheckBoxAll;

  private View viewTvSaveWares;

  public GroupAddWaresActivity_ViewBinding(GroupAddWaresActivity target) {
    // Searches from the window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public GroupAddWaresActivity_ViewBinding(final GroupAddWaresActivity target, View source) {
    this.target = target;

    View view;
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvSelectNum = Utils.findRequiredViewAsType(source, R.id.tv_select_num, "field 'tvSelectNum'", TextView.class);
    // Required lookups throw if the id is missing from the layout, so the failure shows at bind
    // time rather than at first use.
    view = Utils.findRequiredView(source, R.id.checkBox_all, "field 'checkBoxAll' and method 'onViewClicked'");
    target.checkBoxAll = Utils.castView(view, R.id.checkBox_all, "field 'checkBoxAll'", CheckBox.class);
    viewCheckBoxAll = view;
    // The debouncing listener ignores clicks that come right after one it has accepted, so a quick
    // double tap on save is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_wares, "method 'onViewClicked'");
    viewTvSaveWares = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    GroupAddWaresActivity target = this.target;
    // A second unbind fails here instead of running on views already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtSearch = null;
    target.recyclerView = null;
    target.tvSelectNum = null;
    target.checkBoxAll = null;

    viewCheckBoxAll.setOnClickListener(null);
    viewCheckBoxAll = null;
    viewTvSaveWares.setOnClickListener(null);
    viewTvSaveWares = null;
  }
}
