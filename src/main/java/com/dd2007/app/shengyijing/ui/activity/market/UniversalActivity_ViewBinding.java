/*
 * Connects the four views of UniversalActivity to their layout ids and routes clicks on both tab
 * TextViews to onViewClicked. It keeps references to the two clickable views so that unbind can
 * detach their listeners and clear the activity's fields.
 */
package com.dd2007.app.shengyijing.ui.activity.market;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;

public class UniversalActivity_ViewBinding implements Unbinder {
  private UniversalActivity target;

  private View tvApplyClickView;

  private View tvRecordClickView;

  /**
   * Uses the window's decor view as the root, so the lookup covers the whole content view.
   */
  public UniversalActivity_ViewBinding(UniversalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UniversalActivity_ViewBinding(final UniversalActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing, and the message names the field and method that needed it.
    view = Utils.findRequiredView(source, R.id.tv_apply, "field 'tvApply' and method 'onViewClicked'");
    target.tvApply = Utils.castView(view, R.id.tv_apply, "field 'tvApply'", TextView.class);
    // Kept so that unbind can remove this listener later.
    tvApplyClickView = view;
    // Passes the clicked view to onViewClicked, where its id picks the tab; performClick calls
    // from the activity also come in through this listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewBottomLeft = Utils.findRequiredView(source, R.id.view_bottom_left, "field 'viewBottomLeft'");
    view = Utils.findRequiredView(source, R.id.tv_record, "field 'tvRecord' and method 'onViewClicked'");
    target.tvRecord = Utils.castView(view, R.id.tv_record, "field 'tvRecord'", TextView.class);
    tvRecordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewBottomRight = Utils.findRequiredView(source, R.id.view_bottom_right, "field 'viewBottomRight'");
  }

  @Override
  public void unbind() {
    UniversalActivity target = this.target;
    // A second unbind throws, because target is nulled on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvApply = null;
    target.viewBottomLeft = null;
    target.tvRecord = null;
    target.viewBottomRight = null;

    // Removing the listeners stops clicks on the views from reaching the released activity.
    tvApplyClickView.setOnClickListener(null);
    tvApplyClickView = null;
    tvRecordClickView.setOnClickListener(null);
    tvRecordClickView = null;
  }
}
