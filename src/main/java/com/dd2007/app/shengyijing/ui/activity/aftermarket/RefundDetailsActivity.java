/*
 * Shows one refund request in full and lets the merchant agree to it or refuse it. The record
 * comes from the Intent's "data" extra; when that is absent, only a refund id comes from the
 * "orderNo" extra. initUiAndListener stores the record and calls queryRefundDataList, whose
 * response replaces it with the server's first record and fills the progress list, goods list,
 * credential images and text fields. initData sets which sections are visible from the refund type
 * and state. The agree and refuse buttons ask for confirmation and then call consentRefund or
 * refuseRefund, which close the screen and send a "Refresh" broadcast on code "200".
 */
package com.dd2007.app.shengyijing.ui.activity.aftermarket;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.adapter.RefundExplainAdapter;
import com.dd2007.app.shengyijing.adapter.RefundGoodsAdapter;
import com.dd2007.app.shengyijing.adapter.RefundScheduleAdapter;
import com.dd2007.app.shengyijing.bean.HttpResult;
import com.dd2007.app.shengyijing.bean.RefundListBean;
import com.dd2007.app.shengyijing.ui.BaseActivity;
import com.dd2007.app.shengyijing.ui.activity.advertise.ImageShowActivity;
import com.dd2007.app.shengyijing.ui.popupwindow.RefuseRefundPopup;
import com.dd2007.app.shengyijing.utils.StringUtil;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import rx.Subscriber;

public class RefundDetailsActivity extends BaseActivity {
    /**
     * Refund progress list; the refuse popup is also centered on this view.
     */
    @BindView(R.id.rl_refund_schedule)
    RecyclerView recyclerView;
    @BindView(R.id.tv_refund_status)
    TextView tvRefundStatus;
    @BindView(R.id.tv_refuse_cause)
    TextView tvRefuseCause;
    @BindView(R.id.rl_refuse_cause)
    RelativeLayout rlRefuseCause;
    @BindView(R.id.rl_sign_for_type)
    RelativeLayout rlSignForType;
    @BindView(R.id.tv_refund_money)
    TextView tvRefundMoney;
    @BindView(R.id.rl_refund_money)
    RelativeLayout rlRefundMoney;
    @BindView(R.id.tv_refund_account)
    TextView tvRefundAccount;
    @BindView(R.id.rl_refund_account)
    RelativeLayout rlRefundAccount;
    @BindView(R.id.tv_Account_time)
    TextView tvAccountTime;
    @BindView(R.id.rl_Account_time)
    RelativeLayout rlAccountTime;
    @BindView(R.id.refund_recyclerview)
    RecyclerView refundRecyclerView;
    @BindView(R.id.tv_refund_number)
    TextView tvRefundNumber;
    @BindView(R.id.tv_application_time)
    TextView tvApplicationTime;
    @BindView(R.id.tv_refund_types)
    TextView tvRefundTypes;
    @BindView(R.id.tv_refund_cause)
    TextView tvRefundCause;
    @BindView(R.id.tv_refund_explain)
    TextView tvRefundExplain;
    @BindView(R.id.rv_refund_explain)
    RecyclerView refund_explain_recyclerView;
    @BindView(R.id.tv_agree_refund)
    TextView tvAgreeRefund;
    @BindView(R.id.tv_refuse_refund)
    TextView tvRefuseRefund;
    /**
     * Holds the agree and refuse buttons. initData hides it for states 1 and 2, and the query
     * response hides it for state 6.
     */
    @BindView(R.id.ll_refund_button)
    LinearLayout llRefundButton;
    /**
     * Refund record shared by every method here. It is set from the Intent extra and then
     * overwritten by the first record of each query response, so the button handlers act on the
     * latest loaded record.
     */
    private RefundListBean data;
    @BindView(R.id.tv_sign_type)
    TextView tvSignType;
    @BindView(R.id.tv_sign_type_time)
    TextView tvSignTypeTime;
    @BindView(R.id.img_sign_type)
    ImageView ImgSignType;
    /**
     * Progress adapter, recreated on every query response.
     */
    private RefundScheduleAdapter adapter;
    @BindView(R.id.img_kuaidi_type)
    ImageView imgKuaidiType;

    @Override
    protected int initContentView() {
        return R.layout.activity_refund_details;
    }

    @Override
    protected void initUiAndListener() {
        // May be null when the screen was opened with only an "orderNo" extra; the query then
        // sends that value as the refund id.
        data = (RefundListBean) getIntent().getSerializableExtra("data");
        setTitle("退款详情");
        // Runs after data is read, because the request takes its refund id from data.
        queryRefundDataList();
    }

