package com.dd2007.app.shengyijing.ui.fragment.aftermarket;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.adapter.AftermarketAdapter;
import com.dd2007.app.shengyijing.bean.HttpResult;
import com.dd2007.app.shengyijing.bean.ImAccountResponse;
import com.dd2007.app.shengyijing.bean.RefundListBean;
import com.dd2007.app.shengyijing.net.HttpSubscriber;
import com.dd2007.app.shengyijing.ui.BaseFragment;
import com.dd2007.app.shengyijing.ui.activity.aftermarket.RefundDetailsActivity;
import com.dd2007.app.shengyijing.ui.activity.im.ChatActivity;
import com.dd2007.app.shengyijing.ui.popupwindow.RefuseRefundPopup;
import com.dd2007.app.shengyijing.utils.T;
import com.dd2007.app.shengyijing.widget.AlertYesNoDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 售后列表：一个页签的退款申请（"0" 待处理，"1" 已完成，"2" 已关闭），10 条一页，下拉刷新、上拉加载。
 * 待处理的退款可在列表上同意或拒绝；点一条打开退款详情。退款详情或本列表处理完一条后发出 "Refresh" 广播，
 * 三个页签都收到并从第一页重新加载。
 */
public class AftermarketFragment extends BaseFragment implements OnRefreshListener {

    /** RefundDetailsActivity 处理完退款后发出的广播 */
    public static final String ACTION_REFRESH = "Refresh";

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private AftermarketAdapter adapter;
    /** 退款状态分组，作为查询的 "state" 参数 */
    private String type = "0";
    /** 下一次要请求的页 */
    private int pageNum = 1;
    /** 最近一次列表请求的序号，只处理最新请求的返回 */
    private int requestSeq = 0;

