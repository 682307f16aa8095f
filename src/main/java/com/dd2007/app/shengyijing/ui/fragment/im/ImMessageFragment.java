/*
 * Shows a paged list of user messages of one type, fetched from the API ten at a time, and opens
 * another screen when an item is tapped. newInstance stores the type in the arguments, getBundle
 * reads it back, initUI builds the list and loads page 1, and initData wires adapter load-more
 * paging and item clicks. pageIndex is shared state: load-more raises it before querying, and a
 * failed later page lowers it again so the next attempt retries that page. Pull-to-refresh only
 * ends the refresh animation and does not reload.
 */
package com.dd2007.app.shengyijing.ui.fragment.im;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.adapter.ListMessagesAdapter;
import com.dd2007.app.shengyijing.bean.HttpResult;
import com.dd2007.app.shengyijing.bean.UserMessagesBean;
import com.dd2007.app.shengyijing.ui.BaseFragment;
import com.dd2007.app.shengyijing.utils.AppUtils;
import com.dd2007.app.shengyijing.utils.T;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * @describe：我的消息列表
 */

public class ImMessageFragment extends BaseFragment implements OnRefreshListener {
    @BindView(R.id.m_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    private ListMessagesAdapter mAdapter;
    private String type;
    /**
     * Page being requested: starts at 1, is raised by load-more and is lowered again when a page
     * above 1 fails.
     */
    private int pageIndex = 1;

    public static ImMessageFragment newInstance(String type) {
        ImMessageFragment fragment = new ImMessageFragment();
        Bundle arguments = new Bundle();
        arguments.putString("TYPE", type);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void getBundle(Bundle bundle) {
        // Reads from getArguments() rather than the passed bundle; the "TYPE" key matches the one
        // written in newInstance.
        type = getArguments().getString("TYPE");
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_im_message;
    }

    @Override
    public void initUI(View v) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new ListMessagesAdapter();
        mAdapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.layout_no_data, null));
        mRecyclerView.setAdapter(mAdapter);
        // Loads page 1 at once; queryUserMessages calls type.equals, so type must already be set
        // by getBundle.
        queryUserMessages();
        // Paging comes from the adapter's load-more listener, so the refresh layout's own
        // load-more is switched off.
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void initData() {
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raised before the query so the request asks for the next page; onError undoes
                // the increment if that request fails.
                pageIndex++;
                queryUserMessages();
            }
        },mRecyclerView);
        //跳转的地址
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                UserMessagesBean bean = mAdapter.getData().get(position);
                UserMessagesBean.JumpJsonBean jumpJsonBean = bean.getJumpJson();
                // Two jump styles: an Android app path with a parameter goes through
                // AppUtils.appIntentForWeb; otherwise androidPath holds a fully qualified activity
                // class name that is loaded by reflection.
                UserMessagesBean.JumpJsonBean.AndroidAppBean appPath = jumpJsonBean.getAndroidAppPath();
                if(appPath !=null){
                    AppUtils.appIntentForWeb(getContext(),appPath.getPath(),appPath.getParameter());
                } else {
                    try {
                        String path = jumpJsonBean.getAndroidPath();
                        // Without a path the item has no destination and the tap does nothing.
                        if (TextUtils.isEmpty(path)) return;
                        String orderNo = jumpJsonBean.getOrderNo();
                        // An unknown class name throws ClassNotFoundException, caught below, so a
                        // bad path only logs a stack trace.
                        Class<?> aClass = Class.forName(path);
                        Intent intent = new Intent(getContext(), aClass);
                        intent.putExtra("orderNo", orderNo);
                        // The string concatenation yields a non-empty value (for example "2"), so
                        // showNum is added on every tap that reaches this line.
                        String showNum = jumpJsonBean.getSelectIndex() + "";//第几个Tab
                        if (!TextUtils.isEmpty(showNum)) intent.putExtra("showNum", showNum);
                        String status = jumpJsonBean.getStatus();
                        // The remaining extras are added only when non-empty; note the goods id
                        // travels under the key "spuId".
                        if (!TextUtils.isEmpty(status)) intent.putExtra("status", status);
                        String goodsId = jumpJsonBean.getGoodsId();
                        if (!TextUtils.isEmpty(goodsId)) intent.putExtra("spuId", goodsId);
                        String activityType = jumpJsonBean.getType();
                        if (!TextUtils.isEmpty(activityType)) intent.putExtra("type", activityType);
                        startActivity(intent);
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }
                }

            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh just closes the animation; the list is not queried again.
        mSmartRefreshLayout.finishRefresh();
    }

    /**
     * 获取消息列表
     */
    public void queryUserMessages() {
        // For message type "4" an admin login (isAdmin "1") returns before any request, leaving
        // the list unchanged.
        if (type.equals("4")) {
            if (App.getInstance().getLoginBean().isAdmin.equals("1")) return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("messageType", type);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", "10");
        addSubscription(App.getmApi().queryUserMessages(new Subscriber<HttpResult<List<UserMessagesBean>>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                T.showShort(e.toString());
                // Only pages after the first roll back; a failed first page leaves pageIndex at 1
                // and only shows the error toast.
                if (pageIndex > 1) {
                    pageIndex--;
                    mAdapter.loadMoreFail();
                }
            }

            @Override
            public void onNext(HttpResult<List<UserMessagesBean>> result) {
                mSmartRefreshLayout.finishRefresh();
                if (result != null && result.state) {
                    // Page 1 replaces the adapter data; later pages are appended after load-more
                    // is marked complete.
                    if(pageIndex == 1 ){
                        mAdapter.setNewData(result.data);
                        mAdapter.loadMoreComplete();
                    }else{
                        mAdapter.loadMoreComplete();
                        mAdapter.addData(result.data);
                    }
                    // When the page just loaded reaches the server's pageCount, load-more is
                    // ended, e.g. pageIndex 3 with pageCount 3.
                    if(pageIndex >= result.pageCount)mAdapter.loadMoreEnd();
                }
                // Runs after every response, including ones with state false or a null result.
                mSmartRefreshLayout.finishRefresh(false);
            }
        }, map));
    }
}
