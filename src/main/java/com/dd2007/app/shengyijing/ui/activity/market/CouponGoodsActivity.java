/*
 * Lists the goods a coupon applies to in the current shop, ten per page, with pull-to-refresh. The
 * shop comes from the App instance and the coupon id from the intent, both read once during setup.
 * Requests start from the initial load, adapter load-more, a pull refresh and a refresh timed 2
 * seconds after initData. Every request takes a fresh number from requestSeq, and callbacks of any
 * request but the latest return early, so only the most recent response changes the list.
 */
package com.dd2007.app.shengyijing.ui.activity.market;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.adapter.CouponGoodsAdapter;
import com.dd2007.app.shengyijing.bean.CouponGoodsBean;
import com.dd2007.app.shengyijing.bean.HttpResult;
import com.dd2007.app.shengyijing.bean.ShopBean;
import com.dd2007.app.shengyijing.ui.BaseActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * 商品列表
 */
public class CouponGoodsActivity extends BaseActivity {
    
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    
    private CouponGoodsAdapter adapter;
    /**
     * Read once from the intent and sent with every request.
     */
    private String preferentialId;//优惠券id
    /**
     * 1-based page to request next; reset to 1 by both refresh paths.
     */
    private int pageNum = 1;
    /**
     * Number of the latest request; responses from earlier requests are ignored.
     */
    private int requestSeq;
    /**
     * The current shop; its id is sent as shopId, so it must be non-null before the first query
     * runs.
     */
    private ShopBean.DataBean.ShopListBean shopListBean;
    
    @Override
    protected int initContentView() {
        return R.layout.activity_recyclerview;
    }
    
    @Override
    protected void initUiAndListener() {
        setTitle("适用商品");
        // Read before the query below, which calls getId on it.
        shopListBean = App.getInstance().getShopListBean();
        preferentialId = getIntent().getStringExtra("preferentialId");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CouponGoodsAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                queryItemSpuByShopId();
            }
        }, recyclerView);
        queryItemSpuByShopId();
    }
    
    @Override
    protected void initData() {
        swipeRefreshLayout.refreshDrawableState();
        // After 2000 ms this shows the spinner and reloads from page 1; the new request supersedes
        // the initial one if that is still pending.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
                pageNum = 1;
                queryItemSpuByShopId();
            }
        }, 2000);
    
        //监听下拉刷新
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Only the page is reset here; the query itself takes the next sequence number.
                pageNum = 1;
                queryItemSpuByShopId();
            }
        });
    }
    
    /**
     * 查询当前适用的商品
     */
    private void queryItemSpuByShopId() {
        Map<String, Object> map = new HashMap<>();
        map.put("preferentialId", preferentialId);
        map.put("pageNum", pageNum);
        map.put("pageSize", "10");
        map.put("shopId", shopListBean.getId());
        // Pre-increment, so every request, including load-more, gets a number above all earlier
        // ones. Example: page 2 goes out as seq 4, a refresh sends page 1 as seq 5, and the seq 4
        // reply is dropped because requestSeq is 5.
        final int seq = ++requestSeq;
        addSubscription(App.getmApi().queryItemSpuByShopId(new Subscriber<HttpResult<List<CouponGoodsBean>>>() {
            @Override
            public void onCompleted() {
        
            }
    
            @Override
            public void onError(Throwable e) {
                // A failure resets only the footer and spinner here; no message is shown.
                if (seq != requestSeq) {
                    return;
                }
                adapter.loadMoreFail();
                swipeRefreshLayout.setRefreshing(false);
            }
    
            @Override
            public void onNext(HttpResult<List<CouponGoodsBean>> result) {
                if (seq != requestSeq) {
                    return;
                }
                // A null or rejected result leaves the list and pageNum unchanged but still stops
                // the spinner below.
                if (result != null) {
                    if (result.state) {
                        // Page 1 replaces the rows, which drops the old list after a refresh.
                        if (pageNum == 1) {
                            adapter.setNewData(result.data);
                            adapter.loadMoreComplete();
                        } else {
                            adapter.loadMoreComplete();
                            adapter.addData(result.data);
                        }
                        // Example: pageCount 1. The first page meets 1 >= 1, load-more ends, and
                        // pageNum stays 1.
                        if (pageNum >= result.pageCount) {
                            adapter.loadMoreEnd();
                        } else {
                            pageNum++;
                        }
                    }
                }
                // Reached for every current response, so the spinner stops even when the result is
                // rejected.
                swipeRefreshLayout.setRefreshing(false);
            }
        }, map));
    }
}
