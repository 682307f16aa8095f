/*
 * Binds one JD tracking record in the shared logistics layout. The first row gets an orange dot
 * and every other row gets a grey one.
 */
package com.dd2007.app.shengyijing.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.bean.LogisticsListBean;

public class ListLogisticsInfoJDAdapter extends BaseQuickAdapter<LogisticsListBean.OrderTrackBean, BaseViewHolder> {

    public ListLogisticsInfoJDAdapter() {
        super(R.layout.listitem_logistics_info, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, LogisticsListBean.OrderTrackBean item) {

        // Shows the first block and hides the second, the reverse of ListLogisticsInfoAdapter.
        helper.getView(R.id.ll_1).setVisibility(View.VISIBLE);
        helper.getView(R.id.ll_2).setVisibility(View.GONE);

        // The row at adapter position 0 gets the orange dot, so the first record in the list is
        // treated as the current one.
        if (helper.getAdapterPosition() == 0) {
            helper.setBackgroundRes(R.id.iv_big, R.drawable.shape_dot_orange_big_bg);
        } else {
            helper.setBackgroundRes(R.id.iv_big, R.drawable.shape_dot_gray_big_bg);
        }
        // The content and message time are shown just as the bean stores them.
        helper.setText(R.id.tv_content, item.getContent())
                .setText(R.id.tv_msgTime, item.getMsgTime());
    }
}
