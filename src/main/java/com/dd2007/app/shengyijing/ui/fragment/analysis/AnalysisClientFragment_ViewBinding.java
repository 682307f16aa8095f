/*
 * Connects AnalysisClientFragment's chart and tab fields to views looked up by id under a root
 * view, and sends clicks on both tabs to onViewClicked. Each lookup throws if the id is absent or
 * the view has another type. unbind can run once: it nulls the fields and removes both listeners.
 */
package com.dd2007.app.shengyijing.ui.fragment.analysis;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;

public class AnalysisClientFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; a null value here marks the bindings as cleared.
   */
  private AnalysisClientFragment target;

  /**
   * The tab view is kept so unbind can take the listener off the same view it was attached to.
   */
  private View manNumberView;

  private View amountView;

  public AnalysisClientFragment_ViewBinding(final AnalysisClientFragment target, View source) {
    this.target = target;

    View view;
    target.LineChart = Utils.findRequiredViewAsType(source, R.id.analysis_client_line_chart, "field 'LineChart'", LineChart.class);
    view = Utils.findRequiredView(source, R.id.analysis_client_manNumber, "field 'ManNumber' and method 'onViewClicked'");
    target.ManNumber = Utils.castView(view, R.id.analysis_client_manNumber, "field 'ManNumber'", TextView.class);
    manNumberView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast double
    // tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.analysis_client_Amount, "field 'Amount' and method 'onViewClicked'");
    target.Amount = Utils.castView(view, R.id.analysis_client_Amount, "field 'Amount'", TextView.class);
    amountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.PieChare = Utils.findRequiredViewAsType(source, R.id.analysis_client_pie_chare, "field 'PieChare'", PieChart.class);
  }

  @Override
  public void unbind() {
    AnalysisClientFragment target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.LineChart = null;
    target.ManNumber = null;
    target.Amount = null;
    target.PieChare = null;

    // The listeners are removed so the views stop calling into the fragment after unbind.
    manNumberView.setOnClickListener(null);
    manNumberView = null;
    amountView.setOnClickListener(null);
    amountView = null;
  }
}
