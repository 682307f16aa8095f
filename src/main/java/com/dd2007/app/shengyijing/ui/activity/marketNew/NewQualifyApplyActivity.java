/*
 * Builds the list of items to enter in activity type "2" and submits it. Items come from
 * MarketSelectItemActivity (request 10001) and are added to the adapter's list. Per-SKU prices for
 * multi-SKU items are edited in MarketEditSkuActivity (request 10002) and written back to the row
 * saved in skuPosition. A batch dialog sets the edit price of every item and SKU from its original
 * price. The apply button checks all prices, turns each SKU into one MarketItemDataBean and posts
 * them. The adapter's data list is the shared state that every path reads and changes in place.
 */
package com.dd2007.app.shengyijing.ui.activity.marketNew;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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
import com.dd2007.app.shengyijing.bean.MarketItemBean;
import com.dd2007.app.shengyijing.bean.request.MarketItemDataBean;
import com.dd2007.app.shengyijing.ui.BaseActivity;
import com.dd2007.app.shengyijing.ui.activity.market.MarketSelectItemActivity;
import com.dd2007.app.shengyijing.utils.Arith;
import com.dd2007.app.shengyijing.utils.T;
import com.dd2007.app.shengyijing.widget.MarketEditMoneyDialog;
import com.dd2007.app.shengyijing.widget.SVProgressHUD;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

/**
 * @Description: 报名新人专享
 **/
