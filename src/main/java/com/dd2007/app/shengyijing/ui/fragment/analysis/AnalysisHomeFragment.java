/*
 * Inflates the fragment_analysis_home layout and nothing else; its bundle, UI and data hooks are
 * all empty, so the screen shows only what the layout declares.
 */
package com.dd2007.app.shengyijing.ui.fragment.analysis;

import android.os.Bundle;
import android.view.View;

import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.ui.BaseFragment;

public class AnalysisHomeFragment extends BaseFragment {
    @Override
    public int initContentView() {
        return R.layout.fragment_analysis_home;
    }

    @Override
    public void getBundle(Bundle bundle) {

    }

    @Override
    public void initUI(View view) {

    }

    @Override
    public void initData() {

    }
}
