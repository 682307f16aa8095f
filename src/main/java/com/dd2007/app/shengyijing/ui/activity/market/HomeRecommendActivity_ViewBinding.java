/*
 * Connects HomeRecommendActivity to its layout. The constructor fills five view fields and sends
 * taps on both tab labels to onViewClicked with the tapped view, so the activity can branch on its
 * id. unbind, allowed once, clears those fields and removes both listeners.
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

public class HomeRecommendActivity_ViewBinding implements Unbinder {
  private HomeRecommendActivity target;

  private View tvApplyView;

  private View tvRecordView;

  @UiThread
  public HomeRecommendActivity_ViewBinding(HomeRecommendActivity target) {
    // Views are searched from the window's decor view, so the content view must be in place before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeRecommendActivity_ViewBinding(final HomeRecommendActivity target, View source) {
    this.target = target;

    View view;
    // The apply tab is looked up once for both its field and its listener, and kept in tvApplyView
    // so unbind can clear the listener.
    view = Utils.findRequiredView(source, R.id.tv_apply, "field 'tvApply' and method 'onViewClicked'");
    target.tvApply = Utils.castView(view, R.id.tv_apply, "field 'tvApply'", TextView.class);
    tvApplyView = view;
    // The debouncing listener ignores a second tap that falls in the same main-thread pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewBottomLeft = Utils.findRequiredView(source, R.id.view_bottom_left, "field 'viewBottomLeft'");
    // The record tab follows the same pattern, sending its taps to the same handler.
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
    HomeRecommendActivity target = this.target;
    // A repeated unbind throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvApply = null;
    target.viewBottomLeft = null;
    target.tvRecord = null;
    target.viewBottomRight = null;
    target.mainTvRight = null;

    // Listeners are removed so no tap reaches the activity after its fields are cleared.
    tvApplyView.setOnClickListener(null);
    tvApplyView = null;
    tvRecordView.setOnClickListener(null);
    tvRecordView = null;
  }
}