public class NewQualifyApplyActivity extends BaseActivity {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.tv_itemNum)
    TextView tvItemNum;
    /**
     * Its data list is the single store of chosen items and is changed in place by several
     * methods.
     */
    MarketEditItemAdapter adapter;
    /**
     * Kept as a field so the confirm listener can read the mode and the input view.
     */
    private MarketEditMoneyDialog dialog;

    @Override
    protected int initContentView() {
        return R.layout.activity_market_newqualify_apply;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initUiAndListener() {
        setTitle("报名新人专享");

        // Only a launch that carries a "type" extra opens the picker at once.
        if (getIntent().hasExtra("type")) {
            Intent intent = new Intent(this, MarketSelectItemActivity.class);
            intent.putExtra("activityType", "2");
            startActivityForResult(intent, 10001);
        }
        // The loading field comes from BaseActivity and is shown while the save request runs.
        loading = new SVProgressHUD(this, new SVProgressHUD.LoadingListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MarketEditItemAdapter(this);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {

                    case R.id.right_menu_1:
                        List<MarketItemBean> data = NewQualifyApplyActivity.this.adapter.getData();
                        // Removes the row from the list, and the count label follows the remaining
                        // size: with 3 items, a delete shows 2.
                        data.remove(position);
                        tvItemNum.setText("参与商品（" + data.size() + "）");
                        NewQualifyApplyActivity.this.adapter.notifyDataSetChanged();
                        break;

                    case R.id.iv_editsku:
                        MarketItemBean itemBean = NewQualifyApplyActivity.this.adapter.getData().get(position);
                        // Only items with more than one SKU open the editor. skuPosition records
                        // which row the result belongs to.
                        if (itemBean.getSkuList().size() > 1) {
                            skuPosition = position;
                            Intent intent = new Intent(NewQualifyApplyActivity.this, MarketEditSkuActivity.class);
                            intent.putExtra("MarketItemBean", itemBean);
                            startActivityForResult(intent, 10002);
                        }
                        break;
                }
            }
        });
    }


    /**
     * -1 means no SKU edit has been started. The value is kept after a result arrives.
     */
    private int skuPosition = -1;


    /**
     * 添加选中的商品
     */
    public void setMarketItems(List<MarketItemBean> itemBeans) {
        List<MarketItemBean> beans = adapter.getData();
        // Appends to the existing list, so picking again adds items instead of replacing them.
        beans.addAll(itemBeans);
        tvItemNum.setText("参与商品（" + beans.size() + "）");
        adapter.setNewData(beans);
    }


    /**
     * 选择规格
     */
    public void setMarketItemSkuList(List<MarketItemBean.SkuListBean> skus) {
        // Ignores a SKU result if no row was recorded.
        if ((skuPosition != -1)) {
            MarketItemBean itemBean = adapter.getData().get(skuPosition);
            itemBean.setSkuList(skus);
            // The item's price becomes the lowest SKU price as float text, for example "12.5".
            itemBean.setEdtPrice(lowestPrice(skus) + "");
            adapter.notifyItemChanged(skuPosition);
        }
    }

    /**
     * 0 stands for "not set yet". For prices 5, 3 and 8, the result goes 5, then 3, and stays 3. A
     * price that parses to 0 is replaced by the next one, and an empty list returns 0.
     */
    private float lowestPrice(List<MarketItemBean.SkuListBean> skuListBeans) {
        float lowestPrice = 0;
        for (int i = 0; i < skuListBeans.size(); i++) {
            float price = Float.parseFloat(skuListBeans.get(i).getEdtPrice());
            if (lowestPrice == 0 || lowestPrice > price) {
                lowestPrice = price;
            }
        }
        return lowestPrice;
    }

    @OnClick({R.id.tv_apply, R.id.tv_addItem, R.id.tv_batch_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_apply:
                saveMarketActivityOrPreferential();
                break;
            case R.id.tv_addItem:
                Intent intent = new Intent(NewQualifyApplyActivity.this, MarketSelectItemActivity.class);
                List<MarketItemBean> data = adapter.getData();
                if (!data.isEmpty()) {
                    // Joins the current spu ids so the picker gets the items already chosen. For
                    // ids A and B, "A,B," is cut to "A,B".
                    String spuIds = "";
                    for (int i = 0; i < data.size(); i++) {
                        spuIds += data.get(i).getSpuId() + ",";
                    }
                    intent.putExtra("spuIds", TextUtils.isEmpty(spuIds) ? spuIds : spuIds.substring(0, spuIds.length() - 1));
                }
                // Sends the same activity type as the picker launched from initUiAndListener.
                intent.putExtra("activityType", "2");
                startActivityForResult(intent, 10001);
                break;
            case R.id.tv_batch_edit:
                if (adapter.getData().isEmpty()) {
                    T.showShort("请选择商品");
                    return;
                }
                showMarketEditMoneyDialog();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no intent is ignored, and resultCode is not checked.
        if (data != null) {
            switch (requestCode) {
                case 10001:
                    // The picker's result is expected under "itemBeans".
                    List<MarketItemBean> marketItemBeans = (List<MarketItemBean>) data.getSerializableExtra("itemBeans");
                    setMarketItems(marketItemBeans);
                    break;

                case 10002:
                    List<MarketItemBean.SkuListBean> skus = (List<MarketItemBean.SkuListBean>) data.getSerializableExtra("SkuListBeans");
                    setMarketItemSkuList(skus);
                    break;
            }
        }
    }

    /**
     * A new dialog is built on each call. When isDisOrSub is true, each price is multiplied by
     * value/10. When it is false, the value is subtracted. Any result below 0.01 is set to "0.01".
     */
    private void showMarketEditMoneyDialog() {
        dialog = new MarketEditMoneyDialog(this);
        dialog.setYesListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean disOrSub = dialog.isDisOrSub();
                EditText editText = (EditText) dialog.getDialog().findViewById(R.id.edt_money);
                String trim = editText.getText().toString().trim();
                if (TextUtils.isEmpty(trim)) {
                    T.showShort("请输入优惠方式");
                    return;
                } else if (trim.equals("0")) {
                    T.showShort("批量设置价格输入需大于0");
                    return;
                }
                Double value = Double.valueOf(trim);
                if (disOrSub) {
                    // In multiply mode the value can be at most 10, so the factor can be at most
                    // 1.
                    if (value > 10) {
                        T.showShort("折扣不能大于10");
                        return;
                    }
                }

                List<MarketItemBean> data = adapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    MarketItemBean marketItemBean = data.get(i);
                    // Uses the original price, not the current edit price, so repeated batch edits
                    // do not stack. For a price of 20, a value of 8 gives 20 × 0.8 = 16.
                    // Subtracting 25 gives -5, which is set to "0.01".
                    String price = marketItemBean.getPrice();
                    if (disOrSub) {
                        Double proportion = Arith.mul(Double.valueOf(trim), 0.1);
                        double multiplyResult = Arith.mul(Double.valueOf(price), proportion);
                        if (multiplyResult < 0.01) {
                            marketItemBean.setEdtPrice("0.01");
                        } else {
                            marketItemBean.setEdtPrice(Arith.roundStr(multiplyResult));
                        }
                    } else {
                        double reducePrice = Arith.sub(Double.valueOf(price), Double.valueOf(trim));
                        if (reducePrice < 0.01) {
                            marketItemBean.setEdtPrice("0.01");
                        } else {
                            marketItemBean.setEdtPrice(Arith.roundStr(reducePrice));
                        }
                    }

                    // Applies the same rule to each SKU, using the SKU's own original price.
                    List<MarketItemBean.SkuListBean> skuListBeans = marketItemBean.getSkuList();
                    for (int k = 0; k < skuListBeans.size(); k++) {
                        MarketItemBean.SkuListBean skuListBean = skuListBeans.get(k);
                        String skuPrice = skuListBean.getPrice();
                        if (disOrSub) {
                            Double proportion = Arith.mul(Double.valueOf(trim), 0.1);
                            double multiplyResult = Arith.mul(Double.valueOf(skuPrice), proportion);
                            if (multiplyResult < 0.01) {
                                skuListBean.setEdtPrice("0.01");
                            } else {
                                skuListBean.setEdtPrice(Arith.roundStr(multiplyResult));
                            }
                        } else {
                            double reducePrice = Arith.sub(Double.valueOf(skuPrice), Double.valueOf(trim));
                            if (reducePrice < 0.01) {
                                skuListBean.setEdtPrice("0.01");
                            } else {
                                skuListBean.setEdtPrice(Arith.roundStr(reducePrice));
                            }
                        }

                    }
                }
                adapter.notifyDataSetChanged();
                // The dialog closes only after a successful apply, so invalid input leaves it
                // open.
                dialog.getDialog().dismiss();
            }
        });
        dialog.showConfimDialog("批量设置价格", "保存", "取消");
    }

    /**
     * 保存报名活动
     */
    private void saveMarketActivityOrPreferential() {
        Map<String, Object> map = new HashMap<>();
        List<MarketItemBean> data = adapter.getData();
        if (data.isEmpty()) {
            T.showShort("请选择商品");
            return;
        }
        List<MarketItemDataBean> itemDataBeans = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            MarketItemBean marketItemBean = data.get(i);

            String editPrice = marketItemBean.getEdtPrice();
            if (TextUtils.isEmpty(editPrice)) {
                T.showShort("请设置现价");
                return;
            }
            if (Float.parseFloat(editPrice) <= 0) {
                T.showShort("现价应大于等于0.01");
                return;
            }

            List<MarketItemBean.SkuListBean> skuListBeans = marketItemBean.getSkuList();
            for (int j = 0; j < skuListBeans.size(); j++) {
                // One bean per SKU, so an item with three SKUs adds three entries.
                MarketItemDataBean dataBean = new MarketItemDataBean();
                dataBean.setItemSpuId(marketItemBean.getSpuId());
                dataBean.setItemSpuName(marketItemBean.getItemInfo());
                dataBean.setSource(marketItemBean.getSource());

                MarketItemBean.SkuListBean skuListBean = skuListBeans.get(j);
                String price = skuListBean.getEdtPrice();
                if (TextUtils.isEmpty(price)) {
                    T.showShort("请设置现价");
                    return;
                }
                float floatPrice = Float.parseFloat(price);
                if (floatPrice <= 0) {
                    T.showShort("现价应大于等于0.01");
                    return;
                } else if (floatPrice > Float.parseFloat(skuListBean.getPrice())) {
                    T.showShort("现价不能大于原价");
                    return;
                }
                dataBean.setItemSkuId(skuListBean.getSkuId());
                dataBean.setItemSkuName(skuListBean.getSkuName());
                dataBean.setMarketPrice(skuListBean.getEdtPrice());
                itemDataBeans.add(dataBean);
            }
        }

        // The request sends the flattened SKU list and the fixed activity type "2".
        map.put("itemData", itemDataBeans);
        map.put("activityType", "2");

        loading.showWithStatus();
        // The subscription is registered through addSubscription. The loading view is dismissed on
        // completion or error, and errors show a short failure message.
        addSubscription(App.getmApi().saveMarketActivityOrPreferential(new Subscriber<HttpResult>() {
            @Override
            public void onCompleted() {
                loading.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                loading.dismiss();
                T.showShort("报名失败，请重试");
            }

            @Override
            public void onNext(HttpResult result) {
                // A null result is ignored. On success the list and count are reset,
                // "marketRefresh" is posted on EventBus and the screen closes. On failure the
                // server's message is shown.
                if (result != null) {
                    if (result.state) {
                        T.showShort("报名成功");
                        adapter.setNewData(new ArrayList<>());
                        tvItemNum.setText("参与商品（0）");
                        EventBus.getDefault().post("marketRefresh");
                        finish();
                    } else {
                        T.showShort(result.msg);
                    }
                }
            }
        }, map));
    }

}
