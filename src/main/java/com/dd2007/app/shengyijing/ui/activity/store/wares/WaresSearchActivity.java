/*
 * Searches the current shop's goods by a typed keyword and shows the matches in a paged list whose
 * rows offer the actions marked 上架, 下架 and 删除 plus an edit button. A search click, the load-more
 * callback and an EventBus "waresRefresh" string all lead into queryItemsManageList, which reads
 * the shared field pageNum and moves it forward only after a page loads successfully. Each state
 * action builds one UpdateItemsBean, asks for confirmation in a dialog and sends it through
 * updateItemsState. When that succeeds, the list reloads from page 1 and "waresRefresh" is posted
 * so other subscribers reload too. The bus subscription opens in initContentView and closes in
 * onDestroy.
 */
package com.dd2007.app.shengyijing.ui.activity.store.wares;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.adapter.WaresListAdapter;
import com.dd2007.app.shengyijing.bean.HttpResult;
import com.dd2007.app.shengyijing.bean.WaresListBean;
import com.dd2007.app.shengyijing.bean.request.UpdateItemsBean;
import com.dd2007.app.shengyijing.net.HttpSubscriber;
import com.dd2007.app.shengyijing.ui.BaseActivity;
import com.dd2007.app.shengyijing.utils.GsonUtils;
import com.dd2007.app.shengyijing.utils.ScreenUtils;
import com.dd2007.app.shengyijing.utils.T;
import com.dd2007.app.shengyijing.widget.AlertYesNoDialog;
import com.dd2007.app.shengyijing.widget.SVProgressHUD;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;

/**
 * 搜索
 */
public class WaresSearchActivity extends BaseActivity {

    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private WaresListAdapter adapter;
    /**
     * Next page to request, counting from 1; it is reset to 1 before a fresh search and moved
     * forward only in onNext, when the page just loaded is below pageCount.
     */
    private int pageNum = 1;

