/*
 * Collects a group-buying application with activityType "4" and submits it. Start and end dates
 * must be chosen before products can be added through MarketSelectItemActivity (request 10001).
 * Returned products are appended to the adapter's list, which every path edits in place. A
 * multi-SKU row opens MarketEditSkuActivity (request 10002), and skuPosition remembers which row
 * to update. The batch dialog rewrites every item and SKU price. Submitting validates the dates,
 * group size, prices and limit, then flattens the rows into one MarketItemDataBean per SKU. On
 * success it posts "marketRefresh" and closes.
 */
package com.dd2007.app.shengyijing.ui.activity.marketNew;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.adapter.MarketEditItemAdapter;
import com.dd2007.app.shengyijing.bean.HttpResult;
import com.dd2007.app.shengyijing.bean.MarketItemBean;
import com.dd2007.app.shengyijing.bean.request.MarketItemDataBean;
import com.dd2007.app.shengyijing.net.HttpSubscriber;
import com.dd2007.app.shengyijing.ui.BaseActivity;
import com.dd2007.app.shengyijing.ui.activity.market.MarketSelectItemActivity;
import com.dd2007.app.shengyijing.utils.Arith;
import com.dd2007.app.shengyijing.utils.T;
import com.dd2007.app.shengyijing.widget.AlertYesNoDialog;
import com.dd2007.app.shengyijing.widget.MarketEditMoneyDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 拼团报名（activityType "4"）：选活动起止日期，添加商品并设置拼团价（多规格逐规格设置，可批量设置），
 * 填成团人数和每人限购，提交后发出 "marketRefresh" 并关闭。
 */
public class GroupBookingApplyActivity extends BaseActivity {

    @BindView(R.id.tv_startDate)
    TextView tvStartDate;
    @BindView(R.id.tv_endDate)
    TextView tvEndDate;
    @BindView(R.id.edt_groupNumber)
    EditText edtGroupNumber;
    @BindView(R.id.tv_restriction)
    TextView tvRestriction;
    @BindView(R.id.ll_limitPerPerson)
    LinearLayout llLimitPerPerson;
    @BindView(R.id.edt_limitPerPerson)
    EditText edtLimitPerPerson;
    @BindView(R.id.tv_itemNum)
    TextView tvItemNum;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private MarketEditItemAdapter adapter;
    private MarketEditMoneyDialog dialog;
    /**
     * Both dates stay null until picked in showTimePickerView. Adding products and submitting each
     * check them first, and both are sent as yyyy-MM-dd strings.
     */
    private Date startDate, endDate;
    /** true 为每人限购，false 为不限购 */
    private boolean isLimit = false;
    /** 正在编辑规格的行，-1 表示没有 */
    private int skuPosition = -1;

    @Override
    protected int initContentView() {
        return R.layout.activity_market_groupbooking_apply;
    }

    @Override
    protected void initUiAndListener() {
        setTitle("拼团报名");
        // With ADJUST_PAN the window pans to keep the focused field visible instead of resizing
        // when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MarketEditItemAdapter(4, this);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_editsku:
                        MarketItemBean itemBean = adapter.getData().get(position);
                        // 只有多规格的商品打开规格编辑
                        if (itemBean.getSkuList().size() > 1) {
                            // The row index is kept for onActivityResult, since the result of
                            // MarketEditSkuActivity does not say which row it belongs to.
                            skuPosition = position;
                            Intent intent = new Intent(GroupBookingApplyActivity.this, MarketEditSkuActivity.class);
                            intent.putExtra("MarketItemBean", itemBean);
                            startActivityForResult(intent, 10002);
                        }
                        break;
                    case R.id.right_menu_1:
                        List<MarketItemBean> data = adapter.getData();
                        // The row is removed from the adapter's own backing list, so the label
                        // count and the full refresh both reflect the shorter list.
                        data.remove(position);
                        tvItemNum.setText("参与商品（" + data.size() + "）");
                        adapter.notifyDataSetChanged();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
    }

    /**
     * New items are appended, not swapped in. For example, 2 existing rows plus 3 selected give 5
     * rows and the label "参与商品（5）". A null list only refreshes the count.
     */
    public void setMarketItems(List<MarketItemBean> items) {
        List<MarketItemBean> data = adapter.getData();
        if (items != null) {
            data.addAll(items);
        }
        tvItemNum.setText("参与商品（" + data.size() + "）");
        adapter.setNewData(data);
    }