    private final BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            pageNum = 1;
            queryRefundDataList();
        }
    };
    private boolean receiverRegistered = false;

    public static AftermarketFragment newInstance(String type) {
        AftermarketFragment fragment = new AftermarketFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_aftermarket;
    }

    @Override
    public void getBundle(Bundle bundle) {
        if (bundle != null && bundle.getString("type") != null) {
            type = bundle.getString("type");
        }
    }

    @Override
    public void initUI(View view) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new AftermarketAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.layout_no_data);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                RefundListBean bean = adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", bean);
                startActivity(RefundDetailsActivity.class, bundle);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                RefundListBean bean = adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tv_consent_refund:
                        showConsentDialog(bean);
                        break;
                    case R.id.tv_refuse_refund:
                        RefuseRefundPopup refuseRefundPopup = new RefuseRefundPopup(getContext());
                        refuseRefundPopup.setClippingEnabled(false);
                        refuseRefundPopup.showAtLocation(recyclerView, Gravity.CENTER, 0, 0);
                        refuseRefundPopup.setOnClickListener(new RefuseRefundPopup.OnClickListener() {
                            @Override
                            public void OnClick(String reason) {
                                refuseRefund(bean.getRefundId(), reason);
                            }
                        });
                        break;
                    case R.id.im_phone:
                        if (TextUtils.isEmpty(bean.getMobile())) {
                            T.showShort("暂无买家电话");
                            return;
                        }
                        AlertYesNoDialog dialDialog = new AlertYesNoDialog(getContext());
                        dialDialog.setYesListener(v -> {
                            dialDialog.getDialog().dismiss();
                            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + bean.getMobile())));
                        });
                        dialDialog.showConfimDialog("您确认拨打" + bean.getMobile() + "吗？", "确认", "取消");
                        break;
                    case R.id.im_message:
                        queryUserAccount(bean.getUserId(), bean.getUserName());
                        break;
                    default:
                        break;
                }
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                queryRefundDataList();
            }
        }, recyclerView);
        smartRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void initData() {
        IntentFilter filter = new IntentFilter(ACTION_REFRESH);
        if (Build.VERSION.SDK_INT >= 33) {
            activity.registerReceiver(refreshReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            activity.registerReceiver(refreshReceiver, filter);
        }
        receiverRegistered = true;
        queryRefundDataList();
    }

    @Override
    public void onDestroyView() {
        if (receiverRegistered) {
            activity.unregisterReceiver(refreshReceiver);
            receiverRegistered = false;
        }
        super.onDestroyView();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNum = 1;
        queryRefundDataList();
    }

    /**
     * 同意退款前的确认，提示语同退款详情：退货退款按状态提示买家发货情况。
     */
    private void showConsentDialog(RefundListBean bean) {
        String message = "确认同意退款吗？";
        if (bean.getRefundType() == 1) {
            if (bean.getRefundState() == 3) {
                message = "同意后买家需进行发货 确认同意退款吗？";
            } else if (bean.getRefundState() == 4) {
                message = "买家还未发货，确认同意退款吗？";
            } else if (bean.getRefundState() == 5) {
                message = "买家已发货，确认同意退款吗？";
            }
        }
        AlertYesNoDialog dialog = new AlertYesNoDialog(getContext());
        dialog.setYesListener(v -> {
            dialog.getDialog().dismiss();
            consentRefund(bean.getRefundId());
        });
        dialog.showConfimDialog(message, "确认", "取消");
    }

    /**
     * 退款列表：按 state 分组分页查询，第一页替换列表，之后的页追加。
     */
    private void queryRefundDataList() {
        Map<String, Object> map = new HashMap<>();
        map.put("state", type);
        map.put("pageNum", pageNum);
        map.put("pageSize", "10");
        final int seq = ++requestSeq;
        addSubscription(App.getmApi().queryRefundDataList(new HttpSubscriber<HttpResult<List<RefundListBean>>>() {
            private boolean loaded = false;

            @Override
            public void onNext(HttpResult<List<RefundListBean>> result) {
                if (seq != requestSeq) {
                    return;
                }
                if (result != null && result.state) {
                    loaded = true;
                    if (pageNum == 1) {
                        adapter.setNewData(result.data);
                        adapter.loadMoreComplete();
                    } else {
                        adapter.loadMoreComplete();
                        if (result.data != null) {
                            adapter.addData(result.data);
                        }
                    }
                    if (pageNum >= result.pageCount) {
                        adapter.loadMoreEnd();
                    } else {
                        pageNum++;
                    }
                }
            }

            @Override
            public void onFinished() {
                if (!loaded && seq == requestSeq && adapter != null) {
                    adapter.loadMoreFail();
                }
                if (smartRefreshLayout != null) {
                    smartRefreshLayout.finishRefresh();
                }
            }
        }, map));
    }

    //退款同意
    private void consentRefund(String refundId) {
        Map<String, Object> map = new HashMap<>();
        map.put("refundId", refundId);
        addSubscription(App.getmApi().consentRefund(new HttpSubscriber<HttpResult>() {
            @Override
            public void onNext(HttpResult result) {
                if (result != null && result.state) {
                    T.showShort("同意退款成功");
                    activity.sendBroadcast(new Intent(ACTION_REFRESH));
                } else if (result != null) {
                    T.showShort(result.msg);
                }
            }

            @Override
            public void onFinished() {
            }
        }, map));
    }

    //拒绝退款
    private void refuseRefund(String refundId, String reason) {
        Map<String, Object> map = new HashMap<>();
        map.put("refundId", refundId);
        map.put("refundReason", reason);
        addSubscription(App.getmApi().refuseRefund(new HttpSubscriber<HttpResult>() {
            @Override
            public void onNext(HttpResult result) {
                if (result != null && result.state) {
                    T.showShort("拒绝退款成功");
                    activity.sendBroadcast(new Intent(ACTION_REFRESH));
                } else if (result != null) {
                    T.showShort(result.msg);
                }
            }

            @Override
            public void onFinished() {
            }
        }, map));
    }

    /**
     * 查买家的聊天账号，打开与他的单聊；账号为空时提示未注册。
     */
    private void queryUserAccount(String userId, String chatName) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        addSubscription(App.getmApi().queryUserAccount(new HttpSubscriber<HttpResult<ImAccountResponse>>() {
            @Override
            public void onNext(HttpResult<ImAccountResponse> result) {
                if (result != null && result.state && result.data != null) {
                    if (!TextUtils.isEmpty(result.data.getImAccount())) {
                        ChatInfo chatInfo = new ChatInfo();
                        chatInfo.setType(TIMConversationType.C2C);
                        chatInfo.setId(result.data.getImAccount());
                        chatInfo.setChatName(chatName);
                        Intent intent = new Intent(getContext(), ChatActivity.class);
                        intent.putExtra("chatInfo", chatInfo);
                        startActivity(intent);
                    } else {
                        T.showShort("该用户未注册");
                    }
                }
            }

            @Override
            public void onFinished() {
            }
        }, map));
    }
}
