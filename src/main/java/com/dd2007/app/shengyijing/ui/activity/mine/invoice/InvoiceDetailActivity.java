/*
 * Shows the details of one invoice, found by the "id" intent extra, and opens the invoice itself
 * in LookInvoiceActivity. initData sends the id, fills six text views from the reply and keeps the
 * invoice url. A later show-title click passes that url on as an extra.
 */
package com.dd2007.app.shengyijing.ui.activity.mine.invoice;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.bean.advertisement.invoice.QueryInvoiceDetailsBean;
import com.dd2007.app.shengyijing.net.HttpSubscriber;
import com.dd2007.app.shengyijing.ui.BaseActivity;

import java.util.HashMap;

public class InvoiceDetailActivity extends BaseActivity {

    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_tax_number)
    TextView tvTaxNumber;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    private String id;
    /**
     * Null until the details reply arrives, so a show-title click before then passes a null "url"
     * extra.
     */
    private String url;

    @Override
    protected int initContentView() {
        return R.layout.activity_invoice_detail;
    }

    @Override
    protected void initUiAndListener() {
        setTitle("发票详情");
    }

    @Override
    protected void initData() {

        id = getIntent().getStringExtra("id");
        HashMap<String, Object> params = new HashMap<>();
        // The request key is "Id" with a capital I, unlike the "id" extra it is read from.
        params.put("Id", id);

        addSubscription(App.getmApi().queryIinvoiceDetails(new HttpSubscriber<QueryInvoiceDetailsBean>() {
            @Override
            public void onNext(QueryInvoiceDetailsBean bean) {
                tvType.setText(bean.getInvoiceHeadType());
                // Appending "" makes a String whatever the amount's type, so setText gets text and
                // never a number it could read as a resource id.
                tvMoney.setText(bean.getInvoiceAmount() + "");
                tvTitle.setText(bean.getUnitName());
                tvTaxNumber.setText(bean.getDutyParagraph());
                tvEmail.setText(bean.getEmailAddress());
                tvStatus.setText(bean.getInvoiceState());

                url = bean.getInvoiceUrl();
            }

            @Override
            public void onFinished() {

            }
        }, params));
    }

    @OnClick({R.id.tv_show_title, R.id.tv_send_email})
    public void onViewClicked(View view) {
        // Only tv_show_title has a case; a tv_send_email click matches nothing and returns.
        switch (view.getId()) {
            case R.id.tv_show_title:
                Intent intent = new Intent(App.context, LookInvoiceActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);
                break;
        }
    }
}
