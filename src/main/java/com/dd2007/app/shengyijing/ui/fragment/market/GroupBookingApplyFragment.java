/*
 * Collects the inputs for entering goods into a group-buying activity (activityType "4") and
 * submits them. The user first picks start and end days, which must both be set before goods can
 * be chosen in MarketSelectItemActivity (request 10001). The chosen goods come in through
 * setMarketItems. Per-SKU price edits from VieBuyingEditSkuActivity (request 10002) come in
 * through setMarketItemSkuList, which uses the row index saved when the edit icon was tapped. The
 * adapter's data list is the shared state: batch pricing writes edited prices into it,
 * swipe-delete removes rows from it, and saveMarketActivityOrPreferential validates it and
 * flattens it into one request row per SKU. After a successful submit the form is reset.
 */
package com.dd2007.app.shengyijing.ui.fragment.market;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.IdRes;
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
import com.dd2007.app.shengyijing.ui.BaseFragment;
import com.dd2007.app.shengyijing.ui.activity.marketNew.VieBuyingApplyActivity;
import com.dd2007.app.shengyijing.ui.activity.market.MarketSelectItemActivity;
import com.dd2007.app.shengyijing.ui.activity.market.VieBuyingEditSkuActivity;
import com.dd2007.app.shengyijing.utils.Arith;
import com.dd2007.app.shengyijing.utils.T;
import com.dd2007.app.shengyijing.widget.MarketEditMoneyDialog;
import com.dd2007.app.shengyijing.widget.SVProgressHUD;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

public class GroupBookingApplyFragment extends BaseFragment {


