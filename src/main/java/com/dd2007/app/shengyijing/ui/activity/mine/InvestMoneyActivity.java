/*
 * Lets the user pick a recharge package or type an amount, then opens PayWayActivity with the
 * amount to pay and the amount to credit. On start it loads the packages into a three-column grid
 * and asks the server for the lowest allowed amount. Picking a package clears the typed amount,
 * and typing clears the package selection. Each typed change asks the server for the bonus and
 * shows the amount plus that bonus. onViewClicked checks the choice and passes paymentAmount and
 * rechargeAmount in a Bundle.
 */
package com.dd2007.app.shengyijing.ui.activity.mine;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.adapter.AdaccountRechargePackagesAdapter;
import com.dd2007.app.shengyijing.bean.HttpResult;
import com.dd2007.app.shengyijing.bean.RechargePackagesItemBean;
import com.dd2007.app.shengyijing.net.HttpSubscriber;
import com.dd2007.app.shengyijing.ui.BaseActivity;
import com.dd2007.app.shengyijing.utils.Arith;
import com.dd2007.app.shengyijing.utils.T;

import java.util.List;

import rx.Subscriber;

/**
 * 充值界面
 */
public class InvestMoneyActivity extends BaseActivity {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.edt_money)
    EditText edtMoney;
    @BindView(R.id.tv_money)
    TextView tvMoney;

    private AdaccountRechargePackagesAdapter adapter;

    /**
     * The selected package. It is null when none has been chosen or after the user types an
     * amount.
     */
    private RechargePackagesItemBean packagesItemBean;
    /**
     * The total to credit, meaning amount plus bonus, as a rounded string. It is set by a bonus
     * reply, or on confirm when a package is chosen.
     */
    private String rechargeAmount;

    /**
     * The lowest allowed typed amount from the server. It stays null until that reply arrives.
     */
    private String minMoney;
    /**
     * The last non-empty typed text, which is read when a bonus reply comes back.
     */
    private String money;
    @BindView(R.id.tv_calculationMoney)
    TextView tvCalculationMoney;

    @Override
    protected int initContentView() {
        return R.layout.activity_invest_money;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initUiAndListener() {
        setTitle("充值");
        recyclerView.setLayoutManager(new GridLayoutManager(this,3));
        adapter=new AdaccountRechargePackagesAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clearing the field fires afterTextChanged with empty text, which only resets
                // tvMoney. The package assigned next therefore stays selected.
                edtMoney.setText("");
                rechargeAmount="";
                packagesItemBean=InvestMoneyActivity.this.adapter.getData().get(position);
                InvestMoneyActivity.this.adapter.setSelectPosition(position);
            }
        });

        edtMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                if(!TextUtils.isEmpty(s.toString())){
                    packagesItemBean=null;
                    // Passing -1 removes the grid highlight.
                    adapter.setSelectPosition(-1);
                    money=s.toString();
                    // One request is sent per edit. Each reply combines its bonus with money as it
                    // is when the reply arrives.
                    appCalculationPackages(s.toString());

                }else {
                    // An empty field shows 0元 and sends no bonus request.
                    tvMoney.setText("0元");
                }
            }
        });

        queryPackagesList();
        appQuerylowestAmount();
    }

    @OnClick(R.id.tv_ensure)
    public void onViewClicked() {
        String paymentAmount=edtMoney.getText().toString().trim();
        // Confirm is refused only when there is no package and the field is blank after trimming.
        if(null==packagesItemBean&&TextUtils.isEmpty(paymentAmount)){
            T.showShort("请选择充值金额");
            return;
        }

        if(packagesItemBean!=null){
            paymentAmount=packagesItemBean.getRechargeAmount();
            // For a package, the user pays its recharge amount and is credited recharge plus
            // present. For example, "100" and "20" are summed by Arith.addStr and then rounded by
            // roundStr.
            rechargeAmount= Arith.roundStr(Arith.addStr(packagesItemBean.getRechargeAmount(),packagesItemBean.getPresentAmount()));
        }else {
            // A typed amount must be a number of at least minMoney. Both strings are parsed as
            // double for the comparison; until the lowest amount has come, no amount passes.
            if(minMoney==null){
                T.showShort("未获取到最低充值金额，请稍后重试");
                return;
            }
            try {
                // For example, with minMoney "50" and "30" typed, 50<=30 is false, so the message
                // shows and nothing opens. Text that is not a number throws NumberFormatException
                // and shows the same message.
                if(Double.valueOf(minMoney)<=Double.valueOf(paymentAmount)){
                }else {
                    T.showShort("请输入大于"+minMoney+"元的整数");
                    return;
                }
            } catch (NumberFormatException e) {
                T.showShort("请输入大于"+minMoney+"元的整数");
                return;
            }
        }
        Bundle bundle = new Bundle();
        bundle.putString("paymentAmount", paymentAmount);
        // For a typed amount, this holds whatever the latest bonus reply set.
        bundle.putString("rechargeAmount", rechargeAmount);
        startActivity(PayWayActivity.class,bundle);
    }

    /**
     * Loads the packages into the grid. A null list leaves the grid unchanged.
     */
    private void queryPackagesList(){
        addSubscription(App.getmApi().appQueryPackagesList(new HttpSubscriber<List<RechargePackagesItemBean>>() {
            @Override
            public void onFinished() {
                loading.dismiss();
            }

            @Override
            public void onNext(List<RechargePackagesItemBean> rechargePackagesItemBeans) {
                if(null!=rechargePackagesItemBeans){
                    adapter.setNewData(rechargePackagesItemBeans);
                }

            }
        }));

    }

    /**
     * fullMoney is sent as the request argument. The reply's data is the bonus, which is shown as
     * 送…元 and added to money for the total.
     */
    private void appCalculationPackages(String fullMoney){

    addSubscription(App.getmApi().appCalculationPackages(new Subscriber<HttpResult<String>>() {
        @Override
        public void onCompleted() {
            loading.dismiss();
        }

        @Override
        public void onError(Throwable e) {
            loading.dismiss();
        }

        @Override
        public void onNext(HttpResult<String> httpResult) {
            if(null!=httpResult&&httpResult.state){
                rechargeAmount=Arith.roundStr(Arith.addStr(money,httpResult.data));
                tvMoney.setText(Arith.roundStr(Arith.addStr(money,httpResult.data))+"元");
                tvCalculationMoney.setText("送"+httpResult.data+"元");
            }
        }
    },fullMoney));

    }

    /**
     * On success, stores the lowest amount and shows it in the field's hint. Otherwise, shows the
     * server's message.
     */
    private void appQuerylowestAmount(){
        addSubscription(App.getmApi().appQuerylowestAmount(new Subscriber<HttpResult<String>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(HttpResult<String> httpResult) {
                if(httpResult.state){
                    minMoney=httpResult.data;
                    edtMoney.setHint("请输入大于"+httpResult.data+"元的整数");
                }else {
                    T.showShort(httpResult.msg);
                }
            }
        }));
    }

}
