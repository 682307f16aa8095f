/*
 * Shows the user's withdrawal history as a paged list. initUiAndListener sets up the RecyclerView
 * and adapter, registers queryTxRecordsList as the load-more callback and calls it once for the
 * first page. A response replaces the list on page 1 and appends to it on later pages. pageNum
 * advances only after a successful page below the server's pageCount.
 */
package com.dd2007.app.shengyijing.ui.activity.mine;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.adapter.WithdrawRecordAdapter;
import com.dd2007.app.shengyijing.bean.HttpResult;
import com.dd2007.app.shengyijing.bean.WithdrawRecordBean;
import com.dd2007.app.shengyijing.ui.BaseActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * 提现记录
 */
public class WithdrawRecordActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Created in initUiAndListener before the first request, which the callbacks below rely on.
     */
    private WithdrawRecordAdapter adapter;
    /**
     * The next page to request, starting at 1. Only the success branch changes it.
     */
    int pageNum =1;
    @Override
    protected int initContentView() {
        return R.layout.activity_recyclerview;
    }

    @Override
    protected void initData() {

    }

    private void queryTxRecordsList() {
        Map<String,Object> map = new HashMap<>();
        // Asks for six records per page.
        map.put("pageSize","6");
        map.put("pageNum",pageNum);
        loading.showWithStatus("加载中");
        addSubscription(App.getmApi().queryTxRecordsList(new Subscriber<HttpResult<List<WithdrawRecordBean>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {
                loading.dismiss();
                adapter.loadMoreFail();
            }

            @Override
            public void onNext(HttpResult<List<WithdrawRecordBean>> listHttpResult) {
                loading.dismiss();
                // A null result or a false state is reported as a failed load-more. pageNum stays
                // the same, so a retry asks for the same page.
                if (listHttpResult!=null&&listHttpResult.state){
                    if (pageNum == 1) {
                        adapter.setNewData(listHttpResult.data);
                        adapter.loadMoreComplete();
                    } else {
                        adapter.loadMoreComplete();
                        adapter.addData(listHttpResult.data);
                    }
                    // Example: with pageCount 3, pages 1 and 2 raise pageNum to 2 and then 3, and
                    // after page 3 loadMoreEnd stops further requests.
                    if (pageNum>=listHttpResult.pageCount){
                        adapter.loadMoreEnd();
                    }else {
                        pageNum++;
                    }

                }else {
                    adapter.loadMoreFail();
                }
            }


        },map));
    }

    @Override
    protected void initUiAndListener() {
        setTitle("提现记录");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new WithdrawRecordAdapter();
        recyclerView.setAdapter(adapter);
        // The listener is attached together with recyclerView, so reaching the end of the list
        // requests the next page.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                queryTxRecordsList();
            }
        },recyclerView);
        queryTxRecordsList();
    }


}
