/*
 * Shows the withdrawable amount and the withdrawal account. Its entries lead to withdrawal, income
 * and expense details, and the withdrawal record. The account bean comes only from the intent. The
 * asset bean comes from the intent, or from queryUserAssetMsg when it is absent, and is fetched
 * again whenever "withdrawRefresh" is posted on the EventBus. Both beans are needed before
 * WithdrawActivity is opened, and they are passed on to it.
 */
package com.dd2007.app.shengyijing.ui.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.bean.HttpResult;
import com.dd2007.app.shengyijing.bean.UserAssetBean;
import com.dd2007.app.shengyijing.bean.UserWithdrawAccountBean;
import com.dd2007.app.shengyijing.ui.BaseActivity;
import com.dd2007.app.shengyijing.utils.T;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;

/**
 * 资金详情：可提现金额、提现账户，提现、收支明细、提现记录入口。
 * 需要 extras "withdrawAccountBean"（UserWithdrawAccountBean）和 "userAssetBean"（UserAssetBean，可为空）。
 */
public class AssetDetailActivity extends BaseActivity {

    @BindView(R.id.tv_wtx_money)
    TextView tvWtxMoney;
    @BindView(R.id.tv_withdraw_account)
    TextView tvWithdrawAccount;

    /**
     * Read once from the extras, and queryUserAssetMsg does not replace it.
     */
    private UserWithdrawAccountBean withdrawAccountBean;
    /**
     * Null until it is passed in or fetched. Each successful query replaces it.
     */
    private UserAssetBean userAssetBean;

    @Override
    protected int initContentView() {
        // Registering twice would make EventBus throw, so the check comes first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return R.layout.activity_asset_detail;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initUiAndListener() {
        setTitle("资金详情");
        withdrawAccountBean = (UserWithdrawAccountBean) getIntent().getSerializableExtra("withdrawAccountBean");
        userAssetBean = (UserAssetBean) getIntent().getSerializableExtra("userAssetBean");
        if (withdrawAccountBean != null) {
            // Shows the channel name, two spaces, then parameter2. Without an account bean the
            // view keeps its layout text.
            tvWithdrawAccount.setText(withdrawAccountBean.getWithdrawalCanalStr() + "  " + withdrawAccountBean.getParameter2());
        }
        showAsset();
    }

    @Override
    protected void initData() {
        // 资产信息未随页面传入时自行查询
        if (userAssetBean == null) {
            // Only runs when the extras carried no asset bean, so a screen opened with data makes
            // no request.
            queryUserAssetMsg();
        }
    }

    /**
     * 提现成功后刷新可提现金额
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void assetRefresh(String event) {
        // Refetches after any withdrawal; any other String event is ignored.
        if (event.equals("withdrawRefresh")) {
            queryUserAssetMsg();
        }
    }

    @OnClick({R.id.tv_withdraw, R.id.ll_asset_record, R.id.ll_withdraw_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_withdraw://提现
                // WithdrawActivity gets both beans. If the asset bean is missing, a query is
                // started so that a later tap can go through. The account bean can only come from
                // the intent.
                if (withdrawAccountBean == null || userAssetBean == null) {
                    T.showShort("资金信息加载中，请稍后");
                    if (userAssetBean == null) {
                        queryUserAssetMsg();
                    }
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("withdrawAccountBean", withdrawAccountBean);
                bundle.putSerializable("userAssetBean", userAssetBean);
                startActivity(WithdrawActivity.class, bundle);
                break;
            case R.id.ll_asset_record://收支明细
                startActivity(AssetRecordActivity.class);
                break;
            case R.id.ll_withdraw_record://提现记录
                startActivity(WithdrawRecordActivity.class);
                break;
        }
    }

    /**
     * Shows nothing when the bean is null, so the amount view keeps its earlier text.
     */
    private void showAsset() {
        if (userAssetBean != null) {
            tvWtxMoney.setText("" + userAssetBean.getWtxMoney());
        }
    }

    /**
     * 查询用户资产
     */
    private void queryUserAssetMsg() {
        loading.showWithStatus("加载中");
        // A plain rx Subscriber is used here, so both onCompleted and onError have to dismiss the
        // indicator.
        addSubscription(App.getmApi().queryUserAssetMsg(new Subscriber<HttpResult<UserAssetBean>>() {
            @Override
            public void onCompleted() {
                loading.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                loading.dismiss();
                T.showShort("资金信息加载失败，请稍后重试");
            }

            @Override
            public void onNext(HttpResult<UserAssetBean> result) {
                if (result != null) {
                    // Accepts only a response with state true and non-null data. Otherwise the
                    // server's msg is shown, and a null result is ignored.
                    if (result.state && result.data != null) {
                        userAssetBean = result.data;
                        showAsset();
                    } else {
                        T.showShort(result.msg);
                    }
                }
            }
        }));
    }
}