    @Override
    protected int initContentView() {
        // The isRegistered check stops a repeated call from registering this subscriber twice,
        // which EventBus refuses with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return R.layout.activity_order_search;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initContentView so the bus no longer holds this activity
        // once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives every String posted on the default bus, on the main thread; only the exact text
     * "waresRefresh" restarts the search from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void groupRefresh(String info) {
        if (info.equals("waresRefresh")) {
            pageNum = 1;
            queryItemsManageList();
        }
    }

    @Override
    protected void initUiAndListener() {
        // view_add may be absent from the layout; below API 19 it is hidden, otherwise its height
        // is set to the status bar height.
        View viewById1 = findViewById(R.id.view_add);
        if (viewById1 != null) {
            if (Build.VERSION.SDK_INT < 19) {
                viewById1.setVisibility(View.GONE);
            } else {
                viewById1.getLayoutParams().height = ScreenUtils.getStatusBarHeight(this);
            }
        }


        edtSearch.setHint("商品内容");

        adapter = new WaresListAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's bean is read from the adapter's own data at the clicked position, so
                // it matches the row on screen.
                WaresListBean waresListBean = (WaresListBean) adapter.getData().get(position);

                UpdateItemsBean updateItemsBean = null;//需要操作的Bean
                String strInfo = "";


                switch (view.getId()) {
                    case R.id.tv_shangjia://上架
                        // Putting an item on shelf is refused until a distribution type is set;
                        // the early return skips the confirmation dialog entirely.
                        if(TextUtils.isEmpty(waresListBean.getDistributionType())){
                            T.showShort("请设置配送方式");
                            return;
                        }
                        updateItemsBean = new UpdateItemsBean();//需要操作的Bean
                        updateItemsBean.setSpuId(waresListBean.getSpuId());
                        // Operation code sent to the server; updateItemsState maps "1", "0" and
                        // "5" back to their success messages.
                        updateItemsBean.setOperType("1");
                        strInfo = "确认上架吗？";
                        break;

                    case R.id.tv_xiajia://下架
                        updateItemsBean = new UpdateItemsBean();//需要操作的Bean
                        updateItemsBean.setSpuId(waresListBean.getSpuId());
                        updateItemsBean.setOperType("0");
                        strInfo = "确认下架吗？";
                        break;

                    case R.id.tv_shanchu://删除
                        updateItemsBean = new UpdateItemsBean();//需要操作的Bean
                        updateItemsBean.setSpuId(waresListBean.getSpuId());
                        updateItemsBean.setOperType("5");
                        strInfo = "确认删除吗？";

                        break;

                    case R.id.tv_xiugai:

                        // Editing opens AddWaresActivity with the spuId unless marketIsLock equals
                        // 2, which only shows a message; this case leaves updateItemsBean null, so
                        // no dialog follows.
                        if (waresListBean.getMarketIsLock() != 2) {
                            Bundle bundle = new Bundle();
                            bundle.putString("spuId", waresListBean.getSpuId());
                            startActivity(AddWaresActivity.class, bundle);
                        }else {
                            T.showShort("该商品参加活动禁止修改");
                        }
                        break;
                }

                // Only the three state-change cases reach here with a bean; the edit case and any
                // other child id leave it null.
                if (updateItemsBean != null) {

                    AlertYesNoDialog dialog = new AlertYesNoDialog(WaresSearchActivity.this);
                    // A separate local is needed because the lambda cannot capture
                    // updateItemsBean, which is reassigned above.
                    UpdateItemsBean finalUpdateItemsBean = updateItemsBean;
                    dialog.setYesListener(view1 -> {
                        // The API takes a list, so the single bean is wrapped; updateItemsState
                        // reads element 0 to choose the success message.
                        ArrayList<UpdateItemsBean> UpdateItemsBeans = new ArrayList<>();
                        UpdateItemsBeans.add(finalUpdateItemsBean);

                        updateItemsState(UpdateItemsBeans);

                        dialog.getDialog().dismiss();
                    });
                    dialog.showConfimDialog(strInfo, "确认", "取消");
                }
            }
        });

        //上拉加载更多
        adapter.setOnLoadMoreListener(() -> queryItemsManageList(), recyclerView);

        //loadding初始化
        loading = new SVProgressHUD(this, new SVProgressHUD.LoadingListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
            }
        });
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.tv_search)
    public void onViewClicked() {
        pageNum = 1;
        queryItemsManageList();
    }

    /**
     * Builds one page request from the current keyword and pageNum; an empty or whitespace-only
     * keyword stops before the loading indicator is shown, so nothing is left to dismiss.
     */
    private void queryItemsManageList() {
        String strSearch = edtSearch.getText().toString().trim();
        if (TextUtils.isEmpty(strSearch)) {
            T.showShort("请输入搜索内容");
            return;
        }
        loading.showWithStatus();

        Map<String, Object> map = new HashMap<>();
        map.put("shopId", App.getInstance().getShopListBean().getId());
        // The page is captured so the callback chooses between replacing and appending by the page
        // actually requested, even if pageNum changes before the response. Example: loading page 2
        // with pageCount 3 appends and sets pageNum to 3; loading page 3 then calls loadMoreEnd.
        final int requestPage = pageNum;
        map.put("pageNum", requestPage);
        map.put("pageSize", "6");
        map.put("itemState", "1");
        //模糊搜索
        map.put("likeSearchCriteria", strSearch);

        App.getmApi().queryItemsManageList(new rx.Subscriber<HttpResult<List<WaresListBean>>>() {
            @Override
            public void onCompleted() {
                loading.dismiss();
            }

            @Override
            public void onError(Throwable be) {
                loading.dismiss();
                adapter.loadMoreFail();
                T.showShort("加载失败");
            }

            @Override
            public void onNext(HttpResult<List<WaresListBean>> listHttpResult) {
                // A null result or a false state marks load-more as failed; the server message is
                // shown only when a result exists.
                if (listHttpResult != null && listHttpResult.state) {
                    if (requestPage == 1) {
                        // Page 1 replaces the whole list, which also clears results from a
                        // previous keyword.
                        adapter.setNewData(listHttpResult.data);
                        adapter.loadMoreComplete();
                    } else {
                        adapter.loadMoreComplete();
                        adapter.addData(listHttpResult.data);
                    }

                    // pageNum moves only when more pages remain, so after a failed or final load
                    // it still names the page last requested.
                    if (requestPage >= listHttpResult.pageCount) {
                        adapter.loadMoreEnd();
                    } else {
                        pageNum = requestPage + 1;
                    }
                } else {
                    adapter.loadMoreFail();
                    if (listHttpResult != null) {
                        T.showShort(listHttpResult.msg);
                    }
                }

            }

        }, map);
    }

    /**
     * 修改商品状态
     */
    private void updateItemsState(ArrayList<UpdateItemsBean> list) {

        App.getmApi().updateItemsState(new HttpSubscriber<HttpResult>() {
            @Override
            public void onFinished() {
                loading.dismiss();
            }

            @Override
            public void onNext(HttpResult httpResult) {
                if (httpResult.state) {
                    // Switches on the operation code of the single submitted bean; an unknown code
                    // shows no message but still reloads.
                    switch (list.get(0).getOperType()) {
                        case "0":
                            T.showShort("下架成功");
                            break;

                        case "1":
                            T.showShort("上架成功");
                            break;

                        case "5":
                            T.showShort("删除成功");
                            break;
                    }

                    // On success the search restarts from page 1, so the item's new state or its
                    // removal appears in the list.
                    pageNum = 1;
                    queryItemsManageList();

                    //刷新列表
                    EventBus.getDefault().post("waresRefresh");

                } else {
                    T.showShort(httpResult.msg);
                }
            }
        }, GsonUtils.getInstance().toJson(list));
    }
}
