/*
 * A form for issuing an invoice with either a company or a personal title. Two radio buttons
 * toggle which input block is visible, and a link opens ChooseTitleActivity. On start the company
 * option is checked, the record list passed as the "data" extra is read, and all text fields are
 * emptied.
 */
package com.dd2007.app.shengyijing.ui.activity.mine.invoice;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.bean.advertisement.invoice.QueryInvoicingRechargeRecordBean;
import com.dd2007.app.shengyijing.ui.BaseActivity;

import java.util.List;

public class OpenInvoiceActivity extends BaseActivity {

    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.rb_company)
    RadioButton rbCompany;
    @BindView(R.id.rb_personal)
    RadioButton rbPersonal;
    @BindView(R.id.et_title_company)
    EditText etTitleCompany;
    @BindView(R.id.et_tax_number)
    EditText etTaxNumber;
    @BindView(R.id.et_email_company)
    EditText etEmailCompany;
    @BindView(R.id.ll_company)
    LinearLayout llCompany;
    @BindView(R.id.et_title_personal)
    EditText etTitlePersonal;
    @BindView(R.id.et_email_personal)
    EditText etEmailPersonal;
    @BindView(R.id.ll_personal)
    LinearLayout llPersonal;

    private List<QueryInvoicingRechargeRecordBean> data;

    @Override
    protected int initContentView() {
        return R.layout.activity_open_invoice;
    }

    @Override
    protected void initUiAndListener() {
        setTitle("开具发票");
        // Company is checked before the listener is attached, so this first check does not fire it
        // and the starting block visibility comes from the layout.
        rbCompany.setChecked(true);
        rbCompany.setOnCheckedChangeListener(listener);
        rbPersonal.setOnCheckedChangeListener(listener);

        // Unchecked cast from the serializable "data" extra; the result is null when the extra is
        // absent.
        data = (List<QueryInvoicingRechargeRecordBean>) getIntent().getSerializableExtra("data");

        tvType.setText("");
        tvMoney.setText("");
        etTitleCompany.setText("");
        etTaxNumber.setText("");
        etEmailCompany.setText("");
        etTitlePersonal.setText("");
        etEmailPersonal.setText("");
    }

    @Override
    protected void initData() {

    }

    /**
     * Both radio buttons share this listener; only the newly checked button acts, because its
     * unchecked partner also fires with b false. INVISIBLE keeps the hidden block's space in the
     * layout, unlike GONE.
     */
    private CompoundButton.OnCheckedChangeListener listener = (compoundButton, b) -> {
        if (b) {
            switch (compoundButton.getId()) {
                case R.id.rb_company:
                    llCompany.setVisibility(View.VISIBLE);
                    llPersonal.setVisibility(View.INVISIBLE);
                    break;
                case R.id.rb_personal:
                    llCompany.setVisibility(View.INVISIBLE);
                    llPersonal.setVisibility(View.VISIBLE);
                    break;
            }
        }
    };

    @OnClick({R.id.tv_choose_title, R.id.tv_ensure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_choose_title:
                startActivity(ChooseTitleActivity.class);
                break;
            case R.id.tv_ensure:
                break;
        }
    }


}
