/*
 * Shows delivery statistics for one ad materiel record as a totals panel plus a line chart. The
 * record and an optional filter arrive through the arguments that newInstance writes and getBundle
 * reads. initUI uses materielBean, so it needs that field already set. It then prepares the chart,
 * sets a default seven-day date range and starts two API queries. The totals query fills the
 * number fields, and the series query feeds setChartData. setScreenRequest swaps the filter and
 * reruns both queries. Shared state is the record, the filter, the default dates and moneyList,
 * which the chart's value formatter reads after setChartData.
 */
package com.dd2007.app.shengyijing.ui.fragment.advertise;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.blankj.utilcode.util.TimeUtils;
import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.bean.AdPlaceBean;
import com.dd2007.app.shengyijing.bean.AdStatementBean;
import com.dd2007.app.shengyijing.bean.HttpResult;
import com.dd2007.app.shengyijing.bean.MarkerBean;
import com.dd2007.app.shengyijing.bean.advertisement.AdMaterielInfoBean;
import com.dd2007.app.shengyijing.bean.advertisement.PutStatisticsBean;
import com.dd2007.app.shengyijing.bean.request.AssetScreenRequest;
import com.dd2007.app.shengyijing.ui.BaseFragment;
import com.dd2007.app.shengyijing.utils.AppUtils;
import com.dd2007.app.shengyijing.widget.DDIMarkerViewSigle;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * Both chart-selection callbacks at the bottom have empty bodies, so a selected point has no
 * effect here beyond what the chart itself draws.
 */
public class PutStatisticsFragment extends BaseFragment implements OnChartValueSelectedListener {

