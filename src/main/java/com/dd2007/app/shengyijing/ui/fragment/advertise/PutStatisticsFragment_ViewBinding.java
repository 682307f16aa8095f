/*
 * ButterKnife view binding for PutStatisticsFragment. The constructor looks up each bound view by
 * its layout id and assigns it to the matching fragment field. unbind later clears those fields so
 * the fragment stops holding the views.
 */
package com.dd2007.app.shengyijing.ui.fragment.advertise;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;
import com.github.mikephil.charting.charts.LineChart;

public class PutStatisticsFragment_ViewBinding implements Unbinder {
    private PutStatisticsFragment target;

    /**
     * Every lookup is required, so a layout missing any of these ids or holding a different view
     * type fails here rather than later in the fragment.
     */
    public PutStatisticsFragment_ViewBinding(PutStatisticsFragment target, View source) {
        this.target = target;

        // The quoted field description only feeds the error message when the lookup fails.
        target.tvBaoguangNum = Utils.findRequiredViewAsType(source, R.id.tv_baoguang_num, "field 'tvBaoguangNum'", TextView.class);
        target.tvClickNum = Utils.findRequiredViewAsType(source, R.id.tv_click_num, "field 'tvClickNum'", TextView.class);
        target.llYidonghome = Utils.findRequiredViewAsType(source, R.id.ll_yidonghome, "field 'llYidonghome'", LinearLayout.class);
        target.tvBofangNum = Utils.findRequiredViewAsType(source, R.id.tv_bofang_num, "field 'tvBofangNum'", TextView.class);
        target.tvGuankanNum = Utils.findRequiredViewAsType(source, R.id.tv_guankan_num, "field 'tvGuankanNum'", TextView.class);
        target.llSuperhome = Utils.findRequiredViewAsType(source, R.id.ll_superhome, "field 'llSuperhome'", LinearLayout.class);
        target.tvAddressNum = Utils.findRequiredViewAsType(source, R.id.tv_address_num, "field 'tvAddressNum'", TextView.class);
        target.tvMoneyNum = Utils.findRequiredViewAsType(source, R.id.tv_money_num, "field 'tvMoneyNum'", TextView.class);
        // The chart field comes from the chart2 id and must be a LineChart.
        target.chart = Utils.findRequiredViewAsType(source, R.id.chart2, "field 'chart'", LineChart.class);
        target.tvChartText = Utils.findRequiredViewAsType(source, R.id.tv_Chart_text, "field 'tvChartText'", TextView.class);
        target.tvChartTime = Utils.findRequiredViewAsType(source, R.id.tv_chart_time, "field 'tvChartTime'", TextView.class);
        target.tvChartStartTime = Utils.findRequiredViewAsType(source, R.id.tv_chart_start_time, "field 'tvChartStartTime'", TextView.class);
        target.tvChartEndTime = Utils.findRequiredViewAsType(source, R.id.tv_chart_end_time, "field 'tvChartEndTime'", TextView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
        target.llCharthome = Utils.findRequiredViewAsType(source, R.id.ll_charthome, "field 'llCharthome'", LinearLayout.class);
        target.titleGuankan = Utils.findRequiredViewAsType(source, R.id.title_guankan, "field 'titleGuankan'", TextView.class);
    }

    @Override
    public void unbind() {
        PutStatisticsFragment target = this.target;
        // A second unbind call throws instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped before the fields are cleared, so any later unbind sees
        // the null and throws.
        this.target = null;

        // After this point any fragment code that touches these fields, such as a late network
        // callback, sees null views.
        target.tvBaoguangNum = null;
        target.tvClickNum = null;
        target.llYidonghome = null;
        target.tvBofangNum = null;
        target.tvGuankanNum = null;
        target.llSuperhome = null;
        target.tvAddressNum = null;
        target.tvMoneyNum = null;
        target.chart = null;
        target.tvChartText = null;
        target.tvChartTime = null;
        target.tvChartStartTime = null;
        target.tvChartEndTime = null;
        target.tvEmpty = null;
        target.llCharthome = null;
        target.titleGuankan = null;
    }
}
