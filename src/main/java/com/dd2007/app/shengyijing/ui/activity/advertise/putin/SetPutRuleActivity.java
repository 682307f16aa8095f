/*
 * Lets the user set the placement rules for one ad material (places, start date, play duration and
 * an optional daily spending limit) and then submit the plan. The material comes in as the
 * "materielBean" intent extra. Places arrive either from an "AdPlaceBean" extra, whose prices are
 * filled in by queryPriceByPorAndMa, or from the SelectSiteActivity result; both paths end in
 * placeAdapter.setNewData followed by initPrice. initPrice picks a routine by adsense position,
 * and that routine rebuilds houseId and calls appQueryMaterielPriceAuota, which sets priceOne and
 * priceTwo and shows the price and play count. The submit button checks the quota against those
 * prices, and appPutOfRecordMateriel builds the request from the same shared fields.
 */
package com.dd2007.app.shengyijing.ui.activity.advertise.putin;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.adapter.GridPutPlaceAdapter;
import com.dd2007.app.shengyijing.bean.AdPlaceBean;
import com.dd2007.app.shengyijing.bean.BaseBean;
import com.dd2007.app.shengyijing.bean.HttpResult;
import com.dd2007.app.shengyijing.bean.advertisement.AdMaterielInfoBean;
import com.dd2007.app.shengyijing.bean.advertisement.LaunchHouseBean;
import com.dd2007.app.shengyijing.bean.request.PutOfRecordMaterielBean;
import com.dd2007.app.shengyijing.net.HttpSubscriber;
import com.dd2007.app.shengyijing.ui.BaseActivity;
import com.dd2007.app.shengyijing.ui.activity.mine.InvestMoneyActivity;
import com.dd2007.app.shengyijing.utils.DateFormatUtils;
import com.dd2007.app.shengyijing.utils.T;
import com.dd2007.app.shengyijing.widget.AlertYesNoDialog;
import com.dd2007.app.shengyijing.widget.datePicker.CustomDatePicker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import rx.Subscriber;

/**
 * @desc   :设置投放规则
 */

public class SetPutRuleActivity extends BaseActivity {

    @BindView(R.id.fl_place_choose)
    FrameLayout flPlaceChoose;
    @BindView(R.id.recyclerView)
    RecyclerView houseRecyclerView;
    @BindView(R.id.tv_rule_put_time)
    TextView tvRulePutTime;
    @BindView(R.id.rg_shipin_time)
    RadioGroup rgShipinTime;
    @BindView(R.id.rg_tupian_time)
    RadioGroup rgTupianTime;
    @BindView(R.id.rg_limit_choose)
    RadioGroup rgLimitChoose;
    @BindView(R.id.rb_no_limit)
    RadioButton rbNoLimit;
    @BindView(R.id.rb_the_daily_limit)
    RadioButton rbTheDailyLimit;
    @BindView(R.id.ll_limit_money)
    LinearLayout llLimitMoney;
    @BindView(R.id.ll_shipin)
    LinearLayout llShipin;
    @BindView(R.id.ll_tupian)
    LinearLayout llTupian;
    @BindView(R.id.ll_choose_palce)
    LinearLayout llhoosePalce;
    @BindView(R.id.ed_rule_quota)
    EditText edRuleQuota;
    @BindView(R.id.tv_ad_money)
    TextView tvAdMoney;
    @BindView(R.id.tv_play_counts)
    TextView tvPlayCounts;

    /**
     * Comma-terminated list of the selected place ids, for example "A,B,". An empty value means no
     * places are selected and makes appQueryMaterielPriceAuota return early.
     */
    private String houseId = "";
    /**
     * Video ads copy this from the material. Picture ads set it to 3 or 5 from the radio group.
     * Other types leave it at 0, which is sent as "0".
     */
    private int duration = 0;// 播放时长
    /**
     * Index into each place's comma-separated priceId and consumptionType lists. Submission uses
     * it for every type except the default branch; moneyCompute sets it.
     */
    private int timeIndex = 0;
    //第一种价格
    private String priceOne = "";
    //第二种价格
    private String priceTwo = "";
    // 素材详情对象
    AdMaterielInfoBean materielBean;
    /**
     * Holds the selected places. Its data list is the source for houseId, for the price ids sent
     * on submit and for the "no place chosen" check.
     */
    private GridPutPlaceAdapter placeAdapter;

