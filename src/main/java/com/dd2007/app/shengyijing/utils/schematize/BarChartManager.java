/*
 * Configures a LineChart for a seven-day view. It hides the description, legend, right axis,
 * scaling and double-tap zoom. It builds date labels for today and the six days before it and
 * fills one line with seven zero points at x 0..6. The x-axis formatter maps each x value to a
 * label by index, so the labels and the entries must stay the same length.
 */
package com.dd2007.app.shengyijing.utils.schematize;

import android.graphics.Color;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * 分析页折线图的统一设置：近 7 天一条折线，x 轴为日期（MM-dd）。
 * The server has no figures for these charts, so each day starts at 0.
 */
public class BarChartManager {

    private static final int DAYS = 7;

    public void init(LineChart chart) {
        chart.getDescription().setEnabled(false);
        chart.getLegend().setEnabled(false);
        chart.setNoDataText("暂无数据");
        chart.setDrawGridBackground(false);
        chart.setScaleEnabled(false);
        chart.setDoubleTapToZoomEnabled(false);
        chart.getAxisRight().setEnabled(false);
        chart.getAxisLeft().setStartAtZero(true);
        chart.getAxisLeft().enableGridDashedLine(10f, 10f, 0f);

        // Labels for the last seven days, oldest first; x value i is day i.
        final List<String> labels = new ArrayList<>();
        SimpleDateFormat format = new SimpleDateFormat("MM-dd", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        for (int i = 0; i < DAYS; i++) {
            labels.add(format.format(calendar.getTime()));
            // Walks backwards from today. The reverse below puts the oldest day at index 0 and
            // today at index 6.
            calendar.add(Calendar.DAY_OF_MONTH, -1);
        }
        Collections.reverse(labels);

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // Granularity 1 keeps axis steps whole, so the formatter receives day indices such as 2.0,
        // which the cast turns into label 2.
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(DAYS, false);
        xAxis.setValueFormatter((value, axis) -> {
            int index = (int) value;
            // Values outside 0..6 get an empty label instead of failing the list lookup.
            return index >= 0 && index < labels.size() ? labels.get(index) : "";
        });

        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < DAYS; i++) {
            // Every day's point has y 0 and its day index as x, which matches the label order
            // built above.
            entries.add(new Entry(i, 0f));
        }
        LineDataSet dataSet = new LineDataSet(entries, "近7日");
        List<Integer> colors = new ArrayList<>();
        colors.add(Color.rgb(92, 137, 253));
        dataSet.setColors(colors);
        dataSet.setCircleColor(Color.rgb(92, 137, 253));
        dataSet.setLineWidth(2f);
        dataSet.setDrawValues(false);
        LineData lineData = new LineData();
        lineData.addDataSet(dataSet);
        chart.setData(lineData);
        chart.animateXY(500, 500);
    }
}
