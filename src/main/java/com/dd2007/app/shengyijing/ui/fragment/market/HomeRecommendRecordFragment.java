/*
 * Reuses GroupBookingRecordFragment's record list for recommendation sign-ups. It does this by
 * overriding the parent's layout, row adapter, activity-type, tap and request hooks.
 */
package com.dd2007.app.shengyijing.ui.fragment.market;

import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.adapter.MarketHomeRecommendAdapter;
import com.dd2007.app.shengyijing.bean.HttpResult;
import com.dd2007.app.shengyijing.bean.MarketActivityBean;
import com.dd2007.app.shengyijing.net.HttpSubscriber;
import com.dd2007.app.shengyijing.ui.activity.market.HomeRecommendApplyItemActivity;

import java.util.List;
import java.util.Map;

import rx.Subscription;

/**
 * 首页推荐报名记录：已提交的推荐报名（分组、审核状态、下架时间、商品数），10 条一页，下拉刷新、上拉加载；
 * 点一条打开它报名的商品，审核通过的分组报名还可追加商品。
 */
public class HomeRecommendRecordFragment extends GroupBookingRecordFragment {

    /**
     * The type argument goes into the fragment arguments under "type". Nothing in this class reads
     * it back.
     */
    public static HomeRecommendRecordFragment newInstance(String type) {
        HomeRecommendRecordFragment fragment = new HomeRecommendRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int recordLayout() {
        return R.layout.fragment_homerecommend_record;
    }

    @Override
    protected BaseQuickAdapter<MarketActivityBean, BaseViewHolder> createAdapter() {
        return new MarketHomeRecommendAdapter();
    }

    @Override
    protected String activityType() {
        // openRecord sends this value to the item screen as activityType.
        return "100";
    }

    /**
     * Opens the item screen for the tapped record. It passes the record's id, entry type, audit
     * state and group id, read straight from the bean as strings, plus this fragment's activity
     * type.
     */
    @Override
    protected void openRecord(MarketActivityBean bean) {
        Bundle bundle = new Bundle();
        bundle.putString("activityType", activityType());
        bundle.putString("activityId", bean.getId());
        bundle.putString("entrytype", bean.getEntrytype());
        bundle.putString("auditState", bean.getAuditState());
        bundle.putString("GroupId", bean.getGroupId());
        startActivity(HomeRecommendApplyItemActivity.class, bundle);
    }

    /** 推荐报名记录走 enrolmentItemData，不带活动类型 */
    @Override
    protected Subscription requestRecords(HttpSubscriber<HttpResult<List<MarketActivityBean>>> subscriber,
                                          Map<String, Object> map) {
        // The Subscription is returned to the caller and is not tracked in this class.
        return App.getmApi().enrolmentItemData(subscriber, map);
    }
}
