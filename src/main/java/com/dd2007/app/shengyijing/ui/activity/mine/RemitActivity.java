/*
 * Shows a fixed-layout screen titled for bank transfers to a company account; it loads no data and
 * sets no listeners.
 */
package com.dd2007.app.shengyijing.ui.activity.mine;

import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.ui.BaseActivity;

/**
 * 汇款Activity
 */
public class RemitActivity extends BaseActivity {

    @Override
    protected int initContentView() {
        return R.layout.activity_remit;
    }

    @Override
    protected void initUiAndListener() {
        setTitle("对公汇款");
    }

    @Override
    protected void initData() {
    }

}
