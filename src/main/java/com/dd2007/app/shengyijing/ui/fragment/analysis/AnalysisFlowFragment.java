/*
 * Supplies the fragment_analysis_flow layout and leaves UI setup, data loading and argument
 * handling empty.
 */
package com.dd2007.app.shengyijing.ui.fragment.analysis;

import android.os.Bundle;
import android.view.View;

import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.ui.BaseFragment;

public class AnalysisFlowFragment extends BaseFragment {
    @Override
    public int initContentView() {
        return R.layout.fragment_analysis_flow;
    }

    @Override
    public void initUI(View view) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void getBundle(Bundle bundle) {

    }
}
