/*
 * Loads one shop record for the logged-in unit and fills read-only fields from it.
 * queryShopByRelationId sends the request. On a non-empty response it calls showData, which fills
 * the shop, document image and administrator sections independently. auditStateName turns the
 * numeric audit state into a label.
 */
package com.dd2007.app.shengyijing.ui.activity.store;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.bean.MerchantInfoBean;
import com.dd2007.app.shengyijing.bean.ShopBean;
import com.dd2007.app.shengyijing.net.HttpSubscriber;
import com.dd2007.app.shengyijing.ui.BaseActivity;
import com.dd2007.app.shengyijing.utils.glide.GlideLoader;

import java.util.HashMap;
import java.util.Map;

/**
 * 认证详情：按商家 ID（relationId = 登录用户的 unitId）查询店铺、认证资料与负责人，只读展示。
 */
public class CertificationDetailActivity extends BaseActivity {

    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_subject_type)
    TextView tvSubjectType;
    @BindView(R.id.tv_main_category)
    TextView tvMainCategory;
    @BindView(R.id.tv_shop_address)
    TextView tvShopAddress;
    @BindView(R.id.tv_service_mobile)
    TextView tvServiceMobile;
    @BindView(R.id.tv_audit_state)
    TextView tvAuditState;
    @BindView(R.id.tv_admin_name)
    TextView tvAdminName;
    @BindView(R.id.tv_admin_mobile)
    TextView tvAdminMobile;
    @BindView(R.id.tv_card_no)
    TextView tvCardNo;
    @BindView(R.id.iv_card_front)
    ImageView ivCardFront;
    @BindView(R.id.iv_card_reverse)
    ImageView ivCardReverse;
    @BindView(R.id.iv_business_license)
    ImageView ivBusinessLicense;

    @Override
    protected int initContentView() {
        return R.layout.activity_certification_detail;
    }

    @Override
    protected void initUiAndListener() {
        setTitle("认证详情");
    }

    @Override
    protected void initData() {
        queryShopByRelationId();
    }

    private void queryShopByRelationId() {
        // The request map has one key, relationId, set to the login bean's unitId.
        Map<String, Object> map = new HashMap<>();
        map.put("relationId", App.getInstance().getLoginBean().unitId);
        loading.showWithStatus("加载中");
        addSubscription(App.getmApi().queryShopByRelationId(new HttpSubscriber<ShopBean>() {
            @Override
            public void onFinished() {
                loading.dismiss();
            }

            @Override
            public void onNext(ShopBean shopBean) {
                // Nothing is shown if the response or its data is null, so the views keep their
                // layout defaults.
                if (shopBean != null && shopBean.getData() != null) {
                    showData(shopBean.getData());
                }
            }
        }, map));
    }

    /**
     * Each of the three parts is checked on its own. A missing part leaves only its own views
     * untouched.
     */
    private void showData(ShopBean.DataBean data) {
        ShopBean.DataBean.ShopListBean shop = data.getShop();
        if (shop != null) {
            tvShopName.setText(shop.getShopName());
            // Only the value 2 shows the enterprise label; any other value, such as 1 or 0, shows
            // the personal label.
            tvSubjectType.setText(shop.getSubjectType() == 2 ? "企业" : "个人");
            tvMainCategory.setText(shop.getMainCategoryName());
            tvShopAddress.setText(shop.getShopAddress());
            tvServiceMobile.setText(shop.getServiceMobile());
            tvAuditState.setText(auditStateName(shop.getAuditState()));
        }
        ShopBean.DataBean.ShopViceBean shopVice = data.getShopVice();
        if (shopVice != null) {
            // The three images are loaded from the values held in shopVice into their ImageViews.
            GlideLoader.loadWithoutPlaceHolder(shopVice.getCardFront(), this, ivCardFront);
            GlideLoader.loadWithoutPlaceHolder(shopVice.getCardReverse(), this, ivCardReverse);
            GlideLoader.loadWithoutPlaceHolder(shopVice.getBusinessLicense(), this, ivBusinessLicense);
        }
        MerchantInfoBean merchant = data.getMerchant();
        if (merchant != null) {
            tvAdminName.setText(merchant.getAdminName());
            tvAdminMobile.setText(merchant.getAdminMobile());
            // The card number sits in a nested object, which is checked separately because it can
            // be null even when the merchant is present.
            if (merchant.getMerchantMag() != null) {
                tvCardNo.setText(merchant.getMerchantMag().getCardNo());
            }
        }
    }

    /**
     * 审核状态：0 未认证，1 审核中，2 已通过，3 已拒绝
     */
    private String auditStateName(int auditState) {
        // Only 1, 2 and 3 have their own labels. For example, 0 or an unlisted value such as 5
        // falls to the default "未认证".
        switch (auditState) {
            case 1:
                return "审核中";
            case 2:
                return "已通过";
            case 3:
                return "已拒绝";
            default:
                return "未认证";
        }
    }
}