    @Override
    protected int initContentView() {
        return R.layout.activity_set_put_rule;
    }

    @Override
    protected void initUiAndListener() {
        setTitle("设置规则");
        // The extra must be present, because the switch below reads adsensePositionId straight
        // away. Only video fixes the duration up front; only picture shows the 3s/5s choice.
        materielBean = (AdMaterielInfoBean) getIntent().getSerializableExtra("materielBean");
        // 根据不同的广告类型显示不同的UI
        switch (materielBean.adsensePositionId) {
            // 视频
            case "adsensePositionVideo":
                duration = materielBean.duration;
                break;
            // 图片
            case "adsensePositionPicture":
                llTupian.setVisibility(View.VISIBLE);
                break;
        }
        // Selected places are shown in a three-column grid.
        houseRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        placeAdapter = new GridPutPlaceAdapter();
        houseRecyclerView.setAdapter(placeAdapter);
        placeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_delete:
                        // Deleting a place either empties the list, which resets the ids, the
                        // prices and both labels so no stale price stays on screen, or re-runs
                        // initPrice so houseId and the price cover only the remaining places.
                        placeAdapter.getData().remove(position);
                        placeAdapter.notifyDataSetChanged();
                        if (placeAdapter.getData().isEmpty()) {
                            houseId = "";
                            priceOne = "";
                            priceTwo = "";
                            tvAdMoney.setText("");
                            tvPlayCounts.setText("");
                        } else {
                            initPrice();
                        }
                        break;
                }
            }
        });
        /**
         *   限额输入框变化监听
         */
        edRuleQuota.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            /**
             * 文字监听
             */
            @Override
            public void afterTextChanged(Editable s) {
                // The quota is part of the price query, so every edit of the box re-queries the
                // price and play count.
                appQueryMaterielPriceAuota();
            }
        });

        /**
         *  广告投放时长,RadioGroup监听
         */
        rgTupianTime.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The 3s choice maps to index 0 and the 5s choice to index 1 of each place's price
                // lists. moneyCompute stores that index and re-queries.
                if (checkedId == R.id.rb_tupian_time3s) {
                    duration = 3;
                    moneyCompute(0);
                } else if (checkedId == R.id.rb_tupian_time5s) {
                    duration = 5;
                    moneyCompute(1);
                }
            }
        });
        // With a preselected place, its prices are fetched first; the place is shown once the
        // reply arrives.
        if (getIntent().hasExtra("AdPlaceBean")) {
            AdPlaceBean bean = (AdPlaceBean) getIntent().getSerializableExtra("AdPlaceBean");
            queryPriceByPorAndMa(bean);
        }
    }

    @Override
    protected void initData() {
        /**
         *  当前系统时间
         */
        Date date = new Date();
        // The start date defaults to today in the same yyyy-MM-dd form the date picker writes, and
        // it is sent as startDate.
        tvRulePutTime.setText(new SimpleDateFormat("yyyy-MM-dd").format(date));

        /**
         *  限额,RadioGroup监听
         */
        rgLimitChoose.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // "No limit" hides the amount row and "daily limit" shows it. Either way the box
                // is cleared, so the next query and the submission carry quota "0" until a new
                // amount is typed.
                if (checkedId == R.id.rb_no_limit) {
                    llLimitMoney.setVisibility(View.GONE);
                } else if (checkedId == R.id.rb_the_daily_limit) {
                    llLimitMoney.setVisibility(View.VISIBLE);
                }
                edRuleQuota.setText("");
                appQueryMaterielPriceAuota();
            }
        });
    }


    /**
     *  初始化页面金额数据
     */
    private void initPrice() {
        // Every type except video, picture and naming falls to the default routine, which handles
        // two prices per place.
        switch (materielBean.adsensePositionId) {
            // 视频
            case "adsensePositionVideo":
                initShiPinData();
                break;
            // 图片
            case "adsensePositionPicture":
                initTuPianData();
                break;
            // 冠名
            case "adsensePositionNaming":
                initGuanMingData();
                break;
            // 移动端
            default:
                initYiDongData();
                break;
        }
    }

    @OnClick({R.id.fl_place_choose, R.id.tv_rule_put_time, R.id.iv_quota_question, R.id.bt_putof,
            R.id.ll_price_question})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            /**
             *   选择投放地点
             */
            case R.id.fl_place_choose:
                // The selected places come back through onActivityResult.
                Intent intent = new Intent(this, SelectSiteActivity.class);
                intent.putExtra("materielBean", materielBean);
                startActivityForResult(intent, 1001);
                break;
            /**
             *    选择投放时间
             */
            case R.id.tv_rule_put_time:
                initDatePicker(tvRulePutTime, 1);
                break;
            /**
             *    每日限额说明
             */
            case R.id.iv_quota_question:
                T.showShort("每日限额指扣费超过所设置金额后将停止投放");
                break;
            case R.id.ll_price_question:
                T.showShort("广告按次实时扣费,投放项目价格不同时显示为均价");
                break;
            /**
             *   投放
             */
            case R.id.bt_putof:
                // Submission needs at least one place.
                if (placeAdapter.getData().size() == 0) {
                    T.showShort("请选择投放地点");
                    return;
                }
                // 限额
                String ruleQuota = edRuleQuota.getText().toString().trim();
                // 当输入的限额不为空时判断限额大小
                if (!TextUtils.isEmpty(ruleQuota)) {
                    // An empty price counts as 0. For example, priceOne "0.5" with priceTwo empty
                    // rejects a quota of 0.3 and accepts 1. When both prices exist, the quota must
                    // be at least the larger of the two.
                    Double quota = Double.valueOf(ruleQuota);
                    Double price1 = !TextUtils.isEmpty(priceOne) ? Double.valueOf(priceOne) : 0;
                    Double price2 = !TextUtils.isEmpty(priceTwo) ? Double.valueOf(priceTwo) : 0;
                    // 判断有没有第二个价格
                    if (price2 == 0) {
                        if (quota < price1) {
                            T.showShort("每日限额不能低于广告价格");
                            return;
                        }
                    } else {
                        if (quota < price1 || quota < price2) {
                            T.showShort("每日限额不能低于广告价格");
                            return;
                        }
                    }
                } else {
                    // 为空的情况下,判断是否勾选了每日限额选项
                    if (rbTheDailyLimit.isChecked()) {
                        T.showShort("请输入限额");
                        return;
                    }
                }
                appPutOfRecordMateriel();
                break;
        }
    }

    /**
     * 视频
     */
    private void initShiPinData() {
        // 初始化视频价格
        AdPlaceBean bean = (AdPlaceBean) placeAdapter.getData().get(0);
        // A place's duration is a comma list such as "15,30,60"; with duration 30 the loop picks
        // index 1. If nothing matches, index 0 is used, and if several match, the last one wins.
        String[] durations = bean.duration.split(",");
        int durationIndex = 0;
        for (int i = 0; i < durations.length; i++) {
            if (duration == Integer.valueOf(durations[i])) {
                durationIndex = i;
            }
        }
        moneyCompute(durationIndex);
    }

    /**
     * 图片
     */
    private void initTuPianData() {
        // A duration of 5 keeps index 1. Any other value, including the initial 0, becomes 3 with
        // index 0, which matches the radio mapping.
        if (duration == 5) {
            moneyCompute(1);
        } else {
            duration = 3;
            moneyCompute(0);
        }
    }

    /**
     * 冠名
     */
    private void initGuanMingData() {
        // Naming ads always use the first price option.
        moneyCompute(0);
    }

    /**
     * 移动端
     */
    private void initYiDongData() {
        // Both prices are cleared before the query, so a consumption type missing from the reply
        // leaves its price empty. timeIndex is not changed here.
        List<AdPlaceBean> placeBeans = placeAdapter.getData();
        priceOne = "";
        priceTwo = "";
        houseId = "";
        for (int i = 0; i < placeBeans.size(); i++) {
            AdPlaceBean bean = placeBeans.get(i);
            houseId += bean.houseId + ",";
        }
        appQueryMaterielPriceAuota();
    }

    /**
     * 价格计算
     */
    private void moneyCompute(int position) {
        // The index is stored before the query so that submission later picks the matching price
        // id. Places A and B produce houseId "A,B,".
        timeIndex = position;
        List<AdPlaceBean> placeBeans = placeAdapter.getData();
        houseId = "";
        priceOne = "";
        for (int i = 0; i < placeBeans.size(); i++) {
            AdPlaceBean bean = placeBeans.get(i);
            houseId += bean.houseId + ",";
        }
        appQueryMaterielPriceAuota();
    }

    /**
     * 时间选择器
     */
    private void initDatePicker(TextView view, int type) {
        // The picker allows dates from now to one month ahead. The bounds are parsed from
        // minute-precision strings, while the chosen timestamp is shown date-only as yyyy-MM-dd.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Date date = new Date();//当前时间
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.MONTH, 1);// 当前时间加一个月
        long now = DateFormatUtils.str2Long(sdf.format(date), false);
        long end = DateFormatUtils.str2Long(sdf.format(calendar.getTime()), false);
        CustomDatePicker mTimerPicker = new CustomDatePicker(this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                tvRulePutTime.setText(sdf1.format(timestamp));
            }
        }, now, end);
        mTimerPicker.setCancelable(false);
        mTimerPicker.setScrollLoop(false);
        mTimerPicker.setCanShowAnim(false);
        mTimerPicker.setCanShowPreciseTime(false);
        mTimerPicker.show(now);
    }

    /**
     * 查询广告位金额价格及播放次数
     */
    private void appQueryMaterielPriceAuota() {
        // Nothing is queried while no place is selected.
        if (TextUtils.isEmpty(houseId)) {
            return;
        }
        Map<String, Object> maps = new HashMap<>();
        // The trailing comma is dropped, so "A,B," is sent as "A,B".
        maps.put("houseId", houseId.substring(0, houseId.length() - 1));
        // 视频广告位传入素材时长,其他传入所选时长
        if (materielBean.adsensePositionId.equals("adsensePositionVideo")) {
            // Video sends the material's own duration. The other types send the chosen duration,
            // which is "0" while unset.
            maps.put("duration", materielBean.duration + "");
        } else {
            if (duration != 0) {
                maps.put("duration", duration + "");
            } else {
                maps.put("duration", "0");
            }
        }
        maps.put("adsensePositionId", materielBean.adsensePositionId);
        // 限额
        String ruleQuota = edRuleQuota.getText().toString().trim();
        // 当输入的限额不为空时, 加上限额，如果限额为空传零
        if (!TextUtils.isEmpty(ruleQuota)) {
            maps.put("quota", ruleQuota);
        } else {
            maps.put("quota", "0");
        }
        addSubscription(App.getmApi().appQueryMaterielPriceAuota(new HttpSubscriber<AdPlaceBean>() {
            @Override
            public void onNext(AdPlaceBean adPlaceBean) {
                // 移动端有两个价格,其他广告位只有一个价格
                if (materielBean.typeId.equals("mobileTerminalAdsense")) {
                    String[] con = adPlaceBean.consumptionType.split(",");
                    String[] prices = adPlaceBean.price.split(",");
                    for (int i = 0; i < con.length; i++) {
                        if (con[i].equals("2")) {
                            priceOne = prices[i];
                        } else if (con[i].equals("3")) {
                            priceTwo = prices[i];
                        }
                    }
                    tvAdMoney.setText("曝光：" + priceOne + "元/次   点击：" + priceTwo + "元/次");
                } else {
                    priceOne = adPlaceBean.price;
                    tvAdMoney.setText(priceOne + "元/次");
                }
                // The play count from the same reply is shown next to the price.
                tvPlayCounts.setText(adPlaceBean.num + "次");
            }

            @Override
            public void onFinished() {

            }
        }, maps));
    }

    /**
     * 投放
     */
    private void appPutOfRecordMateriel() {
        // The loading indicator is dismissed in onCompleted or onError.
        loading.showWithStatus();
        Map<String, Object> maps = new HashMap<>();
        maps.put("materielId", materielBean.id); // 素材id
        maps.put("sysOssId", materielBean.sysOssId); // oss文件id
        maps.put("sysOssName", materielBean.sysOssName); // oss文件名字
        // The link is sent only when the material has one.
        if (!TextUtils.isEmpty(materielBean.linkAddress)) {
            maps.put("linkAddress", materielBean.linkAddress); // 链接地址
        }
        maps.put("adsensePositionId", materielBean.adsensePositionId); // 推荐位id
        maps.put("adsensePositionName", materielBean.adsensePositionName); // 推荐位名称
        // 时长,未选择时传0
        if (duration != 0) {
            maps.put("duration", duration + "");
        } else {
            maps.put("duration", "0");
        }
        maps.put("priceOne", priceOne); // 价格1
        maps.put("priceTwo", priceTwo); // 价格2
        maps.put("startDate", tvRulePutTime.getText().toString().trim()); // 投放开始时间
        maps.put("type", "2");
        // 限额
        String ruleQuota = edRuleQuota.getText().toString().trim();
        // 当输入的限额不为空时, 加上限额，如果限额为空传零
        if (!TextUtils.isEmpty(ruleQuota)) {
            maps.put("quota", ruleQuota);
        } else {
            maps.put("quota", "0");
        }
        maps.put("priceType", "0"); // 价格类型
        // 判断广告位类别 resourceType 资源类别
        boolean isFlow = true;
        switch (materielBean.adsensePositionId) {
            // 视频
            case "adsensePositionVideo":
                maps.put("resourceType", "0");
                isFlow = false;
                break;
            // 图片
            case "adsensePositionPicture":
                maps.put("resourceType", "1");
                isFlow = false;
                break;
            // 冠名
            case "adsensePositionNaming":
                maps.put("resourceType", "2");
                isFlow = false;
                break;
            // 移动端
            default:
                maps.put("resourceType", "1");
                break;
        }
        // hjIdType: id消费数组
        List<AdPlaceBean> datas = placeAdapter.getData();
        List<PutOfRecordMaterielBean> hjIdTypes = new ArrayList<>();
        // Default-branch submission sends one entry for every price id of every place. A place
        // with priceId "p1,p2" and consumptionType "2,3" yields two entries.
        if (isFlow) {
            // 每个地点的所有价格都传入
            for (int i = 0; i < datas.size(); i++) {
                AdPlaceBean bean = datas.get(i);
                String[] ids = bean.priceId.split(",");
                String[] cons = bean.consumptionType.split(",");
                for (int j = 0; j < ids.length; j++) {
                    PutOfRecordMaterielBean mBean = new PutOfRecordMaterielBean();
                    mBean.setHouseId(bean.houseId);
                    mBean.setAdsensePositionPriceId(ids[j]);
                    mBean.setConsumptionType(cons[j]);
                    hjIdTypes.add(mBean);
                }
            }
        } else {
            // 每个地点只传入所选时长对应的价格
            for (int i = 0; i < datas.size(); i++) {
                AdPlaceBean bean = datas.get(i);
                String[] ids = bean.priceId.split(",");
                String[] cons = bean.consumptionType.split(",");
                PutOfRecordMaterielBean mBean = new PutOfRecordMaterielBean();
                mBean.setHouseId(bean.houseId);
                mBean.setAdsensePositionPriceId(ids[timeIndex]);
                mBean.setConsumptionType(cons[timeIndex]);
                hjIdTypes.add(mBean);
            }
        }
        maps.put("hjIdType", hjIdTypes);
        addSubscription(App.getmApi().addOnThePlan(new Subscriber<HttpResult<BaseBean>>() {
            @Override
            public void onCompleted() {
                loading.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                loading.dismiss();
                T.showShort("投放失败，请稍后重试");
            }

            @Override
            public void onNext(HttpResult<BaseBean> result) {
                // A successful state with enough balance closes the screen. A successful state
                // without enough balance shows the server message in a dialog whose yes button
                // opens InvestMoneyActivity. Any other reply only shows the message.
                if (result != null && result.state) {
                    if (result.data.accountBalance) {
                        ToastUtils.showLong("投放成功");
                        finish();
                    } else {
                        AlertYesNoDialog dialog = new AlertYesNoDialog(SetPutRuleActivity.this);
                        dialog.setYesListener(view -> {
                            startActivity(InvestMoneyActivity.class);
                            dialog.getDialog().dismiss();
                        });
                        dialog.showConfimDialog(result.msg, "去充值", "取消");
                    }
                } else {
                    T.showShort(result.msg);
                }
            }
        }, maps));
    }

    /**
     * 根据投放地点ID和素材ID查询价格
     */
    private void queryPriceByPorAndMa(AdPlaceBean bean) {
        // Prices are looked up for this one place and this material.
        Map<String, Object> map = new HashMap<>();
        map.put("houseId", bean.houseId);
        map.put("materielId", materielBean.id);
        addSubscription(App.getmApi().queryPriceByPorAndMa(new Subscriber<HttpResult<List<AdPlaceBean>>>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                T.showShort("价格查询失败，请稍后重试");
            }

            @Override
            public void onNext(HttpResult<List<AdPlaceBean>> result
            ) {
                // The reply holds one item per price option. Their fields are joined into comma
                // lists on the passed bean, so it has the same shape as a place from the selection
                // screen. For example, durations 15 and 30 become "15,30". The local duration
                // declared here does not touch the field.
                if (result != null) {
                    if (result.data != null && !result.data.isEmpty()) {
                        List<AdPlaceBean> datas = result.data;
                        String price = "";
                        String id = "";
                        String con = "";
                        String duration = "";
                        for (int i = 0; i < datas.size(); i++) {
                            AdPlaceBean bean = datas.get(i);
                            duration += bean.duration + ",";
                            con += bean.consumptionType + ",";
                            price += bean.price + ",";
                            id += bean.priceId + ",";
                        }
                        bean.priceId = id.substring(0, id.length() - 1);
                        bean.price = price.substring(0, price.length() - 1);
                        bean.consumptionType = con.substring(0, con.length() - 1);
                        bean.duration = duration.substring(0, duration.length() - 1);
                    }
                }
                // The bean is put into the grid and priced even when the reply has no items; in
                // that case it keeps its original fields.
                List<AdPlaceBean> adapterList = new ArrayList<>();
                adapterList.add(bean);

                placeAdapter.setNewData(adapterList);
                initPrice();
            }
        }, map));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-null result replaces the current places with the returned list, converted field
        // by field into AdPlaceBean, and then prices them again.
        if (data != null) {
            List<AdPlaceBean> adapterList = new ArrayList<>();
            List<LaunchHouseBean.ListBean> list = (List<LaunchHouseBean.ListBean>) data.getSerializableExtra("LaunchHouseBean");
            for (int i = 0; i < list.size(); i++) {
                LaunchHouseBean.ListBean listBean = list.get(i);
                AdPlaceBean adPlaceBean = new AdPlaceBean();
                adPlaceBean.houseName = listBean.getHouseName();
                adPlaceBean.sysAreaId = listBean.getSysAreaId();
                adPlaceBean.duration = listBean.getDuration();
                adPlaceBean.houseId = listBean.getHouseId();
                adPlaceBean.address = listBean.getAddress();
                adPlaceBean.priceId = listBean.getPriceId();
                adPlaceBean.price = listBean.getPrice();
                adPlaceBean.consumptionType = listBean.getConsumptionType();
                adapterList.add(adPlaceBean);
            }
            placeAdapter.setNewData(adapterList);
            initPrice();
        }
    }
}
