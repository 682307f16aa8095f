/*
 * Binds each order-person entry into a row of a popup list by writing the entry's name into the
 * row's type text view. The adapter starts with no data.
 */
package com.dd2007.app.shengyijing.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.bean.OrderPresonBean;

public class OrderPersonAdapter extends BaseQuickAdapter<OrderPresonBean, BaseViewHolder> {


    public OrderPersonAdapter() {
        super(R.layout.item_pop_choose_order_person,null);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderPresonBean item) {
        helper.setText(R.id.type,item.getName());

    }
}
