/*
 * A review analysis screen with a three-slice pie chart of fixed shares and a list whose contents
 * follow the rating tab that was clicked. initData attaches an AnalysisGoodsAdapter to the
 * RecyclerView and draws the pie once through getPieData and showChart. Clicks reach
 * onViewClicked, which sets checkState, restyles the three tabs through setClickState and pushes a
 * new string list into the adapter. This depends on initData having created the adapter first.
 */
package com.dd2007.app.shengyijing.ui.fragment.analysis;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.adapter.AnalysisGoodsAdapter;
import com.dd2007.app.shengyijing.ui.BaseFragment;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;

public class AnalysisEvaluateFragment extends BaseFragment {
    @BindView(R.id.pie_chare_evaluate)
    PieChart pieChare;
    @BindView(R.id.analysis_evaluate_Praise)
    TextView Praise;
    @BindView(R.id.analysis_evaluate_commMiddle)
    TextView commMiddle;
    @BindView(R.id.analysis_evaluate_PoorRating)
    TextView PoorRating;
    @BindView(R.id.analysis_evaluate_recyclerview)
    RecyclerView recyclerView;
    /**
     * Selected tab: 0 for Praise, 1 for commMiddle, 2 for PoorRating, as read by setClickState.
     */
    private int checkState=0;
    private AnalysisGoodsAdapter adapter;
    /**
     * Replaced by a fresh list on every click, so no list handed to the adapter earlier is changed
     * afterwards.
     */
    private ArrayList<String> strings;
    @Override
    public int initContentView() {
        return R.layout.fragment_analysis_evaluate;
    }

    @Override
    public void initUI(View view) {

    }

    @Override
    public void initData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(App.context);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter must exist before any tab click, because onViewClicked calls setNewData on
        // it without a null check.
        adapter =new AnalysisGoodsAdapter();
        recyclerView.setAdapter(adapter);
        // Three colors map in order onto the three entries below.
        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(Color.rgb(103, 190, 215));
        colors.add(Color.rgb(92, 137, 253));
        colors.add(Color.rgb(91, 117, 153));
        ArrayList<PieEntry> entries = new ArrayList<PieEntry>();
        // The values 20, 40 and 40 sum to 100, so percent mode labels the slices 20%, 40% and 40%.
        entries.add(new PieEntry(20, 0));
        entries.add(new PieEntry(40, 1));
        entries.add(new PieEntry(40, 2));
        PieData mPieData = getPieData(3, 100, colors, entries);
        showChart(pieChare, mPieData);
    }

    @Override
    public void getBundle(Bundle bundle) {

    }

    @OnClick({R.id.pie_chare_evaluate, R.id.analysis_evaluate_PoorRating, R.id.analysis_evaluate_Praise, R.id.analysis_evaluate_commMiddle})
    public void onViewClicked(View view) {
        // Each click builds a new list sized by the tab: Praise gives one item, commMiddle two,
        // PoorRating three.
        strings=new ArrayList<>();
        switch (view.getId()) {
            case R.id.analysis_evaluate_Praise:
                checkState=0;
                setClickState();
                strings.add("1");
                adapter.setNewData(strings);
                break;
            case R.id.analysis_evaluate_commMiddle:
                checkState=1;
                setClickState();
                strings.clear();
                strings.add("1");
                strings.add("2");
                adapter.setNewData(strings);
                break;
            case R.id.analysis_evaluate_PoorRating:
                checkState=2;
                setClickState();
                strings.clear();
                strings.add("1");
                strings.add("2");
                strings.add("3");
                adapter.setNewData(strings);
                break;
        }
    }
    /**
     * Same rule as the two-tab version, over three tabs: only the tab equal to checkState gets
     * white text on selected_time_text, and the others get text_black_333 on white.
     */
    private void setClickState() {
        Praise.setTextColor(checkState == 0 ? getResources().getColor(R.color.white_color) : getResources().getColor(R.color.text_black_333));
        Praise.setBackgroundColor(checkState == 0 ? getResources().getColor(R.color.selected_time_text) : getResources().getColor(R.color.white_color));
        commMiddle.setTextColor(checkState == 1 ? getResources().getColor(R.color.white_color) : getResources().getColor(R.color.text_black_333));
        commMiddle.setBackgroundColor(checkState == 1 ? getResources().getColor(R.color.selected_time_text) : getResources().getColor(R.color.white_color));
        PoorRating.setTextColor(checkState == 2 ? getResources().getColor(R.color.white_color) : getResources().getColor(R.color.text_black_333));
        PoorRating.setBackgroundColor(checkState == 2 ? getResources().getColor(R.color.selected_time_text) : getResources().getColor(R.color.white_color));

    }
    /**
     * Calls take effect in order, so the hole radius ends at 0 even though it is set to 60 first.
     * Options are applied before setData, and then the legend and animation follow.
     */
    private void showChart(PieChart pieChart, PieData pieData) {
        //设置绘制中间圆被大小，百分比
        pieChart.setHoleRadius(60f);
        //设置透明圆的大小
        pieChart.setTransparentCircleRadius(64f);
        //将中间圆的大小改为0
        pieChart.setHoleRadius(0f);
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
        legend.setXEntrySpace(7f);
        // Legend entries are spaced 7 apart horizontally and 5 vertically, to the right of the
        // chart.
        legend.setYEntrySpace(5f);
        //加载动画
        pieChart.animateXY(1000, 1000);
    }

    /**
     * Wraps the entries into one PieDataSet with an empty label and no gap between slices, and
     * applies the colors in list order.
     */
    private PieData getPieData(int count, float range, ArrayList<Integer> colors, ArrayList<PieEntry> entries) {
        ArrayList<String> xValues = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            xValues.add("Quarterly" + (i + 1));
        }
        PieDataSet pieDataSet = new PieDataSet(entries, "");
        pieDataSet.setSliceSpace(0f);
        pieDataSet.setColors(colors);
        // This is 5 dp converted to pixels with the density scale densityDpi / 160. At 320 dpi a
        // tapped slice moves out 2 × 5 = 10 px.
        pieDataSet.setSelectionShift(getResources().getDisplayMetrics().densityDpi / 160.0f * 5);
        PieData pieData = new PieData(pieDataSet);
        return pieData;
    }

}
