/*
 * Renders after-sale refund rows. Each bean's refund state picks a status label, a style group and
 * which action views show, and that group then fills in the buyer name, the refund amount and a
 * nested goods list. The label and group are kept in the fields refundState and state, which
 * convert writes before the switch reads them, so all rows share them and they hold meaning only
 * within one bind. The delivery type picks an icon, and taps on the message, phone, consent and
 * refuse views go to the adapter's child click listener.
 */
package com.dd2007.app.shengyijing.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.bean.RefundListBean;

public class AftermarketAdapter extends BaseQuickAdapter<RefundListBean , BaseViewHolder> {

    /**
     * Style group chosen by convert: 0 for refunds still in progress (states 3, 4, 5 and 6), 1 for
     * state 1 and 2 for state 2. It also picks the mode passed to the nested RefundGoodsAdapter.
     */
    private int state = 0;
    /**
     * Status text for the row being bound. For in-progress rows, the switch puts the refund type
     * in front of it.
     */
    private String refundState = "";
    public AftermarketAdapter() {
        super(R.layout.item_aftermarket_list, null);
    }
    @Override
    protected void convert(BaseViewHolder helper, RefundListBean item) {
        // Codes 1 and 2 also hide the refund amount and the button bar here, because the later
        // switch sets those views only for group 0.
        if(item.getRefundState()==3){
            refundState = "(等待商家处理)";
            state = 0;
            // The consent button is shown for 3 and 5 and hidden for 4, 1 and 2. Code 6 leaves its
            // visibility as it was.
            helper.getView(R.id.tv_consent_refund).setVisibility(View.VISIBLE);
        } else if(item.getRefundState()==4){
            refundState = "(等待买家发货)";
            state = 0;
            helper.getView(R.id.tv_consent_refund).setVisibility(View.GONE);
        } else if(item.getRefundState()==5){
            refundState = "(买家已发货)";
            state = 0;
            helper.getView(R.id.tv_consent_refund).setVisibility(View.VISIBLE);
        } else if(item.getRefundState() == 1){
            refundState = "退款成功";
            state = 1;
            helper.getView(R.id.tv_consent_refund).setVisibility(View.GONE);
            helper.getView(R.id.tv_refund_money).setVisibility(View.GONE);
            helper.getView(R.id.ll_refund_button).setVisibility(View.GONE);
        } else if(item.getRefundState() == 2){
            refundState = "退款关闭";
            state = 2;
            helper.getView(R.id.tv_consent_refund).setVisibility(View.GONE);
            helper.getView(R.id.tv_refund_money).setVisibility(View.GONE);
            helper.getView(R.id.ll_refund_button).setVisibility(View.GONE);
        } else if(item.getRefundState() == 6){
                refundState="(等待用户处理)";
                state = 0;
        }
        switch (state){
            case 0:
                // Types 0 and 1 each add their own prefix; for example, type 1 with state 4 gives
                // 退货退款(等待买家发货). Any other type leaves the status text as it was set above.
                int refundType = item.getRefundType();
                if(refundType == 0){
                    refundState = "仅退款"+refundState;
                }else if (refundType == 1){
                    refundState = "退货退款"+refundState;
                }
                helper.setText(R.id.tv_refund_pattern,refundState)
                        .setText(R.id.tv_name,item.getUserName())
                        .setText(R.id.tv_refund_price,"￥"+item.getRefundAmount());
                RecyclerView recyclerView = helper.getView(R.id.recyclerView);
                // A new layout manager and a new RefundGoodsAdapter are created on every bind, so
                // the nested list always shows this row's getItems().
                recyclerView.setLayoutManager(new LinearLayoutManager(App.context));
                RefundGoodsAdapter refundGoodsAdapter = new RefundGoodsAdapter(0);
                recyclerView.setAdapter(refundGoodsAdapter);
                refundGoodsAdapter.setNewData(item.getItems());
                // State 6 hides the refund amount and the button bar, while states 3, 4 and 5 show
                // them, undoing a GONE left by a recycled row that had state 1 or 2.
                int shown = item.getRefundState() != 6 ? View.VISIBLE : View.GONE;
                helper.getView(R.id.tv_refund_money).setVisibility(shown);
                helper.getView(R.id.ll_refund_button).setVisibility(shown);
                break;
            case 1:
                helper.setText(R.id.tv_refund_pattern,refundState)
                        .setText(R.id.tv_name,item.getUserName())
                        .setText(R.id.tv_refund_price,"￥"+item.getRefundAmount());
                RecyclerView recyclerView_complete = helper.getView(R.id.recyclerView);
                recyclerView_complete.setLayoutManager(new LinearLayoutManager(App.context));
                RefundGoodsAdapter refundGoodsAdapter_complete = new RefundGoodsAdapter(1);
                recyclerView_complete.setAdapter(refundGoodsAdapter_complete);
                refundGoodsAdapter_complete.setNewData(item.getItems());
                break;
            case 2:
                helper.setText(R.id.tv_refund_pattern,refundState)
                        .setText(R.id.tv_name,item.getUserName())
                        .setText(R.id.tv_refund_price,"￥"+item.getRefundAmount());
                RecyclerView recyclerView_close = helper.getView(R.id.recyclerView);
                recyclerView_close.setLayoutManager(new LinearLayoutManager(App.context));
                RefundGoodsAdapter refundGoodsAdapter_close = new RefundGoodsAdapter(2);
                recyclerView_close.setAdapter(refundGoodsAdapter_close);
                refundGoodsAdapter_close.setNewData(item.getItems());
                break;
        }
        // Codes "1" and "3" pick their own icons. "2", any other code, null and an empty string
        // all keep the default shop icon.
        String distributionType = item.getMainDistributionType();
        int img = R.mipmap.ic_shop_details_shop;
        if(!TextUtils.isEmpty(distributionType)){
            switch (distributionType){
                case "1":
                    img = R.mipmap.ic_shop_details_kuaidi;
                    break;
                case"2":
                    img = R.mipmap.ic_shop_details_shop;
                    break;
                case "3":
                    img = R.mipmap.ic_shop_details_shangmen;
                    break;
            }
        }
        ((ImageView)helper.getView(R.id.im_delivery_type)).setImageResource(img);
        // Registered on every bind; BaseQuickAdapter forwards taps on these four views to the
        // child click listener set by whoever owns the list.
        helper.addOnClickListener(R.id.im_message).addOnClickListener(R.id.im_phone).addOnClickListener(R.id.tv_consent_refund).addOnClickListener(R.id.tv_refuse_refund);
    }
}
