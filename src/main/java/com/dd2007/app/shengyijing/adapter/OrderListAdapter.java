/*
 * Binds one order card in the order list. First every action button is hidden, then the order
 * state decides which buttons to show and which state label to use. That label is passed to a
 * nested goods list, where tapping any goods row opens the order detail screen with the order
 * number. The card also shows the summed quantity and a total in money alone or points plus money.
 * It sets the remark's visibility and a group-buy badge. Taps on the action buttons, phone,
 * message and add-remark views go to the adapter's child-click listener.
 */
package com.dd2007.app.shengyijing.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.bean.OrderShowBean;
import com.dd2007.app.shengyijing.ui.activity.store.order.OrderInfoActivity;
import com.dd2007.app.shengyijing.utils.StringUtil;

import java.util.List;

public class OrderListAdapter extends BaseQuickAdapter<OrderShowBean, BaseViewHolder> {
    public OrderListAdapter() {
        super(R.layout.listitem_order_list_new, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, final OrderShowBean item) {
        Context context = helper.itemView.getContext();

        helper.addOnClickListener(R.id.tv_add_remark);
        TextView tv_order_send_type = helper.getView(R.id.tv_order_send_type);
        TextView tvBtn_quxiao = helper.getView(R.id.tvBtn_quxiao);
        TextView tvBtn_wuliu = helper.getView(R.id.tvBtn_wuliu);
        TextView tvBtn_fahuo = helper.getView(R.id.tvBtn_fahuo);
        TextView tvBtn_jiedan = helper.getView(R.id.tvBtn_jiedan);
        TextView tvBtn_xiaofeima = helper.getView(R.id.tvBtn_xiaofeima);
        TextView tvBtn_dingdan = helper.getView(R.id.tvBtn_dingdan);
        TextView tvBtn_tixing = helper.getView(R.id.tvBtn_tixing);
        // All seven buttons are registered even when hidden, so the listener's switch on view id
        // handles whichever ones the state shows.
        helper.addOnClickListener(R.id.tvBtn_quxiao, R.id.tvBtn_wuliu, R.id.tvBtn_fahuo,
                R.id.tvBtn_jiedan, R.id.tvBtn_xiaofeima, R.id.tvBtn_dingdan, R.id.tvBtn_tixing,
                R.id.image_order_phone, R.id.image_order_message);


        // Reset on each bind because the views are recycled; each state case below shows only the
        // buttons it needs.
        tvBtn_quxiao.setVisibility(View.GONE);
        tvBtn_wuliu.setVisibility(View.GONE);
        tvBtn_fahuo.setVisibility(View.GONE);
        tvBtn_jiedan.setVisibility(View.GONE);
        tvBtn_xiaofeima.setVisibility(View.GONE);
        tvBtn_dingdan.setVisibility(View.GONE);
        tvBtn_tixing.setVisibility(View.GONE);


        String orderState = "";
        int orderType = item.getOrderState();
        // The source comes from the first goods item; an empty string stands in when there are no
        // items, so the equals checks below never run on null.
        String source = item.getItems() == null || item.getItems().isEmpty() ? "" : item.getItems().get(0).getSource();
        switch (orderType) {
            case 0:
                orderState = "待付款";
                tvBtn_tixing.setVisibility(View.VISIBLE);
                break;
            case 1:
                orderState = "待发货";
                // In the awaiting-shipment state, the ship button is shown only when the source is
                // neither "01" nor "03".
                if (!source.equals("01") && !source.equals("03")) {
                    tvBtn_fahuo.setVisibility(View.VISIBLE);
                    tvBtn_fahuo.setText("发货");
                }
                break;
            case 2:
                orderState = "待服务";
                int whetherToOrder = item.getWhetherToOrder();
                // 0 shows "接单", 1 shows "更换接单人", and 2 shows the tvBtn_xiaofeima button; any other
                // value shows no action button.
                switch (whetherToOrder) {
                    case 0:
                        tvBtn_jiedan.setText("接单");
                        tvBtn_jiedan.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        tvBtn_jiedan.setText("更换接单人");
                        tvBtn_jiedan.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        tvBtn_xiaofeima.setVisibility(View.VISIBLE);
                        break;
                }
                break;
            case 3:
                orderState = "已发货";
                tvBtn_wuliu.setVisibility(View.VISIBLE);
                // Written as "02".equals(...) so that a null main source is simply false.
                if ("02".equals(item.getMainSource())) {
                    tvBtn_fahuo.setVisibility(View.VISIBLE);
                    tvBtn_fahuo.setText("继续发货");
                }
                break;
            case 4:
                orderState = "已完成";
                // Distribution type "1" is the one GetDistributionType maps to express delivery,
                // and only then is tvBtn_wuliu shown for a finished order.
                if (item.getMainDistributionType().equals("1")) {
                    tvBtn_wuliu.setVisibility(View.VISIBLE);
                } else {
                    tvBtn_wuliu.setVisibility(View.GONE);
                }
                break;
            case 5:
                orderState = "已关闭";
                // The distribution-type text set further down overwrites this, so the same text is
                // set again after the totals.
                tv_order_send_type.setText("自动关闭");
                break;
        }


        RecyclerView rv = helper.getView(R.id.rv_shop_list_item);
        // A new layout manager and child adapter are created on every bind, so a recycled card
        // never keeps the previous order's goods.
        rv.setLayoutManager(new LinearLayoutManager(context));

        final OrderListItemShopsAdapter itemShopsAdapter = new OrderListItemShopsAdapter(orderState);
        rv.setAdapter(itemShopsAdapter);
        itemShopsAdapter.setNewData(item.getItems());

        // Any goods row opens the detail screen; the position is ignored, and only the outer
        // order's number is passed.
        itemShopsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(context, OrderInfoActivity.class);
                intent.putExtra("orderNo", item.getOrderNo());
                context.startActivity(intent);
            }
        });

        int shop_size = 0;
        List<OrderShowBean.ItemsBean> items = item.getItems();
        // itemNum must be a decimal integer string for parseInt; for example, items with "2" and
        // "3" give "共5件". A null list gives 0.
        for (int i = 0; items != null && i < items.size(); i++) {
            String itemNum = items.get(i).getItemNum();
            shop_size += Integer.parseInt(itemNum);
        }
        // An empty points value or "0" shows only the money, such as "¥9.9"; otherwise points and
        // money are combined, such as "100积分+¥9.9".
        if (StringUtil.empty(item.getExchangeIntegral()) || item.getExchangeIntegral().equals("0")) {
            helper.setText(R.id.tv_order_name, item.getUserName())
                    .setText(R.id.tv_make_order_time, item.getOrderTime())
                    .setText(R.id.tv_shop_total_num, "共" + shop_size + "件")
                    .setText(R.id.tv_shop_total_money, "¥" + item.getMainItemTotal())
                    .setText(R.id.tv_order_send_type, GetDistributionType(item.getMainDistributionType()))
                    .setText(R.id.tv_shop_remark, "买家留言：" + item.getRemark());
        } else {
            helper.setText(R.id.tv_order_name, item.getUserName())
                    .setText(R.id.tv_make_order_time, item.getOrderTime())
                    .setText(R.id.tv_shop_total_num, "共" + shop_size + "件")
                    .setText(R.id.tv_shop_total_money, item.getExchangeIntegral() + "积分+¥" + item.getMainItemTotal())
                    .setText(R.id.tv_order_send_type, GetDistributionType(item.getMainDistributionType()))
                    .setText(R.id.tv_shop_remark, "买家留言：" + item.getRemark());
        }


        // Reapplied here because the chained setText above replaced the state-5 text with the
        // distribution type.
        if (orderType == 5) {
            tv_order_send_type.setText("自动关闭");
        }

        if (StringUtils.isEmpty(item.getRemark())) {
            helper.getView(R.id.tv_shop_remark).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_shop_remark).setVisibility(View.VISIBLE);
        }


        TextView tv_pintuan = helper.getView(R.id.tv_pintuan);

        // Order type 0 hides the group-buy badge; 1, 2 and 3 map to in progress, succeeded and
        // failed, and any other value shows an empty badge.
        if (item.getOrderType() == 0) {
            tv_pintuan.setVisibility(View.GONE);
        } else {
            tv_pintuan.setVisibility(View.VISIBLE);
            int orderType1 = item.getOrderType();
            String pintuanType = "";
            switch (orderType1) {
                case 1:
                    pintuanType = "拼团中";
                    break;
                case 2:
                    pintuanType = "拼团成功";
                    break;
                case 3:
                    pintuanType = "拼团失败";
                    break;
            }
            tv_pintuan.setText(pintuanType);
        }
    }

    /**
     * "1" maps to express, "2" to in-store, and any other value to home service; a null state
     * would throw on equals.
     */
    private String GetDistributionType(String state) {
        if (state.equals("1")) {
            return "快递";
        } else if (state.equals("2")) {
            return "到店";
        } else {
            return "上门";
        }
    }
}
