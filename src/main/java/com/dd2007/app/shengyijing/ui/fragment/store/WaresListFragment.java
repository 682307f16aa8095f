/*
 * Shows one shop's goods for one item state in a paged, pull-to-refresh list, and lets the
 * merchant sort, filter by group, list, delist, delete, edit and batch-delist goods. Every list
 * request goes through queryItemsManageList, which adds shopId, itemState and pageSize and either
 * replaces or appends rows depending on pageNum. Each caller first rebuilds the query from the
 * shared sort fields and groupBean. For the "0" state the shop's groups are loaded first through
 * findItemsGroup, which clears all filters before loading page 1. Groups appear either as a
 * dropdown popup or as an inline list. A successful state change posts "waresRefresh" on EventBus
 * so registered instances reload, while "groupRefresh" delays a reload until the next onResume.
 */
package com.dd2007.app.shengyijing.ui.fragment.store;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.dd2007.app.shengyijing.adapter.WaresGroupStrSelectAdapter;
import com.dd2007.app.shengyijing.adapter.WaresListAdapter;
import com.dd2007.app.shengyijing.bean.HttpResult;
import com.dd2007.app.shengyijing.bean.WaresGroupCategoryBean;
import com.dd2007.app.shengyijing.bean.WaresListBean;
import com.dd2007.app.shengyijing.bean.request.UpdateItemsBean;
import com.dd2007.app.shengyijing.net.HttpSubscriber;
import com.dd2007.app.shengyijing.ui.BaseFragment;
import com.dd2007.app.shengyijing.ui.activity.store.wares.AddWaresActivity;
import com.dd2007.app.shengyijing.ui.activity.store.wares.GroupManageActivity;
import com.dd2007.app.shengyijing.utils.GsonUtils;
import com.dd2007.app.shengyijing.utils.T;
import com.dd2007.app.shengyijing.widget.AlertYesNoDialog;
import com.dd2007.app.shengyijing.widget.SVProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;

/**
 * Paging, sort and group state live in fields shared by every reload path, so each path rebuilds
 * the same query from them.
 */
