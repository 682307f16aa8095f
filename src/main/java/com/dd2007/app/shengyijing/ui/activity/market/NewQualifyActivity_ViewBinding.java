/*
 * Binds NewQualifyActivity's view fields under a root view and sends clicks on tv_apply and
 * tv_record to onViewClicked through DebouncingOnClickListener. The one-argument constructor takes
 * the activity window's decor view as the root. unbind sets every bound field to null, removes
 * both click listeners and throws if called a second time.
 */
package com.dd2007.app.shengyijing.ui.activity.market;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;

public class NewQualifyActivity_ViewBinding implements Unbinder {
  private NewQualifyActivity target;

  private View tvApplyView;

  private View tvRecordView;

  @UiThread
  public NewQualifyActivity_ViewBinding(NewQualifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewQualifyActivity_ViewBinding(final NewQualifyActivity target, View source) {
    this.target = target;

    View view;
    // tv_apply and tv_record are each both a field and a click target, so the found view is cast,
    // kept for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_apply, "field 'tvApply' and method 'onViewClicked'");
    target.tvApply = Utils.castView(view, R.id.tv_apply, "field 'tvApply'", TextView.class);
    tvApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The underline views are plain View fields, so they need no cast.
    target.viewBottomLeft = Utils.findRequiredView(source, R.id.view_bottom_left, "field 'viewBottomLeft'");
    view = Utils.findRequiredView(source, R.id.tv_record, "field 'tvRecord' and method 'onViewClicked'");
    target.tvRecord = Utils.castView(view, R.id.tv_record, "field 'tvRecord'", TextView.class);
    tvRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewBottomRight = Utils.findRequiredView(source, R.id.view_bottom_right, "field 'viewBottomRight'");
    target.mainTvRight = Utils.findRequiredViewAsType(source, R.id.main_tv_right, "field 'mainTvRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewQualifyActivity target = this.target;
    // A cleared target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvApply = null;
    target.viewBottomLeft = null;
    target.tvRecord = null;
    target.viewBottomRight = null;
    target.mainTvRight = null;

    // Detaching the listeners keeps a later tap from calling onViewClicked on an activity whose
    // fields are now null.
    tvApplyView.setOnClickListener(null);
    tvApplyView = null;
    tvRecordView.setOnClickListener(null);
    tvRecordView = null;
  }
}
