/*
 * Lets the user add an invoice title, or edit one when started with a "data" extra, and sends it
 * to the server. initUiAndListener picks the mode from that extra and pre-fills the form, setting
 * the screen title to edit or add. onViewClicked checks the two text fields, builds the request
 * parameters and calls the amend or the add API. On success the activity sets result code 1 for an
 * edit or 2 for an add and finishes, so the caller can tell which one happened.
 */
package com.dd2007.app.shengyijing.ui.activity.mine.invoice;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.bean.HttpResult;
import com.dd2007.app.shengyijing.bean.advertisement.invoice.QueryIinvoiceRiseBean;
import com.dd2007.app.shengyijing.net.HttpSubscriber;
import com.dd2007.app.shengyijing.ui.BaseActivity;
import com.dd2007.app.shengyijing.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class AddTitleActivity extends BaseActivity{

    @BindView(R.id.et_tax_number)
    EditText etTaxNumber;
    @BindView(R.id.et_invoice_title)
    EditText etInvoiceTitle;
    @BindView(R.id.tv_ensure)
    TextView tvEnsure;
    @BindView(R.id.cb_default)
    CheckBox cbDefault;
    /**
     * The title being edited; it is assigned only when the "data" extra is present and stays null
     * otherwise.
     */
    private QueryIinvoiceRiseBean data;

    @Override
    protected int initContentView() {
        return R.layout.activity_add_title;
    }

    @Override
    protected void initUiAndListener() {
        if (getIntent().hasExtra("data")) {
            data = (QueryIinvoiceRiseBean) getIntent().getSerializableExtra("data");
            setTitle("修改发票抬头");
            etTaxNumber.setText(data.getDutyParagraph());
            etInvoiceTitle.setText(data.getUnitName());
            // Only 0 and 1 are mapped; any other value leaves the checkbox in the state the layout
            // gave it.
            int anDefault = data.getIsDefault();
            if (anDefault == 0) {
                cbDefault.setChecked(false);
            } else if (anDefault ==1) {
                cbDefault.setChecked(true);
            }
        } else {
            setTitle("新增发票抬头");
        }
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.tv_ensure)
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_ensure:

                final String taxNumber = etTaxNumber.getText().toString();
                final String invoiceTitle = etInvoiceTitle.getText().toString();

                // Each failed check shows a toast and returns before any parameters are built or
                // any request is sent.
                if (!StringUtil.checkStr(taxNumber)) {
                    Toast.makeText(this,"请填写税号", Toast.LENGTH_LONG).show();
                    return;
                }
                if (!StringUtil.checkStr(invoiceTitle)) {
                    Toast.makeText(this,"请填写抬头", Toast.LENGTH_LONG).show();
                    return;
                }

                final boolean checked = cbDefault.isChecked();

                Map<String, Object> params = new HashMap<>();
                params.put("unitName", etInvoiceTitle.getText().toString());
                params.put("dutyParagraph", etTaxNumber.getText().toString());
                // isDefault is sent as the string "1" or "0" taken from the checkbox, not as a
                // boolean.
                if (checked) {
                    params.put("isDefault", "1");
                } else {
                    params.put("isDefault", "0");
                }
                // This test repeats the mode test in initUiAndListener, so data is non-null
                // whenever its id is read here.
                if (getIntent().hasExtra("data")) {
                    params.put("id", data.getId());
                    addSubscription(App.getmApi().amendIinvoiceRise(new HttpSubscriber<HttpResult>() {
                        @Override
                        public void onNext(HttpResult result) {
                            Toast.makeText(App.context, "修改成功", Toast.LENGTH_LONG).show();
                            // Result code 1 marks an edit and 2 below marks an add;
                            // ChooseTitleActivity reloads only when the result code matches its
                            // request code.
                            setResult(1);
                            finish();
                        }

                        @Override
                        public void onFinished() {

                        }
                    }, params));
                } else {
                    addSubscription(App.getmApi().addIinvoiceRise(new HttpSubscriber<HttpResult>() {
                        @Override
                        public void onNext(HttpResult result) {
                            Toast.makeText(App.context, "添加成功", Toast.LENGTH_LONG).show();
                            setResult(2);
                            finish();
                        }

                        @Override
                        public void onFinished() {

                        }
                    }, params));
                }
                break;
        }
    }
}
