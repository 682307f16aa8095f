/*
 * Lists ad delivery plans page by page, with a status filter, pull-to-refresh and load-more, and
 * lets the user open, edit, analyse, delete, pause, resume or withdraw a plan.
 * queryPutOfRecordDate is the only loader, and it reads the shared fields pageNum and state as
 * request parameters. A pull-to-refresh, a filter choice, a successful delete or status change, or
 * a "putManageRefresh" event from EventBus each set pageNum to 1 before calling it. Row buttons
 * either open PutDetailActivity or EffectAnalysisActivity, or ask for confirmation in an
 * AlertYesNoDialog and then call delToAdvertising or editDeliveryStatus.
 */
package com.dd2007.app.shengyijing.ui.activity.advertise;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.dd2007.app.shengyijing.adapter.AdsenseMaterialTypePopAdapter;
import com.dd2007.app.shengyijing.adapter.PutManageAdapter;
import com.dd2007.app.shengyijing.bean.BaseBean;
import com.dd2007.app.shengyijing.bean.HttpResult;
import com.dd2007.app.shengyijing.bean.advertisement.AdMaterielInfoBean;
import com.dd2007.app.shengyijing.bean.advertisement.QueryAdsenseMaterialTypeBean;
import com.dd2007.app.shengyijing.ui.BaseActivity;
import com.dd2007.app.shengyijing.ui.activity.mine.InvestMoneyActivity;
import com.dd2007.app.shengyijing.ui.activity.mine.StoreMsgNewActivity;
import com.dd2007.app.shengyijing.utils.T;
import com.dd2007.app.shengyijing.widget.AlertYesNoDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;

/**
 * 投放管理
 */
public class PutManageActivity extends BaseActivity {

