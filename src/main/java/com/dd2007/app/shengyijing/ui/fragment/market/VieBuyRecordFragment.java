/*
 * Shows a paged list of flash-sale activities filtered by a state number passed at creation, with
 * pull-to-refresh, load-more and an empty-data layout. initUI wires the adapter and the refresh
 * listeners, then starts the first query. Each query asks for page pageNum, and its response
 * either replaces the list (page 1) or appends to it, then moves pageNum forward until the
 * server's pageCount is reached. pageNum is shared state: refresh, the "marketRefresh" event bus
 * message and load-more all read it, and only a successful response advances it. The fragment
 * registers with EventBus in initContentView and unregisters in onDestroyView.
 */
package com.dd2007.app.shengyijing.ui.fragment.market;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.adapter.MarketVieBuyRecordNewAdapter;
import com.dd2007.app.shengyijing.bean.HttpResult;
import com.dd2007.app.shengyijing.bean.MarketActivityBean;
import com.dd2007.app.shengyijing.ui.BaseFragment;
import com.dd2007.app.shengyijing.ui.activity.marketNew.ApplyItemActivity;
import com.dd2007.app.shengyijing.ui.activity.marketNew.VieBuyingApplyActivity;
import com.dd2007.app.shengyijing.utils.T;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;

public class VieBuyRecordFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SmartRefreshLayout swipeRefreshLayout;
    @BindView(R.id.ll_have_data)
    LinearLayout llHaveData;
    @BindView(R.id.ll_null_data)
    LinearLayout llNullData;
    @BindView(R.id.tv_immediately_apply)
    TextView tvImmediatelyApply;
    private MarketVieBuyRecordNewAdapter adapter;
    private int pageNum = 1;
    private int type;

    /**
     * The string must be an integer, since parseInt throws NumberFormatException otherwise; for
     * example, "2" is stored as the int 2 and later sent as the query's state.
     */
    public static VieBuyRecordFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putInt("type", Integer.parseInt(type));
        VieBuyRecordFragment frag = new VieBuyRecordFragment();
        frag.setArguments(args);
        return frag;
    }

    @Override
    public void getBundle(Bundle arguments) {
        type = arguments.getInt("type");
    }

    @Override
    public int initContentView() {
        // The isRegistered check matters because initContentView can run again when the view is
        // recreated, and EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return R.layout.fragment_new_flash_sale;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in initContentView, so a destroyed view no longer receives
        // refresh messages.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because the handler ends up touching the adapter and layouts;
     * any posted String reaches this method, but only "marketRefresh" triggers a reload from page
     * 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void groupRefresh(String message) {
        if (message.equals("marketRefresh")) {
            pageNum = 1;
            queryActivity();
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initUI(View view) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MarketVieBuyRecordNewAdapter();
        recyclerView.setAdapter(adapter);
        //item点击事件
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, which is the list built up by
                // the page-1 replacement and the appends in queryActivity.
                MarketActivityBean bean = (MarketActivityBean) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                // The fixed activityType "3" is passed along with this activity's id.
                bundle.putString("activityType", "3");
                bundle.putString("activityId", bean.getActivatyId());
                startActivity(ApplyItemActivity.class, bundle);
            }
        });
        //加载更多
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // No page reset here: pageNum was already advanced by the previous successful
                // response, so this fetches the next page.
                queryActivity();
            }
        }, recyclerView);
        swipeRefreshLayout.finishRefresh(true);
        swipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 makes the response replace the list instead of appending to
                // it.
                pageNum = 1;
                queryActivity();
            }
        });
        queryActivity();
    }

    private void queryActivity() {
        Map<String, Object> map = new HashMap<>();
        // The page number is sent as an int, while the page size is sent as the string "10".
        map.put("pageNum", pageNum);
        map.put("pageSize", "10");
        map.put("state", type);
        addSubscription(App.getmApi().queryAppFlashSaleActivity(new Subscriber<HttpResult<List<MarketActivityBean>>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Both the refresh spinner and load-more are stopped on error, and pageNum is left
                // unchanged, so the next load-more asks for the same page again.
                T.showShort(e.getMessage());
                swipeRefreshLayout.finishRefresh(false);
                adapter.loadMoreFail();
            }

            @Override
            public void onNext(HttpResult<List<MarketActivityBean>> listHttpResult) {
                swipeRefreshLayout.finishRefresh(true);
                // On a null result or a false state, neither the list nor pageNum changes, and
                // load-more is marked failed.
                if (listHttpResult != null && listHttpResult.state) {
                    if (pageNum == 1) {
                        // A first page that is null or empty switches to the empty-data layout,
                        // which holds the button that leads to the apply screen.
                        if (listHttpResult.data != null && listHttpResult.data.size() >= 1) {
                            llHaveData.setVisibility(View.VISIBLE);
                            llNullData.setVisibility(View.GONE);
                        } else {
                            llHaveData.setVisibility(View.GONE);
                            llNullData.setVisibility(View.VISIBLE);
                        }
                        adapter.setNewData(listHttpResult.data);
                        adapter.loadMoreComplete();
                    } else {
                        adapter.loadMoreComplete();
                        // Later pages are appended after the items from the earlier responses.
                        adapter.addData(listHttpResult.data);
                    }
                    //如果当前页面小于总页数则继续加载
                    if (pageNum >= listHttpResult.pageCount) {
                        adapter.loadMoreEnd();
                    } else {
                        pageNum++;
                    }
                } else {
                    adapter.loadMoreFail();
                }
            }
        }, map));
    }

    @OnClick(R.id.tv_immediately_apply)
    public void onViewClicked() {
        // Opens the screen for applying for a new flash sale.
        startActivity(VieBuyingApplyActivity.class);
    }
}
