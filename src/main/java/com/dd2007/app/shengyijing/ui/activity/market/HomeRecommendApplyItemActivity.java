/*
 * Lists the goods entered in one home-recommend campaign, ten per page, and lets the user sort
 * them by stock, price or sales, remove one, or add more. initData wires pull-to-refresh,
 * load-more and the initial load to queryHomeItembyId. That method reads the shared fields
 * pageNum, priceSort, inventorySort and salesSort, and it advances pageNum after each successful
 * page. Column clicks, refreshData and the delete and add callbacks each reset these fields and
 * then request page 1 again. Adding goes through MarketSelectItemActivity with request code 10001,
 * and its result is posted by addHomeItemSpu. Both add and delete post "marketRefresh" on the
 * default EventBus after success.
 */
package com.dd2007.app.shengyijing.ui.activity.market;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.adapter.MarketHomecommendItemAdapter;
import com.dd2007.app.shengyijing.bean.HttpResult;
import com.dd2007.app.shengyijing.bean.MarketItemBean;
import com.dd2007.app.shengyijing.bean.request.MarketItemDataBean;
import com.dd2007.app.shengyijing.ui.BaseActivity;
import com.dd2007.app.shengyijing.utils.GsonUtils;
import com.dd2007.app.shengyijing.utils.T;
import com.dd2007.app.shengyijing.widget.AlertYesNoDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

public class HomeRecommendApplyItemActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.tv_repertory)
    TextView tvRepertory;
    @BindView(R.id.im_repertory)
    ImageView imRepertory;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.im_price)
    ImageView imPrice;
    @BindView(R.id.tv_sales)
    TextView tvSales;
    @BindView(R.id.im_sales)
    ImageView imSales;
    @BindView(R.id.ll_screen)
    LinearLayout llScreen;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.tv_additem)
    TextView tvAdditem;
    /**
     * Next page to request. A value of 1 makes the response replace the list, and larger values
     * append to it.
     */
    private int pageNum = 1;


    private MarketHomecommendItemAdapter adapter;
    private String activityType = "";
    /**
     * Sent as "homeRecommendId" in the query, delete and add requests.
     */
    private String activityId = "";
    /**
     * Read from the "GroupId" extra and passed on as "groupingId" to the selector and the add
     * request.
     */
    private String groupingId = "";
    /**
     * Each column has its own toggle, flipped on every click of that column, so the first click
     * sorts descending. For example, the first stock click turns repertory_state from true to
     * false, which gives inventorySort 1. A second click gives 0. refreshData does not reset these
     * toggles.
     */
    private boolean repertory_state = true;
    private boolean visitor_state = true;
    private boolean sales_state = true;
    private boolean sortOrder = true;
    //0 升序,1降序，默认-1
    private int priceSort = -1;
    /**
     * A column click clears the other two sorts, so at most one is not -1. A value of -1 leaves
     * its key out of the query.
     */
    private int inventorySort = -1;
    private int salesSort = -1;

    @Override
    protected void initUiAndListener() {
        setTitle("报名商品");
        // entrytype and auditState must be present, because equals is called on them directly.
        activityType = getIntent().getStringExtra("activityType");
        activityId = getIntent().getStringExtra("activityId");
        activityId = getIntent().getStringExtra("activityId");
        String entrytype = getIntent().getStringExtra("entrytype");
        String auditState = getIntent().getStringExtra("auditState");
        groupingId = getIntent().getStringExtra("GroupId");
        // The add button shows only when entrytype is "分组" and auditState is "审核通过". Every other
        // combination hides it.
        if (entrytype.equals("分组")) {
            if (auditState.equals("审核通过")) {
                tvAdditem.setVisibility(View.VISIBLE);
            } else {
                tvAdditem.setVisibility(View.GONE);
            }
        } else {
            tvAdditem.setVisibility(View.GONE);
        }

    }

    @Override
    protected int initContentView() {
        return R.layout.activity_homecommend_apply;
    }

    @Override
    protected void initData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MarketHomecommendItemAdapter();
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.refreshDrawableState();
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
        // Reuses pageNum, which onNext has already advanced past the last page loaded.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loading.showWithStatus("");
                queryHomeItembyId();
            }
        }, recyclerView);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MarketItemBean item = (MarketItemBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.iv_del:
                        AlertYesNoDialog dialogsure = new AlertYesNoDialog(HomeRecommendApplyItemActivity.this);
                        // The removal is sent only after the user confirms. The dialog is
                        // dismissed at once, and the list reloads later in delItemsSpu's callback.
                        dialogsure.setYesListener(view1 -> {
                            delItemsSpu(item.getSpuId());
                            dialogsure.getDialog().dismiss();

                        });
                        dialogsure.showConfimDialog("确认移除该商品吗？", "确认", "取消");
                        break;
                    case R.id.iv_editsku:
                        MarketItemBean item1 = (MarketItemBean) adapter.getData().get(position);
                        // The SKU editor opens in "look" mode only for items with more than one
                        // SKU. With one SKU, the click does nothing.
                        if (item1.getSkuList().size() > 1) {
                            Intent intent = new Intent(HomeRecommendApplyItemActivity.this, VieBuyingEditSkuActivity.class);
                            intent.putExtra("MarketItemBean", item1);
                            intent.putExtra("type", "look");
                            startActivity(intent);
                        }
                        break;
                }
            }
        });

        // The first load runs with pageNum 1 and no sort keys.
        loading.showWithStatus("");
        queryHomeItembyId();
        adapter.setEmptyView(R.layout.layout_no_data);

    }

    /**
     * Returns to the unsorted first page: all three sorts go back to -1 and all three icons to the
     * neutral one.
     */
    private void refreshData() {
        pageNum = 1;
        sortOrder = true;
        priceSort = -1;
        inventorySort = -1;
        salesSort = -1;
        imRepertory.setBackground(getDrawable(R.mipmap.ic_price_sort));
        imSales.setBackground(getDrawable(R.mipmap.ic_price_sort));
        imPrice.setBackground(getDrawable(R.mipmap.ic_price_sort));
        loading.showWithStatus("");
        queryHomeItembyId();
    }


    @OnClick({R.id.tv_repertory, R.id.tv_price, R.id.tv_sales, R.id.tv_additem})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Each sort case clears the other two sorts, flips its own toggle, and restarts at
            // page 1, so a new order never appends to pages fetched in the old order.
            case R.id.tv_repertory:
                salesSort = -1;
                priceSort = -1;
                repertory_state = !repertory_state;
                sortOrder = repertory_state;
                pageNum = 1;
                selectInventoryState();
                loading.showWithStatus("");
                queryHomeItembyId();
                break;
            case R.id.tv_price:
                inventorySort = -1;
                salesSort = -1;
                visitor_state = !visitor_state;
                sortOrder = visitor_state;
                pageNum = 1;
                selectVisitorState();
                loading.showWithStatus("");
                queryHomeItembyId();
                break;
            case R.id.tv_sales:
                inventorySort = -1;
                priceSort = -1;
                sales_state = !sales_state;
                sortOrder = sales_state;
                pageNum = 1;
                selectSalesState();
                loading.showWithStatus("");
                queryHomeItembyId();
                break;
            case R.id.tv_additem:
                //选择商品
                Intent intent = new Intent(HomeRecommendApplyItemActivity.this, MarketSelectItemActivity.class);
                List<MarketItemBean> datas = adapter.getData();
                // The current SPU ids are joined with commas and the trailing comma is cut, so ids
                // a and b give "a,b". With an empty list, no "spuIds" extra is added.
                String spuIds = "";
                if (!datas.isEmpty()) {
                    for (int i = 0; i < datas.size(); i++) {
                        MarketItemBean marketItemBean = datas.get(i);
                        spuIds += marketItemBean.getSpuId() + ",";

                    }
                    if (!TextUtils.isEmpty(spuIds)) {
                        spuIds = spuIds.substring(0, spuIds.length() - 1);
                    }
                    intent.putExtra("spuIds", spuIds);
                }

                // The fixed value "100" is sent here, not the activityType read from the intent.
                intent.putExtra("activityType", "100");
                intent.putExtra("groupingId", groupingId);
                startActivityForResult(intent, 10001);

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 10001 with non-null data is handled; resultCode is not checked.
        // addHomeItemSpu loops over the list, so the "itemBeans" extra must be present.
        if (data != null) {
            switch (requestCode) {
                case 10001:
                    List<MarketItemBean> allGoodsItems = (List<MarketItemBean>) data.getSerializableExtra("itemBeans");
                    addHomeItemSpu(allGoodsItems);
                    break;
            }
        }
    }

    /**
     * Must run after repertory_state is flipped. true maps to 0 and the ascending icon, false to 1
     * and the descending icon, and the other two icons go back to neutral.
     */
    private void selectInventoryState() {
        if (repertory_state) {
            inventorySort = 0;
            imRepertory.setBackground(getDrawable(R.mipmap.ic_price_sort_asc_));
        } else {
            inventorySort = 1;
            imRepertory.setBackground(getDrawable(R.mipmap.ic_price_sort_des_));
        }
        imSales.setBackground(getDrawable(R.mipmap.ic_price_sort));
        imPrice.setBackground(getDrawable(R.mipmap.ic_price_sort));
    }

    /**
     * Price counterpart of selectInventoryState, driven by visitor_state and setting priceSort.
     */
    private void selectVisitorState() {
        if (visitor_state) {
            priceSort = 0;
            imPrice.setBackground(getDrawable(R.mipmap.ic_price_sort_asc_));
        } else {
            priceSort = 1;
            imPrice.setBackground(getDrawable(R.mipmap.ic_price_sort_des_));
        }
        imRepertory.setBackground(getDrawable(R.mipmap.ic_price_sort));
        imSales.setBackground(getDrawable(R.mipmap.ic_price_sort));
    }

    /**
     * Sales counterpart of selectInventoryState, driven by sales_state and setting salesSort.
     */
    private void selectSalesState() {
        if (sales_state) {
            salesSort = 0;
            imSales.setBackground(getDrawable(R.mipmap.ic_price_sort_asc_));
        } else {
            salesSort = 1;
            imSales.setBackground(getDrawable(R.mipmap.ic_price_sort_des_));
        }
        imRepertory.setBackground(getDrawable(R.mipmap.ic_price_sort));
        imPrice.setBackground(getDrawable(R.mipmap.ic_price_sort));
    }


    private void queryHomeItembyId() {
        Map<String, Object> querymap = new HashMap<>();
        querymap.put("pageNum", pageNum);
        // pageSize is sent as the string "10", while pageNum goes as an int.
        querymap.put("pageSize", "10");
        querymap.put("homeRecommendId", activityId);
        if (priceSort != -1) {
            querymap.put("priceSort", priceSort);
        }
        if (inventorySort != -1) {
            querymap.put("inventorySort", inventorySort);
        }
        if (salesSort != -1) {
            querymap.put("salesSort", salesSort);
        }
        addSubscription(App.getmApi().queryHomeItembyId(new Subscriber<HttpResult<List<MarketItemBean>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                //取消进度条
                loading.dismiss();
                swipeRefreshLayout.setRefreshing(false);
                // pageNum is not advanced on failure, so the next load-more retries the same page.
                adapter.loadMoreFail();
            }

            @Override
            public void onNext(HttpResult<List<MarketItemBean>> httpResult) {
                //取消进度条
                loading.dismiss();
                // When state is false, the list and pageNum stay as they were, and only the
                // progress and refresh indicators stop.
                if (httpResult != null && httpResult.state) {
                    if (pageNum == 1) {
                        adapter.setNewData(httpResult.data);
                        adapter.loadMoreComplete();
                    } else {
                        adapter.loadMoreComplete();
                        adapter.addData(httpResult.data);
                    }
                    // With pageCount 3: page 1 loads and pageNum becomes 2, page 2 makes it 3, and
                    // page 3 calls loadMoreEnd with pageNum left at 3.
                    if (pageNum >= httpResult.pageCount) {
                        adapter.loadMoreEnd();
                    } else {
                        pageNum++;
                    }

                }

                swipeRefreshLayout.setRefreshing(false);


            }
        }, querymap));
    }

    /**
     * Asks the server to drop one SPU from the campaign. On success it reloads from page 1 with
     * the current sort kept, since only pageNum is reset.
     */
    private void delItemsSpu(String spuId) {
        Map<String, Object> querymap = new HashMap<>();
        querymap.put("spuId", spuId);
        querymap.put("homeRecommendId", activityId);

        addSubscription(App.getmApi().delItemsSpu(new Subscriber<HttpResult>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                T.showShort("移除失败，请检查网络");
            }

            @Override
            public void onNext(HttpResult httpResult) {

                if (httpResult != null) {

                    if (httpResult.state) {
                        pageNum = 1;
                        loading.showWithStatus("");
                        queryHomeItembyId();
                        EventBus.getDefault().post("marketRefresh");
                    } else {
                        // A failed state shows the server's msg. A null result shows nothing.
                        T.showShort(httpResult.msg);
                    }
                }
            }
        }, querymap));
    }

    /**
     * Each selected item becomes a MarketItemDataBean built from its SPU id and its itemInfo as
     * the name. The list is sent as one Gson JSON string under "itemData".
     */
    private void addHomeItemSpu(List<MarketItemBean> items) {
        Map<String, Object> querymap = new HashMap<>();
        List<MarketItemDataBean> dataBeanList = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            MarketItemBean marketItemBean = items.get(i);
            MarketItemDataBean dataBean = new MarketItemDataBean();
            dataBean.setItemSpuId(marketItemBean.getSpuId());
            dataBean.setItemSpuName(marketItemBean.getItemInfo());
            dataBeanList.add(dataBean);
        }
        querymap.put("itemData", GsonUtils.getInstance().toJson(dataBeanList));
        querymap.put("homeRecommendId", activityId);
        querymap.put("groupingId", groupingId);
        addSubscription(App.getmApi().addHomeItemSpu(new Subscriber<HttpResult>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                T.showShort("添加失败，请检查网络");
            }

            @Override
            public void onNext(HttpResult httpResult) {

                if (httpResult != null) {

                    if (httpResult.state) {
                        EventBus.getDefault().post("marketRefresh");
                        // Unlike delete, a successful add also clears sorting, because refreshData
                        // resets all three sorts.
                        refreshData();

                    } else {
                        T.showShort(httpResult.msg);
                    }
                }
            }
        }, querymap));
    }
}
