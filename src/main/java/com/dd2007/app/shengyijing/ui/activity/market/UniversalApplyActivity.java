/*
 * Builds an application for a market activity from the MarketActivityBean passed in the intent.
 * The user adds goods through MarketSelectItemActivity (request 10001). Multi-SKU prices are
 * edited in VieBuyingEditSkuActivity (request 10002). A dialog sets all prices at once, by
 * discount or by subtracting an amount. The adapter's data list is the shared state that all these
 * steps edit. Submitting checks prices and the per-person limit, then sends one row per SKU. On
 * success it posts "marketRefresh" and closes.
 */
package com.dd2007.app.shengyijing.ui.activity.market;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.adapter.MarketEditItemAdapter;
import com.dd2007.app.shengyijing.bean.HttpResult;
import com.dd2007.app.shengyijing.bean.MarketActivityBean;
import com.dd2007.app.shengyijing.bean.MarketItemBean;
import com.dd2007.app.shengyijing.bean.request.MarketItemDataBean;
import com.dd2007.app.shengyijing.ui.BaseActivity;
import com.dd2007.app.shengyijing.ui.activity.marketNew.VieBuyingApplyActivity;
import com.dd2007.app.shengyijing.utils.Arith;
import com.dd2007.app.shengyijing.utils.GsonUtils;
import com.dd2007.app.shengyijing.utils.T;
import com.dd2007.app.shengyijing.widget.MarketEditMoneyDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

/**
 * 申请活动
 */
public class UniversalApplyActivity extends BaseActivity {

