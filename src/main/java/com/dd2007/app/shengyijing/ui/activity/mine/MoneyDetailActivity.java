/*
 * Shows the ad account's fund movements in a list and lets the user narrow them down through a
 * screening screen. initUiAndListener wires the list to the adapter and the title bar's right
 * button. initData runs the first fetch while all four filters are still null. A matching result
 * from the screening screen stores new filters, empties the list and fetches again, and the inner
 * adapter draws each record as a top-up or a deduction.
 */
package com.dd2007.app.shengyijing.ui.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.adapter.CommonAdapter;
import com.dd2007.app.shengyijing.adapter.CommonViewHolder;
import com.dd2007.app.shengyijing.bean.ADVMoneyDetailBean;
import com.dd2007.app.shengyijing.bean.HttpResult;
import com.dd2007.app.shengyijing.ui.BaseActivity;
import com.dd2007.app.shengyijing.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class MoneyDetailActivity extends BaseActivity {
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.main_tv_right)
    TextView tvRight;

    /**
     * Handed to the adapter once in initUiAndListener; onActivityResult clears it before each
     * filtered refetch.
     */
    private List<ADVMoneyDetailBean> datas;
    private MoneyDetailAdapter adapter;
    /**
     * Used both as the request code and as the expected result code, so the screening screen must
     * finish with result code 1001 for its filters to apply.
     */
    private static int SCREENING_CODE=1001;

    /**
     * Filters forwarded to queryDetailsOfFunds. They stay null until a screening result arrives,
     * and each result overwrites all four, with null for any extra that screen leaves out.
     */
    private String adsensePositionId;
    private String startDate;
    private String endDate;
    private String rechargeMode;

    @Override
    protected void initUiAndListener() {
        setTitle("资金明细");
        datas = new ArrayList<>();
        adapter = new MoneyDetailAdapter();
        adapter.bindData(datas);
        listView.setAdapter(adapter);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("筛选");
        tvRight.setOnClickListener(v -> startActivityForResult(new Intent(MoneyDetailActivity.this,ScreeningActivity.class),SCREENING_CODE));
    }

    @Override
    protected void initData() {
        getData();
    }

    private void  getData(){
        // The loading dialog is closed in both onCompleted and onError, so it goes away whether
        // the request ends normally or fails.
        loading.showWithStatus("加载中");
        addSubscription(App.getmApi().queryDetailsOfFunds(new Subscriber<HttpResult<List<ADVMoneyDetailBean>>>() {
            @Override
            public void onCompleted() {
                loading.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                loading.dismiss();
            }

            @Override
            public void onNext(HttpResult<List<ADVMoneyDetailBean>> listHttpResult) {
                // A null result, a failed state or an empty list shows the empty label. Only a
                // successful response with at least one record appends rows and hides it; a
                // request error leaves the label as it was.
                if(listHttpResult==null){
                    tvEmpty.setVisibility(View.VISIBLE);
                }else if(listHttpResult.state&&!listHttpResult.data.isEmpty()){
                    adapter.addAll(listHttpResult.data);
                    tvEmpty.setVisibility(View.GONE);
                }else {
                    tvEmpty.setVisibility(View.VISIBLE);
                }
            }
        },adsensePositionId,rechargeMode,startDate,endDate));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match, so a cancelled screening or any other result code keeps the
        // current filters and rows.
        if(requestCode==SCREENING_CODE&&resultCode==SCREENING_CODE){
            adsensePositionId=data.getStringExtra("adsensePositionId");
            startDate=data.getStringExtra("startDate");
            endDate=data.getStringExtra("endDate");
            rechargeMode=data.getStringExtra("rechargeMode");
            // Emptying and notifying first clears the visible rows, so the new query's records,
            // added with addAll, are not appended after those of the earlier filter.
            datas.clear();
            adapter.notifyDataSetChanged();
            getData();
        }
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_money_detail;
    }

    /**
     * Rows may be reused, so each convert call sets the visibility of both the top-up block and
     * the deduction text.
     */
    private class MoneyDetailAdapter extends CommonAdapter<ADVMoneyDetailBean> {
        MoneyDetailAdapter() {
            super(R.layout.item_money_detail, MoneyDetailActivity.this);
        }

        @Override
        public void convert(CommonViewHolder holder, final ADVMoneyDetailBean bean) {
            TextView tv_name = (TextView) holder.getView(R.id.tv_name);
            TextView tv_time = (TextView) holder.getView(R.id.tv_time);

            LinearLayout ll_invest = (LinearLayout) holder.getView(R.id.ll_invest);
            TextView tv_invest_money = (TextView) holder.getView(R.id.tv_invest_money);
            TextView tv_invest_money_in_fact = (TextView) holder.getView(R.id.tv_invest_money_in_fact);

            TextView tv_money_reduce = (TextView) holder.getView(R.id.tv_money_reduce);

            tv_name.setText(StringUtil.checkStr(bean.name) ? bean.name : "");

            tv_time.setText(StringUtil.checkStr(bean.time) ? bean.time : "");

            // Only type "recharge" counts as a top-up. Example: amount 100 with realAmount 98
            // gives "+100元" and "（实付98元)", while any other type with amount 20 hides the top-up
            // block and shows "-20元".
            if(bean.type.equals("recharge")){//充值
                ll_invest.setVisibility(View.VISIBLE);
                tv_money_reduce.setVisibility(View.GONE);

                tv_invest_money.setText("+"+bean.amount+"元");

                tv_invest_money_in_fact.setText("（实付"+bean.realAmount+"元)");
            }else {//其他消耗
                ll_invest.setVisibility(View.GONE);
                tv_money_reduce.setVisibility(View.VISIBLE);

                tv_money_reduce.setText("-"+bean.amount+"元");
            }
        }
    }
}
