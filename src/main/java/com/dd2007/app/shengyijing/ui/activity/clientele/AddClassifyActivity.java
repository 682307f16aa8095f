/*
 * A screen that only shows the activity_add_classify layout; both setup hooks are empty, so it
 * sets no title, data or listeners here.
 */
package com.dd2007.app.shengyijing.ui.activity.clientele;

import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.ui.BaseActivity;

public class AddClassifyActivity extends BaseActivity {


    @Override
    protected void initUiAndListener() {

    }

    @Override
    protected int initContentView() {
        return R.layout.activity_add_classify;
    }


    @Override
    protected void initData() {

    }

}
