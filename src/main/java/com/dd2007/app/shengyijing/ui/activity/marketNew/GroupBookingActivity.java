/*
 * Shows a paged, filterable list of group-buying activity items, sent as request type "4", and
 * lets the user open, analyse or remove them. Every load goes through queryAppNewActivitySpu. It
 * builds its request from shared fields: the next page number, the status code, the optional date
 * and price range, and the search text. Search typing, the status popup, the screen popup,
 * pull-to-refresh, load-more, a successful delete and a "marketRefresh" event each set those
 * fields as needed and call it again. A sequence counter lets only the most recent request's reply
 * touch the list, so overlapping loads cannot mix their results.
 */
package com.dd2007.app.shengyijing.ui.activity.marketNew;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.dd2007.app.shengyijing.adapter.MarketGroupBookingRecordNewAdapter;
import com.dd2007.app.shengyijing.bean.ActivitySpuBean;
import com.dd2007.app.shengyijing.bean.HttpResult;
import com.dd2007.app.shengyijing.ui.BaseActivity;
import com.dd2007.app.shengyijing.ui.popupwindow.MarketScreenPopWindow;
import com.dd2007.app.shengyijing.utils.T;
import com.dd2007.app.shengyijing.widget.AlertYesNoDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;

/**
 * @Description:拼团
 */
