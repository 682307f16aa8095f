/*
 * Binds the group-booking apply form: seven views go into the fragment's fields, and five tappable
 * views share one debounced route to onViewClicked, which tells them apart by id. Each tappable
 * view is also kept in a private field, because unbind needs it to remove the listener after the
 * fragment fields are cleared. unbind runs once; a second call throws.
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

public class GroupBookingApplyFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, so it also serves as the bound or unbound
   * flag.
   */
  private GroupBookingApplyFragment target;

  private View viewTvAddItem;

  private View viewTvBatchEdit;

  private View viewLlStartTime;

  private View viewLlEndTime;

  private View viewTvApply;

  /**
   * target is final because each anonymous listener below captures it directly.
   */
  public GroupBookingApplyFragment_ViewBinding(final GroupBookingApplyFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails right here if the id is missing from the layout or belongs to a different
    // view type, so the layout and the field types must match.
    target.tvItemNum = Utils.findRequiredViewAsType(source, R.id.tv_itemNum, "field 'tvItemNum'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_startDate, "field 'tvStartDate'", TextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_endDate, "field 'tvEndDate'", TextView.class);
    target.rgLimitPerPerson = Utils.findRequiredViewAsType(source, R.id.rg_limitPerPerson, "field 'rgLimitPerPerson'", RadioGroup.class);
    target.edtLimitPerPerson = Utils.findRequiredViewAsType(source, R.id.edt_limitPerPerson, "field 'edtLimitPerPerson'", EditText.class);
    target.edtGroupNumber = Utils.findRequiredViewAsType(source, R.id.edt_groupNumber, "field 'edtGroupNumber'", EditText.class);
    // The quoted text only names the binding in the error message if the lookup fails.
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
    view = Utils.findRequiredView(source, R.id.ll_start_time, "method 'onViewClicked'");
    viewLlStartTime = view;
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
    view = Utils.findRequiredView(source, R.id.tv_apply, "method 'onViewClicked'");
    viewTvApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the form fields first, then detaches each listener from its kept view so the views no
   * longer reach the fragment.
   */
  @Override
  public void unbind() {
    GroupBookingApplyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemNum = null;
    target.recyclerView = null;
    target.tvStartDate = null;
    target.tvEndDate = null;
    target.rgLimitPerPerson = null;
    target.edtLimitPerPerson = null;
    target.edtGroupNumber = null;

    // Without this, these views would keep calling onViewClicked on a fragment whose fields are
    // already null.
    viewTvAddItem.setOnClickListener(null);
    viewTvAddItem = null;
    viewTvBatchEdit.setOnClickListener(null);
    viewTvBatchEdit = null;
    viewLlStartTime.setOnClickListener(null);
    viewLlStartTime = null;
    viewLlEndTime.setOnClickListener(null);
    viewLlEndTime = null;
    viewTvApply.setOnClickListener(null);
    viewTvApply = null;
  }
}
