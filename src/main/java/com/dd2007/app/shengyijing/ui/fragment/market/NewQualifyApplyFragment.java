/*
 * Keeps the chosen goods in the adapter's own data list, which every step reads and edits in
 * place. setMarketItems appends rows, the row delete button removes them, setMarketItemSkuList
 * reprices one row per spec, and the price dialog reprices all rows at once.
 * saveMarketActivityOrPreferential then validates the list and sends it. skuPosition links a
 * tapped edit icon to the spec result that arrives later; with no marked row, that result is
 * dropped. A successful submit empties the list, resets the counter and posts a refresh event.
 */
package com.dd2007.app.shengyijing.ui.fragment.market;

import android.content.Intent;
import android.os.Bundle;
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
import com.dd2007.app.shengyijing.net.HttpSubscriber;
import com.dd2007.app.shengyijing.ui.BaseFragment;
import com.dd2007.app.shengyijing.ui.activity.market.MarketSelectItemActivity;
import com.dd2007.app.shengyijing.ui.activity.market.VieBuyingEditSkuActivity;
import com.dd2007.app.shengyijing.utils.Arith;
import com.dd2007.app.shengyijing.utils.T;
import com.dd2007.app.shengyijing.widget.MarketEditMoneyDialog;
import com.dd2007.app.shengyijing.widget.SVProgressHUD;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 新人专享报名（activityType "2"）：选商品，逐个或批量设置现价（多规格的商品逐规格设置），提交报名。
 * 选商品（10001）和编辑规格（10002）由宿主 activity 发起并收结果，再交给 setMarketItems / setMarketItemSkuList。
 */
public class NewQualifyApplyFragment extends BaseFragment {

    /**
     * Both views are injected by ButterKnife. tvItemNum shows the row count and is rewritten
     * whenever rows are added, removed or cleared.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_itemNum)
    TextView tvItemNum;

    private MarketEditItemAdapter adapter;
    /**
     * Replaced on each batch edit. The yes listener reads the current dialog through this field.
     */
    private MarketEditMoneyDialog dialog;
    private SVProgressHUD loading;
    /** 正在编辑规格的行，-1 表示没有 */
    private int skuPosition = -1;

    /**
     * Stores type under "type". getBundle ignores the arguments, so this fragment never uses the
     * value.
     */
    public static NewQualifyApplyFragment newInstance(String type) {
        NewQualifyApplyFragment fragment = new NewQualifyApplyFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_new_qualify_apply;
    }

    @Override
    public void getBundle(Bundle bundle) {
    }

