/*
 * Loads, shows and saves the merchant's certification details: store name, admin name, mobile, ID
 * number and address. initData queries the server, and refreshData fills the form and copies
 * province, city and district into sheng, shi and qu. Tapping the address row opens
 * ChooseAddressActivity, and onActivityResult overwrites those three fields and the address texts.
 * Saving sends the form plus sheng/shi/qu, whichever of the two paths last set them. On success it
 * re-queries to refresh the form.
 */
package com.dd2007.app.shengyijing.ui.activity.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.bean.HttpResult;
import com.dd2007.app.shengyijing.bean.MerchantInfoBean;
import com.dd2007.app.shengyijing.ui.BaseActivity;
import com.dd2007.app.shengyijing.ui.activity.store.ChooseAddressActivity;
import com.dd2007.app.shengyijing.utils.StringUtil;
import com.dd2007.app.shengyijing.utils.T;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

/**
 * 商家认证信息
 */
public class StoreMsgNewActivity extends BaseActivity {

    @BindView(R.id.edt_store_name)
    EditText edtStoreName;
    @BindView(R.id.tv_store_address)
    TextView tvStoreAddress;
    @BindView(R.id.edt_admin_account)
    EditText edtAdminAccount;
    @BindView(R.id.edt_admin_name)
    EditText edtAdminName;
    @BindView(R.id.edt_admin_idnumber)
    EditText edtAdminIdnumber;
    @BindView(R.id.edt_detailed_address)
    EditText edtDetailedAddress;


    /**
     * Used both as the request code for the address picker and as the result code onActivityResult
     * expects back.
     */
    private static int STORE_ADDRESS_CODE = 1005;

    ReverseGeoCodeResult result;//地址

    @Override
    protected void initUiAndListener() {
        setTitle("商家信息");
    }

    String storeName = "";
    @Override
    protected void initData() {
        App.getInstance().getLoginBean();

        queryMerchantInfo();
    }

    /**
     * Called only with a successful query result, and reads merchant details from the nested
     * MerchantMagBean and admin details from the outer bean.
     */
    private void refreshData(MerchantInfoBean infoBean) {
        MerchantInfoBean.MerchantMagBean bean = infoBean.getMerchantMag();
        edtStoreName.setText(bean.getBusinessName());
        edtAdminName.setText(infoBean.getAdminName());
        edtAdminAccount.setText(infoBean.getAdminMobile());
        edtAdminIdnumber.setText(bean.getCardNo());
        // Joins the non-empty province, city and district names with no separator; for example
        // "A", "B" and an empty district give "AB". When all three are empty the label keeps its
        // current text.
        StringBuilder sbAddress = new StringBuilder();
        if (StringUtil.checkStr(bean.getShengName())) {
            sbAddress.append(bean.getShengName());
        }
        if (StringUtil.checkStr(bean.getShiName())) {
            sbAddress.append(bean.getShiName());
        }
        if (StringUtil.checkStr(bean.getXianName())) {
            sbAddress.append(bean.getXianName());
        }
        if (StringUtil.checkStr(sbAddress.toString())) {
            tvStoreAddress.setText(sbAddress.toString());
        }
        edtDetailedAddress.setText(bean.getAddress());

        // Caching the server's region names means a save without picking a new address resends the
        // same province, city and district.
        sheng = bean.getShengName();
        shi = bean.getShiName();
        qu = bean.getXianName();
        // Once the server returns an admin mobile, the account field is disabled and greyed so the
        // user cannot change it.
        if (!TextUtils.isEmpty(infoBean.getAdminMobile())) {//有账号则不可更改
            edtAdminAccount.setEnabled(false);
            edtAdminAccount.setTextColor(getResources().getColor(R.color.text_gray_999));
        }
    }

    /**
     * Region names sent on save, starting empty and filled by refreshData or by the address picker
     * result.
     */
    String sheng = "";
    String shi = "";
    String qu = "";
    @Override
    protected int initContentView() {
        return R.layout.activity_store_msg_new;
    }


