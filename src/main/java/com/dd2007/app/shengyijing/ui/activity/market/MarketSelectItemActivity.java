/*
 * Shows a paged, searchable list of shop items for a marketing activity and sends the checked
 * items back to the screen that opened it. Intent extras read at start set the title and decide
 * which of two list endpoints selectUrl calls. A search, a sort toggle or a group choice each
 * resets pageNum to 1 and calls selectUrl, which sends the current keyword, the one active sort
 * and the group as a query map. A reply is used only if its sequence number is still the latest;
 * page 1 replaces the list, later pages append, and pageNum moves on. Saving clears the flag on
 * each checked loaded row and returns those rows as RESULT_OK under "itemBeans".
 */
package com.dd2007.app.shengyijing.ui.activity.market;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.adapter.ListWaresGroupPopupWindowAdapter;
import com.dd2007.app.shengyijing.adapter.MarketSelectItemAdapter;
import com.dd2007.app.shengyijing.bean.HttpResult;
import com.dd2007.app.shengyijing.bean.MarketItemBean;
import com.dd2007.app.shengyijing.bean.WaresGroupCategoryBean;
import com.dd2007.app.shengyijing.net.HttpSubscriber;
import com.dd2007.app.shengyijing.ui.BaseActivity;
import com.dd2007.app.shengyijing.utils.T;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * 活动-选择商品
 * 1 可以根据库存 销量  价格 进行排序 或者按分组进行筛选，支持关键字搜索
 */
