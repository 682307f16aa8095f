/*
 * Shows one of seven stacked sections of a single analysis layout, chosen by the "type" string
 * taken from the fragment's arguments, and hides the other six. getBundle stores the string and
 * initUI later reads it, so type must be set before initUI runs. The flow and customer branches
 * also hand their line charts to a fresh BarChartManager. The customer branch also builds a
 * two-slice pie with getPieData, then styles and draws it with showChart.
 */
package com.dd2007.app.shengyijing.ui.fragment.analysis;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.ui.BaseFragment;
import com.dd2007.app.shengyijing.utils.schematize.BarChartManager;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;

public class AnalysisFragment extends BaseFragment {

    @BindView(R.id.ll_analysis_fragment_home)
    LinearLayout llAnalysisFragmentHome;
    @BindView(R.id.ll_analysis_fragment_flow)
    LinearLayout llAnalysisFragmentFlow;
    @BindView(R.id.line_chart_flow)
    LineChart lineChartFlow;
    @BindView(R.id.ll_analysis_fragment_commodity)
    LinearLayout llAnalysisFragmentCommodity;
    @BindView(R.id.ll_analysis_fragment_deal)
    LinearLayout llAnalysisFragmentDeal;
    @BindView(R.id.ll_analysis_fragment_evaluate)
    LinearLayout llAnalysisFragmentEvaluate;
    @BindView(R.id.ll_analysis_fragment_customer)
    LinearLayout llAnalysisFragmentCustomer;
    @BindView(R.id.line_chart_customer)
    LineChart lineChartCustomer;
    @BindView(R.id.pie_chare_customer)
    PieChart pieChareCustomer;
    @BindView(R.id.ll_analysis_fragment_capital)
    LinearLayout llAnalysisFragmentCapital;
    @BindView(R.id.line_chart_capital)
    LineChart lineChartCapital;
    @BindView(R.id.recyclerView_capital)
    RecyclerView recyclerViewCapital;
    /**
     * Section key from the arguments. It stays null if getBundle gets a null bundle, and initUI
     * calls equals on it directly, so it must hold a value by then.
     */
    private String type;

    @Override
    public int initContentView() {
        return R.layout.fragment_analysis;
    }

    /**
     * A null bundle is skipped, leaving type unchanged; a bundle without the "type" key sets it to
     * null, since Bundle.getString returns null for a missing key.
     */
    @Override
    public void getBundle(Bundle bundle) {
        if (bundle != null) {
            type = bundle.getString("type");
        }
    }


