/*
 * Wires a NewQualifyApplyFragment to its inflated layout. The constructor finds the recycler view
 * and the item-count text by id and assigns them to the fragment's fields, then attaches debounced
 * click listeners to three views that all forward to the fragment's onViewClicked. unbind may run
 * only once; it nulls those fields and detaches the listeners.
 */
package com.dd2007.app.shengyijing.ui.fragment.market;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;

public class NewQualifyApplyFragment_ViewBinding implements Unbinder {
  private NewQualifyApplyFragment target;

  /**
   * Kept only so that unbind can remove this view's click listener; viewApply and viewBatchEdit
   * serve the same purpose.
   */
  private View viewAddItem;

  private View viewApply;

  private View viewBatchEdit;

  public NewQualifyApplyFragment_ViewBinding(final NewQualifyApplyFragment target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is missing or the view has a different type, so a
    // layout mismatch fails here at bind time rather than on first use.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvItemNum = Utils.findRequiredViewAsType(source, R.id.tv_itemNum, "field 'tvItemNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_addItem, "method 'onViewClicked'");
    viewAddItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply, "method 'onViewClicked'");
    viewApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_batch_edit, "method 'onViewClicked'");
    viewBatchEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    NewQualifyApplyFragment target = this.target;
    // A second call to unbind ends here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvItemNum = null;

    viewAddItem.setOnClickListener(null);
    viewAddItem = null;
    viewApply.setOnClickListener(null);
    viewApply = null;
    viewBatchEdit.setOnClickListener(null);
    viewBatchEdit = null;
  }
}
