/*
 * Row adapter for a coupon-picking list whose items are plain strings, built on the
 * listitem_pop_send_coupon layout. convert looks up the row's amount, threshold, type, name,
 * explanation, per-person limit and validity text views and its selection radio button.
 */
package com.dd2007.app.shengyijing.adapter;

import android.widget.RadioButton;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.shengyijing.R;

public class popSendCouponAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public popSendCouponAdapter() {
        super(R.layout.listitem_pop_send_coupon, null);
    }


    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tv_preferentialAmount = helper.getView(R.id.tv_preferentialAmount);
        TextView tv_minimumAmount = helper.getView(R.id.tv_minimumAmount);
        TextView tv_preferentialType = helper.getView(R.id.tv_preferentialType);
        TextView tv_preferentialName = helper.getView(R.id.tv_preferentialName);
        TextView tv_couponExplain = helper.getView(R.id.tv_couponExplain);
        TextView tv_limitPerPerson = helper.getView(R.id.tv_limitPerPerson);
        TextView tv_aging = helper.getView(R.id.tv_aging);
        RadioButton rb_select = helper.getView(R.id.rb_select);
    }
}
