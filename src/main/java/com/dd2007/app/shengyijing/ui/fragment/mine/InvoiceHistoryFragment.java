/*
 * Fetches the invoicing history once in initData and lists each entry with its amount, apply time,
 * title type and invoicing state. Tapping a row opens the detail screen with that entry's id. The
 * list starts empty in initUI, and each response replaces both the list and its adapter.
 */
package com.dd2007.app.shengyijing.ui.fragment.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.adapter.CommonAdapter;
import com.dd2007.app.shengyijing.adapter.CommonViewHolder;
import com.dd2007.app.shengyijing.bean.advertisement.invoice.QueryInvoicingHistoryBean;
import com.dd2007.app.shengyijing.net.HttpSubscriber;
import com.dd2007.app.shengyijing.ui.BaseFragment;
import com.dd2007.app.shengyijing.ui.activity.mine.invoice.InvoiceDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class InvoiceHistoryFragment extends BaseFragment {

    @BindView(R.id.listView)
    ListView listView;

    private InvoiceHistoryAdapter adapter;
    private List<QueryInvoicingHistoryBean> dataList;

    @Override
    public void getBundle(Bundle arguments) {

    }

    @Override
    public int initContentView() {
        return R.layout.fragment_invoice_history;
    }

    @Override
    public void initUI(View view) {
        // An empty list until the history response arrives and replaces it.
        dataList = new ArrayList<>();
    }

    @Override
    public void initData() {
        addSubscription(App.getmApi().queryInvoicingHistory(new HttpSubscriber<List<QueryInvoicingHistoryBean>>() {
            @Override
            public void onNext(List<QueryInvoicingHistoryBean> queryInvoicingHistoryBeen) {
                // Each response replaces the list and builds a new adapter, so nothing from an
                // earlier response is kept.
                dataList = queryInvoicingHistoryBeen;
                adapter = new InvoiceHistoryAdapter();
                adapter.bindData(dataList);
                listView.setAdapter(adapter);
            }

            @Override
            public void onFinished() {

            }
        }));


    }

    private class InvoiceHistoryAdapter extends CommonAdapter<QueryInvoicingHistoryBean> {
        InvoiceHistoryAdapter() {
            super(R.layout.item_invoice_history, InvoiceHistoryFragment.fraContext);
        }

        @Override
        public void convert(CommonViewHolder holder, final QueryInvoicingHistoryBean testBean) {
            final TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
            final TextView tvMoney = (TextView) holder.getView(R.id.tv_money);
            final TextView tvTime = (TextView) holder.getView(R.id.tv_time);
            final TextView tvStatus = (TextView) holder.getView(R.id.tv_status);
            tvMoney.setText(testBean.getInvoiceAmount() + "");
            tvTime.setText(testBean.getApplyTime());
            // A head type of 1 shows "个人" (personal); any other value shows "单位" (organization).
            if (testBean.getInvoiceHeadType() == 1) {
                tvTitle.setText("个人");
            } else {
                tvTitle.setText("单位");
            }

            // The color and the label use the same test: state 1 gets orange with "开票中" (invoicing
            // in progress), and any other state gets the main color with "已开票" (invoiced).
            tvStatus.setTextColor(InvoiceHistoryFragment.this.getResources().getColor(testBean.getInvoiceState() == 1 ? R.color.orange_ff8a09 : R.color.main_color));
            if (testBean.getInvoiceState() == 1) {
                tvStatus.setText("开票中");
            } else {
                tvStatus.setText("已开票");
            }
            // The listener is set again on every convert, so a reused row view opens the entry it
            // currently shows.
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(App.context, InvoiceDetailActivity.class);
                    // The id is sent as a string extra, so the detail screen has to read it as a
                    // string.
                    intent.putExtra("id",testBean.getId()+"");
                    startActivity(intent);
                }
            });
        }
    }
}
