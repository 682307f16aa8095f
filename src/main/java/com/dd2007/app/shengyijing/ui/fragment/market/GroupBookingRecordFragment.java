/*
 * Loads activity sign-up records page by page through pull-to-refresh, load-more and an EventBus
 * refresh message, all of which go through queryActivity. queryActivity sends pageNum and a page
 * size of 10 via requestRecords, then either replaces or appends the list and either advances
 * pageNum or ends load-more. pageNum and requestSeq are shared by all three triggers, so a refresh
 * resets pageNum to 1 and a newer request makes older responses be ignored.
 */
package com.dd2007.app.shengyijing.ui.fragment.market;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.adapter.MarketGroupBookingRecordAdapter;
import com.dd2007.app.shengyijing.bean.HttpResult;
import com.dd2007.app.shengyijing.bean.MarketActivityBean;
import com.dd2007.app.shengyijing.net.HttpSubscriber;
import com.dd2007.app.shengyijing.ui.BaseFragment;
import com.dd2007.app.shengyijing.ui.activity.market.ShowApplyItemActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;

/**
 * 拼团报名记录：已报名的拼团活动（activityType "4"），10 条一页，下拉刷新、上拉加载；点一条查看该活动报名的商品。
 * 其它活动的报名记录继承本类，只换布局、适配器、活动类型，或请求与点击。
 */
public class GroupBookingRecordFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SmartRefreshLayout swipeRefreshLayout;

    private BaseQuickAdapter<MarketActivityBean, BaseViewHolder> adapter;
    /** 下一次要请求的页；为 1 时返回的数据替换列表 */
    private int pageNum = 1;
    /** 最近一次请求的序号；只处理最近一次请求的返回 */
    private int requestSeq;

    public static GroupBookingRecordFragment newInstance(String type) {
        GroupBookingRecordFragment fragment = new GroupBookingRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int initContentView() {
        // The isRegistered check avoids registering twice, which EventBus rejects with an
        // exception; it pairs with the unregister in onDestroyView, so a recreated view registers
        // again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return recordLayout();
    }

    /** 本页布局，须含 recyclerView 与 swipeRefreshLayout */
    protected int recordLayout() {
        return R.layout.fragment_groupbooking_record;
    }

    /** 列表的适配器 */
    protected BaseQuickAdapter<MarketActivityBean, BaseViewHolder> createAdapter() {
        return new MarketGroupBookingRecordAdapter();
    }

    /** 查询与查看时用的活动类型 */
    protected String activityType() {
        return "4";
    }

    /** 点一条：查看该活动报名的商品 */
    protected void openRecord(MarketActivityBean bean) {
        Bundle bundle = new Bundle();
        bundle.putString("activityType", activityType());
        bundle.putString("activityId", bean.getId());
        startActivity(ShowApplyItemActivity.class, bundle);
    }

    /** 请求一页记录；map 已带 pageNum、pageSize */
    protected Subscription requestRecords(HttpSubscriber<HttpResult<List<MarketActivityBean>>> subscriber,
                                          Map<String, Object> map) {
        map.put("activityType", activityType());
        // An override receives the map with paging already set and returns the call's Subscription
        // so queryActivity can pass it to addSubscription.
        return App.getmApi().queryActivity(subscriber, map);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 报名成功或移除商品后发出 "marketRefresh"，记录从第一页重新加载。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void groupRefresh(String message) {
        // Other strings on the bus are ignored. A refresh restarts at page 1 and, through
        // requestSeq, causes any load-more still in flight to be discarded.
        if (message.equals("marketRefresh")) {
            pageNum = 1;
            queryActivity();
        }
    }

    @Override
    public void getBundle(Bundle bundle) {
    }

    @Override
    public void initUI(View view) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = createAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.layout_no_data);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Passes the bean at the tapped position to the openRecord hook, which decides
                // what screen opens.
                openRecord(adapter.getData().get(position));
            }
        });
        // Reuses pageNum, which already points at the next page after the last successful
        // response.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                queryActivity();
            }
        }, recyclerView);
        swipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                queryActivity();
            }
        });
        queryActivity();
    }

    @Override
    public void initData() {
    }

    private void queryActivity() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", "10");
        // Each call takes a new id. For example, a load-more for page 3 gets id 5; a pull-down
        // before it returns resets pageNum to 1 and gets id 6, so the page-3 response is dropped
        // instead of being appended to the fresh list.
        final int requestId = ++requestSeq;
        addSubscription(requestRecords(new HttpSubscriber<HttpResult<List<MarketActivityBean>>>() {
            @Override
            public void onNext(HttpResult<List<MarketActivityBean>> result) {
                if (requestId != requestSeq) {
                    return;
                }
                if (result != null && result.state) {
                    // Page 1 replaces the list, and loadMoreComplete returns the load-more footer
                    // to idle even if the old list had ended or failed.
                    if (pageNum == 1) {
                        adapter.setNewData(result.data);
                        adapter.loadMoreComplete();
                    } else {
                        adapter.loadMoreComplete();
                        if (result.data != null) {
                            adapter.addData(result.data);
                        }
                    }
                    // pageCount comes from the response: with pageCount 3, the response for page 3
                    // ends load-more, while the one for page 2 moves pageNum to 3; a pageCount of
                    // 0 also ends it on page 1.
                    if (pageNum >= result.pageCount) {
                        adapter.loadMoreEnd();
                    } else {
                        pageNum++;
                    }
                } else if (pageNum > 1) {
                    adapter.loadMoreFail();
                }
            }

            @Override
            public void onFinished() {
                // The field can be null if the bound views were cleared before the request
                // finished.
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.finishRefresh();
                }
            }
        }, map));
    }
}
