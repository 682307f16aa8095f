/*
 * Shows the signed-in user's profile and two balances, and routes taps to the account, advertising
 * and settings screens. initUI fills in the profile from App's login bean and hides two sections
 * for admins. initData starts two requests: the asset query (withdrawable amount, cached in
 * userAssetBean) and the ad account balance query. Pull-to-refresh and the "withdrawRefresh" event
 * repeat only the asset query. Taps that involve withdrawals first query the withdrawal account
 * and choose a screen based on the server's extend flag. All requests share one loading HUD, which
 * is created in initUI, so the queries must run after it.
 */
package com.dd2007.app.shengyijing.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.bean.ADVAccountBalanceBean;
import com.dd2007.app.shengyijing.bean.HttpResult;
import com.dd2007.app.shengyijing.bean.LoginBean;
import com.dd2007.app.shengyijing.bean.UserAssetBean;
import com.dd2007.app.shengyijing.bean.UserWithdrawAccountBean;
import com.dd2007.app.shengyijing.net.HttpSubscriber;
import com.dd2007.app.shengyijing.ui.BaseFragment;
import com.dd2007.app.shengyijing.ui.activity.advertise.AdvertisingActivity;
import com.dd2007.app.shengyijing.ui.activity.advertise.PutManageActivity;
import com.dd2007.app.shengyijing.ui.activity.mine.ADVAccountActivity;
import com.dd2007.app.shengyijing.ui.activity.mine.AboutWeActivity;
import com.dd2007.app.shengyijing.ui.activity.mine.AssetDetailActivity;
import com.dd2007.app.shengyijing.ui.activity.mine.StaffManageActivity;
import com.dd2007.app.shengyijing.ui.activity.mine.StoreMsgNewActivity;
import com.dd2007.app.shengyijing.ui.activity.mine.SystemSetActivity;
import com.dd2007.app.shengyijing.ui.activity.mine.UserManageActivity;
import com.dd2007.app.shengyijing.ui.activity.mine.WithdrawAccountActivity;
import com.dd2007.app.shengyijing.ui.activity.mine.WithdrawAccountManageActivity;
import com.dd2007.app.shengyijing.ui.activity.mine.WithdrawActivity;
import com.dd2007.app.shengyijing.ui.activity.mine.WithdrawRecordActivity;
import com.dd2007.app.shengyijing.utils.T;
import com.dd2007.app.shengyijing.utils.glide.GlideLoader;
import com.dd2007.app.shengyijing.widget.SVProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;

/**
 * 我的
 */

public class MineFragment extends BaseFragment implements OnRefreshListener {

