/*
 * Shows the logistics of a refund. The id from the launching intent is sent to logisticsInfo, and
 * the first returned entry becomes the shared data field. That entry's item list, track list and
 * carrier-plus-number header fill two lists and a text view. The copy icon reads the same field,
 * so until a response with at least one entry arrives, tapping it reports failure.
 * initUiAndListener starts the request and creates both adapters, while initData only wires the
 * copy click.
 */
package com.dd2007.app.shengyijing.ui.activity.aftermarket;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.adapter.RefundLogisticsScheduleAdapter;
import com.dd2007.app.shengyijing.adapter.RefundLogisticsViewAdapter;
import com.dd2007.app.shengyijing.bean.RefundLogisticsBean;
import com.dd2007.app.shengyijing.ui.BaseActivity;
import com.dd2007.app.shengyijing.utils.T;

import java.util.List;

import rx.Subscriber;

/**
 * 物流信息
 */
public class RefundLogisticsActivity extends BaseActivity {
    @BindView(R.id.rv_message_recyclerview)
    RecyclerView rvMessageRecyclerview;
    @BindView(R.id.img_copy)
    ImageView img_copy;
    @BindView(R.id.tv_logistics)
    TextView tvLogistics;
    @BindView(R.id.rv_plan_recyclerview)
    RecyclerView rvPlanRecyclerview;

    /**
     * Feeds the track list in rvPlanRecyclerview; the first entry of each list it receives is
     * marked newest.
     */
    private RefundLogisticsScheduleAdapter adapter;
    /**
     * Feeds the entry's getItem list into rvMessageRecyclerview.
     */
    private RefundLogisticsViewAdapter viceAdapter;
    /**
     * Read from the "refundId" intent extra; it is null if the launcher did not put one, and is
     * passed on to the request as is.
     */
    private String refundId;
    /**
     * First entry of the latest accepted response; stays null until onNext receives a non-empty
     * data list.
     */
    private RefundLogisticsBean.DataBean data;

    @Override
    protected void initUiAndListener() {
        setTitle("物流详情");
        refundId = getIntent().getStringExtra("refundId");
        queryRefundLogistics();
        rvMessageRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        viceAdapter = new RefundLogisticsViewAdapter();
        rvMessageRecyclerview.setAdapter(viceAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvPlanRecyclerview.setLayoutManager(manager);
        adapter = new RefundLogisticsScheduleAdapter();
        rvPlanRecyclerview.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        img_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean b = false;
                // A missing response and a blank express number both skip copy, leaving b false,
                // so the failure toast shows.
                if (data != null && !TextUtils.isEmpty(data.getExpressNo())) {
                    b = copy(data.getExpressNo());
                }
                if (b == true) {
                    T.showShort("复制成功");
                } else {
                    T.showShort("复制失败");
                }
            }
        });
    }

    /**
     * Puts content on the system clipboard as plain text through the application context, so it
     * needs no activity instance. Any exception, including a NullPointerException from a null
     * clipboard service, turns into false. True only means setPrimaryClip returned without
     * throwing.
     */
    public static boolean copy(String content) {
        try {
            //获取剪贴板管理器
            ClipboardManager cm = (ClipboardManager) App.context.getSystemService(Context.CLIPBOARD_SERVICE);
            // 创建普通字符型ClipData
            ClipData mClipData = ClipData.newPlainText("Label", content);
            // 将ClipData内容放到系统剪贴板里。
            cm.setPrimaryClip(mClipData);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private void queryRefundLogistics() {
        // The subscriber does nothing on completion or error, so a failed request leaves the lists
        // empty and data null.
        addSubscription(App.getmApi().logisticsInfo(new Subscriber<RefundLogisticsBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(RefundLogisticsBean refundBean) {
                // A response without a data entry leaves the screen and the data field unchanged,
                // so copying keeps reporting failure.
                if (refundBean.getData() == null || refundBean.getData().isEmpty()) {
                    return;
                }
                List<RefundLogisticsBean.DataBean> data = refundBean.getData();
                // Only index 0 is used; further entries in the response are not shown.
                RefundLogisticsActivity.this.data = data.get(0);
                viceAdapter.setNewData(RefundLogisticsActivity.this.data.getItem());
                List<RefundLogisticsBean.DataBean.ListBean> list = RefundLogisticsActivity.this.data.getList();
                // The entry at index 0 of the track list is the one flagged as newest for the
                // schedule adapter; a shipment without track events yet has none.
                if (list != null && !list.isEmpty()) {
                    list.get(0).setNewest(true);
                }
                adapter.setNewData(list);
                // Header text is the carrier name, a colon and the express number, e.g. name "X"
                // and number "123" give "X:123"; string concatenation prints a null part as
                // "null".
                tvLogistics.setText(RefundLogisticsActivity.this.data.getDeliveryTypeName() + ":" + RefundLogisticsActivity.this.data.getExpressNo());
            }
        }, refundId));
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_refund_logistics;
    }
}