public class GroupBookingActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_emptydata)
    LinearLayout llEmptydata;
    @BindView(R.id.main_tv_right)
    TextView mainTvRight;
    @BindView(R.id.tv_item_Status)
    TextView tvItemStatus;
    @BindView(R.id.tv_screen)
    TextView tvScreen;
    @BindView(R.id.tv_apply)
    TextView tvApply;
    @BindView(R.id.swipeRefreshLayout)
    SmartRefreshLayout swipeRefreshLayout;
    @BindView(R.id.etSearch)
    EditText etSearch;
    /**
     * Holds ActivitySpuBean rows; its data is replaced by a non-empty page 1 and appended to by
     * later pages.
     */
    MarketGroupBookingRecordNewAdapter adapter;
    /**
     * Date range from the screen popup; a non-null startDate is what puts both dates into the
     * request, and pull-to-refresh clears both.
     */
    private String startDate;
    private String endDate;
    /**
     * Price bounds from the screen popup, sent as minPrice and maxPrice only when both are
     * non-empty.
     */
    private String leastPrice;
    private String maxPrice;
    /**
     * Status filter code from 0 to 5, chosen in the status popup and sent as "state";
     * pull-to-refresh keeps it.
     */
    private int state=0;
    /**
     * Page to request next; set to 1 before any fresh load and advanced only after a successful
     * page that is not the last.
     */
    private int pageNum=1;
    /**
     * Incremented by each query; a reply is applied only while its captured number still equals
     * this, so replies to superseded requests are dropped.
     */
    private int querySeq=0;



    @Override
    protected int initContentView() {
        // Registering only when not yet registered avoids the exception EventBus raises when the
        // same subscriber registers twice; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {// 加上判断
            EventBus.getDefault().register(this);
        }
        return R.layout.activity_market_groupbooking;
    }

    @Override
    protected void initData() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only non-empty text reloads from page 1, and each change starts a new request.
                // For example, typing "ab" sends requests 1 and 2, and a late reply to request 1
                // is ignored by the sequence check.
                if (!StringUtils.isEmpty(s.toString())) {
                    pageNum = 1;
                    queryAppNewActivitySpu();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives "marketRefresh" posts, including the one this activity sends itself after a delete,
     * and reloads page 1 with the current filters.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public void groupRefresh(String str) {
        if (str.equals("marketRefresh")) {//刷新拼团首页
            pageNum = 1;
            queryAppNewActivitySpu();
        }

    }

    @Override
    protected void initUiAndListener() {
        setTitle("拼团");
        setTvRight("拼团报名");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MarketGroupBookingRecordNewAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the item's activity detail with activityType "4", the same type code the
                // list query sends.
                ActivitySpuBean bean = (ActivitySpuBean) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("activityType", "4");
                bundle.putString("activityId", bean.getActivityId());//活动id
                startActivity(ApplyItemActivity.class, bundle);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ActivitySpuBean bean = (ActivitySpuBean) adapter.getData().get(position);

                switch (view.getId()) {
                    case R.id.btn_analyse://商品分析
                        Bundle bundle = new Bundle();
                        bundle.putString("itemId", bean.getItemSpuId());//itemId
                        bundle.putString("activityId", bean.getActivityId());//活动id
                        startActivity(GroupBookingAnalyseActivity.class, bundle);
                        break;
                    case R.id.btn_delete://删除
                        AlertYesNoDialog alertYesNoDialog = new AlertYesNoDialog(GroupBookingActivity.this);
                        // Deletion runs only after the user confirms; the dialog closes as soon as
                        // the request starts, not when it answers.
                        alertYesNoDialog.setYesListener(v -> {
                            deleteitemSpu(bean.getId());
                            alertYesNoDialog.getDialog().dismiss();
                        });
                        alertYesNoDialog.showConfimDialog("确认移除该商品吗？","确认","取消");
                        break;
                    default:
                        break;
                }
                
            }
        });
        // Load-more reuses the current filters and the pageNum that the previous successful page
        // already advanced.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                queryAppNewActivitySpu();
            }
        },recyclerView);
        mainTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(GroupBookingApplyActivity.class);
            }
        });

        swipeRefreshLayout.finishRefresh(true);
        swipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh clears the date and price filters but keeps the status filter
                // and the search text.
                pageNum=1;
                startDate=null;
                endDate=null;
                leastPrice=null;
                maxPrice=null;
                queryAppNewActivitySpu();
            }
        });
        // First load: page 1 with status 0 and no other filters.
        queryAppNewActivitySpu();
    }

    /**
     * Removes the item with the given id. On success it reloads page 1 and posts "marketRefresh";
     * because this activity is subscribed, it reloads a second time and the sequence check
     * discards the first reply. A false state shows the server message, and a null result does
     * nothing.
     */
    private void deleteitemSpu(String spuIds) {
        Map<String,Object> map=new HashMap<>();
        map.put("spuIds",spuIds);
        addSubscription(App.getmApi().deleteitemSpu(new Subscriber<HttpResult>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                T.showShort(e.getMessage());
            }

            @Override
            public void onNext(HttpResult httpResult) {
                if (httpResult!=null){
                    if (httpResult.state){
                        pageNum=1;
                        queryAppNewActivitySpu();
                        EventBus.getDefault().post("marketRefresh");
                    }else {
                        T.showShort(httpResult.msg);
                    }
                }
            }
        },map));
    }

    /**
     * Sends one page request built from the shared filter fields and applies the reply. Page 1
     * replaces the list or shows the empty view; later pages are appended. Example with pageCount
     * 3: page 1 loads and pageNum becomes 2, load-more fetches page 2 and pageNum becomes 3, then
     * page 3 arrives, 3 >= 3, and load-more is ended.
     */
    private void queryAppNewActivitySpu() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum",pageNum);
        // Captured before the call so the callbacks can tell whether a newer query has started
        // since.
        final int seq = ++querySeq;
        map.put("pageSize","10");
        map.put("type","4");
        map.put("state",state);//商品状态
        // endDate is sent along with startDate without a check of its own.
        if (startDate!=null){
            map.put("startDate", startDate);
            map.put("endDate", endDate);
        }
        if (!StringUtils.isEmpty(leastPrice)&&!StringUtils.isEmpty(maxPrice)){
            map.put("minPrice", leastPrice);
            map.put("maxPrice", maxPrice);
        }
        if (!StringUtils.isEmpty(etSearch.getText().toString())){
            map.put("itemName", etSearch.getText().toString());
        }

        addSubscription(App.getmApi().queryAppNewActivitySpu(new Subscriber<HttpResult<List<ActivitySpuBean>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Stale failures are ignored, so they cannot end the refresh or fail the load-more
                // of a newer request.
                if (seq != querySeq) return;
                T.showShort(e.getMessage());
                swipeRefreshLayout.finishRefresh(false);
                adapter.loadMoreFail();
            }

            @Override
            public void onNext(HttpResult<List<ActivitySpuBean>> listHttpResult) {
                if (seq != querySeq) return;
                swipeRefreshLayout.finishRefresh(true);
                // A null reply or one with state false still stops the refresh spinner but leaves
                // the list and paging untouched.
                if (listHttpResult!=null&&listHttpResult.state){
                    if (pageNum == 1) {
                        // An empty first page hides the list without clearing the adapter, so
                        // earlier rows stay in it behind the empty view.
                        if (listHttpResult.data==null||listHttpResult.data.isEmpty()){
                            recyclerView.setVisibility(View.GONE);
                            llEmptydata.setVisibility(View.VISIBLE);
                        }else {
                            recyclerView.setVisibility(View.VISIBLE);
                            llEmptydata.setVisibility(View.GONE);
                            adapter.setNewData(listHttpResult.data);
                            adapter.loadMoreComplete();
                        }
                    } else {
                        adapter.loadMoreComplete();
                        adapter.addData(listHttpResult.data);
                    }
                    // An empty first page whose pageCount is 0 also ends load-more, since 1 >= 0.
                    if (pageNum >= listHttpResult.pageCount) {
                        adapter.loadMoreEnd();
                    } else {
                        pageNum ++;
                    }


                }
            }
        },map));


    }

    /**
     * tv_apply and the title's right-hand text both open the sign-up screen.
     */
    @OnClick({R.id.tv_item_Status, R.id.tv_screen, R.id.tv_apply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_item_Status://商品状态
                showItemStatusPopWindow(tvItemStatus);
                break;
            case R.id.tv_screen:
                showScreenPopWindow(tvScreen);
                break;
            case R.id.tv_apply://拼团报名
                startActivity(GroupBookingApplyActivity.class);
                break;
        }
    }

    /**
     * Popup for picking the status filter; it pre-checks the radio for the current state and dims
     * the list to 0.6 until it is dismissed.
     */
    private void showItemStatusPopWindow(View view) {
        View contentView = LayoutInflater.from(this).inflate(
                R.layout.popup_select_commodity_state,null);
        final PopupWindow mPopWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        mPopWindow.setFocusable(true);
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                recyclerView.setAlpha(1.0f);
            }
        });

        RadioButton rb_0 = (RadioButton) contentView.findViewById(R.id.rb_0);
        RadioButton rb_1 = (RadioButton) contentView.findViewById(R.id.rb_1);
        RadioButton rb_2 = (RadioButton) contentView.findViewById(R.id.rb_2);
        RadioButton rb_3 = (RadioButton) contentView.findViewById(R.id.rb_3);
        RadioButton rb_4 = (RadioButton) contentView.findViewById(R.id.rb_4);
        RadioButton rb_5 = (RadioButton) contentView.findViewById(R.id.rb_5);
        // A state outside 0 to 5 leaves every radio unchecked.
        if (state == 0) {
            rb_0.setChecked(true);
        } else if (state == 1) {
            rb_1.setChecked(true);
        } else if (state == 2) {
            rb_2.setChecked(true);
        } else if (state == 3) {
            rb_3.setChecked(true);
        } else if (state == 4) {
            rb_4.setChecked(true);
        } else if (state == 5) {
            rb_5.setChecked(true);
        }

        // Each radio sets its code, resets to page 1, closes the popup and reloads; the six
        // listeners differ only in the code they set.
        rb_0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                state = 0;
                pageNum = 1;
                mPopWindow.dismiss();
                queryAppNewActivitySpu();

            }
        });
        rb_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                state = 1;
                pageNum = 1;
                mPopWindow.dismiss();
                queryAppNewActivitySpu();
            }
        });
        rb_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                state = 2;
                pageNum = 1;
                mPopWindow.dismiss();
                queryAppNewActivitySpu();
            }
        });
        rb_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                state = 3;
                pageNum = 1;
                mPopWindow.dismiss();
                queryAppNewActivitySpu();
            }
        });
        rb_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                state = 4;
                pageNum = 1;
                mPopWindow.dismiss();
                queryAppNewActivitySpu();
            }
        });
        rb_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                state = 5;
                pageNum = 1;
                mPopWindow.dismiss();
                queryAppNewActivitySpu();
            }
        });
        recyclerView.setAlpha(0.6f);
        mPopWindow.showAsDropDown(view);
    }

    /**
     * Popup for the date and price filters of type 4. When dates were already chosen, they are
     * passed in so the popup starts from them.
     */
    private void showScreenPopWindow(View view) {
        /**设置灰色背景*/
        recyclerView.setAlpha(0.5f);
        MarketScreenPopWindow marketScreenPopWindow = null;
        if (startDate==null){
            marketScreenPopWindow = new MarketScreenPopWindow(this,4);
        }else {
            marketScreenPopWindow = new MarketScreenPopWindow(this, 4, startDate, endDate);
        }
        // Effectively final copy, so the callback can dismiss the popup.
        MarketScreenPopWindow finalMarketScreenPopWindow = marketScreenPopWindow;
        marketScreenPopWindow.setmListener(new MarketScreenPopWindow.OnSelectClickListener() {
            @Override
            public void select(String start, String end, String min, String max, String num, String num2) {
                startDate=start;
                endDate=end;
                leastPrice=min;
                maxPrice=max;
                pageNum=1;
                finalMarketScreenPopWindow.dismiss();
                queryAppNewActivitySpu();
            }
        });
        marketScreenPopWindow.showAsDropDown(view);
        // Attached after showing; it restores full opacity of the list whichever way the popup
        // closes.
        marketScreenPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                recyclerView.setAlpha(1.0f);
            }
        });
    }

    /**
     * Formats a date as a four-digit year, month and day joined by hyphens.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }
}