public class WaresListFragment extends BaseFragment implements OnRefreshListener {
    /**
     * These values are sent as priceSort, salesSort or stockSort, and changeSortType leaves at
     * most one of the three keys away from the default.
     */
    private final static String DESCENDING_ORDER = "1";//降序
    private final static String ASCENDING_ORDER = "0";//升序
    /**
     * Marks a sort key as off. Every query builder leaves out a key equal to this, so "-1" itself
     * is never sent.
     */
    private final static String MOREN_ORDER = "-1";//默认
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_inventory)
    TextView tvInventory;
    @BindView(R.id.iv_inventory)
    ImageView ivInventory;
    @BindView(R.id.ll_inventory)
    LinearLayout llInventory;
    @BindView(R.id.tv_sales)
    TextView tvSales;
    @BindView(R.id.iv_sales)
    ImageView ivSales;
    @BindView(R.id.ll_sales)
    LinearLayout llSales;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.iv_price)
    ImageView ivPrice;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.tv_group)
    TextView tvGroup;
    @BindView(R.id.ll_grouping)
    LinearLayout llGrouping;
    @BindView(R.id.checkBox)
    CheckBox checkBoxAll;
    @BindView(R.id.ll_check_all)
    LinearLayout llCheckAll;
    @BindView(R.id.ll_salebtn_home)
    LinearLayout llSalebtnHome;
    @BindView(R.id.group_recyclerView)
    RecyclerView groupRecyclerView;
    /**
     * Only one of these three is non-default at a time: changeSortType resets the other two, and
     * findItemsGroup resets all three.
     */
    private String inventorySort = MOREN_ORDER;
    private String salesSort = MOREN_ORDER;
    private String priceSort = MOREN_ORDER;
    private SVProgressHUD loading;
    private WaresListAdapter adapter;
    /**
     * Read from the SHOPID argument in initUI and sent with both the group request and every list
     * request.
     */
    private String shopid = "";
    /**
     * Shop groups from the last findItemsGroup response. The field is null until that response
     * arrives, and both group pickers index into it by adapter position.
     */
    private List<WaresGroupCategoryBean> groupBeans;
    /**
     * The group the list is filtered to, sent as itemGroup; null means no group filter. It is
     * cleared whenever findItemsGroup answers.
     */
    private WaresGroupCategoryBean groupBean;
    /**
     * The next page to request. It is reset to 1 before a fresh query, and queryItemsManageList
     * raises it after every page that is not the last, so load-more sends it unchanged.
     */
    private int pageNum = 1;
    private PopupWindow mPopWindow;
    private ListWaresGroupPopupWindowAdapter groupAdapter;
    /**
     * Value of the TYPE argument. It picks the layout in initUI and is sent as itemState with each
     * list request.
     */
    String waresType;
    private WaresGroupStrSelectAdapter strSelectAdapter;
    /**
     * Set by the "groupRefresh" event and used up once by getData on the next onResume.
     */
    boolean isRefresh = false;//判断是否刷新

    /**
     * The two values are stored as arguments under TYPE and SHOPID and are read back only in
     * initUI.
     */
    public static WaresListFragment newInstance(String waresListType, String shopid) {
        WaresListFragment fragment = new WaresListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("TYPE", waresListType);
        bundle.putString("SHOPID", shopid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int initContentView() {
        // The guard is needed because this can run again when the view is rebuilt. onDestroyView
        // unregisters, so events arrive only while a view exists.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return R.layout.fragment_wares_list;
    }

    @Override
    public void onResume() {
        // getData does nothing unless a "groupRefresh" event arrived since the last resume, so an
        // ordinary resume does not reload.
        super.onResume();
        getData();
    }

    /**
     * For the "0" state the reload goes through findItemsGroup, which fetches groups and then
     * drops sort and group before loading page 1. Other states reload page 1 with the current sort
     * and group.
     */
    private void getData() {
        if (isRefresh) {
            // The warehouse tab ("0") is the one that shows the groups (see initUI).
            if (waresType.equals("0")) {
                findItemsGroup();
            } else {
                pageNum = 1;
                Map<String, Object> map = new HashMap<>();
                map.put("pageNum", pageNum);
                if (!priceSort.equals(MOREN_ORDER)) {
                    map.put("priceSort", priceSort);
                }
                if (!salesSort.equals(MOREN_ORDER)) {
                    map.put("salesSort", salesSort);
                }
                if (!inventorySort.equals(MOREN_ORDER)) {
                    map.put("stockSort", inventorySort);
                }
                if (groupBean != null) {
                    map.put("itemGroup", groupBean.getId());
                }
                queryItemsManageList(map);
            }
            // The flag is cleared once the request is sent, not when it succeeds, so a failed
            // reload is not retried on the next resume.
            isRefresh = false;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Receives every String posted on the default EventBus while the fragment is registered,
     * delivered on the main thread. Strings other than the two checked here are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void groupRefresh(String message) {
        if (message.equals("groupRefresh")) {
            // Only sets the flag; the reload itself runs in getData on the next onResume.
            isRefresh = true;
        } else if (message.equals("waresRefresh")) {
            pageNum = 1;
            Map<String, Object> map = new HashMap<>();
            map.put("pageNum", pageNum);
            if (!priceSort.equals(MOREN_ORDER)) {
                map.put("priceSort", priceSort);
            }
            if (!salesSort.equals(MOREN_ORDER)) {
                map.put("salesSort", salesSort);
            }
            if (!inventorySort.equals(MOREN_ORDER)) {
                map.put("stockSort", inventorySort);
            }
            if (groupBean != null) {
                map.put("itemGroup", groupBean.getId());
            }
            queryItemsManageList(map);
        }
    }

    @Override
    public void getBundle(Bundle bundle) {
    }

    @Override
    public void initData() {
    }

    @Override
    public void initUI(View view) {
        // Both arguments are placed by newInstance.
        waresType = getArguments().getString("TYPE");
        shopid = getArguments().getString("SHOPID");
        mSmartRefreshLayout.setOnRefreshListener(this);
        loading = new SVProgressHUD(getActivity(), new SVProgressHUD.LoadingListener() {
            @Override
            public void onFinish() {
            }

            @Override
            public void onStart() {
            }
        });

        //判断状态
        Map<String, Object> map = new HashMap<>();
        // Each state sets up a different toolbar. "0" keeps the group and sale bars and loads
        // goods only after the group response. "1" hides stock sort, grouping and the sale bar.
        // "2" hides grouping and the sale bar. Any other value changes no views and loads nothing.
        switch (waresType) {
            case "0":
                llSalebtnHome.setVisibility(View.VISIBLE);
                //查询店铺分组
                findItemsGroup();
                break;
            case "1":
                llInventory.setVisibility(View.GONE);
                llGrouping.setVisibility(View.GONE);
                llSalebtnHome.setVisibility(View.GONE);
                map.put("pageNum", pageNum);
                // This request is sent before the adapter below is created; the adapter is only
                // touched inside the subscriber's callbacks.
                queryItemsManageList(map);
                break;
            case "2":
                llGrouping.setVisibility(View.GONE);
                llSalebtnHome.setVisibility(View.GONE);
                map.put("pageNum", pageNum);
                queryItemsManageList(map);
                break;
        }
        adapter = new WaresListAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // A child click does one of three things: it syncs the select-all box, opens the editor,
        // or builds a single-item state change that is sent only after the user confirms.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                WaresListBean listBean = (WaresListBean) adapter.getData().get(position);
                UpdateItemsBean bean = null;
                String content = "";
                switch (view.getId()) {
                    case R.id.checkBox:
                        // The row's own checkbox has already changed the item; this only brings
                        // the select-all box in line.
                        adapterCheckBoxType();
                        break;
                    case R.id.tv_shanchu://删除
                        content = "确认删除吗？";
                        bean = new UpdateItemsBean();
                        bean.setSpuId(listBean.getSpuId());
                        // The operType codes are "5" delete, "1" list and "0" delist.
                        // updateItemsState picks its toast from the same codes.
                        bean.setOperType("5");
                        break;
                    case R.id.tv_shangjia://上架
                        content = "确认上架吗？";
                        // Listing is refused up front when no delivery method is set, and no
                        // confirm dialog is shown.
                        if (TextUtils.isEmpty(listBean.getDistributionType())) {
                            T.showShort("请设置配送方式");
                            return;
                        }
                        bean = new UpdateItemsBean();
                        bean.setSpuId(listBean.getSpuId());
                        bean.setOperType("1");
                        break;
                    case R.id.tv_xiajia://下架
                        content = "确认下架吗？";
                        bean = new UpdateItemsBean();
                        bean.setSpuId(listBean.getSpuId());
                        bean.setOperType("0");
                        break;
                    case R.id.tv_xiugai://修改
                        // A marketIsLock of 2 blocks editing. Otherwise AddWaresActivity opens
                        // with the spuId. This branch leaves bean null either way, so no dialog
                        // follows.
                        if (listBean.getMarketIsLock() == 2) {//参与活动禁止修改
                            T.showShort("该商品参加活动禁止修改");
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("spuId", listBean.getSpuId());
                            startActivity(AddWaresActivity.class, bundle);
                        }
                        break;
                }
                // Only delete, list and delist set bean; checkbox and edit clicks end here.
                if (bean != null) {
                    AlertYesNoDialog alertYesNoDialog = new AlertYesNoDialog(getContext());
                    // Copied into effectively final locals so the lambda can capture them.
                    UpdateItemsBean finalBean = bean;
                    String finalContent = content;
                    alertYesNoDialog.setYesListener(v -> {
                        ArrayList<UpdateItemsBean> list = new ArrayList<>();
                        list.add(finalBean);
                        updateItemsState(list);
                        alertYesNoDialog.getDialog().dismiss();
                    });
                    alertYesNoDialog.showConfimDialog(finalContent, "确认", "取消");
                }
            }
        });
        // Load-more reuses pageNum as the last response left it, which is already the next page,
        // and keeps the current sort and group. Example: after page 1 of 3 arrives, pageNum is 2.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                Map<String, Object> map = new HashMap<>();
                map.put("pageNum", pageNum);
                if (!priceSort.equals(MOREN_ORDER)) {
                    map.put("priceSort", priceSort);
                }
                if (!salesSort.equals(MOREN_ORDER)) {
                    map.put("salesSort", salesSort);
                }
                if (!inventorySort.equals(MOREN_ORDER)) {
                    map.put("stockSort", inventorySort);
                }
                if (groupBean != null) {
                    map.put("itemGroup", groupBean.getId());
                }
                queryItemsManageList(map);
            }
        }, recyclerView);
        //监听全选事件
        checkBoxAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isChecked already holds the new state when onClick fires, so every row is set to
                // match the box.
                setAdapterCheckBox(checkBoxAll.isChecked());
            }
        });
    }

    @OnClick({R.id.ll_grouping, R.id.ll_inventory, R.id.ll_price, R.id.ll_sales, R.id.tv_addwares, R.id.tv_waresgrouping, R.id.tv_all_update})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_grouping://分组
                // groupBeans stays null until the group response arrives, so early taps also get
                // the toast.
                if (groupBeans == null || groupBeans.isEmpty()) {
                    T.showShort("您的店铺未添加分组");
                } else {
                    showPopWindow(view);
                }
                break;
            case R.id.ll_inventory://库存
                // Each sort header toggles its own key, clears the other two and reloads page 1.
                changeSortType(ivInventory);
                break;
            case R.id.ll_price://价格
                changeSortType(ivPrice);
                break;
            case R.id.ll_sales://销量
                changeSortType(ivSales);
                break;
            case R.id.tv_addwares://添加商品
                startActivity(AddWaresActivity.class);
                break;
            // Every row with isClick set is gathered into one delist request. If no row is
            // selected, nothing is sent.
            case R.id.tv_all_update://批量下架
                List<WaresListBean> data = adapter.getData();
                ArrayList<UpdateItemsBean> list = new ArrayList<>();
                for (int i = 0; i < data.size(); i++) {
                    WaresListBean bean = data.get(i);
                    if (bean.isClick()) {
                        UpdateItemsBean updateItemsBean = new UpdateItemsBean();
                        updateItemsBean.setSpuId(bean.getSpuId());
                        updateItemsBean.setOperType("0");
                        list.add(updateItemsBean);
                    }
                }
                if (!list.isEmpty())
                    updateItemsState(list);
                break;
            case R.id.tv_waresgrouping://分组管理
                Bundle bundle = new Bundle();
                // Passes groupBeans as it stands now, which is null before the first group
                // response.
                bundle.putSerializable("groupBeans", (Serializable) groupBeans);
                startActivity(GroupManageActivity.class, bundle);
                break;
        }
    }

    /**
     * Shows the group dropdown below anchor and dims the page. Picking a group filters page 1 by
     * it while keeping the sort. Any dismissal restores full brightness through the dismiss
     * listener.
     */
    private void showPopWindow(View anchor) {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.popup_wareslist_grouplist, null);
        // The popup window and groupAdapter are built once. Later calls reuse them and hand the
        // adapter the current groupBeans.
        if (mPopWindow == null) {
            mPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Focusable plus outside-touchable, together with a background drawable, lets a tap
            // outside the popup or the back key dismiss it.
            mPopWindow.setFocusable(true);
            mPopWindow.setOutsideTouchable(true);
            mPopWindow.setBackgroundDrawable(new BitmapDrawable());
            mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setWindowAlpha(1f);
                }
            });
        }
        RecyclerView rvPopupHouses = contentView.findViewById(R.id.rv_popup_houses);
        if (groupAdapter == null) {
            rvPopupHouses.setLayoutManager(new LinearLayoutManager(getContext()));
            //加载适配器
            groupAdapter = new ListWaresGroupPopupWindowAdapter();
            rvPopupHouses.setAdapter(groupAdapter);
            groupAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    pageNum = 1;
                    // The position indexes groupBeans directly, which matches the data last given
                    // to groupAdapter, and tvGroup shows the chosen name.
                    groupBean = groupBeans.get(position);
                    tvGroup.setText(groupBean.getGroupName());
                    Map<String, Object> map = new HashMap<>();
                    map.put("itemGroup", groupBean.getId());
                    map.put("pageNum", pageNum);
                    if (!priceSort.equals(MOREN_ORDER)) {
                        map.put("priceSort", priceSort);
                    }
                    if (!salesSort.equals(MOREN_ORDER)) {
                        map.put("salesSort", salesSort);
                    }
                    if (!inventorySort.equals(MOREN_ORDER)) {
                        map.put("stockSort", inventorySort);
                    }
                    queryItemsManageList(map);
                    mPopWindow.dismiss();
                }
            });
        }
        // Refilled on every show so the popup lists the latest groups.
        groupAdapter.setNewData(groupBeans);
        //处理弹窗显示后背景变化
        setWindowAlpha(0.6f);
        mPopWindow.showAsDropDown(anchor);
    }

    /**
     * Can be called from outside once initUI has built the adapter. It always shows the select-all
     * bar and hides the sale bar; only the rows' checkboxes follow isShowCheckBox.
     */
    public void setShowCheckBox(boolean isShowCheckBox) {
        llCheckAll.setVisibility(View.VISIBLE);
        llSalebtnHome.setVisibility(View.GONE);
        adapter.setShowCheckBox(isShowCheckBox);
    }

    /**
     * Writes the flag into every loaded row, then redraws the whole list.
     */
    private void setAdapterCheckBox(boolean isChecked) {
        List<WaresListBean> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            WaresListBean listBean = data.get(i);
            listBean.setClick(isChecked);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * The select-all box ends up checked only if every loaded row is selected. With no rows it is
     * checked, because allCheck starts true. Example: 3 rows with one unselected give false.
     */
    private void adapterCheckBoxType() {
        boolean allCheck = true;
        List<WaresListBean> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            WaresListBean goodsBean = data.get(i);
            if (!goodsBean.isClick()) {
                allCheck = false;
            }
        }
        checkBoxAll.setChecked(allCheck);
    }

    //改变排序
    private void changeSortType(ImageView ivSort) {
        // The clicked key goes to descending unless it already is, in which case it goes to
        // ascending, so repeated taps cycle "-1" → "1" → "0" → "1". The other two keys and their
        // icons return to the default. Page 1 then reloads, keeping any chosen group.
        switch (ivSort.getId()) {
            case R.id.iv_price:
                if (priceSort.equals(DESCENDING_ORDER)) {
                    priceSort = ASCENDING_ORDER;
                    ivSort.setImageDrawable(getResources().getDrawable(R.mipmap.ic_price_sort_asc));
                } else {
                    priceSort = DESCENDING_ORDER;
                    ivSort.setImageDrawable(getResources().getDrawable(R.mipmap.ic_price_sort_des));
                }
                ivInventory.setImageDrawable(getResources().getDrawable(R.mipmap.ic_price_sort));
                ivSales.setImageDrawable(getResources().getDrawable(R.mipmap.ic_price_sort));
                salesSort = MOREN_ORDER;//重置
                inventorySort = MOREN_ORDER;
                break;
            case R.id.iv_sales:
                if (salesSort.equals(DESCENDING_ORDER)) {
                    salesSort = ASCENDING_ORDER;
                    ivSort.setImageDrawable(getResources().getDrawable(R.mipmap.ic_price_sort_asc));
                } else {
                    salesSort = DESCENDING_ORDER;
                    ivSort.setImageDrawable(getResources().getDrawable(R.mipmap.ic_price_sort_des));
                }
                ivInventory.setImageDrawable(getResources().getDrawable(R.mipmap.ic_price_sort));
                ivPrice.setImageDrawable(getResources().getDrawable(R.mipmap.ic_price_sort));
                inventorySort = MOREN_ORDER;//重置
                priceSort = MOREN_ORDER;
                break;
            case R.id.iv_inventory:
                if (inventorySort.equals(DESCENDING_ORDER)) {
                    inventorySort = ASCENDING_ORDER;
                    ivSort.setImageDrawable(getResources().getDrawable(R.mipmap.ic_price_sort_asc));
                } else {
                    inventorySort = DESCENDING_ORDER;
                    ivSort.setImageDrawable(getResources().getDrawable(R.mipmap.ic_price_sort_des));
                }
                ivSales.setImageDrawable(getResources().getDrawable(R.mipmap.ic_price_sort));
                ivPrice.setImageDrawable(getResources().getDrawable(R.mipmap.ic_price_sort));
                salesSort = MOREN_ORDER;//重置
                priceSort = MOREN_ORDER;
                break;
        }
        pageNum = 1;
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        if (!priceSort.equals(MOREN_ORDER)) {
            map.put("priceSort", priceSort);
        }
        if (!salesSort.equals(MOREN_ORDER)) {
            map.put("salesSort", salesSort);
        }
        if (!inventorySort.equals(MOREN_ORDER)) {
            map.put("stockSort", inventorySort);
        }
        if (groupBean != null) {
            map.put("itemGroup", groupBean.getId());
        }
        queryItemsManageList(map);
    }

    //查询店铺分组
    private void findItemsGroup() {
        // The group response decides how groups are shown and always ends with a page-1 load that
        // has no group or sort.
        App.getmApi().findItemsGroup(new HttpSubscriber<List<WaresGroupCategoryBean>>() {
            @Override
            public void onFinished() {

            }

            @Override
            public void onNext(List<WaresGroupCategoryBean> listHttpResult) {
                groupBeans = listHttpResult;
                // In every branch below, page 1 is queried without itemGroup or sort, so any group
                // or sort selected before is cleared.
                pageNum = 1;
                groupBean = null;
                tvGroup.setText("分组");
                priceSort = MOREN_ORDER;
                salesSort = MOREN_ORDER;
                inventorySort = MOREN_ORDER;
                ivInventory.setImageDrawable(getResources().getDrawable(R.mipmap.ic_price_sort));
                ivSales.setImageDrawable(getResources().getDrawable(R.mipmap.ic_price_sort));
                ivPrice.setImageDrawable(getResources().getDrawable(R.mipmap.ic_price_sort));
                // With no groups the inline list is hidden and llGrouping is left as it was; a tap
                // on it then shows the toast instead of the popup.
                if (listHttpResult == null || listHttpResult.isEmpty()) {
                    groupRecyclerView.setVisibility(View.GONE);
                    Map<String, Object> map = new HashMap<>();
                    map.put("pageNum", pageNum);
                    queryItemsManageList(map);
                } else {
                    // More than 3 groups, for example 4, replace the dropdown trigger with the
                    // inline list; 3 or fewer keep the dropdown.
                    if (listHttpResult.size() > 3) {
                        llGrouping.setVisibility(View.GONE);
                        groupRecyclerView.setVisibility(View.VISIBLE);
                        groupRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                        // A new adapter and listener are built on every group response.
                        strSelectAdapter = new WaresGroupStrSelectAdapter();
                        groupRecyclerView.setAdapter(strSelectAdapter);
                        strSelectAdapter.setNewData(groupBeans);
                        strSelectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                int selectPosition = strSelectAdapter.getSelectPosition();
                                // Tapping the row already selected sends nothing. Unlike the
                                // popup, this path does not update tvGroup.
                                if (selectPosition != position) {
                                    pageNum = 1;
                                    groupBean = groupBeans.get(position);
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("itemGroup", groupBean.getId());
                                    map.put("pageNum", pageNum);
                                    if (!priceSort.equals(MOREN_ORDER)) {
                                        map.put("priceSort", priceSort);
                                    }
                                    if (!salesSort.equals(MOREN_ORDER)) {
                                        map.put("salesSort", salesSort);
                                    }
                                    if (!inventorySort.equals(MOREN_ORDER)) {
                                        map.put("stockSort", inventorySort);
                                    }
                                    queryItemsManageList(map);
                                    strSelectAdapter.setSelectPosition(position);
                                }
                            }
                        });
                        Map<String, Object> map = new HashMap<>();
                        map.put("pageNum", pageNum);
                        queryItemsManageList(map);
                    } else {
                        llGrouping.setVisibility(View.VISIBLE);
                        groupRecyclerView.setVisibility(View.GONE);
                        Map<String, Object> map = new HashMap<>();
                        map.put("pageNum", pageNum);
                        queryItemsManageList(map);
                    }
                }
            }
        }, shopid);
    }

    //查询商品列表
    private void queryItemsManageList(Map<String, Object> map) {
        // These three overwrite any same keys from the caller, so every list request carries the
        // shop, this fragment's state and a page size of 6.
        map.put("shopId", shopid);
        map.put("itemState", waresType);
        map.put("pageSize", "6");
        Subscriber<HttpResult<List<WaresListBean>>> subscriber = new Subscriber<HttpResult<List<WaresListBean>>>() {
            @Override
            public void onCompleted() {
                // Stops the pull-to-refresh spinner when the request completes normally.
                mSmartRefreshLayout.finishRefresh();
            }

            @Override
            public void onError(Throwable e) {
                mSmartRefreshLayout.finishRefresh();
                // Marks load-more as failed. pageNum is unchanged, so a retry asks for the same
                // page.
                adapter.loadMoreFail();
            }

            @Override
            public void onNext(HttpResult<List<WaresListBean>> listHttpResult) {
                // A reply whose state is false is treated like a failed load.
                if (listHttpResult == null || !listHttpResult.state) {
                    adapter.loadMoreFail();
                    return;
                }
                // Page 1 replaces the rows; any later page is appended.
                if (pageNum == 1) {
                    adapter.setNewData(listHttpResult.data);
                } else {
                    adapter.addData(listHttpResult.data);
                }
                // Example with pageCount 3: page 1 sets pageNum to 2, page 2 sets it to 3, and
                // page 3 ends load-more while leaving pageNum at 3.
                if (pageNum >= listHttpResult.pageCount) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                    pageNum += 1;
                }
            }
        };
        // The request is handed to BaseFragment through addSubscription.
        addSubscription(App.getmApi().queryItemsManageList(subscriber, map));
    }

    //修改状态
    private void updateItemsState(ArrayList<UpdateItemsBean> list) {
        HttpSubscriber<HttpResult> httpSubscriber = new HttpSubscriber<HttpResult>() {
            @Override
            public void onFinished() {
            }

            @Override
            public void onNext(HttpResult o) {
                if (o.state) {
                    // The toast follows the first item's operType. Every list built here holds one
                    // type: single items from the row buttons, or all "0" from batch delist.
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
                    // Every registered WaresListFragment receives this event, not just this one,
                    // and each reloads page 1.
                    EventBus.getDefault().post("waresRefresh");
                } else {
                    // On failure the server's own message is shown.
                    T.showShort(o.msg);
                }
            }
        };
        // The items are sent as a single JSON array string.
        App.getmApi().updateItemsState(httpSubscriber, GsonUtils.getInstance().toJson(list));
    }

    //设置页面背景变暗变亮
    private void setWindowAlpha(float alpha) {
        // Changes the alpha of the whole hosting activity window: 0.6 dims it while the popup
        // shows, and 1 restores it.
        Window window = getActivity().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = alpha;
        window.setAttributes(params);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Pull-to-refresh reloads page 1 with the current sort and group. It does not refetch
        // groups, even for state "0".
        pageNum = 1;
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        if (!priceSort.equals(MOREN_ORDER)) {
            map.put("priceSort", priceSort);
        }
        if (!salesSort.equals(MOREN_ORDER)) {
            map.put("salesSort", salesSort);
        }
        if (!inventorySort.equals(MOREN_ORDER)) {
            map.put("stockSort", inventorySort);
        }
        if (groupBean != null) {
            map.put("itemGroup", groupBean.getId());
        }
        queryItemsManageList(map);
    }
}
