/*
 * Lists the goods entered for a marketing activity in a paged, pull-to-refresh list. The user can
 * narrow the list by search text, a status popup (states 0 to 5) and a price-range popup, or
 * remove an item after confirming. Every filter change resets pageNum to 1 and calls
 * queryActivitySpu, which builds the request from the shared fields pageNum, state, minPrice and
 * maxPrice, the search text and the intent extras. Replies are checked against requestSeq, so only
 * the newest request updates the adapter, and pageNum advances only after a page arrives
 * successfully.
 */
package com.dd2007.app.shengyijing.ui.activity.marketNew;

import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.adapter.MarketApplyItemAdapter;
import com.dd2007.app.shengyijing.bean.ActivitySpuBean;
import com.dd2007.app.shengyijing.bean.HttpResult;
import com.dd2007.app.shengyijing.ui.BaseActivity;
import com.dd2007.app.shengyijing.ui.popupwindow.MarketScreenPopWindow;
import com.dd2007.app.shengyijing.utils.T;
import com.dd2007.app.shengyijing.widget.AlertYesNoDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

/**
 * 活动报名商品列表
 */
public class ApplyItemActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.tv_Item_status)
    TextView tvItemStatus;
    @BindView(R.id.tv_Item_screen)
    TextView tvItemScreen;
    @BindView(R.id.swipeRefreshLayout)
    SmartRefreshLayout swipeRefreshLayout;

    private MarketApplyItemAdapter adapter;
    /**
     * Next page to request. Each filter change resets it to 1, and only the success path of
     * queryActivitySpu advances it, to requestPage + 1.
     */
    private int pageNum = 1;

    /**
     * Item status filter, sent as "state". Only the status popup sets it, to a value from 0 to 5,
     * and pull-to-refresh keeps it.
     */
    private int state = 0;

    /**
     * Price bounds from the screen popup. A null or empty bound leaves its key out of the request,
     * and pull-to-refresh clears both.
     */
    private String minPrice, maxPrice;

    private String activityType = "";

    private String activityId = "";

    /**
     * Counts page requests so that only the reply to the latest one is applied.
     */
    private int requestSeq = 0;

    @Override
    protected void initUiAndListener() {
        setTitle("报名商品");
        // Either extra may be absent and give null. activityId is sent only when non-empty, while
        // activityType is put into the request as it is.
        activityType = getIntent().getStringExtra("activityType");
        activityId = getIntent().getStringExtra("activityId");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MarketApplyItemAdapter();
        recyclerView.setAdapter(adapter);
        // Load-more fetches whatever pageNum holds at that moment. Because pageNum advances only
        // after a successful page, a failed load retries the same page.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                queryActivitySpu();
            }
        }, recyclerView);
        swipeRefreshLayout.finishRefresh(true);
        swipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh clears the price range but keeps state and the search text, so the list
                // reloads from page 1 with those filters still applied.
                pageNum = 1;
                minPrice = null;
                maxPrice = null;
                queryActivitySpu();
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, so the bean is captured when the
                // row is tapped, before the dialog opens.
                ActivitySpuBean gsBean = (ActivitySpuBean) adapter.getData().get(position);
                if (view.getId() == R.id.right_menu_1) { // 移除商品
                    AlertYesNoDialog alertYesNoDialog = new AlertYesNoDialog(ApplyItemActivity.this);
                    alertYesNoDialog.setYesListener(v -> {
                        // The item's id is sent as spuIds, and a successful removal reloads the
                        // list from page 1.
                        deleteitemSpu(gsBean.getId()); // 移除商品
                        alertYesNoDialog.getDialog().dismiss();
                    });
                    alertYesNoDialog.showConfimDialog("确认移除该商品吗？", "确认", "取消");
                }
            }
        });
        // The first load runs with state 0 and no price bounds. The empty view, set just after,
        // shows whenever the adapter data is empty.
        queryActivitySpu();
        View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_no_data, null);

        adapter.setEmptyView(emptyView);
    }

    @Override
    protected void initData() {
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only non-empty text triggers a reload from page 1. Each keystroke sends a
                // request, and requestSeq drops the replies to earlier ones.
                if (!StringUtils.isEmpty(s.toString())) {
                    pageNum = 1;
                    queryActivitySpu();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_market_applyitem;
    }

    //查询商品
    private void queryActivitySpu() {
        Map<String, Object> params = new HashMap<>();
        // The page and the sequence number are captured now because other callbacks may change the
        // fields before the reply arrives. For example, if a search fires seq 3 while page 2 (seq
        // 2) is in flight, the page-2 reply sees requestSeq 3 and is dropped.
        final int requestPage = pageNum;
        final int seq = ++requestSeq;
        params.put("pageNum", pageNum);
        params.put("pageSize", "10");
        params.put("type", activityType);
        params.put("state", state);
        if (!TextUtils.isEmpty(activityId)) {
            params.put("activatyIds", activityId);
        }
        //模糊搜索
        if (!StringUtils.isEmpty(edtSearch.getText().toString())) {
            params.put("itemName", edtSearch.getText().toString());
        }
        //最小金额
        if (!StringUtils.isEmpty(minPrice)) {
            params.put("minPrice", minPrice);
        }
        //最大金额
        if (!StringUtils.isEmpty(maxPrice)) {
            params.put("maxPrice", maxPrice);
        }
        addSubscription(App.getmApi().queryAppNewActivitySpu(new Subscriber<HttpResult<List<ActivitySpuBean>>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // A stale error is ignored so it cannot stop the spinner or mark load-more as
                // failed for the newer request.
                if (seq != requestSeq) return;
                T.showShort(e.getMessage());
                swipeRefreshLayout.finishRefresh(false);
                adapter.loadMoreFail();
            }

            @Override
            public void onNext(HttpResult<List<ActivitySpuBean>> result) {
                if (seq != requestSeq) return;
                // This ends the refresh spinner on any current response, including one with state false.
                swipeRefreshLayout.finishRefresh(true);
                if (result != null) {
                    if (result.state) {
                        // Page 1 replaces the whole list, which is how a filter change or a
                        // refresh discards the old rows. Later pages append.
                        if (requestPage == 1) {
                            adapter.setNewData(result.data);
                            adapter.loadMoreComplete();
                        } else {
                            adapter.loadMoreComplete();
                            adapter.addData(result.data);
                        }
                        // pageCount comes from the reply. With pageCount 3, a reply for page 3
                        // ends load-more, while a reply for page 2 sets pageNum to 3. A pageCount
                        // of 0 also ends load-more on page 1.
                        if (requestPage >= result.pageCount) {
                            adapter.loadMoreEnd();
                        } else {
                            pageNum = requestPage + 1;
                        }
                    } else {
                        // When state is false, the load-more footer is left as it is and pageNum
                        // does not change.
                        T.showShort(result.msg);
                    }
                }
            }
        }, params));
    }

    /**
     * Removes one item by id. On success it reloads page 1 and posts the string event
     * "marketRefresh" on the default EventBus for any subscriber. An error or a refusal only shows
     * a toast.
     */
    private void deleteitemSpu(String spuIds) {
        Map<String, Object> params = new HashMap<>();
        params.put("spuIds", spuIds);
        addSubscription(App.getmApi().deleteitemSpu(new Subscriber<HttpResult>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                T.showShort(e.getMessage());
            }

            @Override
            public void onNext(HttpResult result) {
                if (result != null) {
                    if (result.state) {
                        pageNum = 1;
                        queryActivitySpu();
                        EventBus.getDefault().post("marketRefresh");
                    } else {
                        T.showShort(result.msg);
                    }
                }
            }
        }, params));
    }

    //商品状态弹窗
    private void showItemStatusPopWindow(View view) {
        // A new popup is built on every open. The radio matching the current state is pre-checked,
        // and any other value leaves all six unchecked.
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_select_commodity_state, null);
        PopupWindow mPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopWindow.setFocusable(true);
        mPopWindow.setOutsideTouchable(true);
        // Focusable and outside-touchable with a background drawable, so touches outside the popup
        // dismiss it.
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() {
                // Restores the list opacity, which was dimmed to 0.6 before the popup was shown.
                setWindowAlpha(1.0f);
            }
        });
        RadioButton stateButton0 = (RadioButton) contentView.findViewById(R.id.rb_0);
        RadioButton stateButton1 = (RadioButton) contentView.findViewById(R.id.rb_1);
        RadioButton stateButton2 = (RadioButton) contentView.findViewById(R.id.rb_2);
        RadioButton stateButton3 = (RadioButton) contentView.findViewById(R.id.rb_3);
        RadioButton stateButton4 = (RadioButton) contentView.findViewById(R.id.rb_4);
        RadioButton stateButton5 = (RadioButton) contentView.findViewById(R.id.rb_5);

        if (state == 0) stateButton0.setChecked(true);
        else if (state == 1) stateButton1.setChecked(true);
        else if (state == 2) stateButton2.setChecked(true);
        else if (state == 3) stateButton3.setChecked(true);
        else if (state == 4) stateButton4.setChecked(true);
        else if (state == 5) stateButton5.setChecked(true);

        // Each radio sets its state, resets to page 1, closes the popup and reloads. Closing the
        // popup also restores the list alpha through the dismiss listener above.
        stateButton0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                state = 0;
                pageNum = 1;
                mPopWindow.dismiss();
                queryActivitySpu();
            }
        });
        stateButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                state = 1;
                pageNum = 1;
                mPopWindow.dismiss();
                queryActivitySpu();
            }
        });
        stateButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                state = 2;
                pageNum = 1;
                mPopWindow.dismiss();
                queryActivitySpu();
            }
        });
        stateButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                state = 3;
                pageNum = 1;
                mPopWindow.dismiss();
                queryActivitySpu();
            }
        });
        stateButton4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                state = 4;
                pageNum = 1;
                mPopWindow.dismiss();
                queryActivitySpu();
            }
        });
        stateButton5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                state = 5;
                pageNum = 1;
                mPopWindow.dismiss();
                queryActivitySpu();
            }
        });
        // The list is dimmed before the popup drops down below the anchor view.
        setWindowAlpha(0.6f);
        mPopWindow.showAsDropDown(view);
    }

    //筛选弹窗
    private void showScreenPopWindow(View view) {
        // Dims the list directly. The dismiss listener registered below restores it.
        recyclerView.setAlpha(0.5f);
        MarketScreenPopWindow marketScreenPopWindow = new MarketScreenPopWindow(this, 0);
        marketScreenPopWindow.setmListener(new MarketScreenPopWindow.OnSelectClickListener() {
            @Override
            public void select(String startTime, String endTime, String min, String max, String imgUrl1, String imgUrl2) {
                minPrice = min;
                maxPrice = max;
                pageNum = 1;
                marketScreenPopWindow.dismiss();
                queryActivitySpu();
            }
        });
        marketScreenPopWindow.showAsDropDown(view);
        // Registered after showing, and it also fires when select dismisses the popup, so the
        // alpha is restored on both paths.
        marketScreenPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() {
                recyclerView.setAlpha(1.0f);
            }
        });
    }

    /**
     * 设置列表的透明度
     *
     * @param alpha
     */
    private void setWindowAlpha(float alpha) {
        recyclerView.setAlpha(alpha);
    }

    /**
     * Each header label is passed as the anchor, so its popup drops down under the label that was
     * tapped.
     */
    @OnClick({R.id.tv_Item_status, R.id.tv_Item_screen})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_Item_status:
                showItemStatusPopWindow(tvItemStatus);
                break;
            case R.id.tv_Item_screen:
                showScreenPopWindow(tvItemScreen);
                break;
        }
    }
}
