/*
 * Connects GroupBookingApplyActivity's eight view fields to views in its layout. The constructor
 * looks each view up and fails if it is missing. It attaches listeners to six clickable views and
 * keeps references to them. unbind later clears the eight fields, removes the six listeners, and
 * can run only once per binding.
 */
package com.dd2007.app.shengyijing.ui.activity.marketNew;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;

/**
 * Binds GroupBookingApplyActivity's views; six views send their taps to onViewClicked, which
 * switches on the view id.
 */
public class GroupBookingApplyActivity_ViewBinding implements Unbinder {
  /**
   * target holds the activity from construction until unbind sets it to null, and that null is
   * what unbind checks against.
   */
  private GroupBookingApplyActivity target;

  /**
   * Each saved view below is kept only so unbind can remove its listener, because none of these
   * six views is a field on the activity.
   */
  private View viewLlStartTime;

  private View viewLlEndTime;

  private View viewLlRestriction;

  private View viewTvAddItem;

  private View viewTvBatchEdit;

  private View viewTvApply;

  @UiThread
  public GroupBookingApplyActivity_ViewBinding(GroupBookingApplyActivity target) {
    // With no root view given, every lookup searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupBookingApplyActivity_ViewBinding(final GroupBookingApplyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has the wrong class, and the
    // quoted description goes into that error message.
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_startDate, "field 'tvStartDate'", TextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_endDate, "field 'tvEndDate'", TextView.class);
    target.edtGroupNumber = Utils.findRequiredViewAsType(source, R.id.edt_groupNumber, "field 'edtGroupNumber'", EditText.class);
    target.tvRestriction = Utils.findRequiredViewAsType(source, R.id.tv_restriction, "field 'tvRestriction'", TextView.class);
    target.llLimitPerPerson = Utils.findRequiredViewAsType(source, R.id.ll_limitPerPerson, "field 'llLimitPerPerson'", LinearLayout.class);
    target.edtLimitPerPerson = Utils.findRequiredViewAsType(source, R.id.edt_limitPerPerson, "field 'edtLimitPerPerson'", EditText.class);
    target.tvItemNum = Utils.findRequiredViewAsType(source, R.id.tv_itemNum, "field 'tvItemNum'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The date rows, restriction row and the add, batch-edit and apply buttons are found as plain
    // Views, because the activity only needs their clicks.
    view = Utils.findRequiredView(source, R.id.ll_start_time, "method 'onViewClicked'");
    viewLlStartTime = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one double tap cannot open two pickers
    // or send two submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_end_time, "method 'onViewClicked'");
    viewLlEndTime = view;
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
    view = Utils.findRequiredView(source, R.id.tv_addItem, "method 'onViewClicked'");
    viewTvAddItem = view;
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
    view = Utils.findRequiredView(source, R.id.tv_apply, "method 'onViewClicked'");
    viewTvApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GroupBookingApplyActivity target = this.target;
    // target is copied to a local and then cleared, so a second unbind reaches this check and
    // throws instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStartDate = null;
    target.tvEndDate = null;
    target.edtGroupNumber = null;
    target.tvRestriction = null;
    target.llLimitPerPerson = null;
    target.edtLimitPerPerson = null;
    target.tvItemNum = null;
    target.recyclerView = null;

    // Each listener is removed through its saved reference and the reference is then cleared, so
    // neither the binding nor the listener holds the activity any longer.
    viewLlStartTime.setOnClickListener(null);
    viewLlStartTime = null;
    viewLlEndTime.setOnClickListener(null);
    viewLlEndTime = null;
    viewLlRestriction.setOnClickListener(null);
    viewLlRestriction = null;
    viewTvAddItem.setOnClickListener(null);
    viewTvAddItem = null;
    viewTvBatchEdit.setOnClickListener(null);
    viewTvBatchEdit = null;
    viewTvApply.setOnClickListener(null);
    viewTvApply = null;
  }
}
