/*
 * Lets the user pick products of the current shop from a paged, searchable list and returns the
 * ticked ones to the caller. queryitemSpu fetches one page of six items with itemState 1 for
 * pageNum and the current search text. Results replace or extend the adapter, and load-more or the
 * search key trigger further requests. Each request takes a sequence number, and a response is
 * dropped unless it belongs to the newest request. The save button sends the ticked items back as
 * the result and finishes.
 */
package com.dd2007.app.shengyijing.ui.activity.im;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.adapter.WaresAddGroupWaresListAdapter;
import com.dd2007.app.shengyijing.bean.HttpResult;
import com.dd2007.app.shengyijing.bean.WaresListBean;
import com.dd2007.app.shengyijing.ui.BaseActivity;
import com.dd2007.app.shengyijing.utils.T;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * @description: 选择商品
 */
public class ImSelectItemActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    WaresAddGroupWaresListAdapter adapter;
    /**
     * Search text sent as likeSearchCriteria; empty means no filter is sent.
     */
    private String nameOrpageNum = "";
    /**
     * Next page to fetch, advanced only after a successful page that is not the last.
     */
    private int pageNum = 1;//页数
    private int requestSeq = 0;//当前请求序号

    @Override
    protected int initContentView() {
        return R.layout.activity_im_select_item;
    }

    @Override
    protected void initData() {

    }


    @Override
    protected void initUiAndListener() {
        setTitle("选择商品");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new WaresAddGroupWaresListAdapter();
        adapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_goods, null));
        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                queryitemSpu();
            }
        }, recyclerView);
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Search resets paging to page 1 so the response replaces the list instead of
                // appending; returning false leaves the event to default handling.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    nameOrpageNum = edtSearch.getText().toString().trim();
                    pageNum = 1;
                    queryitemSpu();
                }
                return false;
            }
        });
        // First load runs without a search filter.
        pageNum = 1;
        queryitemSpu();
    }

    @OnClick(R.id.tv_save_wares)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_save_wares:
                List<WaresListBean> listbeans = adapter.getData();
                List<WaresListBean> listBeans = new ArrayList<>();
                String spuIds = "";
                for (int i = 0; i < listbeans.size(); i++) {
                    // Ticked items are collected and their flag cleared as they are taken.
                    if (listbeans.get(i).isClick()) {
                        listbeans.get(i).setClick(false);
                        listBeans.add(listbeans.get(i));
                        spuIds += listbeans.get(i).getSpuId() + ",";
                    }
                }
                // With nothing ticked only a toast shows and the screen stays open.
                if (!listBeans.isEmpty()) {
                    Intent intent = new Intent();
                    // The list travels as a Serializable extra under "itemBeans" with RESULT_OK.
                    intent.putExtra("itemBeans", (Serializable) listBeans);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    T.showShort("请选择商品");
                }
                break;
        }
    }

    private void queryitemSpu() {
        // Example: if a load-more request gets seq 4 and a search then gets seq 5, the late page
        // response fails the check and is not appended to the search results.
        final int seq = ++requestSeq;
        Map<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(nameOrpageNum)) {
            map.put("likeSearchCriteria", nameOrpageNum);
        }
        map.put("shopId", App.getInstance().getShopListBean().getId());
        map.put("itemState", "1");
        map.put("pageNum", pageNum);
        map.put("pageSize", "6");
        addSubscription(App.getmApi().queryItemsManageList(new Subscriber<HttpResult<List<WaresListBean>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Only the newest request may mark load-more as failed.
                if (seq != requestSeq) {
                    return;
                }
                adapter.loadMoreFail();
            }

            @Override
            public void onNext(HttpResult<List<WaresListBean>> result) {
                if (seq != requestSeq) {
                    return;
                }
                // A response whose state is false leaves the list and pageNum unchanged.
                if (result != null && result.state) {
                    // Page 1 replaces the data for a new search or first load; later pages append.
                    if (pageNum == 1) {
                        adapter.setNewData(result.data);//第一次，调用setNewData方法
                        adapter.loadMoreComplete();
                    } else {
                        adapter.loadMoreComplete();
                        adapter.addData(result.data);
                    }
                    // Example with pageCount 3: pages 1 and 2 advance pageNum to 2 and 3, and page
                    // 3 ends loading with pageNum left at 3.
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
