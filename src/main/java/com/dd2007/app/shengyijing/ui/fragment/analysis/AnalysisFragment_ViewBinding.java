/*
 * Binds AnalysisFragment's twelve view fields from a root view and clears them again. The
 * constructor looks up each id under source and casts it to the field's type, and unbind nulls the
 * same fields and can run only once per binding.
 */
package com.dd2007.app.shengyijing.ui.fragment.analysis;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;

public class AnalysisFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being filled; unbind sets this to null and checks it to detect a second call.
   */
  private AnalysisFragment target;

  /**
   * findRequiredViewAsType fails with an exception naming the quoted field when an id is absent or
   * the view has another type. The layout therefore must contain all twelve ids, each with a
   * matching view class.
   */
  public AnalysisFragment_ViewBinding(AnalysisFragment target, View source) {
    this.target = target;

    target.llAnalysisFragmentHome = Utils.findRequiredViewAsType(source, R.id.ll_analysis_fragment_home, "field 'llAnalysisFragmentHome'", LinearLayout.class);
    target.llAnalysisFragmentFlow = Utils.findRequiredViewAsType(source, R.id.ll_analysis_fragment_flow, "field 'llAnalysisFragmentFlow'", LinearLayout.class);
    target.lineChartFlow = Utils.findRequiredViewAsType(source, R.id.line_chart_flow, "field 'lineChartFlow'", LineChart.class);
    target.llAnalysisFragmentCommodity = Utils.findRequiredViewAsType(source, R.id.ll_analysis_fragment_commodity, "field 'llAnalysisFragmentCommodity'", LinearLayout.class);
    target.llAnalysisFragmentDeal = Utils.findRequiredViewAsType(source, R.id.ll_analysis_fragment_deal, "field 'llAnalysisFragmentDeal'", LinearLayout.class);
    target.llAnalysisFragmentEvaluate = Utils.findRequiredViewAsType(source, R.id.ll_analysis_fragment_evaluate, "field 'llAnalysisFragmentEvaluate'", LinearLayout.class);
    target.llAnalysisFragmentCustomer = Utils.findRequiredViewAsType(source, R.id.ll_analysis_fragment_customer, "field 'llAnalysisFragmentCustomer'", LinearLayout.class);
    target.lineChartCustomer = Utils.findRequiredViewAsType(source, R.id.line_chart_customer, "field 'lineChartCustomer'", LineChart.class);
    target.pieChareCustomer = Utils.findRequiredViewAsType(source, R.id.pie_chare_customer, "field 'pieChareCustomer'", PieChart.class);
    target.llAnalysisFragmentCapital = Utils.findRequiredViewAsType(source, R.id.ll_analysis_fragment_capital, "field 'llAnalysisFragmentCapital'", LinearLayout.class);
    target.lineChartCapital = Utils.findRequiredViewAsType(source, R.id.line_chart_capital, "field 'lineChartCapital'", LineChart.class);
    target.recyclerViewCapital = Utils.findRequiredViewAsType(source, R.id.recyclerView_capital, "field 'recyclerViewCapital'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AnalysisFragment target = this.target;
    // A second unbind throws, since the first already cleared this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the fragment drop its view references; after this it must not touch
    // them until bound again.
    target.llAnalysisFragmentHome = null;
    target.llAnalysisFragmentFlow = null;
    target.lineChartFlow = null;
    target.llAnalysisFragmentCommodity = null;
    target.llAnalysisFragmentDeal = null;
    target.llAnalysisFragmentEvaluate = null;
    target.llAnalysisFragmentCustomer = null;
    target.lineChartCustomer = null;
    target.pieChareCustomer = null;
    target.llAnalysisFragmentCapital = null;
    target.lineChartCapital = null;
    target.recyclerViewCapital = null;
  }
}
