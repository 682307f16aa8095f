/*
 * Shows the ad account balance of the logged-in unit and opens the recharge, public remittance,
 * fund detail and invoice management screens. The balance is loaded in initData. It is loaded
 * again whenever the String "adAccountRefresh" arrives on the default EventBus. The EventBus
 * registration is made in initContentView and removed in onDestroy.
 */
package com.dd2007.app.shengyijing.ui.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.bean.ADVAccountBalanceBean;
import com.dd2007.app.shengyijing.net.HttpSubscriber;
import com.dd2007.app.shengyijing.ui.BaseActivity;
import com.dd2007.app.shengyijing.ui.activity.mine.invoice.InvoiceManageActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 广告账户：余额，充值、对公汇款、资金明细、发票管理入口。
 * 支付成功后 PayWayActivity 发出 "adAccountRefresh"，此处重新查询余额。
 */
public class ADVAccountActivity extends BaseActivity {

    @BindView(R.id.tv_balance)
    TextView tvBalance;

    @Override
    protected int initContentView() {
        // The isRegistered guard matters because EventBus throws if the same subscriber is
        // registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return R.layout.activity_adv_account;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initUiAndListener() {
        setTitle("广告账户");
    }

    @Override
    protected void initData() {
        queryAccountBalance();
    }

    /**
     * Receives every String event posted on the bus, but only the one value reloads the balance.
     * Delivery on the main thread lets it touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void accountRefresh(String event) {
        if (event.equals("adAccountRefresh")) {
            queryAccountBalance();
        }
    }

    @OnClick({R.id.tv_recharge, R.id.ll_remit, R.id.ll_money_detail, R.id.ll_invoice_manage})
    public void onViewClicked(View view) {
        // Each case only opens a screen. The ids match the four bound in the @OnClick list, and
        // any other id does nothing.
        switch (view.getId()) {
            case R.id.tv_recharge://充值
                startActivity(InvestMoneyActivity.class);
                break;
            case R.id.ll_remit://对公汇款
                startActivity(RemitActivity.class);
                break;
            case R.id.ll_money_detail://资金明细
                startActivity(MoneyDetailActivity.class);
                break;
            case R.id.ll_invoice_manage://发票管理
                startActivity(InvoiceManageActivity.class);
                break;
        }
    }

    /**
     * 广告账户余额
     */
    private void queryAccountBalance() {
        // The loading indicator stays up until onFinished dismisses it.
        loading.showWithStatus("加载中");
        // The balance is requested for the login bean's unitId. The subscription is handed to
        // addSubscription.
        addSubscription(App.getmApi().queryAccountBalance(new HttpSubscriber<ADVAccountBalanceBean>() {
            @Override
            public void onFinished() {
                loading.dismiss();
            }

            @Override
            public void onNext(ADVAccountBalanceBean bean) {
                if (bean != null) {
                    // Concatenating with an empty string turns the balance into text whatever its
                    // numeric type. A null bean leaves the previous text in place.
                    tvBalance.setText("" + bean.accountBalance);
                }
            }
        }, App.getInstance().getLoginBean().unitId));
    }
}
