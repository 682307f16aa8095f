/*
 * Fills a withdrawal-history row with operator, time and amount, then maps the status and channel
 * codes to Chinese labels. Status "0" shows as in progress in the main colour, "1" as success in
 * green, and any other value as failure in red.
 */
package com.dd2007.app.shengyijing.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.bean.WithdrawRecordBean;

public class WithdrawRecordAdapter extends BaseQuickAdapter<WithdrawRecordBean, BaseViewHolder> {

    public WithdrawRecordAdapter() {
        super(R.layout.listitem_withdraw_record, null);
    }


    @Override
    protected void convert(BaseViewHolder helper, WithdrawRecordBean item) {
        Context context = helper.itemView.getContext();
        helper.setText(R.id.tv_caozuoPeople, item.getCaozuoPeople())
                .setText(R.id.tv_txTime, item.getTxTime())
                .setText(R.id.tv_txMoney, item.getTxMoney())
        ;
        // getTxStatus() must not be null, since equals is called on it; an unknown code such as
        // "2" falls through to the failure label.
        if (item.getTxStatus().equals("0")) {
            helper.setText(R.id.tv_txStatus, "提现中")
                    .setTextColor(R.id.tv_txStatus, context.getResources().getColor(R.color.main_color));
        } else if(item.getTxStatus().equals("1")) {
            helper.setText(R.id.tv_txStatus, "提现成功")
                    .setTextColor(R.id.tv_txStatus, context.getResources().getColor(R.color.green_00be00));
        }else{
            helper.setText(R.id.tv_txStatus, "提现失败")
                    .setTextColor(R.id.tv_txStatus, context.getResources().getColor(R.color.red_e41818));
        }

        // Channel "0" shows Alipay and any other value shows UnionPay, each followed by the
        // account in parentheses, for example "支付宝(123)".
        if (item.getWithdrawalCanal().equals("0")) {
            helper.setText(R.id.tv_withdrawalCanal, "支付宝("+item.getTxAccount()+")");
        } else {
            helper.setText(R.id.tv_withdrawalCanal, "银联("+item.getTxAccount()+")");
        }

    }
}
