/*
 * Edits which of three service options a store offers. The store bean from the launching intent
 * sets the three checkboxes at start, and tapping a row's frame toggles its box. Confirming writes
 * the choices back into the bean and returns it to the caller.
 */
package com.dd2007.app.shengyijing.ui.activity.store;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.bean.StoreBean;
import com.dd2007.app.shengyijing.ui.BaseActivity;

/**
 * 配送方式
 */
public class ServiceWayActivity extends BaseActivity {

    @BindView(R.id.cb_store)
    CheckBox cbStore;
    @BindView(R.id.cb_shangmen)
    CheckBox cbShangmen;
    @BindView(R.id.cb_mail)
    CheckBox cbMail;
    private StoreBean dataBean;
    /**
     * Result intent, kept separate from the incoming intent, which the local variable in
     * initUiAndListener shadows.
     */
    private Intent intent;

    @Override
    protected int initContentView() {
        return R.layout.activity_service_way;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initUiAndListener() {
        setTitle("配送方式");
        intent = new Intent();
        Intent intent = getIntent();
        if (intent!=null){
            // A StoreBean under the "data" extra is needed here, since its three flags are read
            // right away.
            dataBean = (StoreBean) intent.getSerializableExtra("data");
            cbStore.setChecked(dataBean.showStore);
            cbShangmen.setChecked(dataBean.showShangMen);
            cbMail.setChecked(dataBean.showMail);
        }
    }

    @OnClick({R.id.fl_store, R.id.fl_shangmen, R.id.fl_mail,R.id.tv_ensure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_store:
                // Taps arrive on the surrounding frames, so the whole row toggles its box.
                cbStore.setChecked(!cbStore.isChecked());
                break;
            case R.id.fl_shangmen:
                cbShangmen.setChecked(!cbShangmen.isChecked());
                break;
            case R.id.fl_mail:
                cbMail.setChecked(!cbMail.isChecked());
                break;
            case R.id.tv_ensure:
                // Without a bean the activity finishes with no result set; otherwise it returns
                // the updated bean as "data" with code 1001.
                if (dataBean!=null){
                    dataBean.showStore = cbStore.isChecked();
                    dataBean.showShangMen = cbShangmen.isChecked();
                    dataBean.showMail = cbMail.isChecked();
                    this.intent.putExtra("data",dataBean);
                    setResult(1001,this.intent);
                }
                finish();

                break;
        }
    }
}