    @BindView(R.id.tv_baoguang_num)
    TextView tvBaoguangNum;
    @BindView(R.id.tv_click_num)
    TextView tvClickNum;
    @BindView(R.id.ll_yidonghome)
    LinearLayout llYidonghome;
    @BindView(R.id.tv_bofang_num)
    TextView tvBofangNum;
    @BindView(R.id.tv_guankan_num)
    TextView tvGuankanNum;
    @BindView(R.id.ll_superhome)
    LinearLayout llSuperhome;
    @BindView(R.id.tv_address_num)
    TextView tvAddressNum;
    @BindView(R.id.tv_money_num)
    TextView tvMoneyNum;
    @BindView(R.id.chart2)
    LineChart chart;
    @BindView(R.id.tv_Chart_text)
    TextView tvChartText;
    @BindView(R.id.tv_chart_time)
    TextView tvChartTime;
    @BindView(R.id.tv_chart_start_time)
    TextView tvChartStartTime;
    @BindView(R.id.tv_chart_end_time)
    TextView tvChartEndTime;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.ll_charthome)
    LinearLayout llCharthome;


    /**
     * The record's id and adsensePositionId drive every query and layout choice, and its
     * houseAllData is the place list used when no filter is set.
     */
    AdMaterielInfoBean materielBean;
    /**
     * A null value means no filter has been applied. Otherwise its place list and any dates it
     * holds replace the defaults.
     */
    AssetScreenRequest screenRequest;
    @BindView(R.id.title_guankan)
    TextView titleGuankan;

    /**
     * endString is today and startString is seven days earlier, both as yyyy-MM-dd. initUI sets
     * them, and they serve as the fallback whenever the filter has no date.
     */
    private String endString;
    private String startString;
    /**
     * Taken from the default display in initUI and passed on to the chart's marker view.
     */
    private float displayWidth;
    private float displayHeight;
    protected Typeface tfRegular;
    /**
     * Kept as a field so the value formatter can look up the original money string by the entry's
     * x index.
     */
    List<String> moneyList;


    /**
     * Stores both objects as Serializable extras under keys that getBundle reads back, so the key
     * strings in the two methods must match.
     */
    public static PutStatisticsFragment newInstance(AdMaterielInfoBean materielBean, AssetScreenRequest screenRequest) {

        PutStatisticsFragment homeFragment_top = new PutStatisticsFragment();
        Bundle args = new Bundle();
        args.putSerializable("materielBean", materielBean);
        args.putSerializable("screenRequest", screenRequest);
        homeFragment_top.setArguments(args);

        return homeFragment_top;
    }

    @Override
    public void getBundle(Bundle bundle) {
        materielBean = (AdMaterielInfoBean) bundle.getSerializable("materielBean");
        screenRequest = (AssetScreenRequest) bundle.getSerializable("screenRequest");
    }

    /**
     * Needs a non-null request, because getStartTime is called on it. It also needs initUI to have
     * run first, or the fallback dates are still null and the header reads "null ~ null".
     */
    public void setScreenRequest(AssetScreenRequest request) {
        screenRequest = request;
        appQueryEffectAnalysisStatistics();
        appQueryEffectAnalysis();
        // A missing start or end falls back to the default, so a filter with only a start date
        // shows "<start> ~ <today>".
        String start = screenRequest.getStartTime() != null ? screenRequest.getStartTime() : startString;
        String end = screenRequest.getEndTime() != null ? screenRequest.getEndTime() : endString;
        tvChartTime.setText(start + " ~ " + end);
        tvChartStartTime.setText(start);
        tvChartEndTime.setText(end);


    }

    @Override
    public void initUI(View view) {

        // The three super-screen position ids show the super-screen block and any other id shows
        // the mobile block. The totals query writes into the matching block's fields.
        if (materielBean.adsensePositionId.equals("adsensePositionVideo") || materielBean.adsensePositionId.equals("adsensePositionPicture") || materielBean.adsensePositionId.equals("adsensePositionNaming")) {
            llSuperhome.setVisibility(View.VISIBLE);
        } else {
            llYidonghome.setVisibility(View.VISIBLE);
        }

        tfRegular = Typeface.createFromAsset(getActivity().getAssets(), "OpenSans-Regular.ttf");

        // Axis and zoom settings are applied before any data arrives, so setChartData only
        // supplies the data set and marker.
        initChart();
        WindowManager windowManager = getActivity().getWindowManager();
        Display defaultDisplay = windowManager.getDefaultDisplay();
        displayWidth = defaultDisplay.getWidth();//定义宽度
        displayHeight = defaultDisplay.getHeight();//定义高度


        endString = TimeUtils.getNowString(AppUtils.getDateFormat("yyyy-MM-dd"));
        // 7 * 24 * 3600 * 1000L is 604,800,000 ms, one week. The L makes the last multiplication
        // long arithmetic.
        startString = TimeUtils.millis2String(TimeUtils.getNowMills() - 7 * 24 * 3600 * 1000L, AppUtils.getDateFormat("yyyy-MM-dd"));
        tvChartTime.setText(startString + " ~ " + endString);
        tvChartStartTime.setText(startString);
        tvChartEndTime.setText(endString);

        // Both queries read startString and endString when screenRequest is null, so they must run
        // after the dates are set.
        appQueryEffectAnalysisStatistics();
        appQueryEffectAnalysis();

    }

    @Override
    public void initData() {
        // Uses the same three-id grouping as initUI, so the title matches the visible block.
        switch (materielBean.adsensePositionId) {
            case "adsensePositionVideo":
            case "adsensePositionPicture":
            case "adsensePositionNaming":
                tvChartText.setText("超级屏广告分析");
                break;
            default:
                tvChartText.setText("移动端广告分析");
                break;
        }

        // Only the naming position counts listeners; every other position counts viewers.
        if (materielBean.adsensePositionId.equals("adsensePositionNaming")) {
            titleGuankan.setText("收听人数");
        } else {
            titleGuankan.setText("观看人数");
        }

    }

    /**
     * Fetches the totals. The position id maps to the request type: video and picture give 0,
     * naming gives 1, and anything else gives 2. Every branch overwrites the initial "0".
     */
    private void appQueryEffectAnalysisStatistics() {
        String type = "0";
        if (materielBean.adsensePositionId.equals("adsensePositionVideo") || materielBean.adsensePositionId.equals("adsensePositionPicture")) {
            type = "0";
        } else if (materielBean.adsensePositionId.equals("adsensePositionNaming")) {
            type = "1";
        } else {
            type = "2";
        }

        Map<String, Object> data = new HashMap<>();

        List<AdPlaceBean> list;

        data.put("putOfRecordId", materielBean.id);
        data.put("type", type);


        // A null screenRequest means no filter has been applied. Every entry in
        // materielBean.houseAllData is considered, and the default seven-day range is used.
        // Otherwise the filter's list replaces it, and each date the filter chose replaces the
        // default one.
        if (screenRequest == null) {
            list = materielBean.houseAllData;
            data.put("startDate", startString);
            data.put("endDate", endString);
        } else {
            list = screenRequest.getData();
            data.put("startDate", screenRequest.getStartTime() != null ? screenRequest.getStartTime() : startString);
            data.put("endDate", screenRequest.getEndTime() != null ? screenRequest.getEndTime() : endString);
        }
        // Appends each selected place's houseId followed by a comma, and skips unselected ones.
        String houseIds = "";
        for (int i = 0; i < list.size(); i++) {
            AdPlaceBean adPlaceBean = list.get(i);
            if (adPlaceBean.isSelected) {
                houseIds = houseIds + adPlaceBean.houseId + ",";
            }
        }
        // Drops the trailing comma, so "12,15," becomes "12,15". With no place selected, the
        // string stays empty.
        if (houseIds.length() > 0) {
            houseIds = houseIds.substring(0, houseIds.length() - 1);
        }

        data.put("houseIds", houseIds);

        // onError shows a toast only while the fragment still has a context. onNext fills the
        // place count and money, then puts num1 and num2 into either the viewers/plays fields or
        // the exposure/click fields, following the same grouping as initUI.
        App.getmApi().appQueryEffectAnalysisStatistics(new Subscriber<HttpResult<PutStatisticsBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (getContext() != null) {
                    Toast.makeText(getContext(), "数据加载失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onNext(HttpResult<PutStatisticsBean> httpResult) {

                PutStatisticsBean putStatisticsBean = httpResult.data;
                tvAddressNum.setText(putStatisticsBean.getHouseNum());
                tvMoneyNum.setText(putStatisticsBean.getMoney());
                if (materielBean.adsensePositionId.equals("adsensePositionVideo") || materielBean.adsensePositionId.equals("adsensePositionPicture") || materielBean.adsensePositionId.equals("adsensePositionNaming")) {
                    tvGuankanNum.setText(putStatisticsBean.getNum1());
                    tvBofangNum.setText(putStatisticsBean.getNum2());
                } else {
                    tvBaoguangNum.setText(putStatisticsBean.getNum1());
                    tvClickNum.setText(putStatisticsBean.getNum2());
                }


            }
        }, data);
    }

    /**
     * Fetches the per-point series with exactly the same parameters as the totals query, and hands
     * the result to setChartData.
     */
    private void appQueryEffectAnalysis() {
        String type = "0";
        if (materielBean.adsensePositionId.equals("adsensePositionVideo") || materielBean.adsensePositionId.equals("adsensePositionPicture")) {
            type = "0";
        } else if (materielBean.adsensePositionId.equals("adsensePositionNaming")) {
            type = "1";
        } else {
            type = "2";
        }

        Map<String, Object> data = new HashMap<>();

        List<AdPlaceBean> list;

        data.put("putOfRecordId", materielBean.id);
        data.put("type", type);


        if (screenRequest == null) {
            list = materielBean.houseAllData;
            data.put("startDate", startString);
            data.put("endDate",  endString);
        } else {
            list = screenRequest.getData();
            data.put("startDate", screenRequest.getStartTime() != null ? screenRequest.getStartTime() : startString);
            data.put("endDate", screenRequest.getEndTime() != null ? screenRequest.getEndTime() : endString);
        }
        String houseIds = "";
        for (int i = 0; i < list.size(); i++) {
            AdPlaceBean adPlaceBean = list.get(i);
            if (adPlaceBean.isSelected) {
                houseIds = houseIds + adPlaceBean.houseId + ",";
            }
        }
        // Uses the same trailing-comma trim and the same empty-selection handling as the
        // statistics query.
        if (houseIds.length() > 0) {
            houseIds = houseIds.substring(0, houseIds.length() - 1);
        }

        data.put("houseIds", houseIds);
        App.getmApi().appQueryEffectAnalysis(new Subscriber<HttpResult<AdStatementBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A failed series query is only logged, and the chart keeps whatever it showed
                // before.
                e.printStackTrace();
            }

            @Override
            public void onNext(HttpResult<AdStatementBean> httpResult) {

                AdStatementBean data = httpResult.data;

                // The value 0 marks super-screen data and 1 marks mobile data, and each point's
                // MarkerBean carries it.
                if (materielBean.adsensePositionId.equals("adsensePositionVideo") || materielBean.adsensePositionId.equals("adsensePositionPicture") || materielBean.adsensePositionId.equals("adsensePositionNaming")) {
                    setChartData(data, 0);
                } else {
                    setChartData(data, 1);
                }


            }
        }, data);
    }


    /**
     * Builds one point per money value, with x set to the list index and y set to the parsed
     * money. Each point carries a MarkerBean holding data1, data2, money and xData at the same
     * index. data1, data2 and xData must therefore be at least as long as the money list.
     */
    private void setChartData(AdStatementBean bean, int videoType) {

        moneyList = bean.getMoney();
        List<Integer> data1 = bean.getData1();
        List<Integer> data2 = bean.getData2();
        List<String> xData = bean.getXData();

        // An empty money list hides the chart area and shows the empty-state text, and no data set
        // is built.
        if (moneyList.isEmpty() || chart == null) {
            llCharthome.setVisibility(View.GONE);
            tvEmpty.setVisibility(View.VISIBLE);
            return;
        } else {
            llCharthome.setVisibility(View.VISIBLE);
            tvEmpty.setVisibility(View.GONE);
        }


        int intCount = moneyList.size();

        List<Entry> vals1 = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        for (int i = 0; i < intCount; i++) {
            // The money string is parsed with Float.valueOf, so "12.5" becomes y = 12.5 at x = i,
            // and a non-numeric string throws NumberFormatException. BarEntry extends Entry, so it
            // fits the line data set.
            BarEntry barEntry = new BarEntry(i, java.lang.Float.valueOf(moneyList.get(i)));
            MarkerBean markerBean = new MarkerBean(videoType);
            markerBean.setData1(data1.get(i));
            markerBean.setData2(data2.get(i));
            markerBean.setMoney(moneyList.get(i));
            markerBean.setxData(xData.get(i));
            barEntry.setData(markerBean);
            vals1.add(barEntry);
            colors.add(Color.parseColor("#FF6F24"));
        }

        LineDataSet Bset1 = new LineDataSet(vals1, "生意精");
        Bset1.setLineWidth(0.6f);
        Bset1.setColors(colors);
        // Shows the raw server string instead of the formatted float, so "12.50" keeps its
        // trailing zero. The lookup works only because each entry's x equals its list index.
        Bset1.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                String currentValue = moneyList.get((int) entry.getX());
                return currentValue;
            }
        });
        Bset1.setDrawFilled(true);
        // The gradient fill drawable is applied only on API 18 and above.
        if (Utils.getSDKInt() >= 18) {
            Bset1.setFillDrawable(ContextCompat.getDrawable(getContext(), R.drawable.chart_line_fill_gradient));
        }
        Bset1.setDrawCircleHole(true);
        // colors holds at least one element here, because an empty money list returned earlier.
        Bset1.setCircleColor(colors.get(0));
        Bset1.setDrawValues(true);

        Bset1.setValueTextSize(12f);
        // Overrides the 0.6f width set above, so lines draw at 1.5f.
        Bset1.setLineWidth(1.5f);
        // A transparent highlight hides the crosshair lines while a tap still selects the point
        // for the marker.
        Bset1.setHighLightColor(Color.TRANSPARENT);

        LineData lineData = new LineData();
        lineData.addDataSet(Bset1);
        DDIMarkerViewSigle markerView = new DDIMarkerViewSigle(getActivity(), 0, displayWidth, displayHeight, materielBean.adsensePositionId);
        chart.setMarker(markerView);
        chart.getXAxis().setGranularity(1f);
        chart.setNoDataText("暂无数据");
        chart.getAxisLeft().setGranularity(1f);
        chart.setData(lineData);
        chart.getLegend().setEnabled(false);
        // One label slot per x value without forcing, but initChart has turned x labels off, so
        // this affects only spacing.
        chart.getXAxis().setLabelCount(xData.size(), false);
        chart.setScaleYEnabled(false); //设置Y轴不能缩放
        chart.getXAxis().setGranularity(1f);
        chart.invalidate();


    }


    /**
     * Maps an x value to its label by index, so 2.0 gives xValues.get(2). Values below 0 or past
     * the end give an empty label. A null or empty list, or a null chart, leaves the axis
     * unchanged.
     */
    private void initAxisData(List<String> xValues, BarLineChartBase barChart) {
        if (xValues == null || xValues.size() == 0 || barChart == null) {
            return;
        }


        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                if (value >= 0 && (int) value < xValues.size()) {
                    return xValues.get((int) value);
                }
                return "";
            }
        });
    }

    /**
     * Fixed chart appearance: both Y axes and the x labels are hidden, so only the line and its
     * value texts are drawn. Pinch and drag are enabled, and double-tap zoom is off.
     */
    private void initChart() {
        chart.setBackgroundColor(Color.WHITE);
        chart.getDescription().setEnabled(false);


        // 设置图标能否支持屏幕缩放
        chart.setScaleEnabled(true);
        chart.setDrawGridBackground(false);
        // 设置是否能够拖拽
        chart.setDragEnabled(true);
        //设置双击缩放
        chart.setDoubleTapToZoomEnabled(false);

        chart.setHighlightPerDragEnabled(true);


        chart.getAxisRight().setEnabled(false);
        chart.getAxisLeft().setEnabled(false);

        chart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);//x轴在底部
        chart.getXAxis().setDrawGridLines(false);//设置x轴上相应的竖线
        chart.getXAxis().setDrawLabels(false);//设置x轴上的文字
        chart.getXAxis().enableGridDashedLine(10f, 10f, 0f);
        // Fixes the Y range minimum at zero even though the left axis is not drawn.
        chart.getAxisLeft().setStartAtZero(true);
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_put_statistics;
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }


}