    @BindView(R.id.iv_bac)
    ImageView ivBac;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_money_adv_account)
    TextView tvMoneyAdvAccount;
    @BindView(R.id.tv_money_can_Withdraw)
    TextView tvMoneyCanWithdraw;
    @BindView(R.id.ll_authority_home)
    LinearLayout llAuthorityHome;
    @BindView(R.id.ll_asset_detail)
    LinearLayout llAssetDetail;
    @BindView(R.id.fl_personal_identification)
    FrameLayout flPersonalIdentification;

    /**
     * Each callback of queryUserAssetMsg stops this layout's refresh indicator.
     */
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Holds the last asset response; it is put into the AssetDetailActivity and WithdrawActivity
     * bundles and stays null until an asset query returns data.
     */
    UserAssetBean userAssetBean;

    @Override
    public void getBundle(Bundle bundle) {

    }
    private SVProgressHUD loading;
    @Override
    public int initContentView() {
        // The guard is needed because initContentView can run again for a recreated view, and
        // EventBus throws if the same subscriber registers twice; onDestroyView unregisters it to
        // match.
        if (!EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().register(this);
        }
        return R.layout.fragment_mine;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because both branches update views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)  //在ui线程执行
    public void storeRefresh(String event) {
        // Re-reads the login bean and applies the same nickname-or-name fallback as initUI; for
        // example, an empty nickName with name "Li" shows "Li".
        if (event.equals("userInfoUpdata")) {
            LoginBean loginBean = App.getInstance().getLoginBean();
            if (TextUtils.isEmpty(loginBean.nickName)) {
                tvNickname.setText(loginBean.name);
            } else {
                tvNickname.setText(loginBean.nickName);
            }
            tvMobile.setText(loginBean.mobile);
            GlideLoader.loadHeadPlaceHolder(loginBean.heardImage, getActivity(), ivAvatar);
        }else if(event.equals("withdrawRefresh")){
            // Refreshes only the withdrawable amount; the ad account balance is left as it is.
            queryUserAssetMsg();
        }
    }


    @Override
    public void initUI(View view) {
        loading = new SVProgressHUD(activity,new SVProgressHUD.LoadingListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }
        });
        LoginBean loginBean = App.getInstance().getLoginBean();
        if (TextUtils.isEmpty(loginBean.nickName)) {
            tvNickname.setText(loginBean.name);
        } else {
            tvNickname.setText(loginBean.nickName);
        }
        tvMobile.setText(loginBean.mobile);
        GlideLoader.loadHeadPlaceHolder(loginBean.heardImage, getActivity(), ivAvatar);
        // isAdmin must be non-null; "1" hides the authority and asset-detail sections, and any
        // other value shows them.
        if (loginBean.isAdmin.equals("1")) {
            llAuthorityHome.setVisibility(View.GONE);
            llAssetDetail.setVisibility(View.GONE);
        } else {
            llAuthorityHome.setVisibility(View.VISIBLE);
            llAssetDetail.setVisibility(View.VISIBLE);
        }


        // A pull gesture calls onRefresh below.
        mSmartRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void initData() {
        // Only queryUserAssetMsg shows the HUD, but either request dismisses it, so the HUD goes
        // away as soon as the first of the two finishes.
        queryUserAssetMsg();
        queryAccountBalance();
    }

    @OnClick({2131296804, 2131296901, 2131297865, 2131297864, 2131296667, 2131296657, 2131296651, 2131296642,
            2131296629, 2131296630, 2131296645, 2131296641, 2131296644, 2131296662, 2131296666})
    public void onViewClicked(View view) {
        // An id with no matching case falls to default and does nothing.
        switch (view.getId()) {
            case R.id.fl_adv_account:
                startActivity(ADVAccountActivity.class);
                break;
            case R.id.fl_adv_matter:
                startActivity(AdvertisingActivity.class);
                break;
            case R.id.fl_put_manege:
                startActivity(PutManageActivity.class);
                break;
            case R.id.fl_staff_manage:
                startActivity(StaffManageActivity.class);
                break;
            case R.id.fl_store_msg:
                startActivity(StoreMsgNewActivity.class);
                break;
            case R.id.iv_avatar:
                startActivity(UserManageActivity.class);
                break;
            // The three withdrawal taps pass a type string that picks the target screen once the
            // account query says an account exists.
            case R.id.tv_withdraw:
                queryWithdrawalAccountInfo("withdraw");
                break;
            case R.id.ll_asset_detail:
                queryWithdrawalAccountInfo("asset_detail");
                break;
            case R.id.tv_withdraw_record:
                queryWithdrawalAccountInfo("withdraw_record");
                break;
            case R.id.fl_with_we:
                startActivity(AboutWeActivity.class);
                break;
            case R.id.fl_sys_set:
                startActivity(SystemSetActivity.class);
                break;
            // The overload with no type checks the same account data but leads to account
            // management instead.
            case R.id.fl_withdraw_account:
                queryWithdrawalAccountInfo();
                break;

            default:
                break;
        }
    }

    /**
     * 获取用户账户余额
     */
    private void queryUserAssetMsg() {
        HashMap<String, Object> params = new HashMap<>();
        // Shows the HUD every time, including on pull-to-refresh, and both onNext and onError
        // dismiss it.
        loading.showWithStatus("加载中");
        Subscriber<HttpResult<UserAssetBean>> subscriber = new Subscriber<HttpResult<UserAssetBean>>() {
            @Override
            public void onCompleted() {
                mSmartRefreshLayout.finishRefresh();
            }

            @Override
            public void onError(Throwable e) {
                loading.dismiss();
                mSmartRefreshLayout.finishRefresh();
            }

            @Override
            public void onNext(HttpResult<UserAssetBean> data) {
                loading.dismiss();
                mSmartRefreshLayout.finishRefresh();
                // Caches the whole bean for the withdrawal screens and shows getWtxMoney by string
                // concatenation; for example, 12.5 becomes "12.5".
                if (data != null ) {
                    userAssetBean = data.data;
                    tvMoneyCanWithdraw.setText("" + data.data.getWtxMoney());
                }
            }
        };
        addSubscription(App.getmApi().queryUserAssetMsg(subscriber));
    }


    /**
     * 用户账户余额接口
     */
    private void queryAccountBalance() {

        // HttpSubscriber hands over the unwrapped bean, and onFinished dismisses the HUD however
        // the request ends.
        HttpSubscriber subscriber = new HttpSubscriber<ADVAccountBalanceBean>() {
            @Override
            public void onNext(ADVAccountBalanceBean bean) {
                if (bean != null) {
                    // For example, an accountBalance of 100 shows "100".
                    tvMoneyAdvAccount.setText("" + bean.accountBalance);
                }
            }

            @Override
            public void onFinished() {
                loading.dismiss();

            }
        };
        // The balance request is keyed by the unitId of the login bean.
        addSubscription(App.getmApi().queryAccountBalance(subscriber, App.getInstance().getLoginBean().unitId));
    }


    /**
     * 提现账户信息查询
     */
    private void queryWithdrawalAccountInfo(final String type) {
        // Shows the HUD with no status text; onCompleted or onError hides it, including when
        // onNext ignores a null response.
        loading.showWithStatus();
        HashMap<String, Object> params = new HashMap<>();

        Subscriber<HttpResult<List<UserWithdrawAccountBean>>> subscriber = new Subscriber<HttpResult<List<UserWithdrawAccountBean>>>() {
            @Override
            public void onCompleted() {
                loading.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                loading.dismiss();
                T.showShort("网络异常，请稍后重试");
            }

            // Decision order: state false shows the server message; extend "1" continues by type;
            // "0" opens WithdrawAccountActivity; any other extend shows the message.
            @Override
            public void onNext(HttpResult<List<UserWithdrawAccountBean>> data) {
                if (data != null) {
                    if (data.state) {
                        if (data.extend.equals("1")) {
                            Bundle bundle = new Bundle();
                            // A type outside these three cases starts nothing.
                            switch (type) {
                                case "asset_detail": //资金详情
                                    // Only the first account in the list is passed on, so when
                                    // extend is "1" the list needs at least one entry; the cached
                                    // userAssetBean goes along with it.
                                    bundle.putSerializable("withdrawAccountBean", data.data.get(0));
                                    bundle.putSerializable("userAssetBean", userAssetBean);
                                    startActivity(AssetDetailActivity.class,bundle);
                                    break;
                                case "withdraw_record": //提现记录
                                    // The record screen gets no bundle, so it needs neither
                                    // account nor asset data.
                                    startActivity(WithdrawRecordActivity.class);
                                    break;
                                case "withdraw": //提现
                                    bundle.putSerializable("withdrawAccountBean", data.data.get(0));
                                    bundle.putSerializable("userAssetBean", userAssetBean);
                                    startActivity(WithdrawActivity.class,bundle); //提现
                                    break;
                            }
                        } else if (data.extend.equals("0")) {
                            startActivity(WithdrawAccountActivity.class); //添加提现账户
                        } else {
                            T.showShort(data.msg);
                        }

                    } else {
                        T.showShort(data.msg);
                    }
                }
            }
        };
        // Sends an empty parameter map.
        addSubscription(App.getmApi().queryWithdrawalAccountInfo(subscriber, params));
    }

    /**
     * 用户提现账户来源查询
     */
    private void queryWithdrawalAccountInfo() {
        HashMap<String, Object> params = new HashMap<>();
        loading.showWithStatus();
        Subscriber<HttpResult<List<UserWithdrawAccountBean>>> subscriber = new Subscriber<HttpResult<List<UserWithdrawAccountBean>>>() {
            @Override
            public void onCompleted() {
               loading.dismiss();
            }

            @Override
            public void onError(Throwable e) {
               loading.dismiss();
               T.showShort("网络异常，请稍后重试");
            }

            @Override
            public void onNext(HttpResult<List<UserWithdrawAccountBean>> data) {
                if (data != null) {
                    if (data.state) {
                        if (data.extend.equals("1")) {
                            // No account data is passed here, unlike the withdraw and asset-detail
                            // paths.
                            startActivity(WithdrawAccountManageActivity.class);
                        } else if (data.extend.equals("0")) {
                            startActivity(WithdrawAccountActivity.class);
                        } else {
                            T.showShort(data.msg);
                        }
                    } else {
                        T.showShort(data.msg);
                    }
                }
            }

        };
        addSubscription(App.getmApi().queryWithdrawalAccountInfo(subscriber, params));
    }

    @Override
    public void onRefresh(final RefreshLayout refreshlayout) {
        // Reloads only the asset data; the ad account balance stays as it was until the next
        // initData.
        queryUserAssetMsg();
    }
}
