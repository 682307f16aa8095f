/*
 * Shows a paged list of group-buying statistics for one item in one activity, filtered by a state,
 * in a RecyclerView. newInstance packs state, itemId and activityId into the arguments, and
 * getBundle reads them back. initData fetches page one, and the adapter's load-more listener
 * fetches later pages; both go through queryCollageAnalysis. pageNum is the shared page cursor,
 * and onNext moves it forward only after a successful page that is not the last one.
 */
package com.dd2007.app.shengyijing.ui.fragment.market;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.adapter.MarketGroupBookingAnalyseAdapter;
import com.dd2007.app.shengyijing.bean.GroupBookingAnalyseBean;
import com.dd2007.app.shengyijing.bean.HttpResult;
import com.dd2007.app.shengyijing.ui.BaseFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class GroupBookingAnalyseFragment extends BaseFragment {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private MarketGroupBookingAnalyseAdapter adapter;
    /**
     * These are copied from the arguments by getBundle and sent unchanged with every page request.
     */
    private String  state, activityId, itemId;
    /**
     * A 1-based page cursor. While it is 1, a response replaces the list; at any higher value the
     * response is appended to it.
     */
    private int pageNum = 1;

    public static GroupBookingAnalyseFragment newInstance(String state, String itemId, String activityId) {
        GroupBookingAnalyseFragment fragment = new GroupBookingAnalyseFragment();
        Bundle bundle = new Bundle();
        bundle.putString("state", state);
        bundle.putString("itemId", itemId);
        bundle.putString("activityId", activityId);

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void getBundle(Bundle bundle) {
        state = bundle.getString("state");
        itemId = bundle.getString("itemId");
        activityId = bundle.getString("activityId");
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_recyclerview;
    }

    @Override
    public void initUI(View view) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MarketGroupBookingAnalyseAdapter();
        recyclerView.setAdapter(adapter);
        // Reaching the list's end asks for the next page; pageNum has advanced in onNext.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                queryCollageAnalysis();
            }
        }, recyclerView);
    }

    @Override
    public void initData() {
        queryCollageAnalysis();
    }

    //拼团参数统计列表
    private void queryCollageAnalysis() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        // pageSize goes out as the string "10", while pageNum goes out as an int.
        map.put("pageSize", "10");
        map.put("itemId", itemId);
        // The map key is spelled activatyId. It is the only place the activity id enters the
        // request.
        map.put("activatyId", activityId);
        map.put("state", state);
        addSubscription(App.getmApi().queryCollageAnalysis(new Subscriber<HttpResult<List<GroupBookingAnalyseBean>>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(HttpResult<List<GroupBookingAnalyseBean>> result) {
                // A null result or a result whose state is false is ignored, so both the list and
                // pageNum stay as they were.
                if (result != null && result.state) {
                    if (pageNum == 1) {
                        // The first page replaces whatever the adapter held. Later pages close the
                        // pending load-more and then append.
                        adapter.setNewData(result.data);
                        adapter.loadMoreComplete();
                    } else {
                        adapter.loadMoreComplete();
                        adapter.addData(result.data);
                    }
                    // Example with pageCount 3: pages 1 and 2 raise pageNum to 2 and then 3. Page
                    // 3 meets 3 >= 3, so it calls loadMoreEnd, no further page is requested, and
                    // pageNum stays at 3. With pageCount 0, page 1 ends loading at once.
                    if (pageNum >= result.pageCount) {
                        adapter.loadMoreEnd();
                    } else {
                        pageNum++;
                    }
                }
            }
        }, map));
    }
}
