/*
 * Binds EffectAnalysisActivity's four fields to views from a source view, which defaults to the
 * window's decor view. It routes taps on tv_statistics and tv_record to onViewClicked. Both
 * clickable views are kept in fields so unbind can detach their listeners.
 */
package com.dd2007.app.shengyijing.ui.activity.advertise;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;

public class EffectAnalysisActivity_ViewBinding implements Unbinder {
  private EffectAnalysisActivity target;

  private View statisticsView;

  private View recordView;

  public EffectAnalysisActivity_ViewBinding(EffectAnalysisActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EffectAnalysisActivity_ViewBinding(final EffectAnalysisActivity target, View source) {
    this.target = target;

    View view;
    // Looks the view up once and uses it for both the field cast and the click listener.
    view = Utils.findRequiredView(source, R.id.tv_statistics, "field 'tvStatistics' and method 'onViewClicked'");
    target.tvStatistics = Utils.castView(view, R.id.tv_statistics, "field 'tvStatistics'", TextView.class);
    statisticsView = view;
    // ButterKnife's DebouncingOnClickListener suppresses rapid repeat taps, so one burst of taps
    // triggers one tab switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.viewBottomLeft = Utils.findRequiredView(source, R.id.view_bottom_left, "field 'viewBottomLeft'");
    view = Utils.findRequiredView(source, R.id.tv_record, "field 'tvRecord' and method 'onViewClicked'");
    target.tvRecord = Utils.castView(view, R.id.tv_record, "field 'tvRecord'", TextView.class);
    recordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.viewBottomRight = Utils.findRequiredView(source, R.id.view_bottom_right, "field 'viewBottomRight'");
  }

  @Override
  public void unbind() {
    EffectAnalysisActivity target = this.target;
    // A second unbind throws rather than clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStatistics = null;
    target.viewBottomLeft = null;
    target.tvRecord = null;
    target.viewBottomRight = null;

    // Removing the listeners drops the views' references to the activity captured by the anonymous
    // listeners.
    statisticsView.setOnClickListener(null);
    statisticsView = null;
    recordView.setOnClickListener(null);
    recordView = null;
  }
}
