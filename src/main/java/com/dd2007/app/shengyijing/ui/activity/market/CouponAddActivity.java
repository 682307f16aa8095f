/*
 * Form screen for creating a coupon. The user picks a store or item coupon type, fills in the
 * amounts, stock and per-person limit, and chooses either a fixed date range or a number of days.
 * For item coupons the user builds a product list through a separate selection screen. The picker
 * and radio callbacks store the chosen type, validity mode and dates in fields, and the adapter's
 * list holds the chosen items. Saving checks the inputs in a fixed order and stops at the first
 * failure with a toast; otherwise it sends one parameter map to the API, and on success it posts a
 * refresh event and closes.
 */
package com.dd2007.app.shengyijing.ui.activity.market;

import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.adapter.MarketSelectItemAdapter;
import com.dd2007.app.shengyijing.bean.HttpResult;
import com.dd2007.app.shengyijing.bean.MarketItemBean;
import com.dd2007.app.shengyijing.bean.request.MarketItemDataBean;
import com.dd2007.app.shengyijing.ui.BaseActivity;
import com.dd2007.app.shengyijing.utils.DecimalDigitsInputFilter;
import com.dd2007.app.shengyijing.utils.GsonUtils;
import com.dd2007.app.shengyijing.utils.T;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

/**
 * 优惠券 添加页
 */
public class CouponAddActivity extends BaseActivity {

    @BindView(R.id.tv_preferentialType)
    TextView tvPreferentialType;
    @BindView(R.id.edt_preferentialName)
    EditText edtPreferentialName;
    @BindView(R.id.edt_preferentialAmount)
    EditText edtPreferentialAmount;
    @BindView(R.id.edt_minimumAmount)
    EditText edtMinimumAmount;
    @BindView(R.id.edt_stock)
    EditText edtStock;
    @BindView(R.id.edt_limitPerPerson)
    EditText edtLimitPerPerson;
    @BindView(R.id.rb_fixed_time)
    RadioButton rbFixedTime;
    @BindView(R.id.rb_valid_time)
    RadioButton rbValidTime;
    @BindView(R.id.rg_time_home)
    RadioGroup rgTimeHome;
    @BindView(R.id.tv_startDate)
    TextView tvStartDate;
    @BindView(R.id.tv_endDate)
    TextView tvEndDate;
    @BindView(R.id.ll_fixed_time)
    LinearLayout llFixedTime;
    @BindView(R.id.edt_ceDateNum)
    EditText edtCeDateNum;
    @BindView(R.id.ll_valid_time)
    LinearLayout llValidTime;
    @BindView(R.id.switch_publicDisplay)
    Switch switchPublicDisplay;
    @BindView(R.id.ll_publicDisplay)
    LinearLayout llPublicDisplay;
    @BindView(R.id.tv_itemNum)
    TextView tvItemNum;
    @BindView(R.id.recyclerView_item)
    RecyclerView recyclerViewItem;
    @BindView(R.id.ll_itemData)
    LinearLayout llItemData;
    /**
     * Validity mode sent as couponEffective; kept in step with the radio group, starting as "1" to
     * match the fixed-date panel.
     */
    private String couponEffective = "1";
    /**
     * Set only by the start-date picker; null until a date is chosen, and saving in fixed-date
     * mode is refused while it is null.
     */
    private Date startDate;
    private Date endDate;
    /**
     * 0 means no type picked yet and blocks saving; the type picker sets it to 1 for store coupons
     * or 2 for item coupons.
     */
    private int preferentialType = 0;
    /**
     * Its data list is the single store of chosen items, read and changed by the delete handler,
     * the add-item launch, the save step and the selection result.
     */
    MarketSelectItemAdapter adapter;

