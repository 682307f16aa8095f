/*
 * Binds the capital line chart and the fund list of AnalysisFundFragment from a root view, failing
 * if either id is missing or has another type. unbind clears both fields once, and a second call
 * throws.
 */
package com.dd2007.app.shengyijing.ui.fragment.analysis;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;
import com.github.mikephil.charting.charts.LineChart;

public class AnalysisFundFragment_ViewBinding implements Unbinder {
  private AnalysisFundFragment target;

  public AnalysisFundFragment_ViewBinding(AnalysisFundFragment target, View source) {
    this.target = target;

    target.lineChartCapital = Utils.findRequiredViewAsType(source, R.id.line_chart_capital, "field 'lineChartCapital'", LineChart.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.analysis_fund_recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AnalysisFundFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any repeated unbind hit the exception above.
    this.target = null;

    target.lineChartCapital = null;
    target.recyclerView = null;
  }
}
