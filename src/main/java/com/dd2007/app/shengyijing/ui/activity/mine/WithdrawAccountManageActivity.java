/*
 * Lists the user's withdrawal accounts and opens the editor for creating or editing an account, or
 * the screen for setting a password. The list loads at startup and again whenever the EventBus
 * string "withdrawAccountUpdata" or "withdrawRefresh" arrives; WithdrawAccountActivity posts the
 * first one after a successful edit. Each load switches between the list container and the empty
 * view depending on the response.
 */
package com.dd2007.app.shengyijing.ui.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.adapter.UserWithdrawAccountAdapter;
import com.dd2007.app.shengyijing.bean.HttpResult;
import com.dd2007.app.shengyijing.bean.UserWithdrawAccountBean;
import com.dd2007.app.shengyijing.ui.BaseActivity;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;

/**
 * 提现账户
 */
public class WithdrawAccountManageActivity extends BaseActivity {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_empty)
    RelativeLayout rlEmpty;
    @BindView(R.id.ll_home)
    LinearLayout llHome;
    private UserWithdrawAccountAdapter accountAdapter;

    @Override
    protected int initContentView() {
        // The isRegistered guard prevents a second registration of the same object, which EventBus
        // would reject.
        if(!EventBus.getDefault().isRegistered(this))
        {
            EventBus.getDefault().register(this);  //订阅， Subscribe，注册一个订阅方法
        }
        return R.layout.activity_withdraw_account_manage;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initContentView, so EventBus stops holding and calling
        // this activity once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void storeRefresh(String message) {
        if(message.equals("withdrawAccountUpdata")||message.equals("withdrawRefresh")){
            queryWithdrawalAccountInfo();
        }
    }

    @Override
    protected void initUiAndListener() {
        setTitle("提现账户");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        accountAdapter = new UserWithdrawAccountAdapter();
        recyclerView.setAdapter(accountAdapter);
        accountAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The bean is passed under the key "accountBean", which WithdrawAccountActivity
                // checks to enter edit mode.
                UserWithdrawAccountBean bean = (UserWithdrawAccountBean) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("accountBean",bean);
                startActivity(WithdrawAccountActivity.class,bundle);
            }
        });
        queryWithdrawalAccountInfo();
    }

    @Override
    protected void initData() {

    }
    @OnClick({R.id.tv_setpassword, R.id.tv_create})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_setpassword:
                Bundle bundle = new Bundle();
                // Passes the first loaded account, so the list must hold at least one entry when
                // this is tapped; get(0) throws on an empty list.
                bundle.putSerializable("accountBean",(UserWithdrawAccountBean)accountAdapter.getData().get(0));
                startActivity(WithdrawSetPswActivity.class,bundle);
                break;
            case R.id.tv_create:
                // No extra is passed, so the editor opens in create mode.
                startActivity(WithdrawAccountActivity.class);
                break;
        }
    }

    private void queryWithdrawalAccountInfo() {
        // The query sends no parameters.
        final HashMap<String, Object> map = new HashMap<>();
        addSubscription(App.getmApi().queryWithdrawalAccountInfo(new Subscriber<HttpResult<List<UserWithdrawAccountBean>>>(){
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A failed refresh keeps a list that is already shown; the empty view appears only
                // if nothing has been loaded.
                if(accountAdapter.getData().isEmpty()){
                    rlEmpty.setVisibility(View.VISIBLE);
                    llHome.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNext(HttpResult<List<UserWithdrawAccountBean>> httpResult) {
                if(httpResult!=null){
                    // A response with extend equal to "0" shows the empty state even when state is
                    // true. When the result is null, neither view is changed.
                    if(httpResult.state&&!httpResult.extend.equals("0")){
                        // setNewData replaces the whole list rather than appending to it.
                        accountAdapter.setNewData(httpResult.data);
                        rlEmpty.setVisibility(View.GONE);
                        llHome.setVisibility(View.VISIBLE);
                    }else {
                        rlEmpty.setVisibility(View.VISIBLE);
                        llHome.setVisibility(View.GONE);
                    }
                }
            }

        }, map));
    }
}
