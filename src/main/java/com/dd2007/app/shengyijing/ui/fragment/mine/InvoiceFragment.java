/*
 * Lists recharge records that can be invoiced, each with a checkbox, and shows the summed
 * paymentAmount of the checked ones. The checked records live in the datas list, which initUI
 * creates before any response arrives. The row checkbox handler updates datas and the total, and
 * the confirm button passes datas to OpenInvoiceActivity. Each response in initData builds a new
 * adapter over the returned records.
 */
package com.dd2007.app.shengyijing.ui.fragment.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.adapter.CommonAdapter;
import com.dd2007.app.shengyijing.adapter.CommonViewHolder;
import com.dd2007.app.shengyijing.bean.advertisement.invoice.QueryInvoicingRechargeRecordBean;
import com.dd2007.app.shengyijing.net.HttpSubscriber;
import com.dd2007.app.shengyijing.ui.BaseFragment;
import com.dd2007.app.shengyijing.ui.activity.mine.invoice.OpenInvoiceActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class InvoiceFragment extends BaseFragment {

    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.tv_money)
    TextView tvMoney;

    private InvoiceAdapter adapter;
    /**
     * Holds the most recent response; it is only read when it is bound to a new adapter.
     */
    private List<QueryInvoicingRechargeRecordBean> dataList;

    @Override
    public void getBundle(Bundle arguments) {
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_invoice;
    }

    @Override
    public void initUI(View view) {
        // datas must exist before any checkbox is clicked or the confirm button is pressed,
        // because both use it without a null check; every call here starts a fresh, empty
        // selection.
        datas = new ArrayList<>();
    }

    @Override
    public void initData() {
        addSubscription(App.getmApi().queryInvoicingRechargeRecord(new HttpSubscriber<List<QueryInvoicingRechargeRecordBean>>() {
            @Override
            public void onNext(List<QueryInvoicingRechargeRecordBean> invoicingRechargeRecordBeen) {
                // The previous adapter is replaced rather than updated, so each response redraws
                // the list from scratch.
                dataList = invoicingRechargeRecordBeen;
                adapter = new InvoiceAdapter();
                adapter.bindData(dataList);
                listView.setAdapter(adapter);
            }

            @Override
            public void onFinished() {

            }
        }));

    }

    /**
     * Holds the selected records; the adapter's click handler adds and removes entries, and
     * onViewClicked sends the list on.
     */
    private List<QueryInvoicingRechargeRecordBean> datas;

    @OnClick(R.id.tv_ensure)
    public void onViewClicked() {
        Intent intent = new Intent(App.context,OpenInvoiceActivity.class);
        // The cast holds because datas is the ArrayList created in initUI.
        intent.putExtra("data", (Serializable) datas);
        startActivity(intent);
    }

    private class InvoiceAdapter extends CommonAdapter<QueryInvoicingRechargeRecordBean> {
        InvoiceAdapter() {
            super(R.layout.item_invoice, InvoiceFragment.fraContext);
        }

        @Override
        public void convert(CommonViewHolder holder, final QueryInvoicingRechargeRecordBean testBean) {
            final TextView tvMoney = (TextView) holder.getView(R.id.tv_money);
            final CheckBox cbTime = (CheckBox) holder.getView(R.id.cb_time);
            tvMoney.setText(testBean.getPaymentAmount()+"");
            cbTime.setText(testBean.getCreateTime());
            // The checkbox state comes from datas rather than from the row view, so it shows
            // whether this record is selected whatever state a reused row had before.
            cbTime.setChecked(datas.contains(testBean));
            cbTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (cbTime.isChecked()) {
                        datas.add(testBean);
                    } else {
                        // Removes every equal entry, not just the first one; i-- re-checks the
                        // index after the remaining items shift left.
                        for (int i = 0; i < datas.size(); i++) {
                            if (datas.get(i).equals(testBean)) {
                                datas.remove(i);
                                i--;
                            }
                        }
                    }
                    // The total is recomputed from the whole selection on each click: with 100 and
                    // 50 selected it shows 150, and unchecking the 50 leaves 100.
                    int totalMoney = 0;
                    for (int i = 0; i < datas.size(); i++) {
                        totalMoney = totalMoney + datas.get(i).getPaymentAmount();
                    }
                    // Qualified with InvoiceFragment.this because the local tvMoney above refers
                    // to the row's amount view.
                    InvoiceFragment.this.tvMoney.setText(totalMoney + "");

                }

            });
        }
    }

}