    /**
     * Each branch sets all seven section containers explicitly, so exactly one is VISIBLE after a
     * match. A type matching none of the seven strings changes no visibility, leaving whatever the
     * layout declares. Only the flow and customer branches do more than toggle visibility.
     */
    @Override
    public void initUI(View view) {
        if (type.equals("首页")) {
            llAnalysisFragmentHome.setVisibility(View.VISIBLE);
            llAnalysisFragmentFlow.setVisibility(View.GONE);
            llAnalysisFragmentCommodity.setVisibility(View.GONE);
            llAnalysisFragmentDeal.setVisibility(View.GONE);
            llAnalysisFragmentEvaluate.setVisibility(View.GONE);
            llAnalysisFragmentCustomer.setVisibility(View.GONE);
            llAnalysisFragmentCapital.setVisibility(View.GONE);
        } else if (type.equals("流量")) {
            llAnalysisFragmentHome.setVisibility(View.GONE);
            llAnalysisFragmentFlow.setVisibility(View.VISIBLE);
            llAnalysisFragmentCommodity.setVisibility(View.GONE);
            llAnalysisFragmentDeal.setVisibility(View.GONE);
            llAnalysisFragmentEvaluate.setVisibility(View.GONE);
            llAnalysisFragmentCustomer.setVisibility(View.GONE);
            llAnalysisFragmentCapital.setVisibility(View.GONE);
            // The manager is local to this branch and is not kept after it.
            BarChartManager barChartManager = new BarChartManager();
            barChartManager.init(lineChartFlow);
        } else if (type.equals("商品")) {
            llAnalysisFragmentHome.setVisibility(View.GONE);
            llAnalysisFragmentFlow.setVisibility(View.GONE);
            llAnalysisFragmentCommodity.setVisibility(View.VISIBLE);
            llAnalysisFragmentDeal.setVisibility(View.GONE);
            llAnalysisFragmentEvaluate.setVisibility(View.GONE);
            llAnalysisFragmentCustomer.setVisibility(View.GONE);
            llAnalysisFragmentCapital.setVisibility(View.GONE);
        } else if (type.equals("交易")) {
            llAnalysisFragmentHome.setVisibility(View.GONE);
            llAnalysisFragmentFlow.setVisibility(View.GONE);
            llAnalysisFragmentCommodity.setVisibility(View.GONE);
            llAnalysisFragmentDeal.setVisibility(View.VISIBLE);
            llAnalysisFragmentEvaluate.setVisibility(View.GONE);
            llAnalysisFragmentCustomer.setVisibility(View.GONE);
            llAnalysisFragmentCapital.setVisibility(View.GONE);
        } else if (type.equals("评价")) {
            llAnalysisFragmentHome.setVisibility(View.GONE);
            llAnalysisFragmentFlow.setVisibility(View.GONE);
            llAnalysisFragmentCommodity.setVisibility(View.GONE);
            llAnalysisFragmentDeal.setVisibility(View.GONE);
            llAnalysisFragmentEvaluate.setVisibility(View.VISIBLE);
            llAnalysisFragmentCustomer.setVisibility(View.GONE);
            llAnalysisFragmentCapital.setVisibility(View.GONE);
        } else if (type.equals("客户")) {
            llAnalysisFragmentHome.setVisibility(View.GONE);
            llAnalysisFragmentFlow.setVisibility(View.GONE);
            llAnalysisFragmentCommodity.setVisibility(View.GONE);
            llAnalysisFragmentDeal.setVisibility(View.GONE);
            llAnalysisFragmentEvaluate.setVisibility(View.GONE);
            llAnalysisFragmentCustomer.setVisibility(View.VISIBLE);
            llAnalysisFragmentCapital.setVisibility(View.GONE);
            BarChartManager barChartManager = new BarChartManager();
            barChartManager.init(lineChartCustomer);
            // The two colors pair with the two entries in list order, so the 60 slice takes the
            // first color and the 40 slice the second.
            ArrayList<Integer> colorList = new ArrayList<>();
            colorList.add(Color.rgb(103, 190, 215));
            colorList.add(Color.rgb(92, 137, 253));
            ArrayList<PieEntry> entriesList = new ArrayList<>();
            // Values 60 and 40 sum to 100, and showChart turns on percent values, so the slices
            // read 60% and 40%; with other values each slice would show its value over the sum.
            entriesList.add(new PieEntry(60, 0));
            entriesList.add(new PieEntry(40, 1));
            // Count 2 matches the two entries built above.
            PieData pieData = getPieData(2, 100, colorList, entriesList);
            showChart(pieChareCustomer, pieData);
        } else if (type.equals("资金")) {
            llAnalysisFragmentHome.setVisibility(View.GONE);
            llAnalysisFragmentFlow.setVisibility(View.GONE);
            llAnalysisFragmentCommodity.setVisibility(View.GONE);
            llAnalysisFragmentDeal.setVisibility(View.GONE);
            llAnalysisFragmentEvaluate.setVisibility(View.GONE);
            llAnalysisFragmentCustomer.setVisibility(View.GONE);
            llAnalysisFragmentCapital.setVisibility(View.VISIBLE);
        }
    }




    /**
     * Draws a donut: the hole covers 60 percent of the radius and the translucent ring reaches 64,
     * leaving a 4 percent band. Data is set before the legend is configured and before animateXY,
     * so the 1000 ms animation on each axis runs on the new data. The legend sits right of the
     * chart with 7 and 5 spacing between entries.
     */
    private void showChart(PieChart pieChart, PieData pieData) {
        pieChart.setHoleRadius(60f);  //半径
        pieChart.setTransparentCircleRadius(64f); // 半透明圈
        pieChart.setDrawCenterText(true);  //饼状图中间可以添加文字
        pieChart.setDrawHoleEnabled(true);
        pieChart.setRotationAngle(90); // 初始旋转角度
        pieChart.setRotationEnabled(true); // 可以手动旋转
        pieChart.setUsePercentValues(true);//显示成百分比
        pieChart.setData(pieData);
        Legend mLegend = pieChart.getLegend();  //设置比例图
        mLegend.setPosition(Legend.LegendPosition.RIGHT_OF_CHART);  //最右边显示
        mLegend.setXEntrySpace(7f);
        mLegend.setYEntrySpace(5f);
        pieChart.animateXY(1000, 1000);  //设置动画
    }

    /**
     * Wraps the given entries in one unlabeled data set colored from colorList in order, with no
     * gap between slices. The selection shift converts 5 dp to pixels: densityDpi 480 gives 480 /
     * 160 * 5 = 15 px, and 160 gives 5 px.
     */
    private PieData getPieData(int count, float range, ArrayList<Integer> colorList, ArrayList<PieEntry> entriesList) {
        ArrayList<String> xValues = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            xValues.add("Quarterly" + (i + 1));
        }
        PieDataSet pieDataSet = new PieDataSet(entriesList, "");
        pieDataSet.setSliceSpace(0);  //设置个饼状图之间的距离
        pieDataSet.setColors(colorList);
        pieDataSet.setSelectionShift(getResources().getDisplayMetrics().densityDpi / 160f * 5);  //选中态多出的长度
        PieData pieData = new PieData(pieDataSet);
        return pieData;
    }

    @Override
    public void initData() {

    }

}
