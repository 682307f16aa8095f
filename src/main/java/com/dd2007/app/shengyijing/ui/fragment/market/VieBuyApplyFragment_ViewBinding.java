/*
 * Binds the vie-buy apply fragment's views from a root view and sends clicks on five views to the
 * fragment's single onViewClicked(View) method. The constructor fills the fragment's fields and
 * attaches the click listeners. unbind reverses both steps and may run only once, because it nulls
 * the target and a second call finds it missing and throws. Between the two calls, this object
 * holds the five clickable views so that their listeners can be detached later.
 */
package com.dd2007.app.shengyijing.ui.fragment.market;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;

public class VieBuyApplyFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here is how unbind detects that the
   * bindings were already cleared.
   */
  private VieBuyApplyFragment target;

  /**
   * The five View fields are not exposed to the fragment; they are kept only so that unbind can
   * remove the listeners attached in the constructor.
   */
  private View llSelectDate;

  private View llSelectScene;

  private View tvApply;

  private View tvAddItem;

  private View tvBatchEdit;

  public VieBuyApplyFragment_ViewBinding(final VieBuyApplyFragment target, View source) {
    this.target = target;

    // Each required lookup throws at once if the id is missing from the layout or the view is not
    // the expected type, so a layout change shows up when the binding is made rather than later as
    // a null field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvSelectDate = Utils.findRequiredViewAsType(source, R.id.tv_select_date, "field 'tvSelectDate'", TextView.class);
    target.tvSelectScene = Utils.findRequiredViewAsType(source, R.id.tv_select_scene, "field 'tvSelectScene'", TextView.class);
    target.edtLimitPerPerson = Utils.findRequiredViewAsType(source, R.id.edt_limitPerPerson, "field 'edtLimitPerPerson'", EditText.class);
    target.rgLimitPerPerson = Utils.findRequiredViewAsType(source, R.id.rg_limitPerPerson, "field 'rgLimitPerPerson'", RadioGroup.class);
    target.tvItemNum = Utils.findRequiredViewAsType(source, R.id.tv_itemNum, "field 'tvItemNum'", TextView.class);
    View view;
    // The debouncing listener filters rapid repeated clicks, so a double tap on a row such as the
    // date selector does not open it twice.
    view = Utils.findRequiredView(source, R.id.ll_select_date, "method 'onViewClicked'");
    llSelectDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed on so that the fragment's one handler can tell the five views
        // apart by id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_scene, "method 'onViewClicked'");
    llSelectScene = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply, "method 'onViewClicked'");
    tvApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_addItem, "method 'onViewClicked'");
    tvAddItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_batch_edit, "method 'onViewClicked'");
    tvBatchEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    VieBuyApplyFragment target = this.target;
    // Guards against a second unbind, which would otherwise dereference fields that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields lets the destroyed view hierarchy be collected while the
    // fragment instance itself lives on.
    target.recyclerView = null;
    target.tvSelectDate = null;
    target.tvSelectScene = null;
    target.edtLimitPerPerson = null;
    target.rgLimitPerPerson = null;
    target.tvItemNum = null;

    // The anonymous listeners capture the target fragment, so removing them breaks the link from
    // the old views back to the fragment.
    llSelectDate.setOnClickListener(null);
    llSelectDate = null;
    llSelectScene.setOnClickListener(null);
    llSelectScene = null;
    tvApply.setOnClickListener(null);
    tvApply = null;
    tvAddItem.setOnClickListener(null);
    tvAddItem = null;
    tvBatchEdit.setOnClickListener(null);
    tvBatchEdit = null;
  }
}