    @Override
    public void initUI(View view) {
        loading = new SVProgressHUD(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MarketEditItemAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.right_menu_1:
                        // Removes the row straight from the adapter's list, then refreshes the
                        // count and redraws all rows.
                        List<MarketItemBean> data = adapter.getData();
                        data.remove(position);
                        tvItemNum.setText("参与商品（" + data.size() + "）");
                        adapter.notifyDataSetChanged();
                        break;
                    case R.id.iv_editsku:
                        MarketItemBean itemBean = adapter.getData().get(position);
                        // 只有多规格的商品打开规格编辑；结果由宿主 activity 以 10002 收到
                        if (itemBean.getSkuList().size() > 1) {
                            skuPosition = position;
                            Intent intent = new Intent(getActivity(), VieBuyingEditSkuActivity.class);
                            intent.putExtra("MarketItemBean", itemBean);
                            getActivity().startActivityForResult(intent, 10002);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void initData() {
    }

    /**
     * 添加选中的商品（追加到已有商品之后）
     */
    public void setMarketItems(List<MarketItemBean> itemBeans) {
        // Appends to the adapter's own list and hands that same list back, so earlier rows and
        // their edited prices stay. A null argument still refreshes the counter and the adapter.
        List<MarketItemBean> beans = adapter.getData();
        if (itemBeans != null) {
            beans.addAll(itemBeans);
        }
        tvItemNum.setText("参与商品（" + beans.size() + "）");
        adapter.setNewData(beans);
    }

    /**
     * 规格编辑的结果：替换该行的规格，商品现价显示为最低的规格价
     */
    public void setMarketItemSkuList(List<MarketItemBean.SkuListBean> skus) {
        // Skips the result when no row is marked, no specs came back, or the marked index is past
        // the end. For example, skuPosition 3 with only two rows left is ignored.
        if (skuPosition != -1 && skus != null && skuPosition < adapter.getData().size()) {
            MarketItemBean itemBean = adapter.getData().get(skuPosition);
            itemBean.setSkuList(skus);
            // The float becomes text through string concatenation, so a lowest price of 9 shows as
            // "9.0".
            itemBean.setEdtPrice(lowestPrice(skus) + "");
            adapter.notifyItemChanged(skuPosition);
        }
    }

    /**
     * Returns the smallest non-empty spec price, using 0 to mean none seen yet. For example,
     * "12.5", "" and "9" give 9.0, and a list holding only empty prices gives 0.
     */
    private float lowestPrice(List<MarketItemBean.SkuListBean> skus) {
        float lowest = 0;
        for (int i = 0; i < skus.size(); i++) {
            String edtPrice = skus.get(i).getEdtPrice();
            if (TextUtils.isEmpty(edtPrice)) {
                continue;
            }
            float price = Float.parseFloat(edtPrice);
            if (lowest == 0 || lowest > price) {
                lowest = price;
            }
        }
        return lowest;
    }

    @OnClick({R.id.tv_addItem, R.id.tv_apply, R.id.tv_batch_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_addItem:
                // Opens the goods picker with the spu ids already in the list joined by commas,
                // plus activityType "2". When the list is empty, no spuIds extra is sent.
                Intent intent = new Intent(getActivity(), MarketSelectItemActivity.class);
                List<MarketItemBean> data = adapter.getData();
                if (!data.isEmpty()) {
                    // 已选商品的 id 用逗号连接，如 "11,12"
                    StringBuilder spuIds = new StringBuilder();
                    for (int i = 0; i < data.size(); i++) {
                        if (i > 0) {
                            spuIds.append(",");
                        }
                        spuIds.append(data.get(i).getSpuId());
                    }
                    intent.putExtra("spuIds", spuIds.toString());
                }
                intent.putExtra("activityType", "2");
                getActivity().startActivityForResult(intent, 10001);
                break;
            case R.id.tv_batch_edit:
                // Batch pricing needs at least one row; otherwise the dialog is not opened.
                if (adapter.getData().isEmpty()) {
                    T.showShort("请选择商品");
                    return;
                }
                showMarketEditMoneyDialog();
                break;
            case R.id.tv_apply:
                saveMarketActivityOrPreferential();
                break;
            default:
                break;
        }
    }

    /**
     * 批量设置现价：折扣（10 为原价）或立减金额，商品和每个规格都按各自原价计算，不低于 0.01
     */
    private void showMarketEditMoneyDialog() {
        dialog = new MarketEditMoneyDialog(getContext());
        dialog.setYesListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // true selects discount mode, where the input is a discount out of 10, as the cap
                // check and editedPrice show. false means the input is an amount subtracted from
                // each price.
                boolean disOrSub = dialog.isDisOrSub();
                EditText edtMoney = (EditText) dialog.getDialog().findViewById(R.id.edt_money);
                String value = edtMoney.getText().toString().trim();
                if (TextUtils.isEmpty(value)) {
                    T.showShort("请输入优惠方式");
                    return;
                }
                // An empty or zero input shows a toast and leaves every price untouched with the
                // dialog still open.
                if (Double.valueOf(value) == 0) {
                    T.showShort("批量设置价格输入需大于0");
                    return;
                }
                double amount = Double.valueOf(value);
                // A discount of 10 keeps the original price, so a larger value would raise it.
                // Subtract mode has no upper check here.
                if (disOrSub && amount > 10) {
                    T.showShort("折扣不能大于10");
                    return;
                }
                List<MarketItemBean> data = adapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    MarketItemBean itemBean = data.get(i);
                    // Each row and each of its specs is priced from its own original price. This
                    // overwrites any price set one by one before.
                    itemBean.setEdtPrice(editedPrice(itemBean.getPrice(), amount, disOrSub));
                    List<MarketItemBean.SkuListBean> skus = itemBean.getSkuList();
                    for (int j = 0; j < skus.size(); j++) {
                        MarketItemBean.SkuListBean sku = skus.get(j);
                        sku.setEdtPrice(editedPrice(sku.getPrice(), amount, disOrSub));
                    }
                }
                adapter.notifyDataSetChanged();
                dialog.getDialog().dismiss();
            }
        });
        dialog.showConfimDialog("批量设置价格", "保存", "取消");
    }

    /**
     * Discount mode multiplies the price by amount × 0.1, and subtract mode takes amount off. For
     * example, price "50" at 8 gives 40, and price "5" minus 6 gives −1, which is raised to
     * "0.01".
     */
    private String editedPrice(String price, double amount, boolean disOrSub) {
        double result;
        if (disOrSub) {
            result = Arith.mul(Double.valueOf(price), Arith.mul(amount, 0.1));
        } else {
            result = Arith.sub(Double.valueOf(price), amount);
        }
        return result < 0.01 ? "0.01" : Arith.roundStr(result);
    }

    /**
     * 提交报名：每个规格一条 itemData，现价须大于 0 且不高于原价
     */
    private void saveMarketActivityOrPreferential() {
        List<MarketItemBean> data = adapter.getData();
        if (data.isEmpty()) {
            T.showShort("请选择商品");
            return;
        }
        List<MarketItemDataBean> itemData = new ArrayList<>();
        // Checks every row and spec before anything is sent. The first failure shows a toast and
        // returns, so nothing is submitted and no spinner appears.
        for (int i = 0; i < data.size(); i++) {
            MarketItemBean itemBean = data.get(i);
            String editPrice = itemBean.getEdtPrice();
            if (TextUtils.isEmpty(editPrice)) {
                T.showShort("请设置现价");
                return;
            }
            // The row price only has to be above 0. The check that the price is not above the
            // original applies to spec prices alone.
            if (Float.parseFloat(editPrice) <= 0) {
                T.showShort("现价应大于等于0.01");
                return;
            }
            List<MarketItemBean.SkuListBean> skus = itemBean.getSkuList();
            for (int j = 0; j < skus.size(); j++) {
                MarketItemBean.SkuListBean sku = skus.get(j);
                String skuPrice = sku.getEdtPrice();
                if (TextUtils.isEmpty(skuPrice)) {
                    T.showShort("请设置现价");
                    return;
                }
                float price = Float.parseFloat(skuPrice);
                if (price <= 0) {
                    T.showShort("现价应大于等于0.01");
                    return;
                }
                // Compared as floats against the spec's original price. For example, 19.9 against
                // "19.90" passes, while 20 against "19.9" stops the submit.
                if (price > Float.parseFloat(sku.getPrice())) {
                    T.showShort("现价不能大于原价");
                    return;
                }
                // Each spec yields one entry, carrying the row's spu id, name and source plus the
                // spec's id, name and edited price. A row with no specs adds no entry.
                MarketItemDataBean dataBean = new MarketItemDataBean();
                dataBean.setItemSpuId(itemBean.getSpuId());
                dataBean.setItemSpuName(itemBean.getItemInfo());
                dataBean.setSource(itemBean.getSource());
                dataBean.setItemSkuId(sku.getSkuId());
                dataBean.setItemSkuName(sku.getSkuName());
                dataBean.setMarketPrice(skuPrice);
                itemData.add(dataBean);
            }
        }
        Map<String, Object> map = new HashMap<>();
        map.put("itemData", itemData);
        map.put("activityType", "2");

        // The spinner stays up until onFinished dismisses it.
        loading.showWithStatus();
        addSubscription(App.getmApi().saveMarketActivityOrPreferential(new HttpSubscriber<HttpResult>() {
            @Override
            public void onNext(HttpResult result) {
                // A null result does nothing. A failed state shows the server message and keeps
                // the list, so it can be corrected and sent again.
                if (result != null) {
                    if (result.state) {
                        T.showShort("报名成功");
                        // Clearing the list, the counter and skuPosition together stops a late
                        // spec result from landing on a row of the batch just sent.
                        adapter.setNewData(new ArrayList<>());
                        tvItemNum.setText("参与商品（0）");
                        skuPosition = -1;
                        // 宿主切到申请记录，记录列表重新加载
                        EventBus.getDefault().post("marketRefresh");
                    } else {
                        T.showShort(result.msg);
                    }
                }
            }

            @Override
            public void onFinished() {
                loading.dismiss();
            }
        }, map));
    }
}