    /**
     * Next page number to request. queryPutOfRecordDate advances it only after a successful page
     * that is not the last, so a failed load-more asks for the same page again.
     */
    private int pageNum = 1;
    /**
     * Subscriber of the latest list request, kept so that a reload from page 1 can cancel an older
     * request that is still running.
     */
    private Subscriber<HttpResult<List<AdMaterielInfoBean>>> listSubscriber;
    private PutManageAdapter adapter;
    @BindView(R.id.main_tv_right)
    TextView tvRight;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_perfect_info)
    TextView tvPerfectInfo;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.swipeRefreshLayout)
    SmartRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rl_perfect_home)
    LinearLayout rlPerfectHome;
    /**
     * Status filter sent as the "state" parameter. It starts with the same value as the popup's
     * "全部" (all) entry, and the other values are the ids listed in ShowPopStateType.
     */
    private String state = "";

    @Override
    protected int initContentView() {
        // Registers with EventBus here, before the layout is used. The isRegistered check prevents
        // a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        return R.layout.activity_put_manage;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in initContentView, so the bus no longer holds this activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives every String posted on the default bus, on the main thread. Only "putManageRefresh"
     * restarts the list from page 1; other strings are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void groupRefresh(String text) {
        if (text.equals("putManageRefresh")) {
            pageNum = 1;
            queryPutOfRecordDate();
        }
    }

    @Override
    public void initUiAndListener() {
        setTitle("投放管理");
        setTvRight("投放计划");
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(SelectMaterielActivity.class);
            }
        });
        // Pull-to-refresh reloads from page 1. The indicator is stopped in the loader's onNext or
        // onError.
        swipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                queryPutOfRecordDate();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PutManageAdapter();
        recyclerView.setAdapter(adapter);
        // The adapter shows this view when its data list is empty, with the text "暂无投放计划" (no
        // delivery plans).
        View view = LayoutInflater.from(this).inflate(R.layout.empty_data, null);
        TextView textView = view.findViewById(R.id.tv_text);
        textView.setText("暂无投放计划");
        adapter.setEmptyView(view);
        // Tapping a row opens PutDetailActivity with the plan and index "0". The change-rule
        // button below sends the same plan with index "1".
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AdMaterielInfoBean bean = (AdMaterielInfoBean) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("index","0");
                bundle.putSerializable("adBean", bean);
                startActivity(PutDetailActivity.class, bundle);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                AdMaterielInfoBean bean = (AdMaterielInfoBean) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                // Buttons inside a row are told apart by view id, and the row's plan is read from
                // the adapter data at the clicked position.
                switch (view.getId()) {
                    case R.id.tv_change_rule:
                        bundle.putString("index","1");
                        bundle.putSerializable("adBean", bean);
                        startActivity(PutDetailActivity.class, bundle);
                        break;
                    case R.id.tv_effect_analysis:
                        bundle.putSerializable("adBean", bean);
                        startActivity(EffectAnalysisActivity.class, bundle);
                        break;
                    case R.id.tv_delete_rule:
                        // A plan in state "投放中" (delivering) gets a stronger warning that it will
                        // be stopped and deleted; every other state gets the plain delete prompt.
                        // Deletion runs only after the user confirms.
                        String deleteStr = bean.state.equals("投放中") ? "正在投放中 确认终止并删除投放计划吗？" : "确认删除投放计划吗？";
                        AlertYesNoDialog alertYesNoDialog = new AlertYesNoDialog(PutManageActivity.this);
                        alertYesNoDialog.setYesListener(view1 -> {
                            alertYesNoDialog.getDialog().dismiss();
                            delToAdvertising(bean);
                        });
                        alertYesNoDialog.showConfimDialog(deleteStr, "确认", "取消");
                        break;
                    // This one button pauses, resumes or withdraws, depending on the plan's
                    // current state. Both the prompt text here and the request code in
                    // editDeliveryStatus are chosen from that state.
                    case R.id.tv_put_state:
                        String contentStr = "";
                        // Any state other than these three leaves contentStr empty, and the dialog
                        // is still shown with that text.
                        switch (bean.state) {
                            case "投放中":
                                contentStr = "确认暂停投放计划吗?";
                                break;
                            case "暂停投放":
                                contentStr = "确认开始投放计划吗?";
                                break;
                            case "审核中":
                                contentStr = "确认要撤回该投放计划吗?";
                                break;

                        }
                        AlertYesNoDialog yesNoDialog = new AlertYesNoDialog(PutManageActivity.this);
                        yesNoDialog.setYesListener(view1 -> {
                            yesNoDialog.getDialog().dismiss();
                            editDeliveryStatus(bean);
                        });
                        yesNoDialog.showConfimDialog(contentStr, "确认", "取消");
                        break;
                }
            }
        });
        // Load-more calls the loader without resetting pageNum, so it requests the page number
        // left by the previous successful load.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                queryPutOfRecordDate();
            }
        }, recyclerView);
    }

    @Override
    protected void initData() {
        // The first load uses pageNum 1 and the initial state filter set in the field
        // declarations.
        queryPutOfRecordDate();
    }

    /**
     * Fetches one page of 10 plans for the current state filter. Page 1 replaces the list and
     * later pages are appended. Errors stop the refresh indicator, mark the load-more footer as
     * failed and show a message.
     */
    private void queryPutOfRecordDate() {//获取投放记录
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", "10");
        map.put("state", state);
        // Only a reload from page 1 cancels the previous request, so a late result from that
        // request cannot overwrite the new first page. Load-more requests are not cancelled here.
        if (pageNum == 1 && listSubscriber != null) {
            listSubscriber.unsubscribe();
        }
        // The subscriber is stored in listSubscriber as it is created, so the next page-1 reload
        // can cancel it.
        addSubscription(App.getmApi().queryAppPutOfRecordDate(listSubscriber = new Subscriber<HttpResult<List<AdMaterielInfoBean>>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                swipeRefreshLayout.finishRefresh();
                adapter.loadMoreFail();
                T.showShort("加载失败");
            }

            @Override
            public void onNext(HttpResult<List<AdMaterielInfoBean>> httpResult) {
                swipeRefreshLayout.finishRefresh();
                // When state is false the refresh indicator still stops, but the list and pageNum
                // stay as they were.
                if (httpResult.state) {
                    if (pageNum == 1) {
                        adapter.setNewData(httpResult.data);
                        // After the data is replaced, loadMoreComplete resets the footer so paging
                        // can continue.
                        adapter.loadMoreComplete();
                    } else {
                        adapter.loadMoreComplete();
                        adapter.addData(httpResult.data);
                    }
                    // Example with pageCount 3: page 1 succeeds and pageNum becomes 2, and page 2
                    // makes it 3. Page 3 then meets 3 >= 3, so the footer shows the end and
                    // pageNum stays 3 until a reset.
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
     * Sends a status change for one plan, together with its id and isQuota. The state code is
     * picked from the plan's current state, and any other state sends no "state" key. A confirmed
     * retry below may set isQuota to 1.
     */
    private void editDeliveryStatus(AdMaterielInfoBean adBean) {//编辑投放记录的状态
        Map<String, Object> map = new HashMap<>();
        map.put("putOfRecordId", adBean.id);
        map.put("isQuota", adBean.isQuota);
        switch (adBean.state) {
            case "投放中":
                map.put("state", "6");
                break;
            case "暂停投放":
                map.put("state", "5");
                break;
            case "审核中":
                map.put("state", "1");
                break;
        }
        addSubscription(App.getmApi().updateOnThePlan(new Subscriber<HttpResult<BaseBean>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                T.showShort("操作失败");
            }

            @Override
            public void onNext(HttpResult<BaseBean> httpResult) {
                // A null result is ignored with no message and no reload.
                if (httpResult!=null){
                    if (httpResult.state) {
                        // Only resuming a paused plan can need a follow-up. The returned data says
                        // whether the balance and quota checks passed, and each failure is shown
                        // with the server's msg.
                        if (adBean.state.equals("暂停投放")) {
                            BaseBean baseBean = httpResult.data;
                            // When accountBalance is false, the confirm button opens
                            // InvestMoneyActivity instead of retrying.
                            if (!baseBean.accountBalance) {
                                AlertYesNoDialog yesNoDialog = new AlertYesNoDialog(PutManageActivity.this);
                                yesNoDialog.setYesListener(view -> {
                                    startActivity(InvestMoneyActivity.class);
                                    yesNoDialog.getDialog().dismiss();
                                });
                                yesNoDialog.showConfimDialog(httpResult.msg, "去充值", "取消");
                            } else if (!baseBean.outQuota) {
                                AlertYesNoDialog yesNoDialog = new AlertYesNoDialog(PutManageActivity.this);
                                yesNoDialog.setYesListener(view -> {
                                    yesNoDialog.getDialog().dismiss();
                                    adBean.isQuota = 1;
                                    editDeliveryStatus(adBean);
                                });
                                yesNoDialog.showConfimDialog(httpResult.msg, "确认", "取消");
                            } else {
                                T.showShort("开始投放");
                                pageNum = 1;
                                queryPutOfRecordDate();
                            }
                        } else {
                            T.showShort("暂停投放");
                            pageNum = 1;
                            queryPutOfRecordDate();
                        }
                    } else {
                        // A false state shows the server's msg and leaves the list unchanged.
                        T.showShort(httpResult.msg);
                    }
                }

            }
        }, map));
    }

    /**
     * Deletes the plan by its id. On success the list restarts from page 1; on a false state the
     * server's msg is shown and the list is left alone.
     */
    private void delToAdvertising(AdMaterielInfoBean adMaterielInfoBean) {//删除投放计划
        Map<String, Object> map = new HashMap<>();
        map.put("id", adMaterielInfoBean.id);
        addSubscription(App.getmApi().delToAdvertising(new Subscriber<HttpResult>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                T.showShort("删除失败");
            }

            @Override
            public void onNext(HttpResult httpResult) {
                if (httpResult.state) {
                    pageNum = 1;
                    queryPutOfRecordDate();
                    T.showShort("删除成功");
                } else {
                    T.showShort(httpResult.msg);
                }
            }
        }, map));
    }

    /**
     * tv_perfect_info opens StoreMsgNewActivity, tv_state opens the filter popup below itself, and
     * a click on rl_perfect_home reaches this method but does nothing.
     */
    @OnClick({R.id.tv_perfect_info, R.id.tv_state,R.id.rl_perfect_home})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_perfect_info:
                startActivity(StoreMsgNewActivity.class);
                break;
            case R.id.tv_state:
                ShowPopStateType(tvState);
                break;
            case R.id.rl_perfect_home:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so the rlPerfectHome prompt row follows the current login data
        // each time the screen returns. The row is visible only when cardNoState is 0.
        if(App.getInstance().getLoginBean().cardNoState == 0){
            rlPerfectHome.setVisibility(View.VISIBLE);
        }else {
            rlPerfectHome.setVisibility(View.GONE);
        }
    }


    /**
     * Builds a new status-filter popup on each call and shows it below parent. Choosing an entry
     * stores its id in state, shows its label in tvState, reloads from page 1 and closes the
     * popup.
     */
    private void ShowPopStateType(View parent) {
        FrameLayout layout = (FrameLayout) LayoutInflater.from(this).inflate(R.layout.pop_choose_delivery_type, null);
        final PopupWindow mPopWindowDelivery = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置可以获取焦点
        mPopWindowDelivery.setFocusable(true);
        //设置点击其他地方消失
        mPopWindowDelivery.setOutsideTouchable(true);
        mPopWindowDelivery.setBackgroundDrawable(new BitmapDrawable());
        RecyclerView recyclerView = layout.findViewById(R.id.rv_delivery);
        AdsenseMaterialTypePopAdapter adsenseMaterialTypePopAdapter = new AdsenseMaterialTypePopAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adsenseMaterialTypePopAdapter);
        // Fixed filter list: each entry pairs the id sent as the state parameter with its label.
        // The first entry is "全部" (all).
        List<QueryAdsenseMaterialTypeBean> beans = new ArrayList<>();
        beans.add(new QueryAdsenseMaterialTypeBean("", "全部"));
        beans.add(new QueryAdsenseMaterialTypeBean("0", "投放中"));
        beans.add(new QueryAdsenseMaterialTypeBean("1", "暂停投放"));
        beans.add(new QueryAdsenseMaterialTypeBean("2", "未开始投放"));
        beans.add(new QueryAdsenseMaterialTypeBean("3", "审核中"));
        beans.add(new QueryAdsenseMaterialTypeBean("4", "审核拒绝"));
        beans.add(new QueryAdsenseMaterialTypeBean("5", "停止投放"));
        beans.add(new QueryAdsenseMaterialTypeBean("6", "草稿"));

        adsenseMaterialTypePopAdapter.setNewData(beans);
        adsenseMaterialTypePopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                state = ((QueryAdsenseMaterialTypeBean) adsenseMaterialTypePopAdapter.getData().get(position)).getId();
                tvState.setText(((QueryAdsenseMaterialTypeBean) adsenseMaterialTypePopAdapter.getData().get(position)).getText());
                pageNum = 1;
                queryPutOfRecordDate();
                mPopWindowDelivery.dismiss();
            }
        });
        View view = LayoutInflater.from(this).inflate(R.layout.empty_data, null);
        adsenseMaterialTypePopAdapter.setEmptyView(view);
        mPopWindowDelivery.showAsDropDown(parent);
    }
}
