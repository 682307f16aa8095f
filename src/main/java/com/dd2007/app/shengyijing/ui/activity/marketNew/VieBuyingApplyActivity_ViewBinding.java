/*
 * Binds VieBuyingApplyActivity's views with ButterKnife. The constructor finds seven widgets by
 * resource id and writes them into the activity's fields. It then gives six clickable views a
 * debouncing listener, and each of those listeners forwards to the activity's single
 * onViewClicked(View), which tells the views apart by id. The clickable views are also kept here
 * so that unbind can detach their listeners. unbind may run once; afterwards the activity's bound
 * fields are null.
 */
package com.dd2007.app.shengyijing.ui.activity.marketNew;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;

public class VieBuyingApplyActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and a null value means the bindings are
   * already cleared.
   */
  private VieBuyingApplyActivity target;

  /**
   * Kept only so unbind can remove this view's click listener. The activity itself holds no field
   * for it.
   */
  private View viewTvApply;

  private View viewLlSelectDate;

  private View viewLlSelectScene;

  private View viewLlRestriction;

  private View viewTvBatchEdit;

  private View viewTvAddItem;

  public VieBuyingApplyActivity_ViewBinding(VieBuyingApplyActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's layout can be
    // found. The content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public VieBuyingApplyActivity_ViewBinding(final VieBuyingApplyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // text names the field in that error.
    target.tvSelectDate = Utils.findRequiredViewAsType(source, R.id.tv_select_date, "field 'tvSelectDate'", TextView.class);
    target.tvSelectScene = Utils.findRequiredViewAsType(source, R.id.tv_select_scene, "field 'tvSelectScene'", TextView.class);
    target.tvItemNum = Utils.findRequiredViewAsType(source, R.id.tv_itemNum, "field 'tvItemNum'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvRestriction = Utils.findRequiredViewAsType(source, R.id.tv_restriction, "field 'tvRestriction'", TextView.class);
    target.llLimitPerPerson = Utils.findRequiredViewAsType(source, R.id.ll_limitPerPerson, "field 'llLimitPerPerson'", LinearLayout.class);
    target.edtLimitPerPerson = Utils.findRequiredViewAsType(source, R.id.edt_limitPerPerson, "field 'edtLimitPerPerson'", EditText.class);
    // Each clickable view is looked up untyped, because only setOnClickListener is needed. The one
    // local variable is reused for all six.
    view = Utils.findRequiredView(source, R.id.tv_apply, "method 'onViewClicked'");
    viewTvApply = view;
    // DebouncingOnClickListener ignores further taps until the main thread has handled the current
    // one, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_date, "method 'onViewClicked'");
    viewLlSelectDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_scene, "method 'onViewClicked'");
    viewLlSelectScene = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_restriction, "method 'onViewClicked'");
    viewLlRestriction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_batch_edit, "method 'onViewClicked'");
    viewTvBatchEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_addItem, "method 'onViewClicked'");
    viewTvAddItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VieBuyingApplyActivity target = this.target;
    // A second unbind call throws here. Clearing the field first is what makes a repeat call
    // detectable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity's views be released after unbind.
    target.tvSelectDate = null;
    target.tvSelectScene = null;
    target.tvItemNum = null;
    target.recyclerView = null;
    target.tvRestriction = null;
    target.llLimitPerPerson = null;
    target.edtLimitPerPerson = null;

    // Removing the listener drops the anonymous listener, which holds a reference to the activity.
    viewTvApply.setOnClickListener(null);
    viewTvApply = null;
    viewLlSelectDate.setOnClickListener(null);
    viewLlSelectDate = null;
    viewLlSelectScene.setOnClickListener(null);
    viewLlSelectScene = null;
    viewLlRestriction.setOnClickListener(null);
    viewLlRestriction = null;
    viewTvBatchEdit.setOnClickListener(null);
    viewTvBatchEdit = null;
    viewTvAddItem.setOnClickListener(null);
    viewTvAddItem = null;
  }
}
