/*
 * Gives the shared record list its layout, row adapter and activity type for this activity. Taps
 * and requests keep GroupBookingRecordFragment's own behavior, since this class does not override
 * them.
 */
package com.dd2007.app.shengyijing.ui.fragment.market;

import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.adapter.MarketUniversalRecordAdapter;
import com.dd2007.app.shengyijing.bean.MarketActivityBean;

/**
 * 活动报名记录：已报名的万能活动（activityType "5"），10 条一页，下拉刷新、上拉加载；点一条查看该活动报名的商品。
 */
public class UniversalRecordFragment extends GroupBookingRecordFragment {

    /**
     * The type argument is stored under "type" and is not read in this class.
     */
    public static UniversalRecordFragment newInstance(String type) {
        UniversalRecordFragment fragment = new UniversalRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int recordLayout() {
        return R.layout.fragment_universal_record;
    }

    @Override
    protected BaseQuickAdapter<MarketActivityBean, BaseViewHolder> createAdapter() {
        return new MarketUniversalRecordAdapter();
    }

    @Override
    protected String activityType() {
        // Returned as this list's activity type; the parent class decides how the value is used.
        return "5";
    }
}
