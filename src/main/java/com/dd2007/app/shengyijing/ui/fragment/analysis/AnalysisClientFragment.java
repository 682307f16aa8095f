/*
 * A customer analysis screen with a line chart and a two-slice pie chart, switched by two text
 * tabs. initData hands the bound line chart to a BarChartManager. A click on either tab sets
 * checkState, restyles both tabs through setClickState, then rebuilds the pie with fixed values
 * through showPieSummary, getPieData and showChart.
 */
package com.dd2007.app.shengyijing.ui.fragment.analysis;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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

public class AnalysisClientFragment extends BaseFragment {
    @BindView(R.id.analysis_client_line_chart)
    LineChart LineChart;
    @BindView(R.id.analysis_client_manNumber)
    TextView ManNumber;
    @BindView(R.id.analysis_client_Amount)
    TextView Amount;
    @BindView(R.id.analysis_client_pie_chare)
    PieChart PieChare;
    /**
     * Selected tab: 0 for ManNumber, 1 for Amount. setClickState reads only this field, so it must
     * be set before that call, as onViewClicked does.
     */
    private int checkState = 0;

    @Override
    public int initContentView() {
        return R.layout.fragment_analysis_client;
    }

    @Override
    public void initUI(View view) {

    }

    @Override
    public void initData() {

        // The LineChart field is filled only by the view binding, so that binding must have run
        // before this, or init receives null.
        BarChartManager barChartManager = new BarChartManager();
        barChartManager.init(LineChart);
    }

    @Override
    public void getBundle(Bundle bundle) {

    }

    @OnClick({R.id.analysis_client_Amount, R.id.analysis_client_manNumber})
    public void onViewClicked(View view) {
        // Each tab feeds fixed slice values into the pie. ManNumber passes 12 and 21, which
        // percent mode shows as about 36.4% and 63.6% of 33. Amount passes 23 and 32, shown as
        // about 41.8% and 58.2% of 55.
        switch (view.getId()) {
            case R.id.analysis_client_manNumber:
                checkState = 0;
                setClickState();
                showPieSummary(12, 21);
                break;
            case R.id.analysis_client_Amount:
                checkState = 1;
                setClickState();
                showPieSummary(23, 32);
                break;
        }
    }

    /**
     * The tab matching checkState gets white text on the selected_time_text color, and the other
     * gets text_black_333 on white. For state 0 or 1, exactly one tab looks selected.
     */
    private void setClickState() {
        ManNumber.setTextColor(checkState == 0 ? getResources().getColor(R.color.white_color) : getResources().getColor(R.color.text_black_333));
        ManNumber.setBackgroundColor(checkState == 0 ? getResources().getColor(R.color.selected_time_text) : getResources().getColor(R.color.white_color));
        Amount.setTextColor(checkState == 1 ? getResources().getColor(R.color.white_color) : getResources().getColor(R.color.text_black_333));
        Amount.setBackgroundColor(checkState == 1 ? getResources().getColor(R.color.selected_time_text) : getResources().getColor(R.color.white_color));
    }

    private void showPieSummary(int manValue, int amountValue) {

        // Colors go to slices in list order, so the first color is the manValue slice and the
        // second is the amountValue slice.
        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(Color.rgb(103, 190, 215));
        colors.add(Color.rgb(92, 137, 253));
        ArrayList<PieEntry> entries = new ArrayList<PieEntry>();
        // The int second argument is boxed to an Object, so PieEntry keeps 0 or 1 as the entry's
        // data object rather than as a label.
        entries.add(new PieEntry(manValue, 0));
        entries.add(new PieEntry(amountValue, 1));
        PieData mPieData = getPieData(2, manValue + amountValue, colors, entries);
        showChart(PieChare, mPieData);
    }

    /**
     * All display options are set before setData, and the legend is adjusted after it. animateXY
     * runs for 1000 ms on both axes, so every tab click replays the entry animation.
     */
    private void showChart(PieChart pieChart, PieData pieData) {
        //设置绘制中间圆被大小，百分比
        pieChart.setHoleRadius(60f);
        //设置透明圆的大小
        pieChart.setTransparentCircleRadius(64f);
        //支持绘制中间文字
        pieChart.setDrawCenterText(true);
        //设置饼状图是否是空心，默认true
        pieChart.setDrawHoleEnabled(true);
        //设置饼状图开始的地方
        pieChart.setRotationAngle(90);
        // 触摸旋转
        pieChart.setRotationEnabled(true);
        //设置显示成百分比，默认false
        pieChart.setUsePercentValues(true);
        //设置数据
        pieChart.setData(pieData);
        //显示标签颜色
        Legend legend = pieChart.getLegend();
        legend.setPosition(Legend.LegendPosition.RIGHT_OF_CHART);//设置标注在饼状图的右侧
        // Legend entries are spaced 7 apart horizontally and 5 vertically.
        legend.setXEntrySpace(7f);
        legend.setYEntrySpace(5f);
        pieChart.animateXY(1000, 1000);
    }

    /**
     * Wraps the given entries into one PieDataSet labelled "123", with no gap between slices and
     * the colors applied in order.
     */
    private PieData getPieData(int count, float range, ArrayList<Integer> colors, ArrayList<PieEntry> entries) {
        ArrayList<String> xValues = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            xValues.add("Quarterly" + (i + 1));
        }
        PieDataSet pieDataSet = new PieDataSet(entries, "123");
        pieDataSet.setSliceSpace(0f);
        pieDataSet.setColors(colors);
        // densityDpi / 160 is the screen density scale, so this is 5 dp in pixels. At 480 dpi a
        // tapped slice moves out 3 × 5 = 15 px.
        pieDataSet.setSelectionShift(getResources().getDisplayMetrics().densityDpi / 160.0f * 5);
        PieData pieData = new PieData(pieDataSet);
        return pieData;
    }
}
