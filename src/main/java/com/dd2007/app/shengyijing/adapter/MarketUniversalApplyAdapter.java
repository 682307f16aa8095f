/*
 * Binds activity sign-up rows: the name, the sign-up and activity date ranges written as
 * "start至end", and a button label that depends on the activity state.
 */
package com.dd2007.app.shengyijing.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.bean.MarketActivityBean;

public class MarketUniversalApplyAdapter extends BaseQuickAdapter<MarketActivityBean, BaseViewHolder> {
    public MarketUniversalApplyAdapter() {
        super(R.layout.listitem_market_universal_apply, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, MarketActivityBean item) {
        // State 2 gets the label "报名已结束" (sign-up ended); every other state gets "报名". The other
        // three fields are the same in both branches.
        if (item.getState() != 2) {
            helper.setText(R.id.tv_activityName, item.getActivityName())
                    .setText(R.id.tv_signUpDate, "报名时间：" + item.getSignUpStartDate() + "至" + item.getSignUpEndDate())
                    .setText(R.id.tv_activityDate, "活动时间：" + item.getStartDate() + "至" + item.getEndDate())
                    .setText(R.id.tv_apply, "报名");
        } else {
            helper.setText(R.id.tv_activityName, item.getActivityName())
                    .setText(R.id.tv_signUpDate, "报名时间：" + item.getSignUpStartDate() + "至" + item.getSignUpEndDate())
                    .setText(R.id.tv_activityDate, "活动时间：" + item.getStartDate() + "至" + item.getEndDate())
                    .setText(R.id.tv_apply, "报名已结束");
        }
    }
}
