/*
 * Lists the users who claimed one coupon, ten per page, with pull-to-refresh. Requests start from
 * three places: the initial load, the adapter's load-more callback, and a refresh, either pulled
 * by the user or run 2 seconds after initData. Both refresh paths reset pageNum to 1 and increment
 * refreshGeneration before querying. Each request captures the generation when it is sent, and its
 * callbacks return early if that value has changed, so a page that arrives after a refresh is not
 * merged into the reset list.
 */
package com.dd2007.app.shengyijing.ui.activity.market;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.adapter.CouponGetListAdapter;
import com.dd2007.app.shengyijing.bean.CouponRecordBean;
import com.dd2007.app.shengyijing.bean.HttpResult;
import com.dd2007.app.shengyijing.ui.BaseActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * 领取列表
 */
public class CouponGetListActivity extends BaseActivity {
    
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    
    private CouponGetListAdapter adapter;
    
    private String preferentialId;
    /**
     * 1-based page to request next; advanced only by an accepted response with more pages, and
     * reset to 1 by both refresh paths.
     */
    private int pageNum = 1;
    /**
     * Bumped by both refresh paths so responses to requests sent before a refresh are ignored.
     */
    private int refreshGeneration;
    
    @Override
    protected int initContentView() {
        return R.layout.activity_recyclerview;
    }
    
    @Override
    protected void initUiAndListener() {
        setTitle("领取详情");
        // Read once and sent with every request; null if the extra is absent.
        preferentialId = getIntent().getStringExtra("preferentialId");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CouponGetListAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                appQueryCouponPeople();
            }
        }, recyclerView);
        // First-page request with generation 0. If it is still pending when the timed refresh
        // below runs, its response is dropped as stale.
        appQueryCouponPeople();
    }
    
    @Override
    protected void initData() {
        adapter.setEmptyView(R.layout.layout_no_data);
        swipeRefreshLayout.refreshDrawableState();
        // After 2000 ms this shows the spinner and reloads page 1 as a new generation.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
                // The reset and the increment must come before the query so the request both asks
                // for page 1 and captures the new generation.
                pageNum = 1;
                refreshGeneration++;
                appQueryCouponPeople();
            }
        }, 2000);
    
        //监听下拉刷新
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The pull gesture has already shown the spinner; only the page and the generation
                // need resetting here.
                pageNum = 1;
                refreshGeneration++;
                appQueryCouponPeople();
            }
        });
    }
    
    /**
     * 查询优惠券领取记录
     */
    private void appQueryCouponPeople() {
        Map<String, Object> map = new HashMap<>();
        map.put("preferentialId", preferentialId);
        map.put("pageNum", pageNum);
        map.put("pageSize", "10");
        // Example: a load-more for page 2 is sent with generation 0. The user pulls to refresh,
        // which moves the generation to 1. The page-2 reply compares 0 with 1 and returns without
        // touching the list, pageNum or the spinner.
        final int requestGeneration = refreshGeneration;
        addSubscription(App.getmApi().appQueryCouponPeople(new Subscriber<HttpResult<List<CouponRecordBean>>>() {
            @Override
            public void onCompleted() {
        
            }
    
            @Override
            public void onError(Throwable e) {
                // A stale failure is ignored too; the newer request clears the spinner and reports
                // its own result.
                if (requestGeneration != refreshGeneration) {
                    return;
                }
                swipeRefreshLayout.setRefreshing(false);
                adapter.loadMoreFail();
                Toast.makeText(CouponGetListActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
            }
    
            @Override
            public void onNext(HttpResult<List<CouponRecordBean>> result) {
                if (requestGeneration != refreshGeneration) {
                    return;
                }
                // A null or rejected result leaves the list and pageNum as they were, but still
                // reaches the spinner reset below.
                if (result != null) {
                    if (result.state) {
                        // Page 1 arrives either from the first load or after a refresh, so the old
                        // rows are replaced rather than appended to.
                        if (pageNum == 1) {
                            adapter.setNewData(result.data);
                            adapter.loadMoreComplete();
                        } else {
                            adapter.loadMoreComplete();
                            adapter.addData(result.data);
                        }
                        // Example: pageCount 2. Page 1 moves pageNum to 2, and page 2 meets 2 >= 2
                        // and ends load-more.
                        if (pageNum >= result.pageCount) {
                            adapter.loadMoreEnd();
                        } else {
                            pageNum++;
                        }
                    }
                }
                // Stops the refresh spinner for every current response, whether or not it was
                // accepted.
                swipeRefreshLayout.setRefreshing(false);
            }
        }, map));
    }
}