    @Override
    protected void initUiAndListener() {
        setTitle("新增优惠券");
        // Deleting edits the adapter's own list in place, then updates the count label and
        // redraws, so the list sent on save always matches what is shown.
        adapter = new MarketSelectItemAdapter(true);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.iv_del: //删除
                    List<MarketItemBean> listDate = this.adapter.getData();
                    listDate.remove(position);
                    tvItemNum.setText("适用商品（" + listDate.size() + "）");
                    this.adapter.notifyDataSetChanged();
                    break;
            }
        });
        // Switching mode only swaps which panel is visible and sets couponEffective; values
        // already typed in the hidden panel stay but are not sent.
        rgTimeHome.setOnCheckedChangeListener((group, checkedId) -> {
            int id = group.getCheckedRadioButtonId();
            switch (group.getCheckedRadioButtonId()) {
                case R.id.rb_fixed_time:
                    llFixedTime.setVisibility(View.VISIBLE);
                    llValidTime.setVisibility(View.GONE);
                    couponEffective = "1";
                    break;
                case R.id.rb_valid_time:
                    llFixedTime.setVisibility(View.GONE);
                    llValidTime.setVisibility(View.VISIBLE);
                    couponEffective = "2";
                    break;
            }
        });
        // Both amount fields get the two-decimal filter plus a 9-character cap, which keeps the
        // text something the Double parsing in the save step is meant to read.
        edtMinimumAmount.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2), new InputFilter.LengthFilter(9)});
        edtPreferentialAmount.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2), new InputFilter.LengthFilter(9)});
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_coupon_add;
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.ll_preferentialType, R.id.ll_start_time, R.id.ll_end_time, R.id.tv_save, R.id.tv_addItem})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_preferentialType://选择优惠券类型
                showpReferentialType();
                break;
            case R.id.ll_start_time://开始时间
                showTimePickerView("startTime");
                break;
            case R.id.ll_end_time://结束时间
                showTimePickerView("endTime");
                break;
            case R.id.tv_save:
                saveMarketActivityOrPreferential();
                break;
            case R.id.tv_addItem://添加商品
                // Already chosen spu IDs are passed as one comma-joined extra, e.g. items a, b, c
                // give "a,b,c" once the trailing comma is cut; nothing is passed when the list is
                // empty.
                Intent intent = new Intent(this, MarketSelectItemActivity.class);
                List<MarketItemBean> listDate = adapter.getData();
                if (!listDate.isEmpty()) {
                    String spuIds = "";
                    for (int i = 0; i < listDate.size(); i++) {
                        spuIds += listDate.get(i).getSpuId() + ",";
                    }
                    spuIds = !TextUtils.isEmpty(spuIds) ? spuIds.substring(0, spuIds.length() - 1) : spuIds;
                    intent.putExtra("spuIds", spuIds);
                }
                // Request code 10001 is the one onActivityResult checks before merging the
                // returned items.
                startActivityForResult(intent, 10001);
                break;
        }
    }

    /**
     * 优惠券类型
     */
    private void showpReferentialType() {
        List<String> list = new ArrayList<>();
        list.add("店铺优惠券");
        list.add("商品优惠券");
        // Picker index maps to the stored type by adding one: index 0 gives 1 and shows the
        // public-display switch, index 1 gives 2 and shows the item list instead.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            tvPreferentialType.setText(list.get(options1));
            preferentialType = options1 + 1;
            if (options1 == 0) {
                llPublicDisplay.setVisibility(View.VISIBLE);
                llItemData.setVisibility(View.GONE);
            } else if (options1 == 1) {
                llPublicDisplay.setVisibility(View.GONE);
                llItemData.setVisibility(View.VISIBLE);
                // The adapter is attached to the RecyclerView only when the item type is picked,
                // but items added earlier are already in its list.
                recyclerViewItem.setLayoutManager(new LinearLayoutManager(this));
                recyclerViewItem.setAdapter(adapter);
            }
        }).build();
        pvOptions.setPicker(list);
        pvOptions.show();
    }

    /**
     * 展示时间选择器
     */
    private void showTimePickerView(String timeType) {
        // The callback writes the chosen date both to the matching field, used for validation and
        // the request, and to the label, formatted as year-month-day.
        final TimePickerBuilder builder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (timeType.equals("startTime")) {
                    startDate = date;
                    tvStartDate.setText(getTime(date));
                } else {
                    endDate = date;
                    tvEndDate.setText(getTime(date));
                }
            }
        }).setType(new boolean[]{true, true, true, false, false, false});//只显示年月日
        // The end picker's earliest date is the chosen start date; the start picker, or the end
        // picker before a start is chosen, begins at today. No upper limit is set.
        if (timeType.equals("endTime") && startDate != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(startDate);
            builder.setRangDate(calendar, null);
        } else {
            builder.setRangDate(Calendar.getInstance(), null);
        }
        builder.build().show();
    }

    /**
     * Formats as zero-padded year-month-day in the default time zone, so any time-of-day part of
     * the picked Date is dropped.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * 保存
     */
    private void saveMarketActivityOrPreferential() {
        String ceDateNum = edtCeDateNum.getText().toString();
        String limitPerPerson = edtLimitPerPerson.getText().toString();
        String minimumAmount = edtMinimumAmount.getText().toString();
        String preferentialAmount = edtPreferentialAmount.getText().toString();
        String preferentialName = edtPreferentialName.getText().toString();
        String stock = edtStock.getText().toString();
        // Each check below shows a toast and returns before anything is sent, so the first failing
        // field in this order is the one reported.
        if (preferentialType == 0) {
            T.showShort("请选择优惠券类型");
            return;
        }
        if (TextUtils.isEmpty(preferentialName)) {
            T.showShort("请输入优惠券名称");
            return;
        }
        if (TextUtils.isEmpty(preferentialAmount)) {
            T.showShort("请输入优惠金额");
            return;
        }
        // Compares the raw text, so only an entry of exactly "0" is caught here.
        if (preferentialAmount.equals("0")) {
            T.showShort("优惠金额不能为0");
            return;
        }
        if (TextUtils.isEmpty(minimumAmount)) {
            T.showShort("请输入最低消费金额");
            return;
        }
        // The discount must be strictly below the minimum spend, e.g. 10 with 100 passes while 100
        // with 100 is rejected.
        if (Double.valueOf(preferentialAmount) >= Double.valueOf(minimumAmount)) {
            T.showShort("优惠金额必须小于使用条件");
            return;
        }
        if (TextUtils.isEmpty(stock)) {
            T.showShort("请输入库存");
            return;
        }
        if (stock.equals("0")) {
            T.showShort("库存不能为0");
            return;
        }
        if (TextUtils.isEmpty(limitPerPerson)) {
            T.showShort("请输入每人限领数量");
            return;
        }
        if (limitPerPerson.equals("0")) {
            T.showShort("每人限领数量不能为0");
            return;
        }
        Map<String, Object> parameterMap = new HashMap<>();
        if (couponEffective.equals("1")) {
            if (startDate == null) {
                T.showShort("请选择开始时间");
                return;
            }
            if (endDate == null) {
                T.showShort("请选择结束时间");
                return;
            }
            String startDateString = getTime(startDate);
            String endDateString = getTime(endDate);
            // Zero-padded year-month-day strings sort in calendar order, so comparing them as
            // strings compares the days; a start and end on the same day are allowed.
            if (startDateString.compareTo(endDateString) > 0) {
                T.showShort("结束时间不能早于开始时间");
                return;
            }
            parameterMap.put("startDate", startDateString);
            parameterMap.put("endDate", endDateString);
        } else {
            if (TextUtils.isEmpty(ceDateNum)) {
                T.showShort("请输入优惠券生效天数");
                return;
            }
            if (ceDateNum.equals("0")) {
                T.showShort("优惠券生效天数不能为0");
                return;
            }
            parameterMap.put("ceDateNum", ceDateNum);
        }
        // Store coupons send the public-display switch as "1" or "2"; item coupons send it empty
        // and must carry at least one item, sent as a JSON list of objects holding only the spu
        // ID.
        if (preferentialType == 1) {
            parameterMap.put("publicDisplay", switchPublicDisplay.isChecked() ? "1" : "2");
        } else {
            parameterMap.put("publicDisplay", "");
            List<MarketItemBean> listDate = adapter.getData();
            if (listDate.isEmpty()) {
                T.showShort("请选择商品");
                return;
            }
            List<MarketItemDataBean> marketItemDataBeans = new ArrayList<>();
            for (int i = 0; i < listDate.size(); i++) {
                MarketItemDataBean dataBean = new MarketItemDataBean();
                dataBean.setItemSpuId(listDate.get(i).getSpuId());
                marketItemDataBeans.add(dataBean);
            }
            parameterMap.put("itemData", GsonUtils.getInstance().toJson(marketItemDataBeans));
        }
        if (TextUtils.isEmpty(limitPerPerson)) limitPerPerson = "0";
        parameterMap.put("couponId", "");
        parameterMap.put("activityType", "1");//1 优惠券
        parameterMap.put("preferentialType", preferentialType);//1店铺优惠券 2商品优惠券
        parameterMap.put("preferentialName", preferentialName);//优惠券名称
        parameterMap.put("preferentialAmount", preferentialAmount);//优惠金额
        parameterMap.put("minimumAmount", minimumAmount);//最低消费
        parameterMap.put("couponEffective", couponEffective);//1 固定时间 2 领取生效
        parameterMap.put("stock", stock);//库存
        parameterMap.put("limitPerPerson", limitPerPerson);//每人限领数量
        // Built from the raw entered texts, e.g. minimum 100 and discount 10 give "满100减10元".
        parameterMap.put("preferentialContent", "满" + minimumAmount + "减" + preferentialAmount + "元");//优惠券描述
        // The loading dialog shown here is dismissed on completion or on error, whichever ends the
        // request.
        loading.showWithStatus();
        addSubscription(App.getmApi().saveMarketActivityOrPreferential(
                new Subscriber<HttpResult>() {
                    @Override
                    public void onCompleted() {
                        loading.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        loading.dismiss();
                        T.showShort("保存失败，请重试");
                    }

                    @Override
                    public void onNext(HttpResult result) {
                        // A null result does nothing; a successful one posts the "couponRefresh"
                        // event and closes the screen, while a failed one shows the server's
                        // message and keeps the form open.
                        if (result != null) {
                            if (result.state) {
                                T.showShort("新增成功");
                                EventBus.getDefault().post("couponRefresh");
                                finish();
                            } else T.showShort(result.msg);
                        }
                    }
                }, parameterMap)
        );
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is left unchecked; any returned data with request code 10001 is
        // merged.
        if (null != data && requestCode == 10001) {
            // Returned items are appended to the existing list without any duplicate check here,
            // and the count label then shows the combined size.
            List<MarketItemBean> selectList = (List) data.getSerializableExtra("itemBeans");
            List<MarketItemBean> listDate = adapter.getData();
            listDate.addAll(selectList);
            tvItemNum.setText("适用商品（" + listDate.size() + "）");
            adapter.setNewData(listDate);
        }
    }
}
