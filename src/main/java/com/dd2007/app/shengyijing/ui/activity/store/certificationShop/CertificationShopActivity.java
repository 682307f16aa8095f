/*
 * Starts the shop-entry flow: the user taps one of two type texts, which opens
 * CreateShopBasicActivity with that type and the incoming State. This screen stays open until the
 * string "shopInfo" arrives on the default EventBus.
 */
package com.dd2007.app.shengyijing.ui.activity.store.certificationShop;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.ui.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 店铺入驻：先选店铺类型（1 商品店铺，2 服务店铺），再进入 CreateShopBasicActivity 填写资料。
 * 可选 extra "State"："1" 为认证被拒后重新提交，原样传给下一步；没有时传 "0"。
 * 资料提交成功（EventBus "shopInfo"）后本页关闭。
 */
public class CertificationShopActivity extends BaseActivity {

    @BindView(R.id.tv_type_goods)
    TextView tvTypeGoods;
    @BindView(R.id.tv_type_service)
    TextView tvTypeService;

    private String state;

    @Override
    protected int initContentView() {
        // Registration happens here and is guarded because EventBus throws if the same subscriber
        // registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return R.layout.activity_certification_shop;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initContentView, so the bus no longer holds this activity
        // after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initUiAndListener() {
        setTitle("店铺入驻");
        // Only the presence of the extra is checked, so a "State" extra that is present but null
        // is passed on as null.
        state = getIntent().hasExtra("State") ? getIntent().getStringExtra("State") : "0";
        tvTypeGoods.setText("商品店铺");
        tvTypeService.setText("服务店铺");
    }

    @Override
    protected void initData() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void shopRefresh(String event) {
        // Every String posted to the default bus reaches this method; every value other than
        // "shopInfo" is ignored.
        if (event.equals("shopInfo")) {
            finish();
        }
    }

    @OnClick({R.id.tv_type_goods, R.id.tv_type_service})
    public void onViewClicked(View view) {
        // The bundle is built before the switch, so a tap on an id not listed below would build it
        // but start nothing.
        Bundle bundle = new Bundle();
        bundle.putString("State", state);
        switch (view.getId()) {
            case R.id.tv_type_goods://商品店铺
                bundle.putInt("type", 1);
                startActivity(CreateShopBasicActivity.class, bundle);
                break;
            case R.id.tv_type_service://服务店铺
                bundle.putInt("type", 2);
                startActivity(CreateShopBasicActivity.class, bundle);
                break;
        }
    }
}