    @OnClick({R.id.fl_store_address, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_store_address://选择商家地址
                startActivityForResult(new Intent(this, ChooseAddressActivity.class), STORE_ADDRESS_CODE);
                break;
            case R.id.tv_save://保存
                updateMerchantInfoAdsense();
                break;
        }
    }

    /**
     * 查询商家认证信息
     */
    private void queryMerchantInfo() {
        // The spinner is dismissed on both error and result; the form is filled only when the
        // result is non-null and its state is true.
        loading.showWithStatus();
        App.getmApi().queryMerchantInfo(new Subscriber<HttpResult<MerchantInfoBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                loading.dismiss();
            }

            @Override
            public void onNext(HttpResult<MerchantInfoBean> httpResult) {
                loading.dismiss();
                if (httpResult != null && httpResult.state) {
                    refreshData(httpResult.data);
                }
            }
        });
    }


    /**
     * 验证商家名称后保存商家信息
     */
    private void updateMerchantInfoAdsense() {
        // Only the store name is required. Name, ID number, admin account and detailed address are
        // sent even when empty.
        Map<String, Object> params = new HashMap<>();
        String storeName = edtStoreName.getText().toString().trim();
        String adminName = edtAdminName.getText().toString().trim();
        String adminIdCard = edtAdminIdnumber.getText().toString().trim();
        String storeAddress = edtDetailedAddress.getText().toString().trim();//详细地址

        String storeArea = tvStoreAddress.getText().toString().trim();

        // An empty store name stops the save with a toast and no request is made.
        if (TextUtils.isEmpty(storeName)) {
            T.showShort("请输入商家名称");
            return;
        }
        if (TextUtils.isEmpty(storeAddress)) {
            storeAddress = "";
        }

        params.put("businessName", storeName);
        params.put("name", adminName);
        params.put("cardNo", adminIdCard);
        params.put("adminMobile", edtAdminAccount.getText().toString().trim());
        params.put("businessAddress", storeAddress);
        // When the province is empty, city and district are cleared too, so all three are sent as
        // empty strings.
        if (TextUtils.isEmpty(sheng)) {//省市区
            sheng = "";
            shi = "";
            qu = "";
        }
        params.put("province", sheng);
        params.put("city", shi);
        params.put("county", qu);

        App.getmApi().updateMerchantInfoAdsense(new Subscriber<HttpResult>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                T.showShort(e.toString());
            }

            @Override
            public void onNext(HttpResult httpResult) {
                //保存成功后重新获取商家信息
                loading.dismiss();
                // A null result is ignored. On success the form is re-queried and the login bean's
                // cardNoState is set to 1; on failure the server's message is shown.
                if (httpResult != null) {
                    if (httpResult.state) {
                        T.showShort("保存成功");
                        queryMerchantInfo();
                        App.getInstance().getLoginBean().cardNoState = 1;
                    } else {
                        T.showShort(httpResult.msg);
                    }
                }
            }
        }, params);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must equal STORE_ADDRESS_CODE, so the picker has to finish with that same
        // value as its result code.
        if (requestCode == STORE_ADDRESS_CODE && resultCode == STORE_ADDRESS_CODE) {//商家地址
            ReverseGeoCodeResult addressResult = (ReverseGeoCodeResult) data.getParcelableExtra("data");
            // Only a non-null result with a non-empty address is applied. The area label becomes
            // province, city and district joined with no separator, and the detailed-address field
            // is replaced by the full geocoded address.
            if (addressResult != null && StringUtil.checkStr(addressResult.getAddress())) {
                ReverseGeoCodeResult.AddressComponent addressComponent = addressResult.getAddressDetail();
                sheng = addressComponent.province;
                shi = addressComponent.city;
                qu = addressComponent.district;
                String area = sheng + shi + qu;

                tvStoreAddress.setText(area);
                edtDetailedAddress.setText(addressResult.getAddress());
            }
        }
    }
}
