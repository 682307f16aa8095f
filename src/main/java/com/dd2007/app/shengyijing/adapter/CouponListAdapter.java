/*
 * Binds one coupon row in a merchant's coupon list: the amounts, validity, counters and a type
 * label. Each bind also sends a request for the number of goods the coupon covers in the current
 * shop. The coupon's state and type decide the background, which action buttons show and whether
 * the goods link appears. Taps on the action and counter views go to the adapter's child click
 * listener.
 */
package com.dd2007.app.shengyijing.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.bean.ApplyGoodsBean;
import com.dd2007.app.shengyijing.bean.CouponItemBean;

import java.util.HashMap;

import rx.Subscriber;

public class CouponListAdapter extends BaseQuickAdapter<CouponItemBean, BaseViewHolder> {
    public CouponListAdapter() {
        super(R.layout.listitem_coupon_list, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponItemBean item) {
        Context context = helper.itemView.getContext();
        // Money values get a "¥" prefix. The minimum amount sits inside a phrase, so a minimum of
        // 100 shows as "满100元可用".
        helper.setText(R.id.tv_preferentialAmount, "¥" + item.getPreferentialAmount())
                .setText(R.id.tv_minimumAmount, "满" + item.getMinimumAmount() + "元可用")
                .setText(R.id.tv_preferentialName, item.getPreferentialName())
                .setText(R.id.tv_couponExplain, item.getPreferentialContent())
                .setText(R.id.tv_limitPerPerson, "每人限领" + item.getLimitPerPerson() + "张")
                .setText(R.id.tv_stock, item.getStock())
                .setText(R.id.tv_receiveNum, item.getReceiveNum())
                .setText(R.id.tv_useNum, item.getUseNum())
                .setText(R.id.tv_sfMoney, item.getSfMoney());

        // The query is keyed by the coupon id and the id of the shop held by the App singleton, so
        // the count matches the shop currently open.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("preferentialId", item.getId());
        hashMap.put("shopId", App.getInstance().getShopListBean().getId());
        // Each bind asks for the number of goods the coupon applies to in the current shop, and
        // writes that count into tv_goods when the reply arrives, if the row still shows this coupon.
        final View tv_goods = helper.getView(R.id.tv_goods);
        // The tag holds the coupon this view is bound to now, and the async reply checks it before
        // writing anything.
        tv_goods.setTag(R.id.tv_goods, item);
        // Clears the count left by an earlier bind of this recycled view. If the request fails,
        // the count stays blank, because onError does nothing.
        helper.setText(R.id.tv_goods, "");
        App.getmApi().queryCouponApplyGoods(new Subscriber<ApplyGoodsBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ApplyGoodsBean applyGoodsBean) {
                // Compares by reference. If the view was rebound to another coupon before the
                // reply came back, the tag no longer matches and the late count is dropped.
                if (tv_goods.getTag(R.id.tv_goods) != item) {
                    return;
                }
                int goodsNum = applyGoodsBean.getItemsSum();
                helper.setText(R.id.tv_goods, "" + goodsNum);
            }
        }, hashMap);
        LinearLayout ll_goods = (LinearLayout) helper.getView(R.id.ll_goods);
        // A couponEffective value of 1 shows a fixed "start-end" range. Any other value shows a
        // relative period, so 7 reads "领取后7天有效".
        if (item.getCouponEffective() == 1) {
            helper.setText(R.id.tv_aging, item.getStartDate() + "-" + item.getEndDate());
        } else {
            helper.setText(R.id.tv_aging, "领取后" + item.getCeDateNum() + "天有效");
        }
        LinearLayout ll_couponBg = (LinearLayout) helper.getView(R.id.ll_couponBg);
        LinearLayout ll_button_home = (LinearLayout) helper.getView(R.id.ll_button_home);
        TextView tv_dispense = (TextView) helper.getView(R.id.tv_dispense);
        // State 2 hides all action buttons and uses a grey background. State 0 shows the buttons,
        // but shows the dispense button only for shop-wide coupons. Any other state shows the
        // buttons with dispense hidden, all on an orange background.
        if (item.getRadioState() == 2) {
            ll_button_home.setVisibility(View.GONE);
            ll_couponBg.setBackground(context.getResources().getDrawable(R.drawable.shape_solid_gray_lucency_10dp));
        } else if (item.getRadioState() == 0) {
            if (item.getPreferentialType() == 1) {
                ll_button_home.setVisibility(View.VISIBLE);
                tv_dispense.setVisibility(View.VISIBLE);
                ll_couponBg.setBackground(context.getResources().getDrawable(R.drawable.shape_solid_orange_lucency_10dp));
            } else {
                ll_button_home.setVisibility(View.VISIBLE);
                tv_dispense.setVisibility(View.GONE);
                ll_couponBg.setBackground(context.getResources().getDrawable(R.drawable.shape_solid_orange_lucency_10dp));
            }
        } else {
            ll_button_home.setVisibility(View.VISIBLE);
            tv_dispense.setVisibility(View.GONE);
            ll_couponBg.setBackground(context.getResources().getDrawable(R.drawable.shape_solid_orange_lucency_10dp));
        }
        //赠送类型：1店铺满减，其余商品满减
        if (item.getPreferentialType() == 1) {
            helper.setText(R.id.tv_preferentialType, "店铺满减");
            // Shop-wide coupons hide the goods-count link, because that link belongs only to goods
            // coupons.
            ll_goods.setVisibility(View.GONE);
        } else {
            helper.setText(R.id.tv_preferentialType, "商品满减");
            ll_goods.setVisibility(View.VISIBLE);
        }
        // These ids send their taps to the adapter's child click listener, and the host tells the
        // actions apart by view id.
        helper.addOnClickListener(R.id.tv_dispense, R.id.tv_add_stock, R.id.tv_stop_dispense, R.id.ll_useNum, R.id.ll_receiveNum, R.id.ll_goods);
    }
}
