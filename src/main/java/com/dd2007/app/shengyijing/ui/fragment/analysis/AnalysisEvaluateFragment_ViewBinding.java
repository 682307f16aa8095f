/*
 * Connects AnalysisEvaluateFragment's pie chart, three tab TextViews and RecyclerView to views
 * looked up by id under a root view. It sends clicks on the chart and the three tabs to
 * onViewClicked. Each lookup throws if the id is absent or the view has another type. unbind may
 * run only once: it nulls the five fields and removes the four listeners, and a second call
 * throws.
 */
package com.dd2007.app.shengyijing.ui.fragment.analysis;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;
import com.github.mikephil.charting.charts.PieChart;

public class AnalysisEvaluateFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null means the bindings are already cleared.
   */
  private AnalysisEvaluateFragment target;

  /**
   * This and the next three view fields are kept only so unbind can detach each click listener
   * from the view that received it.
   */
  private View pieChareView;

  private View praiseView;

  private View commMiddleView;

  private View poorRatingView;

  public AnalysisEvaluateFragment_ViewBinding(final AnalysisEvaluateFragment target,
      View source) {
    this.target = target;

    View view;
    // The pie chart is bound both as a field and as a click source, so a tap on it also reaches
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.pie_chare_evaluate, "field 'pieChare' and method 'onViewClicked'");
    target.pieChare = Utils.castView(view, R.id.pie_chare_evaluate, "field 'pieChare'", PieChart.class);
    pieChareView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast double
    // tap on any bound view triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.analysis_evaluate_Praise, "field 'Praise' and method 'onViewClicked'");
    target.Praise = Utils.castView(view, R.id.analysis_evaluate_Praise, "field 'Praise'", TextView.class);
    praiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.analysis_evaluate_commMiddle, "field 'commMiddle' and method 'onViewClicked'");
    target.commMiddle = Utils.castView(view, R.id.analysis_evaluate_commMiddle, "field 'commMiddle'", TextView.class);
    commMiddleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.analysis_evaluate_PoorRating, "field 'PoorRating' and method 'onViewClicked'");
    target.PoorRating = Utils.castView(view, R.id.analysis_evaluate_PoorRating, "field 'PoorRating'", TextView.class);
    poorRatingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The RecyclerView gets no listener, so unbind only nulls its field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.analysis_evaluate_recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AnalysisEvaluateFragment target = this.target;
    // A repeated unbind throws here, before any field or listener is changed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pieChare = null;
    target.Praise = null;
    target.commMiddle = null;
    target.PoorRating = null;
    target.recyclerView = null;

    // Removing the listeners stops the views from calling into a fragment whose fields are now
    // null.
    pieChareView.setOnClickListener(null);
    pieChareView = null;
    praiseView.setOnClickListener(null);
    praiseView = null;
    commMiddleView.setOnClickListener(null);
    commMiddleView = null;
    poorRatingView.setOnClickListener(null);
    poorRatingView = null;
  }
}