    /**
     * 规格编辑的结果：替换该行的规格，商品现价显示为最低的规格价
     */
    public void setMarketItemSkuList(List<MarketItemBean.SkuListBean> skus) {
        // Nothing changes if no row was recorded, if the result is null, or if the stored index is
        // now past the end of the list.
        if (skuPosition != -1 && skus != null && skuPosition < adapter.getData().size()) {
            MarketItemBean itemBean = adapter.getData().get(skuPosition);
            itemBean.setSkuList(skus);
            itemBean.setEdtPrice(lowestPrice(skus) + "");
            adapter.notifyItemChanged(skuPosition);
        }
    }

    /**
     * 0 means no price found yet. Empty prices are skipped. For example, "12.5", "" and "9" give
     * 9, which setMarketItemSkuList turns into "9.0". If every price is empty the result is 0.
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

    @OnClick({R.id.ll_start_time, R.id.ll_end_time, R.id.ll_restriction, R.id.tv_addItem, R.id.tv_batch_edit, R.id.tv_apply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_start_time:
                showTimePickerView(true);
                break;
            case R.id.ll_end_time:
                showTimePickerView(false);
                break;
            case R.id.ll_restriction:
                showRestrictionDialog();
                break;
            case R.id.tv_addItem:
                // 选商品要用活动日期，所以先选好起止日期
                if (startDate == null) {
                    T.showShort("请选择开始时间");
                    return;
                }
                if (endDate == null) {
                    T.showShort("请选择结束时间");
                    return;
                }
                Intent intent = new Intent(this, MarketSelectItemActivity.class);
                List<MarketItemBean> data = adapter.getData();
                // Existing SPU ids are joined with commas, such as "a,b,c". The extra is left out
                // when the list is empty.
                if (!data.isEmpty()) {
                    StringBuilder spuIds = new StringBuilder();
                    for (int i = 0; i < data.size(); i++) {
                        if (i > 0) {
                            spuIds.append(",");
                        }
                        spuIds.append(data.get(i).getSpuId());
                    }
                    intent.putExtra("spuIds", spuIds.toString());
                }
                intent.putExtra("activityType", "4");
                // The start date is sent under the key "rushToBuyDate", and the end date under
                // "endDate".
                intent.putExtra("rushToBuyDate", getTime(startDate));
                intent.putExtra("endDate", getTime(endDate));
                startActivityForResult(intent, 10001);
                break;
            case R.id.tv_batch_edit:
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
     * 日期选择：最早今天；结束日期不早于已选的开始日期
     */
    private void showTimePickerView(boolean isStart) {
        // The picker shows only year, month and day. The chosen date goes into startDate or
        // endDate and its label.
        TimePickerBuilder builder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (isStart) {
                    startDate = date;
                    tvStartDate.setText(getTime(date));
                } else {
                    endDate = date;
                    tvEndDate.setText(getTime(date));
                }
            }
        }).setType(new boolean[]{true, true, true, false, false, false});
        // The earliest selectable date is now, or the chosen start date for the end picker. If the
        // start is changed after the end is picked, the end can still fall before it; the submit
        // check catches that.
        Calendar min = Calendar.getInstance();
        if (!isStart && startDate != null) {
            min.setTime(startDate);
        }
        builder.setRangDate(min, null);
        builder.build().show();
    }

    private void showRestrictionDialog() {
        AlertYesNoDialog restrictionDialog = new AlertYesNoDialog(this);
        // rb_1 means no limit and hides the quantity field, and rb_2 means a limit and shows it.
        // If neither is checked, the state is left as it was and the dialog still closes.
        restrictionDialog.setYesListener(v -> {
            RadioButton rb1 = restrictionDialog.getDialog().findViewById(R.id.rb_1);
            RadioButton rb2 = restrictionDialog.getDialog().findViewById(R.id.rb_2);
            if (rb1.isChecked()) {
                isLimit = false;
                llLimitPerPerson.setVisibility(View.GONE);
                tvRestriction.setText(rb1.getText().toString());
            } else if (rb2.isChecked()) {
                isLimit = true;
                llLimitPerPerson.setVisibility(View.VISIBLE);
                tvRestriction.setText(rb2.getText().toString());
            }
            restrictionDialog.getDialog().dismiss();
        });
        restrictionDialog.ShowRestriction("每人限购", "确认", isLimit);
    }

    /**
     * 批量设置现价：折扣（10 为原价）或立减金额，商品和每个规格都按各自原价计算，不低于 0.01
     */
    private void showMarketEditMoneyDialog() {
        dialog = new MarketEditMoneyDialog(this);
        dialog.setYesListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When disOrSub is true, the value is a discount in tenths, so 8 means 80% of the
                // original price; when false, the value is subtracted. Empty input, the literal
                // "0" and a discount above 10 are rejected.
                boolean disOrSub = dialog.isDisOrSub();
                EditText edtMoney = dialog.getDialog().findViewById(R.id.edt_money);
                String value = edtMoney.getText().toString().trim();
                if (TextUtils.isEmpty(value)) {
                    T.showShort("请输入优惠方式");
                    return;
                }
                if (value.equals("0")) {
                    T.showShort("批量设置价格输入需大于0");
                    return;
                }
                double amount = Double.valueOf(value);
                if (disOrSub && amount > 10) {
                    T.showShort("折扣不能大于10");
                    return;
                }
                List<MarketItemBean> data = adapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    MarketItemBean itemBean = data.get(i);
                    // The item price and each SKU price are computed from their own original
                    // price, and any prices entered by hand before are overwritten.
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
     * For example, price "20" with discount 8 gives 20 × 0.8 = 16, and price "5" minus 6 gives -1,
     * which becomes "0.01". Results of 0.01 or more are formatted by Arith.roundStr.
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

    private void saveMarketActivityOrPreferential() {
        if (startDate == null) {
            T.showShort("请选择开始时间");
            return;
        }
        if (endDate == null) {
            T.showShort("请选择结束时间");
            return;
        }
        // Start and end on the same day passes; only an end earlier than the start is rejected.
        if (startDate.getTime() > endDate.getTime()) {
            T.showShort("结束时间不能小于开始时间");
            return;
        }
        String groupNumber = edtGroupNumber.getText().toString().trim();
        if (TextUtils.isEmpty(groupNumber)) {
            T.showShort("请输入拼团人数");
            return;
        }
        // A group must have at least 2 members.
        if (Integer.parseInt(groupNumber) < 2) {
            T.showShort("拼团人数不能小于2");
            return;
        }
        List<MarketItemBean> data = adapter.getData();
        if (data.isEmpty()) {
            T.showShort("请选择商品");
            return;
        }
        List<MarketItemDataBean> itemData = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            MarketItemBean itemBean = data.get(i);
            // Each item's own price is checked first: it must be set, above 0 and not above its
            // original price. Then each of its SKUs gets the same checks, and the first failure
            // stops the submit.
            String editPrice = itemBean.getEdtPrice();
            if (TextUtils.isEmpty(editPrice)) {
                T.showShort("请设置现价");
                return;
            }
            float itemPrice = Float.parseFloat(editPrice);
            if (itemPrice <= 0) {
                T.showShort("现价应大于等于0.01");
                return;
            }
            if (itemPrice > Float.parseFloat(itemBean.getPrice())) {
                T.showShort("现价不能大于原价");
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
                if (price > Float.parseFloat(sku.getPrice())) {
                    T.showShort("现价不能大于原价");
                    return;
                }
                // Each SKU becomes one request entry that also carries its product's SPU id, name
                // and source. An item with an empty SKU list passes the checks but adds no
                // entries.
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
        // 不限购时发 "0"；限购时数量须填且不为 0
        String limitPerPerson = edtLimitPerPerson.getText().toString().trim();
        // With a limit, the quantity must be non-empty and not 0. Without a limit, "0" is sent
        // regardless of what the hidden field contains.
        if (isLimit) {
            if (TextUtils.isEmpty(limitPerPerson)) {
                T.showShort("请输入限购数量");
                return;
            }
            if (Integer.parseInt(limitPerPerson) == 0) {
                T.showShort("限购数量不能为0");
                return;
            }
        } else {
            limitPerPerson = "0";
        }

        Map<String, Object> map = new HashMap<>();
        map.put("itemData", itemData);
        map.put("limitPerPerson", limitPerPerson);
        map.put("activityType", "4");
        map.put("groupNumber", groupNumber);
        map.put("startDate", getTime(startDate));
        map.put("endDate", getTime(endDate));

        loading.showWithStatus();
        // The loading dialog shown above is closed in onFinished. When state is false, the server
        // message is shown and the screen stays open.
        addSubscription(App.getmApi().saveMarketActivityOrPreferential(new HttpSubscriber<HttpResult>() {
            @Override
            public void onNext(HttpResult result) {
                if (result != null) {
                    if (result.state) {
                        T.showShort("报名成功");
                        EventBus.getDefault().post("marketRefresh");
                        finish();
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

    private String getTime(Date date) {
        // A new formatter is made on each call, using the pattern year-month-day with no time
        // part.
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked; only the presence of data decides. The request code then
        // selects the handler, and the extras are cast to lists without a type check.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case 10001:
                setMarketItems((List<MarketItemBean>) data.getSerializableExtra("itemBeans"));
                break;
            case 10002:
                setMarketItemSkuList((List<MarketItemBean.SkuListBean>) data.getSerializableExtra("SkuListBeans"));
                break;
            default:
                break;
        }
    }
}
