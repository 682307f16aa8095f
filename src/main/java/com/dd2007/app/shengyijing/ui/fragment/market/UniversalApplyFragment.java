/*
 * Shows a paged list of market activities from queryCustomActivity, ten per page. Tapping an open
 * activity opens its apply screen; tapping a closed one only shows a message. The adapter's
 * load-more callback and a "marketRefresh" bus event both call queryCustomActivity. That method
 * reads the shared pageNum, replaces the list on page 1 or appends otherwise, and advances pageNum
 * while more pages remain.
 */
package com.dd2007.app.shengyijing.ui.fragment.market;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.adapter.MarketUniversalApplyAdapter;
import com.dd2007.app.shengyijing.bean.HttpResult;
import com.dd2007.app.shengyijing.bean.MarketActivityBean;
import com.dd2007.app.shengyijing.ui.BaseFragment;
import com.dd2007.app.shengyijing.ui.activity.market.UniversalApplyActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;

public class UniversalApplyFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private MarketUniversalApplyAdapter adapter;
    /**
     * Holds the next page to request; it is read both when the request is built and again when its
     * response arrives.
     */
    private int pageNum = 1;

    public static UniversalApplyFragment newInstance(String type) {
        UniversalApplyFragment fragment = new UniversalApplyFragment();
        Bundle args = new Bundle();
        args.putSerializable("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_recyclerview;
    }


    @Override
    public void getBundle(Bundle bundle) {
        // The guard stops a repeated call from registering twice, which EventBus rejects; the
        // matching unregister is in onDestroy, not onDestroyView.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void groupRefresh(String message) {
        if (message.equals("marketRefresh")) {
            // Resets to page 1 so that the response replaces the list instead of appending to it.
            pageNum = 1;
            queryCustomActivity();
        }
    }

    @Override
    public void initUI(View root) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MarketUniversalApplyAdapter();
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MarketActivityBean bean = (MarketActivityBean) adapter.getData().get(position);
                // State 2 blocks entry with a long toast; any other state passes the whole bean to
                // UniversalApplyActivity.
                if (bean.getState() == 2) {
                    Toast.makeText(getContext(), "报名已结束", Toast.LENGTH_LONG).show();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("MarketActivityBean", bean);
                    startActivity(UniversalApplyActivity.class, bundle);
                }
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                queryCustomActivity();
            }
        }, recyclerView);

        queryCustomActivity();
        // The adapter shows this layout whenever the loaded list is empty.
        adapter.setEmptyView(R.layout.layout_no_data);
    }

    private void queryCustomActivity() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", "10");

        addSubscription(App.getmApi().queryCustomActivity(new Subscriber<HttpResult<List<MarketActivityBean>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A failed request leaves pageNum unchanged, so the adapter's retry asks for the
                // same page again.
                adapter.loadMoreFail();
            }

            @Override
            public void onNext(HttpResult<List<MarketActivityBean>> result) {
                if (result != null) {
                    if (result.state) {
                        // This reads pageNum as it stands when the response arrives, not as it was
                        // when the request was built.
                        if (pageNum == 1) {
                            adapter.setNewData(result.data);
                            adapter.loadMoreComplete();
                        } else {
                            adapter.loadMoreComplete();
                            adapter.addData(result.data);
                        }

                        // Example with pageCount 2: the page 1 response moves pageNum to 2, the
                        // load-more request fetches page 2, and 2 >= 2 ends load-more with pageNum
                        // left at 2. With pageCount 0 or 1, the first page already ends it.
                        if (pageNum >= result.pageCount) {
                            adapter.loadMoreEnd();
                        } else {
                            pageNum++;
                        }
                    }
                }
            }
        }, map));
    }

    @Override
    public void initData() {
    }
}
