/*
 * Shows the activity_submit_succeed layout under the title "上传物料", with no data loading and no
 * listeners.
 */
package com.dd2007.app.shengyijing.ui.activity.advertise.type;

import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.ui.BaseActivity;

/**
 * 提交成功
 */

public class SubmitSucceedActivity extends BaseActivity {
    @Override
    protected int initContentView() {
        return R.layout.activity_submit_succeed;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initUiAndListener() {
        setTitle("上传物料");
    }
}
