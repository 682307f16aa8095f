/*
 * Binds one tracking step in the logistics timeline: the time, the status and an icon marking the
 * newest step.
 */
package com.dd2007.app.shengyijing.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.bean.LogisticsListBean;

public class ListLogisticsInfoAdapter extends BaseQuickAdapter<LogisticsListBean.ListBean, BaseViewHolder> {

    public ListLogisticsInfoAdapter() {
        super(R.layout.listitem_logistics_info, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, LogisticsListBean.ListBean item) {

        // This layout is shared with the JD adapter. This adapter uses the second block and hides
        // the first.
        helper.getView(R.id.ll_1).setVisibility(View.GONE);
        helper.getView(R.id.ll_2).setVisibility(View.VISIBLE);

        helper.setText(R.id.tv_operateTime, item.getTimeX())
                .setText(R.id.tv_traceMark, item.getStatus());

        ImageView img_state = helper.getView(R.id.img_state);
        // The isLatestData flag is read from the bean, so whoever fills the list decides which
        // step counts as newest.
        if (item.isLatestData) {
            img_state.setImageResource(R.mipmap.ic_expressage_progress_new);
        } else {
            img_state.setImageResource(R.mipmap.ic_expressage_progress);
        }

    }
}
