/*
 * Sets up a vertical list backed by AnalysisGoodsAdapter and fills it with four fixed items in
 * initData; the bundle and UI hooks do nothing.
 */
package com.dd2007.app.shengyijing.ui.fragment.analysis;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.adapter.AnalysisGoodsAdapter;
import com.dd2007.app.shengyijing.ui.BaseFragment;
import com.github.mikephil.charting.charts.LineChart;

import java.util.ArrayList;

public class AnalysisFundFragment extends BaseFragment {
    @BindView(R.id.line_chart_capital)
    LineChart lineChartCapital;
    @BindView(R.id.analysis_fund_recyclerView)
    RecyclerView recyclerView;
    private AnalysisGoodsAdapter adapter;

    @Override
    public int initContentView() {
        return R.layout.fragment_analysis_fund;
    }

    @Override
    public void getBundle(Bundle bundle) {

    }

    @Override
    public void initUI(View view) {

    }

    /**
     * The views must already be bound, since the manager and adapter are set on recyclerView
     * directly. Four items give four rows; how each row looks depends on how the adapter renders
     * its string.
     */
    @Override
    public void initData() {
        LinearLayoutManager manager = new LinearLayoutManager(App.context);
        recyclerView.setLayoutManager(manager);
        adapter=new AnalysisGoodsAdapter();
        recyclerView.setAdapter(adapter);
        ArrayList<String> list = new ArrayList<>();
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        adapter.setNewData(list);
    }
}