    @BindView(R.id.tv_activityName)
    TextView tvActivityName;
    @BindView(R.id.tv_activityDate)
    TextView tvActivityDate;
    @BindView(R.id.tv_signUpDate)
    TextView tvSignUpDate;
    @BindView(R.id.tv_itemNum)
    TextView tvItemNum;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.edt_limitPerPerson)
    EditText edtLimitPerPerson;
    @BindView(R.id.rg_limitPerPerson)
    RadioGroup rgLimitPerPerson;

    MarketActivityBean activityBean;
    /**
     * Set by the radio group; submit reads it to decide whether the typed limit is checked or
     * replaced by "0".
     */
    boolean isLimit = false;
    MarketEditItemAdapter adapter;
    private MarketEditMoneyDialog dialog;
    /**
     * Index of the item open in the SKU editor, set just before that editor starts;
     * onActivityResult uses it to write the results back, and -1 means no item has been set.
     */
    private int skuPosition = -1;

    @Override
    protected void initUiAndListener() {
        setTitle("活动详情");
        setTvRight("活动规则");
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(ActivityRulesActivity.class);
            }
        });
        // The intent has to carry this extra, because it is read right away below.
        activityBean = (MarketActivityBean) getIntent().getSerializableExtra("MarketActivityBean");
        tvActivityDate.setText("活动时间：" + activityBean.getStartDate() + "至" + activityBean.getEndDate());
        tvSignUpDate.setText("报名时间：" + activityBean.getSignUpStartDate() + "至" + activityBean.getSignUpEndDate());
        tvActivityName.setText(activityBean.getActivityName());

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MarketEditItemAdapter(this);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.right_menu_1:
                        List<MarketItemBean> itemBeans = UniversalApplyActivity.this.adapter.getData();
                        // Removes the item from the adapter's own list, so the count label and the
                        // refresh both show the new size.
                        itemBeans.remove(position);
                        tvItemNum.setText("参与商品（" + itemBeans.size() + "）");
                        UniversalApplyActivity.this.adapter.notifyDataSetChanged();
                        break;
                    case R.id.iv_editsku:
                        MarketItemBean itemBean = UniversalApplyActivity.this.adapter.getData().get(position);
                        List<MarketItemBean.SkuListBean> skuListBeans = itemBean.getSkuList();
                        // A goods item with a single SKU does not open the editor here; its price
                        // comes from the batch dialog.
                        if (skuListBeans.size() > 1) {
                            skuPosition = position;
                            Intent intent = new Intent(UniversalApplyActivity.this, VieBuyingEditSkuActivity.class);
                            intent.putExtra("MarketItemBean", itemBean);
                            startActivityForResult(intent, 10002);
                        }
                        break;
                }
            }
        });

        // Only rb_limit enables the limit field; rb_nolimit disables it, and submit then ignores
        // its text.
        rgLimitPerPerson.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (radioGroup.getCheckedRadioButtonId()) {
                    case R.id.rb_limit:
                        isLimit = true;
                        edtLimitPerPerson.setEnabled(true);
                        break;
                    case R.id.rb_nolimit:
                        isLimit = false;
                        edtLimitPerPerson.setEnabled(false);
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The window pans instead of resizing when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @OnClick({R.id.tv_addItem, R.id.tv_batch_edit, R.id.tv_apply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_addItem://参加商品
                Intent intent = new Intent(this, MarketSelectItemActivity.class);
                List<MarketItemBean> itemBeans = adapter.getData();
                if (!itemBeans.isEmpty()) {
                    // Sends the goods already chosen as comma-joined spuIds, with the trailing
                    // comma cut off: "a,b," becomes "a,b".
                    String spuIds = "";
                    for (int i = 0; i < itemBeans.size(); i++) {
                        MarketItemBean itemBean = itemBeans.get(i);
                        spuIds += itemBean.getSpuId() + ",";
                    }
                    intent.putExtra("spuIds", !TextUtils.isEmpty(spuIds) ? spuIds.substring(0, spuIds.length() - 1) : spuIds);
                }
                // The same activity type value is sent again with the submit params.
                intent.putExtra("activityType", "5");
                intent.putExtra("rushToBuyDate", activityBean.getStartDate());
                intent.putExtra("endDate", activityBean.getEndDate());
                startActivityForResult(intent, 10001);
                break;
            case R.id.tv_batch_edit://批量商品点击
                if (adapter.getData().isEmpty()) {
                    T.showShort("请选择商品");
                    return;
                }
                showMarketEditMoneyDialog();
                break;
            case R.id.tv_apply://提交申请按钮点击
                saveMarketActivityOrPreferential();
                break;
        }
    }

    /**
     * Fills edtPrice on every item and on every SKU of each item with one rule. With discount, the
     * input times 0.1 is the factor: 8 gives 0.8, and 25 becomes 20. Otherwise the input is
     * subtracted: 25 minus 5 is 20. Any result below 0.01 becomes "0.01", so 3 minus 5 gives
     * "0.01".
     */
    private void showMarketEditMoneyDialog() {
        dialog = new MarketEditMoneyDialog(this);
        dialog.setYesListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean isDis = dialog.isDisOrSub();
                EditText edtMoney = dialog.getDialog().findViewById(R.id.edt_money);
                String disOrSub = edtMoney.getText().toString().trim();
                // An empty input shows a toast and keeps the dialog open without changing any
                // price.
                if (TextUtils.isEmpty(disOrSub)) {
                    T.showShort("请输入优惠方式");
                    return;
                }
                List<MarketItemBean> data = adapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    MarketItemBean itemBean = data.get(i);
                    String price = itemBean.getPrice();
                    if (isDis) {
                        double v = Arith.mul(Double.valueOf(disOrSub), 0.1);
                        double curPrice = Arith.mul(Double.valueOf(price), v);
                        if (curPrice < 0.01) {
                            itemBean.setEdtPrice("0.01");
                        } else {
                            itemBean.setEdtPrice(Arith.roundStr(curPrice));
                        }
                    } else {
                        double curPrice = Arith.sub(Double.valueOf(price), Double.valueOf(disOrSub));
                        if (curPrice < 0.01) {
                            itemBean.setEdtPrice("0.01");
                        } else {
                            itemBean.setEdtPrice(Arith.roundStr(curPrice));
                        }
                    }
                    // Each SKU is worked out from its own original price, not from the item's new
                    // price.
                    List<MarketItemBean.SkuListBean> skuListBeans = itemBean.getSkuList();
                    for (int j = 0; j < skuListBeans.size(); j++) {
                        MarketItemBean.SkuListBean skuListBean = skuListBeans.get(j);
                        String skuPrice = skuListBean.getPrice();
                        if (isDis) {
                            double v = Arith.mul(Double.valueOf(disOrSub), 0.1);
                            double curPrice = Arith.mul(Double.valueOf(skuPrice), v);
                            if (curPrice < 0.01) {
                                skuListBean.setEdtPrice("0.01");
                            } else {
                                skuListBean.setEdtPrice(Arith.roundStr(curPrice));
                            }
                        } else {
                            double curPrice = Arith.sub(Double.valueOf(skuPrice), Double.valueOf(disOrSub));
                            if (curPrice < 0.01) {
                                skuListBean.setEdtPrice("0.01");
                            } else {
                                skuListBean.setEdtPrice(Arith.roundStr(curPrice));
                            }
                        }
                    }
                }
                adapter.notifyDataSetChanged();
                // The dialog closes only after every price has been written and the list
                // refreshed.
                dialog.getDialog().dismiss();
            }
        });
        dialog.showConfimDialog("批量设置价格", "保存", "取消");
    }

    /**
     * 申请活动
     */
    private void saveMarketActivityOrPreferential() {
        String limitNum = edtLimitPerPerson.getText().toString();
        Map<String, Object> params = new HashMap<>();
        List<MarketItemBean> itemBeans = adapter.getData();
        if (itemBeans.isEmpty()) {
            T.showShort("请选择商品");
            return;
        }
        List<MarketItemDataBean> beanList = new ArrayList<>();
        for (int i = 0; i < itemBeans.size(); i++) {
            MarketItemBean itemBean = itemBeans.get(i);
            String price = itemBean.getEdtPrice();
            // A price has to be set, above zero, and no higher than the original price; the same
            // three checks run again for each SKU below.
            if (TextUtils.isEmpty(price)) {
                T.showShort("请设置现价");
                return;
            } else {
                float curPrice = Float.parseFloat(price);
                if (curPrice <= 0) {
                    T.showShort("现价应大于等于0.01");
                    return;
                }
                float itemPrice = Float.parseFloat(itemBean.getPrice());
                if (curPrice > itemPrice) {
                    T.showShort("现价不能大于原价");
                    return;
                }
            }
            List<MarketItemBean.SkuListBean> skuListBeans = itemBean.getSkuList();
            for (int j = 0; j < skuListBeans.size(); j++) {
                MarketItemDataBean itemDataBean = new MarketItemDataBean();
                itemDataBean.setItemSpuId(itemBean.getSpuId());
                itemDataBean.setItemSpuName(itemBean.getItemInfo());
                itemDataBean.setSource(itemBean.getSource());
                MarketItemBean.SkuListBean skuListBean = skuListBeans.get(j);
                String skuPrice = skuListBean.getEdtPrice();
                if (TextUtils.isEmpty(skuPrice)) {
                    T.showShort("请设置现价");
                    return;
                } else {
                    float curPrice = Float.parseFloat(skuPrice);
                    if (curPrice <= 0) {
                        T.showShort("现价应大于等于0.01");
                        return;
                    }
                    float itemPrice = Float.parseFloat(skuListBean.getPrice());
                    if (curPrice > itemPrice) {
                        T.showShort("现价不能大于原价");
                        return;
                    }
                }
                itemDataBean.setItemSkuId(skuListBean.getSkuId());
                itemDataBean.setItemSkuName(skuListBean.getSkuName());
                // Only SKU prices are sent; the item-level edtPrice is only checked.
                itemDataBean.setMarketPrice(skuListBean.getEdtPrice());
                beanList.add(itemDataBean);
            }
        }
        // The rows go out as one JSON string under "itemData".
        params.put("itemData", GsonUtils.getInstance().toJson(beanList));
        if (isLimit) {
            if (TextUtils.isEmpty(limitNum)) {
                T.showShort("请输入限购数量");
                return;
            } else {
                // When a limit is on, zero is refused; with no limit, "0" is sent instead.
                int num = Integer.parseInt(limitNum);
                if (num == 0) {
                    T.showShort("限购数量不能为0");
                    return;
                }
            }
        } else {
            limitNum = "0";
        }
        params.put("limitPerPerson", limitNum);
        params.put("activityType", "5");
        params.put("activityTypeId", activityBean.getId());
        params.put("name", activityBean.getActivityName());
        params.put("startDate", activityBean.getStartDate());
        params.put("endDate", activityBean.getEndDate());
        // The loading indicator is dismissed in onCompleted or onError.
        loading.showWithStatus();
        addSubscription(App.getmApi().saveMarketActivityOrPreferential(new Subscriber<HttpResult>() {
            @Override
            public void onCompleted() {
                loading.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                loading.dismiss();
                T.showShort("提交失败，请重试");
            }

            @Override
            public void onNext(HttpResult httpResult) {
                // On success the activity broadcasts "marketRefresh", which switches
                // UniversalActivity to its record tab, and then closes; otherwise it shows the
                // server's msg.
                if (httpResult != null) {
                    if (httpResult.state) {
                        T.showShort("保存成功");
                        EventBus.getDefault().post("marketRefresh");
                        finish();
                    } else {
                        T.showShort(httpResult.msg);
                    }
                }
            }
        }, params));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are handled only when data comes back, and requestCode picks the branch.
        if (data != null) {
            switch (requestCode) {
                case 10001://商品筛选
                    List<MarketItemBean> listItems = (List<MarketItemBean>) data.getSerializableExtra("itemBeans");
                    List<MarketItemBean> listDatas = adapter.getData();
                    // New selections are added after the goods already in the list, and the count
                    // label shows the total.
                    listDatas.addAll(listItems);
                    tvItemNum.setText("参与商品（" + listDatas.size() + "）");
                    adapter.setNewData(listDatas);
                    break;
                case 10002://sku编辑
                    List<MarketItemBean.SkuListBean> skuListBeans = (List<MarketItemBean.SkuListBean>) data.getSerializableExtra("SkuListBeans");
                    // Writes the edited SKUs back to the item that opened the editor and sets its
                    // price to what VieBuyingApplyActivity.lowestPrice returns for those SKUs.
                    if (skuPosition != -1) {
                        MarketItemBean itemBean = adapter.getData().get(skuPosition);
                        itemBean.setEdtPrice(VieBuyingApplyActivity.lowestPrice(skuListBeans) + "");
                        itemBean.setSkuList(skuListBeans);
                        adapter.notifyItemChanged(skuPosition);
                    }
                    break;
            }
        }
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_universal_apply;
    }
}
