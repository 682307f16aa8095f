/*
 * Static screen that shows the activity rules: it only sets the title and inflates the rules
 * layout, and loads no data.
 */
package com.dd2007.app.shengyijing.ui.activity.market;

import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.ui.BaseActivity;

public class ActivityRulesActivity extends BaseActivity {

    @Override
    protected void initUiAndListener() {
        setTitle("活动规则");
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_rules;
    }

    @Override
    protected void initData() {

    }

}
