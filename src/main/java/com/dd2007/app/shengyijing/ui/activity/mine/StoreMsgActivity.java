/*
 * Displays the logged-in merchant's name, address and admin mobile from the App's LoginBean and
 * lets the user change the name or the address. A name edit goes through a dialog and
 * updateMerchantName. An address edit starts ChooseAddressActivity for a result, then chains
 * byShiNameQueryCode, which looks up province and city ids by city name, into
 * updateMerchantAddress. Both updates write the new value back into the shared LoginBean and call
 * initData again, so the screen re-reads it rather than setting the text directly. The picked
 * reverse-geocode result is kept in the result field between these calls.
 */
package com.dd2007.app.shengyijing.ui.activity.mine;

import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.bean.AreaCodeBean;
import com.dd2007.app.shengyijing.bean.HttpResult;
import com.dd2007.app.shengyijing.bean.LoginBean;
import com.dd2007.app.shengyijing.ui.BaseActivity;
import com.dd2007.app.shengyijing.ui.activity.store.ChooseAddressActivity;
import com.dd2007.app.shengyijing.utils.StringUtil;
import com.dd2007.app.shengyijing.utils.T;
import com.dd2007.app.shengyijing.widget.AlertYesNoDialog;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

public class StoreMsgActivity extends BaseActivity {

    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_store_address)
    TextView tvStoreAddress;
    @BindView(R.id.tv_store_number)
    TextView tvStoreNumber;


    /**
     * Holds the trimmed name from the dialog; the success callback reads this field, not the
     * method argument, so it must still hold the sent value when the response arrives.
     */
    String storeName = "";
    /**
     * Serves both as the request code and as the result code ChooseAddressActivity must return,
     * and onActivityResult checks both.
     */
    private static int STORE_ADDRESS_CODE = 1005;
    private AlertYesNoDialog editNameDialog;
    /**
     * Set in onActivityResult and read later by updateMerchantAddress for the address text, so the
     * address chain depends on it being non-null.
     */
    ReverseGeoCodeResult result;

    @Override
    protected void initUiAndListener() {
        setTitle("商家信息");
    }

    @Override
    protected void initData() {
        LoginBean loginBean = App.getInstance().getLoginBean();
        tvStoreName.setText(loginBean.businessName);
        tvStoreAddress.setText(loginBean.address);
        tvStoreNumber.setText(loginBean.adminMobile);
    }

    @OnClick({R.id.fl_store_name, R.id.fl_store_address})
    public void onViewClicked(View view) {
        LoginBean loginBean = App.getInstance().getLoginBean();

        switch (view.getId()) {
            case R.id.fl_store_name:
                editNameDialog = new AlertYesNoDialog(StoreMsgActivity.this);

                EditText editText = (EditText) editNameDialog.getDialog().findViewById(R.id.et_preson);
                // Limits the name input to 16 characters.
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});

                editNameDialog.setYesListener(view1 -> {
                    storeName = ((EditText) editNameDialog.getDialog().findViewById(R.id.et_preson)).getText().toString().trim();
                    // An empty or whitespace-only entry shows a toast and keeps the dialog open;
                    // only a non-empty name is sent, and only then does the dialog close.
                    if (TextUtils.isEmpty(storeName)) {
                        T.showShort("商家名称不能为空");
                    } else {
                        updateMerchantName(storeName);
                        editNameDialog.getDialog().dismiss();
                    }
                });
                // The dialog is prefilled with the current business name.
                editNameDialog.ShowTitleAndEditNameText("请输入商家名称", loginBean.businessName, "确认");

                break;

            case R.id.fl_store_address:
                Intent intent = new Intent(this, ChooseAddressActivity.class);
                startActivityForResult(intent, STORE_ADDRESS_CODE);
                break;
        }
    }


    private void updateMerchantName(String storeName) {
        loading.showWithStatus();
        Map<String, Object> map = new HashMap<>();
        map.put("id", App.getInstance().getLoginBean().unitId);
        map.put("businessName", storeName);
        App.getmApi().updateMerchantName(new Subscriber<HttpResult>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                loading.dismiss();
            }

            @Override
            public void onNext(HttpResult response) {
                loading.dismiss();
                // Nothing changes locally unless the response is non-null with state true; onError
                // only dismisses the progress indicator.
                if (response != null && response.state) {
                    if (response.msg.equals("success")) {
                        T.showShort("确认成功");
                    } else {
                        T.showShort(response.msg);
                    }
                    App.getInstance().getLoginBean().businessName = StoreMsgActivity.this.storeName;
                    initData();
                }
            }
        }, map);
    }

    /**
     * 根据市名字查询区域编号
     */
    private void byShiNameQueryCode(String shiName) {
        loading.showWithStatus();
        Map<String, Object> map = new HashMap<>();
        map.put("areaName", shiName);
        // Receives the city name from the picked address.
        App.getmApi().byShiNameQueryCode(new Subscriber<AreaCodeBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                loading.dismiss();
            }

            @Override
            public void onNext(AreaCodeBean areaCodeBean) {
                Map<String, Object> params = new HashMap<>();
                // getFullName and getId are dash-separated paths; element 0 is taken as province
                // and element 1 as city, so ids "a-b" give shengId "a" and shiId "b".
                String[] names = areaCodeBean.getFullName().split("-");
                String[] ids = areaCodeBean.getId().split("-");
                params.put("shengId", ids[0]);
                params.put("shengName", names[0]);
                params.put("shiId", ids[1]);
                params.put("shiName", names[1]);
                // The progress indicator stays up into updateMerchantAddress, which dismisses it
                // when its own request ends.
                updateMerchantAddress(params);
            }
        }, map);
    }

    private void updateMerchantAddress(Map<String, Object> params) {
        loading.showWithStatus();
        // id and businessAddress are added to the map that already holds the province and city
        // fields.
        params.put("id", App.getInstance().getLoginBean().unitId);
        params.put("businessAddress", result.getAddress());
        App.getmApi().updateMerchantAddress(new Subscriber<HttpResult>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                loading.dismiss();
            }

            @Override
            public void onNext(HttpResult response) {
                loading.dismiss();
                if (response != null && response.state) {
                    if (response.msg.equals("success")) {
                        T.showShort("确认成功");
                    } else {
                        T.showShort(response.msg);
                    }

                    App.getInstance().getLoginBean().address = result.getAddress();
                    initData();
                }
            }
        }, params);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Requires data to be present and both codes to equal STORE_ADDRESS_CODE, so a cancelled
        // pick or any other request is ignored.
        if (data != null && requestCode == STORE_ADDRESS_CODE && resultCode == STORE_ADDRESS_CODE) {
            result = (ReverseGeoCodeResult) data.getParcelableExtra("data");
            // An address that fails StringUtil.checkStr stops the chain before any request is
            // sent.
            if (result != null && StringUtil.checkStr(result.getAddress())) {
                byShiNameQueryCode(result.getAddressDetail().city);
            }
        }
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_store_msg;
    }
}
