/*
 * Binds each PayTypeItemBean's text to tv_pay_name in a row of listitem_adaccount_pay_type; no
 * child views are registered for clicks.
 */
package com.dd2007.app.shengyijing.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.bean.advertisement.PayTypeItemBean;

/**
 * 广告账户充值的支付方式：每行一个支付方式名称，点击由页面处理。
 */
public class AdaccountPayTypeAdapter extends BaseQuickAdapter<PayTypeItemBean, BaseViewHolder> {

    public AdaccountPayTypeAdapter() {
        super(R.layout.listitem_adaccount_pay_type, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayTypeItemBean item) {
        helper.setText(R.id.tv_pay_name, item.getText());
    }
}