    @Override
    protected void initData() {
        // Nothing can be shown without a record. For that case the query response calls this
        // method again once a record has arrived.
        if (data == null) {
            return;
        }
        // For type 1 this shows the sign-for section only in states 1, 2 and 5. The check on the
        // two sign fields below overrides the choice either way.
        if (data.getRefundType() == 0) {//退款类型（0：仅退款，1：退货退款）
            rlSignForType.setVisibility(View.GONE);
        } else if (data.getRefundType() == 1) {
            if (data.getRefundState() == 1) {
                rlSignForType.setVisibility(View.VISIBLE);
            } else if (data.getRefundState() == 2) {
                rlSignForType.setVisibility(View.VISIBLE);
            } else if (data.getRefundState() == 5) {
                rlSignForType.setVisibility(View.VISIBLE);
            } else {
                rlSignForType.setVisibility(View.GONE);
            }
        }

        tvSignType.setText(data.getSignStatus());
        tvSignTypeTime.setText(data.getSignTime());

        // This check has the final say, so the sign-for section shows exactly when both sign
        // status and sign time are non-empty. For example, a type 1, state 1 record with an empty
        // sign time stays hidden.
        if (StringUtil.empty(data.getSignStatus()) || StringUtil.empty(data.getSignTime())) {
            rlSignForType.setVisibility(View.GONE);
        } else {
            rlSignForType.setVisibility(View.VISIBLE);
        }

        // State 1 shows amount, account and time and hides the buttons. State 2 shows only the
        // amount and hides the buttons. Every other state shows the amount and the buttons; the
        // query response can then hide the agree button for state 4 or the whole bar for state 6.
        int refundState = data.getRefundState();
        if (refundState == 1) {
            rlRefundMoney.setVisibility(View.VISIBLE);
            rlRefundAccount.setVisibility(View.VISIBLE);
            rlAccountTime.setVisibility(View.VISIBLE);
            llRefundButton.setVisibility(View.GONE);
        } else if (refundState == 2) {
            llRefundButton.setVisibility(View.GONE);
            rlRefundMoney.setVisibility(View.VISIBLE);
            rlRefundAccount.setVisibility(View.GONE);
            rlAccountTime.setVisibility(View.GONE);
        } else {
            llRefundButton.setVisibility(View.VISIBLE);
            rlRefundMoney.setVisibility(View.VISIBLE);
            rlRefundAccount.setVisibility(View.GONE);
            rlAccountTime.setVisibility(View.GONE);
        }

        //订单跟踪跳转点击
        ImgSignType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Uses the same id choice as queryRefundDataList: the record's refund id, else the
                // "orderNo" extra.
                if (data != null) {
                    bundle.putString("refundId", data.getRefundId());
                } else if (getIntent().hasExtra("orderNo")) {
                    bundle.putString("refundId", getIntent().getStringExtra("orderNo"));
                }
                startActivity(RefundLogisticsActivity.class, bundle);

            }
        });
    }

    //退款数据列表查询接口
    public void queryRefundDataList() {
        // Request map with a single "refundId" key. If data is null and there is no "orderNo"
        // extra, the map is sent empty.
        HashMap<String, Object> map = new HashMap<>();
        if (data != null) {
            map.put("refundId", data.getRefundId());
        } else if (getIntent().hasExtra("orderNo")) {
            map.put("refundId", getIntent().getStringExtra("orderNo"));
        }
        // The result carries a list of refund records, and only its first element is used.
        addSubscription(App.getmApi().queryRefundDataList(new Subscriber<HttpResult<List<RefundListBean>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A failure only shows a toast; the fields keep whatever they showed before.
                Toast.makeText(App.context, "加载退款详情失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(HttpResult<List<RefundListBean>> result) {
                if (result.data != null) {
                    List<RefundListBean> refundList = result.data;

                    // Captured before data is overwritten. initData runs here only when it
                    // returned early for lack of a record; when a record was passed in, it is not
                    // rerun with the new one.
                    boolean hadNoRecord = data == null;
                    // The first server record becomes the shared data read by initData and by both
                    // button handlers.
                    data = refundList.get(0);
                    if (hadNoRecord) {
                        initData();
                    }
                    // The failure-reason row is visible only when the server sent a non-empty
                    // reason.
                    if (!TextUtils.isEmpty(data.getRefundFailReason())) {//退款失败原因
                        rlRefuseCause.setVisibility(View.VISIBLE);
                    } else {
                        rlRefuseCause.setVisibility(View.GONE);
                    }

                    // A new layout manager and adapter are installed on each response, replacing
                    // any earlier ones.
                    LinearLayoutManager manager = new LinearLayoutManager(App.context);
                    recyclerView.setLayoutManager(manager);
                    adapter = new RefundScheduleAdapter();
                    recyclerView.setAdapter(adapter);

                    // The first progress entry is flagged as newest, and its schedule text becomes
                    // the status headline set just below.
                    data.getRefunds().get(0).setNewest(true);
                    adapter.setNewData(data.getRefunds());
                    //退款状态
                    tvRefundStatus.setText(data.getRefunds().get(0).getRefundScheduleText());
                    //退款原因
                    tvRefuseCause.setText(data.getRefundFailReason());
                    //退款金额
                    tvRefundMoney.setText("￥" + data.getRefundAmount());
                    //原支付账户
                    tvRefundAccount.setText("原支付账户");
                    //退款时间
                    tvAccountTime.setText(data.getRefundSuccessTime());

                    // The goods list is rebuilt the same way from the record's items.
                    LinearLayoutManager manager1 = new LinearLayoutManager(App.context);
                    refundRecyclerView.setLayoutManager(manager1);
                    RefundGoodsAdapter adapter1 = new RefundGoodsAdapter();
                    refundRecyclerView.setAdapter(adapter1);
                    adapter1.setNewData(data.getItems());

                    //物流配送方式
                    String mainDistributionType = data.getMainDistributionType();
                    // The delivery type picks the icon: "1" and "3" have their own icons, while
                    // "2", any other value, and empty or null all show the shop icon.
                    if (!TextUtils.isEmpty(mainDistributionType)) {
                        switch (mainDistributionType) {
                            case "1":
                                imgKuaidiType.setImageResource(R.mipmap.ic_shop_details_kuaidi);
                                break;
                            case "2":
                                imgKuaidiType.setImageResource(R.mipmap.ic_shop_details_shop);
                                break;
                            case "3":
                                imgKuaidiType.setImageResource(R.mipmap.ic_shop_details_shangmen);
                                break;
                            default:
                                imgKuaidiType.setImageResource(R.mipmap.ic_shop_details_shop);
                                break;
                        }
                    } else {
                        imgKuaidiType.setImageResource(R.mipmap.ic_shop_details_shop);
                    }

                    //退款编号：
                    tvRefundNumber.setText("退款编号: " + data.getRefundNo());
                    //申请时间：
                    tvApplicationTime.setText("申请时间: " + data.getCreateTime());
                    // Refund types other than 0 or 1 leave the type text as it was.
                    if (data.getRefundType() == 0) {
                        //退款类型：(0：仅退款，1：退货退款)
                        tvRefundTypes.setText("退款类型: " + "仅退款");
                    } else if (data.getRefundType() == 1) {
                        tvRefundTypes.setText("退款类型: " + "退货退款");
                    }
                    //退款原因：
                    tvRefundCause.setText("退款原因: " + data.getRefundRemark());
                    //退款说明：
                    if (StringUtil.empty(data.getRefundInstructions())) {
                        tvRefundExplain.setText("退款说明: ");
                    } else {
                        tvRefundExplain.setText("退款说明: " + data.getRefundInstructions());
                    }

                    // The credentials field is parsed with Gson as a JSON array of
                    // RefundExplainBean and shown as a horizontal image list. The list is built
                    // only when the field is non-null.
                    if (data.getRefundCredentialsInfo() != null) {
                        LinearLayoutManager manager2 = new LinearLayoutManager(App.context);
                        manager2.setOrientation(LinearLayoutManager.HORIZONTAL);
                        refund_explain_recyclerView.setLayoutManager(manager2);
                        String refundCredentialsInfo = data.getRefundCredentialsInfo();
                        Gson gson = new Gson();
                        RefundListBean.RefundExplainBean[] datas = gson.fromJson(refundCredentialsInfo, RefundListBean.RefundExplainBean[].class);
                        ArrayList<RefundListBean.RefundExplainBean> arrayList = new ArrayList<>(Arrays.asList(datas));
                        RefundExplainAdapter adapter3 = new RefundExplainAdapter();
                        refund_explain_recyclerView.setAdapter(adapter3);
                        adapter3.setNewData(arrayList);
                        //图片点击
                        adapter3.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // This local list shadows the activity's data field. The whole
                                // list goes under "VPIMAGE" and the tapped index goes as a string
                                // under "position"; tapping the third image sends "2".
                                List<RefundListBean.RefundExplainBean> data = adapter3.getData();
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("VPIMAGE", (Serializable) data);
                                bundle.putString("position", position + "");
                                startActivity(ImageShowActivity.class, bundle);
                            }
                        });
                    }

                    // These checks run after initData, so for state 4 the agree button is hidden
                    // inside the bar that initData left visible, and state 6 hides the bar
                    // entirely.
                    if (data.getRefundState() == 4) {
                        tvAgreeRefund.setVisibility(View.GONE);
                    }
                    if (data.getRefundState() == 6) {
                        llRefundButton.setVisibility(View.GONE);
                    }

                }
            }
        }, map));
    }

    /**
     * Both buttons route here, and each reads the current data, so it acts on the record from the
     * latest response.
     */
    @OnClick({R.id.tv_agree_refund, R.id.tv_refuse_refund})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_agree_refund:
                StringBuffer buffer = new StringBuffer();
                // The confirmation text depends on type and state. Type 0 gets a plain
                // confirmation, and type 1 gets one of three messages for states 3, 4 and 5. Any
                // other pair leaves the buffer empty, and the dialog shows no message.
                int refundType = data.getRefundType();//退款类型: 0 仅退款, 1 退货退款
                if (refundType == 0) {
                    buffer.delete(0, buffer.length());
                    buffer.append("确认同意退款吗？");
                } else if (refundType == 1) {
                    int refundState = data.getRefundState();
                    if (refundState == 3) {
                        buffer.delete(0, buffer.length());
                        buffer.append("同意后买家需进行发货 确认同意退款吗？");
                    } else if (refundState == 4) {
                        buffer.delete(0, buffer.length());
                        buffer.append("买家还未发货，确认同意退款吗？");
                    } else if (refundState == 5) {
                        buffer.delete(0, buffer.length());
                        buffer.append("买家已发货，确认同意退款吗？");
                    }
                }
                // Only the positive button sends the request; the negative button just closes the
                // dialog.
                new AlertDialog.Builder(RefundDetailsActivity.this)
                        .setMessage(buffer)
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                        .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                consentRefund(data.getRefundId());
                            }
                        })
                        .create()
                        .show();
                break;
            case R.id.tv_refuse_refund:
                // Clipping is disabled and the popup is centered on the progress list. It hands
                // back the typed reason, which is sent together with the refund id.
                RefuseRefundPopup refuseRefundPopup = new RefuseRefundPopup(RefundDetailsActivity.this);
                refuseRefundPopup.setClippingEnabled(false);
                refuseRefundPopup.showAtLocation(recyclerView, Gravity.CENTER, 0, 0);
                refuseRefundPopup.setOnClickListener(new RefuseRefundPopup.OnClickListener() {
                    @Override
                    public void OnClick(String reason) {
                        refuseRefund(data.getRefundId(), reason);
                    }
                });
                break;
        }
    }

    //退款同意接口

    public void consentRefund(String refundId) {
        // Posts only the refund id to the agree endpoint.
        HashMap<String, Object> map = new HashMap<>();
        map.put("refundId", refundId);
        addSubscription(App.getmApi().consentRefund(new Subscriber<HttpResult>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(HttpResult httpResult) {
                // Only code "200" counts as success. The screen then closes and a broadcast with
                // action "Refresh" is sent; any other code leaves the screen open and unchanged.
                if (httpResult.code.equals("200")) {
                    Toast.makeText(App.context, "同意退款成功", Toast.LENGTH_LONG).show();
                        finish();
                        Intent intent = new Intent("Refresh");
                        sendBroadcast(intent);
                }
            }
        }, map));
    }

    //拒绝退款接口

    public void refuseRefund(String refundId, String reason) {
        // The reason typed in the popup is sent under "refundReason" alongside the id.
        HashMap<String, Object> map = new HashMap<>();
        map.put("refundId", refundId);
        map.put("refundReason", reason);
        addSubscription(App.getmApi().refuseRefund(new Subscriber<HttpResult>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(HttpResult httpResult) {
                // Same success handling as consentRefund: on "200", show a toast, close the screen
                // and broadcast "Refresh".
                if (httpResult.code.equals("200")) {
                    Toast.makeText(App.context, "拒绝退款成功", Toast.LENGTH_LONG).show();
                        finish();
                        Intent intent = new Intent("Refresh");
                        sendBroadcast(intent);
                }
            }
        }, map));
    }

}