public class MarketSelectItemActivity extends BaseActivity {
    /**
     * Sort codes sent to the server. MOREN_ORDER means no sort and keeps that key out of the
     * request map; changeSortType switches a column between the other two.
     */
    private static final String MOREN_ORDER = "-1";
    private static final String ASCENDING_ORDER = "0";
    private static final String DESCENDING_ORDER = "1";
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.iv_inventory)
    ImageView ivInventory;
    @BindView(R.id.iv_sales)
    ImageView ivSales;
    @BindView(R.id.iv_price)
    ImageView ivPrice;
    MarketSelectItemAdapter adapter;
    @BindView(R.id.tv_group)
    TextView tvGroup;
    @BindView(R.id.tv_inventory)
    TextView tvInventory;
    @BindView(R.id.tv_sales)
    TextView tvSales;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_select_num)
    TextView tvSelectNum;
    /**
     * Page to request next: set back to 1 before each fresh query and raised by one after each
     * accepted page that is not the last.
     */
    private int pageNum = 1;
    /**
     * Number of the latest list request; replies to earlier requests are ignored.
     */
    private int requestSeq;
    /**
     * Choices for the group popup, built by findItemsGroup. It stays null until that reply
     * arrives, so the grouping tap shows the no-groups toast before then.
     */
    private List<WaresGroupCategoryBean> groupBeans;
    /**
     * Group picked in the popup. When it is null, or its id is empty, no groupId is sent.
     */
    private WaresGroupCategoryBean groupBean;
    /**
     * Filled from the launching Intent in initUiAndListener, so any of them may be null from then
     * on; the query methods send each one only when it is non-empty.
     */
    private String activityType = "", spuIds = "", rushToBuyDate = "", endDate = "", scene = "";

    /**
     * 排序方式
     */
    private String nameOrpageNum = "", inventorySort = MOREN_ORDER, salesSort = MOREN_ORDER, priceSort = MOREN_ORDER;
    /**
     * Both are created on the first showPopWindow call and reused, so groupAdapter keeps the group
     * list it was given at that first opening.
     */
    private ListWaresGroupPopupWindowAdapter groupAdapter;
    private PopupWindow mPopWindow;

    @Override
    protected int initContentView() {
        return R.layout.activity_market_item;
    }

    @Override
    protected void initUiAndListener() {
        // The extras must be read before the first selectUrl below, because the title test and
        // both query methods depend on them.
        activityType = getIntent().getStringExtra("activityType");
        spuIds = getIntent().getStringExtra("spuIds");
        rushToBuyDate = getIntent().getStringExtra("rushToBuyDate");
        endDate = getIntent().getStringExtra("endDate");
        scene = getIntent().getStringExtra("scene");
        // Types "3" and "100" get the add-items title; any other type, or none, gets the
        // applicable-items title.
        if (!TextUtils.isEmpty(activityType) && (activityType.equals("3") || activityType.equals("100"))) {
            setTitle("添加商品");
        } else {
            setTitle("适用商品");
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MarketSelectItemAdapter();
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_goods, null);
        adapter.setEmptyView(emptyView);
        recyclerView.setAdapter(adapter);
        // Load-more asks for the page in pageNum, which the last accepted reply has already
        // advanced.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                selectUrl();
            }
        }, recyclerView);
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action starts a query. The trimmed text becomes the
                // keyword, so an empty box drops the keyword filter. Returning false leaves the
                // event unconsumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    nameOrpageNum = edtSearch.getText().toString().trim();
                    pageNum = 1;
                    selectUrl();
                }
                return false;
            }
        });
        pageNum = 1;
        selectUrl();
        findItemsGroup();
    }

    @Override
    protected void initData() {
        // A tap on the row itself does nothing; selection goes through the checkBox child view.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                // Recounts by scanning every loaded row for isClick, across all loaded pages. For
                // example, two checked rows on page 1 and one on page 2 shows 3.
                if (id == R.id.checkBox) {
                    List<MarketItemBean> data = MarketSelectItemActivity.this.adapter.getData();
                    int selectNum = 0;
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i).isClick()) {
                            selectNum++;
                        }
                    }
                    tvSelectNum.setText("已经选中" + selectNum + "个商品");
                }

            }
        });
    }

    private void selectUrl() {
        // Type "100" uses the home endpoint and every other type the general one. Both share the
        // same paging and stale-reply rules.
        if (!TextUtils.isEmpty(activityType) && activityType.equals("100")) {
            queryHomeitemSpu();
        } else {
            queryitemSpu();
        }
    }

    private void queryitemSpu() {
        // Example: with only price sorted descending and no other filters set, the map holds
        // pageNum, pageSize "10" and priceSort "1". Each extra filter adds a key only when it is
        // set.
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", "10");
        if (!TextUtils.isEmpty(rushToBuyDate))
            map.put("startDate", rushToBuyDate);
        if (!TextUtils.isEmpty(endDate))
            map.put("endDate", endDate);
        if (!TextUtils.isEmpty(scene))
            map.put("scene", scene);

        if (!TextUtils.isEmpty(spuIds))
            map.put("spuIds", spuIds);
        if (!TextUtils.isEmpty(activityType))
            map.put("activityType", activityType);

        if (!TextUtils.isEmpty(nameOrpageNum))
            map.put("nameOrpageNum", nameOrpageNum);
        if (!priceSort.equals(MOREN_ORDER))
            map.put("priceSort", priceSort);
        if (!salesSort.equals(MOREN_ORDER))
            map.put("salesSort", salesSort);
        if (!inventorySort.equals(MOREN_ORDER))
            map.put("inventorySort", inventorySort);
        if (groupBean != null && !TextUtils.isEmpty(groupBean.getId()))
            map.put("groupId", groupBean.getId());

        // The sequence number is taken before sending. Any later call (search, sort, group or
        // load-more) raises requestSeq, so this reply's onNext then ignores it.
        final int seq = ++requestSeq;
        addSubscription(App.getmApi().queryitemSpu(new Subscriber<HttpResult<List<MarketItemBean>>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                e.getMessage();
                // Marks the load-more footer as failed and shows a toast. pageNum is left as it
                // was, so the next load-more asks for the same page again.
                adapter.loadMoreFail();
                T.showShort("加载失败");
            }

            @Override
            public void onNext(HttpResult<List<MarketItemBean>> httpResult) {
                if (httpResult != null && httpResult.state && seq == requestSeq) {
                    // Page 1 replaces the list and later pages append to it. A null, failed or
                    // superseded response leaves both the list and pageNum unchanged.
                    if (pageNum == 1) {
                        adapter.setNewData(httpResult.data);
                        adapter.loadMoreComplete();
                    } else {
                        adapter.loadMoreComplete();
                        adapter.addData(httpResult.data);
                    }
                    // Example: with pageCount 3, page 1 moves pageNum to 2, and after page 3 is
                    // accepted 3 >= 3 calls loadMoreEnd so no more pages are requested. A
                    // pageCount of 1 or less ends loading right after page 1.
                    if (pageNum >= httpResult.pageCount) {
                        adapter.loadMoreEnd();
                    } else {
                        pageNum++;
                    }
                }

            }
        }, map));
    }

    /**
     * Sends the paging, spuIds, keyword, sort and group keys like queryitemSpu but leaves out the
     * dates, scene and activityType. It adds groupingId from the Intent instead.
     */
    private void queryHomeitemSpu() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", "10");

        if (!TextUtils.isEmpty(spuIds))
            map.put("spuIds", spuIds);

        if (!TextUtils.isEmpty(nameOrpageNum))
            map.put("nameOrpageNum", nameOrpageNum);
        if (!priceSort.equals(MOREN_ORDER))
            map.put("priceSort", priceSort);
        if (!salesSort.equals(MOREN_ORDER))
            map.put("salesSort", salesSort);
        if (!inventorySort.equals(MOREN_ORDER))
            map.put("inventorySort", inventorySort);
        if (groupBean != null && !TextUtils.isEmpty(groupBean.getId()))
            map.put("groupId", groupBean.getId());

        // groupingId is read from the Intent on each request and sent only when non-empty, in
        // addition to any groupId from the popup.
        if (getIntent().hasExtra("groupingId")) {
            String groupId = getIntent().getStringExtra("groupingId");
            if (groupId != null && !TextUtils.isEmpty(groupId)) {
                map.put("groupingId", groupId);
            }
        }

        // Uses the same stale-reply check as queryitemSpu.
        final int seq = ++requestSeq;
        addSubscription(App.getmApi().queryHomeitemSpu(new Subscriber<HttpResult<List<MarketItemBean>>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                e.getMessage();
                adapter.loadMoreFail();
                T.showShort("加载失败");
            }

            @Override
            public void onNext(HttpResult<List<MarketItemBean>> httpResult) {
                // Same rule as queryitemSpu: page 1 replaces the list, later pages append, and a
                // null, failed or stale reply changes nothing.
                if (httpResult != null && httpResult.state && seq == requestSeq) {
                    if (pageNum == 1) {
                        adapter.setNewData(httpResult.data);
                        adapter.loadMoreComplete();
                    } else {
                        adapter.loadMoreComplete();
                        adapter.addData(httpResult.data);
                    }
                    if (pageNum >= httpResult.pageCount) {
                        adapter.loadMoreEnd();
                    } else {
                        pageNum++;
                    }
                }

            }
        }, map));
    }

    private void findItemsGroup() {
        // Called once at start for the current shop's id. Each reply replaces groupBeans as a
        // whole.
        App.getmApi().findItemsGroup(new HttpSubscriber<List<WaresGroupCategoryBean>>() {
            @Override
            public void onFinished() {
            }

            @Override
            public void onNext(List<WaresGroupCategoryBean> bannerBean) {
                groupBeans = new ArrayList<>();
                // Puts an entry with only a name in front, so popup position 0 is the all-groups
                // choice and server groups start at position 1.
                WaresGroupCategoryBean bean = new WaresGroupCategoryBean();
                bean.setGroupName("全部分组");
                groupBeans.add(bean);
                groupBeans.addAll(bannerBean);
            }
        }, App.getInstance().getShopListBean().getId());
    }

    @OnClick({R.id.tv_save_wares, R.id.ll_inventory, R.id.ll_sales, R.id.ll_price, R.id.ll_grouping})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_grouping:
                if (groupBeans == null || groupBeans.isEmpty()) {
                    T.showShort("您的店铺未添加分组");
                    return;
                }
                showPopWindow(view);
                break;
            case R.id.ll_inventory:
                changeSortType(ivInventory);
                break;
            case R.id.ll_sales:
                changeSortType(ivSales);
                break;
            case R.id.ll_price:
                changeSortType(ivPrice);
                break;
            // Only rows loaded so far are checked. Each chosen row has its flag cleared before it
            // is added, and the list goes into the Intent as a Serializable, so its elements must
            // be serializable too.
            case R.id.tv_save_wares:
                //返回选中商品列表
                List<MarketItemBean> itemBeans = adapter.getData();
                List<MarketItemBean> checkList = new ArrayList<>();
                String itemIds = "";
                for (int i = 0; i < itemBeans.size(); i++) {
                    if (itemBeans.get(i).isClick()) {
                        itemBeans.get(i).setClick(false);
                        checkList.add(itemBeans.get(i));
                        itemIds += itemBeans.get(i).getSpuId() + ",";
                    }
                }
                Intent intent = new Intent();
                intent.putExtra("itemBeans", (Serializable) checkList);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    /**
     * Only one column sorts at a time. Tapping the active column switches between descending and
     * ascending, and tapping an unsorted column starts at descending and resets the other two.
     * Example for price: none → "1" → "0" → "1".
     */
    private void changeSortType(ImageView view) {
        switch (view.getId()) {
            case R.id.iv_inventory:
                if (inventorySort.equals(DESCENDING_ORDER)) {
                    inventorySort = ASCENDING_ORDER;
                    view.setImageDrawable(getResources().getDrawable(R.mipmap.ic_price_sort_asc));
                } else {
                    inventorySort = DESCENDING_ORDER;
                    view.setImageDrawable(getResources().getDrawable(R.mipmap.ic_price_sort_des));
                }
                ivSales.setImageDrawable(getResources().getDrawable(R.mipmap.ic_price_sort));
                ivPrice.setImageDrawable(getResources().getDrawable(R.mipmap.ic_price_sort));
                salesSort = MOREN_ORDER;
                priceSort = MOREN_ORDER;
                break;
            case R.id.iv_sales:
                if (salesSort.equals(DESCENDING_ORDER)) {
                    salesSort = ASCENDING_ORDER;
                    view.setImageDrawable(getResources().getDrawable(R.mipmap.ic_price_sort_asc));
                } else {
                    salesSort = DESCENDING_ORDER;
                    view.setImageDrawable(getResources().getDrawable(R.mipmap.ic_price_sort_des));
                }
                ivInventory.setImageDrawable(getResources().getDrawable(R.mipmap.ic_price_sort));
                ivPrice.setImageDrawable(getResources().getDrawable(R.mipmap.ic_price_sort));
                inventorySort = MOREN_ORDER;
                priceSort = MOREN_ORDER;
                break;
            case R.id.iv_price:
                if (priceSort.equals(DESCENDING_ORDER)) {
                    priceSort = ASCENDING_ORDER;
                    view.setImageDrawable(getResources().getDrawable(R.mipmap.ic_price_sort_asc));
                } else {
                    priceSort = DESCENDING_ORDER;
                    view.setImageDrawable(getResources().getDrawable(R.mipmap.ic_price_sort_des));
                }
                ivInventory.setImageDrawable(getResources().getDrawable(R.mipmap.ic_price_sort));
                ivSales.setImageDrawable(getResources().getDrawable(R.mipmap.ic_price_sort));
                inventorySort = MOREN_ORDER;
                salesSort = MOREN_ORDER;
                break;
        }
        // The new first page replaces the list, so the counter text is set back to zero.
        pageNum = 1;
        tvSelectNum.setText("已经选中0个商品");
        selectUrl();
    }

    /**
     * The popup is built once. Its dismiss listener sets the window alpha back to 1, which undoes
     * the 0.6 dimming applied on each show.
     */
    private void showPopWindow(View v) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_wareslist_grouplist, null);
        if (mPopWindow == null) {
            mPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            //设置是否获得焦点
            mPopWindow.setFocusable(true);
            //设置点击屏幕外消失
            mPopWindow.setOutsideTouchable(true);
            //设置背景drawable
            mPopWindow.setBackgroundDrawable(new BitmapDrawable());
            mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setWindowAlpha(1f);
                }
            });
        }
        RecyclerView popRecyclerView = (RecyclerView) contentView.findViewById(R.id.rv_popup_houses);
        if (groupAdapter == null) {
            popRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            groupAdapter = new ListWaresGroupPopupWindowAdapter();
            popRecyclerView.setAdapter(groupAdapter);
            groupAdapter.setNewData(groupBeans);
            groupAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Picking a group resets paging, stores the choice, shows its name, queries
                    // again and resets the counter. Dismissing the popup then restores the window
                    // alpha through the dismiss listener.
                    pageNum = 1;
                    groupBean = groupBeans.get(position);
                    tvGroup.setText(groupBean.getGroupName());
                    selectUrl();
                    tvSelectNum.setText("已经选中0个商品");
                    mPopWindow.dismiss();
                }
            });
        }
        //设置show在view的下方
        setWindowAlpha(0.6f);
        mPopWindow.showAsDropDown(v);
    }

    //设置添加屏幕的背景透明度
    private void setWindowAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window. It is 0.6 while the group popup is open
        // and 1 after it closes.
        Window mWindow = getWindow();
        WindowManager.LayoutParams mParams = mWindow.getAttributes();
        mParams.alpha = bgAlpha;
        mWindow.setAttributes(mParams);
    }
}