    @BindView(R.id.tv_itemNum)
    TextView tvItemNum;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_startDate)
    TextView tvStartDate;
    @BindView(R.id.tv_endDate)
    TextView tvEndDate;
    @BindView(R.id.rg_limitPerPerson)
    RadioGroup rgLimitPerPerson;
    @BindView(R.id.edt_limitPerPerson)
    EditText edtLimitPerPerson;
    @BindView(R.id.edt_groupNumber)
    EditText edtGroupNumber;

    MarketEditItemAdapter adapter;

    /**
     * Follows the limit radio buttons. While it is false, the limit field is ignored and "0" is
     * sent as limitPerPerson.
     */
    boolean isLimit = false;
    private MarketEditMoneyDialog dialog;//批量编辑信息
    /**
     * After setMarketItems this is the same list object the adapter shows, so clearing it empties
     * the table. Goods enter the adapter only through setMarketItems, so it has been set before
     * any save can pass the empty-goods check.
     */
    private List<MarketItemBean> listBeans;
    /**
     * Chosen in the picker with day precision. They are null until picked and become null again
     * after a successful save.
     */
    private Date startDate, endDate;
    /**
     * The row whose SKUs are being edited. It is -1 until an edit icon is tapped and is not reset
     * afterwards, so a later SKU result always goes to the last row that was opened.
     */
    private int skuPosition = -1;
    SVProgressHUD loading;


    public static GroupBookingApplyFragment newInstance(String type) {
        GroupBookingApplyFragment fragment = new GroupBookingApplyFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("type", type);

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_groupbooking_apply;
    }

    @Override
    public void getBundle(Bundle bundle) {
    }

    @Override
    public void initUI(View view) {

        loading = new SVProgressHUD(getActivity(), new SVProgressHUD.LoadingListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        adapter = new MarketEditItemAdapter(4, getActivity());
        recyclerView.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_editsku:
                        // Only goods with more than one SKU open the SKU editor. The position is
                        // saved here because setMarketItemSkuList receives only the SKU list. The
                        // request is started on the host activity, so the result arrives there and
                        // not in this fragment.
                        MarketItemBean marketItemBean = (MarketItemBean) GroupBookingApplyFragment.this.adapter.getData().get(position);
                        if (marketItemBean.getSkuList().size() > 1) {
                            skuPosition = position;
                            Intent intent = new Intent(getContext(), VieBuyingEditSkuActivity.class);
                            intent.putExtra("MarketItemBean", marketItemBean);
                            getActivity().startActivityForResult(intent, 10002);
                        }
                        break;
                    case R.id.right_menu_1:
                        List<MarketItemBean> lists = GroupBookingApplyFragment.this.adapter.getData();
                        // Removes the row from the adapter's own list in place, then refreshes the
                        // whole list and the count label. For example, 3 rows become "参与商品（2）".
                        lists.remove(position);
                        tvItemNum.setText("参与商品（" + lists.size() + "）");
                        GroupBookingApplyFragment.this.adapter.notifyDataSetChanged();
                        break;
                }
            }
        });

        rgLimitPerPerson.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // The limit field can be edited only while "limit" is checked. Text left in it
                // after switching to no-limit is not sent.
                switch (group.getCheckedRadioButtonId()) {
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
    public void initData() {
        // Sets pan mode on the host window, so the keyboard shifts the content instead of resizing
        // it.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    //商品回显
    public void setMarketItems(List<MarketItemBean> marketItems) {
        // Appends to the rows already present instead of replacing them, so choosing goods twice
        // adds both batches and nothing is removed as a duplicate. For example, 2 existing rows
        // plus 3 new ones shows "（5）".
        List<MarketItemBean> lists = adapter.getData();
        lists.addAll(marketItems);
        listBeans = lists;
        tvItemNum.setText("参与商品（" + listBeans.size() + "）");
        adapter.setNewData(listBeans);
    }

    //更新商品的SKU
    public void setMarketItemSkuList(List<MarketItemBean.SkuListBean> skuList) {
        if (skuPosition != -1) {
            MarketItemBean marketItemBean = (MarketItemBean) adapter.getData().get(skuPosition);
            // The row's current price becomes the value that lowestPrice returns for the edited
            // SKUs. Then the SKU list is swapped in and only that row is redrawn.
            marketItemBean.setEdtPrice(VieBuyingApplyActivity.lowestPrice(skuList) + "");
            marketItemBean.setSkuList(skuList);
            adapter.notifyItemChanged(skuPosition);
        }
    }


    @OnClick({R.id.tv_addItem, R.id.tv_batch_edit, R.id.ll_start_time, R.id.ll_end_time, R.id.tv_apply})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.ll_start_time:
                showTimePickerView("startTime");
                break;
            case R.id.ll_end_time:
                showTimePickerView("endTime");
                break;
            case R.id.tv_addItem:
                // Both days must exist here because they are passed to the selection screen as
                // rushToBuyDate and endDate in yyyy-MM-dd form.
                if (startDate == null) {
                    T.showShort("请选择开始时间");
                    return;
                }
                if (endDate == null) {
                    T.showShort("请选择结束时间");
                    return;
                }
                Intent intent = new Intent(getActivity(), MarketSelectItemActivity.class);
                intent.putExtra("activityType", "4");
                intent.putExtra("rushToBuyDate", getTime(startDate));
                intent.putExtra("endDate", getTime(endDate));
                getActivity().startActivityForResult(intent, 10001);
                break;
            case R.id.tv_batch_edit:
                List<MarketItemBean> lists = adapter.getData();
                // Batch pricing needs at least one row. Otherwise there is nothing for the dialog
                // to change.
                if (lists.isEmpty()) {
                    T.showShort("请选择商品");
                    return;
                }
                showMarketEditMoneyDialog();
                break;
            case R.id.tv_apply:
                saveMarketActivityOrPreferential();
                break;
        }
    }

    private void showTimePickerView(String timeType) {
        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The flags passed to setType show only year, month and day. The time of day comes
                // from the picker and is dropped by getTime.
                if (timeType.equals("startTime")) {
                    startDate = date;
                    tvStartDate.setText(getTime(date));
                } else {
                    endDate = date;
                    tvEndDate.setText(getTime(date));
                }

            }
        }).setType(new boolean[]{true, true, true, false, false, false});

        // The end picker cannot go earlier than the chosen start day. The start picker, and the
        // end picker when no start is chosen, cannot go earlier than now. Picking a start after an
        // existing end is not blocked here; the save step checks the order.
        if (timeType.equals("endTime") && startDate != null) {
            Calendar startDateCalendar = Calendar.getInstance();
            //设置开始日期
            startDateCalendar.setTime(startDate);
            //设置最小日期，结束日期不能早于开始日
            timePickerBuilder.setRangDate(startDateCalendar, null);
        } else {
            timePickerBuilder.setRangDate(Calendar.getInstance(), null);
        }
        timePickerBuilder.build().show();
    }

    private String getTime(Date date) {
        // A new formatter is created on each call. Output is zero-padded year-month-day, so two
        // dates on the same day give equal strings.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }


    /**
     * 批量设置现价弹窗
     */
    private void showMarketEditMoneyDialog() {
        dialog = new MarketEditMoneyDialog(getContext());
        dialog.setYesListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // True means the input is a discount on a 10-point scale; false means it is an
                // amount subtracted from each price.
                boolean isDisOrSub = dialog.isDisOrSub();
                EditText edtMoney = (EditText) dialog.getDialog().findViewById(R.id.edt_money);
                String etmoney = edtMoney.getText().toString().trim();

                if (TextUtils.isEmpty(etmoney)) {
                    T.showShort("请输入优惠方式");
                    return;
                }
                // Only the exact text "0" is rejected here. Other spellings of zero reach the
                // parse below.
                if (etmoney.equals("0")) {
                    T.showShort("批量设置价格输入需大于0");
                    return;
                }

                Double d = Double.valueOf(etmoney);
                if (isDisOrSub && d > 10) {
                    T.showShort("折扣不能大于10");
                    return;
                }
                List<MarketItemBean> marketItemBeans = adapter.getData();
                double result;
                for (int i = 0; i < marketItemBeans.size(); i++) {
                    MarketItemBean marketItemBean = marketItemBeans.get(i);
                    String edtMoneyStr = marketItemBean.getPrice();
                    if (isDisOrSub) {
                        // Discount example: input 8 gives a factor of 0.8, so a price of 25
                        // becomes 20 before roundStr formats it. Any result below 0.01 is stored
                        // as "0.01".
                        double disCount = Arith.mul(Double.valueOf(etmoney), 0.1);
                        result = Arith.mul(Double.valueOf(edtMoneyStr), disCount);
                        if (result < 0.01) {
                            marketItemBean.setEdtPrice("0.01");
                        } else {
                            marketItemBean.setEdtPrice(Arith.roundStr(result));
                        }
                    } else {
                        // Subtraction example: input 5 on a price of 3 gives -2, which is below
                        // 0.01 and so is stored as "0.01". A price of 12 gives 7.
                        result = Arith.sub(Double.valueOf(edtMoneyStr), Double.valueOf(etmoney));
                        if (result < 0.01) {
                            marketItemBean.setEdtPrice("0.01");
                        } else {
                            marketItemBean.setEdtPrice(Arith.roundStr(result));
                        }

                    }
                    // The same rule is applied to every SKU using that SKU's own original price.
                    // The item-level price and the SKU prices are therefore all set by one dialog
                    // entry.
                    List<MarketItemBean.SkuListBean> skuListBeans = marketItemBean.getSkuList();

                    for (int j = 0; j < skuListBeans.size(); j++) {
                        MarketItemBean.SkuListBean skuListBean = skuListBeans.get(j);
                        String skuEdtMoneyStr = skuListBean.getPrice();
                        if (isDisOrSub) {
                            double skuDisCount = Arith.mul(Double.valueOf(etmoney), 0.1);
                            result = Arith.mul(Double.valueOf(skuEdtMoneyStr), skuDisCount);
                            if (result < 0.01) {
                                skuListBean.setEdtPrice("0.01");
                            } else {
                                skuListBean.setEdtPrice(Arith.roundStr(result));
                            }
                        } else {
                            result = Arith.sub(Double.valueOf(skuEdtMoneyStr), Double.valueOf(etmoney));
                            if (result < 0.01) {
                                skuListBean.setEdtPrice("0.01");
                            } else {
                                skuListBean.setEdtPrice(Arith.roundStr(result));
                            }

                        }
                    }
                }
                // The list is redrawn and the dialog is closed only after every row has been
                // updated. Any validation toast above returns early and leaves the dialog open.
                adapter.notifyDataSetChanged();
                dialog.getDialog().dismiss();
            }
        });
        dialog.showConfimDialog("批量设置价格", "保存", "取消");
    }

    private void saveMarketActivityOrPreferential() {
        // Checks run in a fixed order: days, group size, goods and prices, purchase limit, then
        // day order. The first failure shows a toast and returns without sending anything.
        String limitCount = edtLimitPerPerson.getText().toString();

        String collagePeople = edtGroupNumber.getText().toString();

        if (startDate == null) {
            T.showShort("请选择开始时间");
            return;
        }
        if (endDate == null) {
            T.showShort("请选择结束时间");
            return;
        }

        if (TextUtils.isEmpty(collagePeople)) {
            T.showShort("请输入拼团人数");
            return;
        }
        // The group must have at least 2 people. For example, 1 is rejected.
        if (Integer.parseInt(collagePeople) < 2) {
            T.showShort("拼团人数不能小于2");
            return;
        }

        Map<String, Object> map = new HashMap<>();

        List<MarketItemBean> marketItemBeans = adapter.getData();

        if (marketItemBeans.isEmpty()) {
            T.showShort("请选择商品");
            return;
        }

        List<MarketItemDataBean> listsBeans = new ArrayList<>();

        for (int i = 0; i < marketItemBeans.size(); i++) {
            MarketItemBean marketItemBean = marketItemBeans.get(i);
            // Each item's edited price must be present, above 0 and not above its original price.
            // The comparison uses floats.
            String price = marketItemBean.getEdtPrice();
            if (TextUtils.isEmpty(price)) {
                T.showShort("请设置现价");
                return;
            }
            float disCount = Float.parseFloat(price);
            if (disCount <= 0) {
                T.showShort("现价应大于等于0.01");
                return;
            }
            if (disCount > Float.parseFloat(marketItemBean.getPrice())) {
                T.showShort("现价不能大于原价");
                return;
            }

            List<MarketItemBean.SkuListBean> skuList = marketItemBean.getSkuList();

            // One MarketItemDataBean is built per SKU, repeating the item's spu id, name and
            // source. An item with 3 SKUs yields 3 rows, and an item with an empty SKU list yields
            // none. Only the SKU edited prices are sent as marketPrice; the item-level price is
            // checked but not sent.
            for (int j = 0; j < skuList.size(); j++) {
                MarketItemDataBean marketItemDataBean = new MarketItemDataBean();
                marketItemDataBean.setItemSpuId(marketItemBean.getSpuId());
                marketItemDataBean.setItemSpuName(marketItemBean.getItemInfo());
                marketItemDataBean.setSource(marketItemBean.getSource());

                MarketItemBean.SkuListBean skuListBean = skuList.get(j);
                String skuEdtPrice = skuListBean.getEdtPrice();
                if (TextUtils.isEmpty(skuEdtPrice)) {
                    T.showShort("请设置现价");
                    return;
                }
                float skuDisCount = Float.parseFloat(skuEdtPrice);
                if (skuDisCount <= 0) {
                    T.showShort("现价应大于等于0.01");
                    return;
                }
                if (skuDisCount > Float.parseFloat(skuListBean.getPrice())) {
                    T.showShort("现价不能大于原价");
                    return;
                }
                marketItemDataBean.setItemSkuId(skuListBean.getSkuId());

                marketItemDataBean.setItemSkuName(skuListBean.getSkuName());

                marketItemDataBean.setMarketPrice(skuListBean.getEdtPrice());
                listsBeans.add(marketItemDataBean);
            }
        }
        map.put("itemData", listsBeans);

        // The limit is checked after itemData is built. When the limit is on, the text must parse
        // as an integer other than 0.
        if (isLimit) {
            if (TextUtils.isEmpty(limitCount)) {
                T.showShort("请输入限购数量");
                return;
            }
            if (Integer.parseInt(limitCount) == 0) {
                T.showShort("限购数量不能为0");
                return;
            }
        } else {
            limitCount = "0";
        }
        // Whole timestamps are compared, so start and end on the same day pass.
        if (startDate.getTime() > endDate.getTime()) {
            T.showShort("结束时间不能小于开始时间");
            return;
        }

        map.put("limitPerPerson", limitCount);
        map.put("activityType", "4");
        map.put("groupNumber", collagePeople);
        map.put("startDate", getTime(startDate));
        map.put("endDate", getTime(endDate));

        // The progress overlay is dismissed in onCompleted or onError, whichever ends the call.
        loading.showWithStatus();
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
                // A null result does nothing, and the form keeps its contents.
                if (result != null) {
                    if (result.state) {
                        T.showShort("报名成功");
                        // Posts the string "marketRefresh" on the default EventBus. Clearing
                        // listBeans empties the adapter's own list. The days, group size and limit
                        // text are reset, but the limit radio choice and isLimit are kept.
                        EventBus.getDefault().post("marketRefresh");
                        listBeans.clear();
                        adapter.notifyDataSetChanged();
                        tvItemNum.setText("参与商品（" + listBeans.size() + "）");
                        tvStartDate.setText("请选择");
                        tvEndDate.setText("请选择");
                        startDate = null;
                        endDate = null;
                        edtGroupNumber.setText("");
                        edtLimitPerPerson.setText("");
                    } else {
                        // If the server refuses, its message is shown and the form is kept as it
                        // was for another try.
                        T.showShort(result.msg);
                    }

                }
            }
        }, map));

    }
}
