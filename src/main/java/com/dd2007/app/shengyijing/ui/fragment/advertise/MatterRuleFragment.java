/*
 * Lets the user view and edit the delivery rules of one advertising material passed in as a
 * serialized argument: the chosen places, play duration, daily quota, start date and audience
 * filters. The places live in the grid adapter. Each change to the places, the duration or the
 * quota rebuilds the comma-terminated houseId string and asks the server for the current price and
 * play count, which are kept in priceOne and priceTwo. The submit button checks the places, a
 * fetched price and the quota against those prices, then editDeliveryRules sends the rules with
 * place-price entries and the audience fields chosen in the popups. On success it posts a refresh
 * event and closes the hosting activity.
 */
package com.dd2007.app.shengyijing.ui.fragment.advertise;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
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

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.adapter.GridPutPlaceAdapter;
import com.dd2007.app.shengyijing.bean.AdPlaceBean;
import com.dd2007.app.shengyijing.bean.BaseBean;
import com.dd2007.app.shengyijing.bean.HttpResult;
import com.dd2007.app.shengyijing.bean.advertisement.AdMaterielInfoBean;
import com.dd2007.app.shengyijing.bean.request.PutOfRecordMaterielBean;
import com.dd2007.app.shengyijing.net.HttpSubscriber;
import com.dd2007.app.shengyijing.ui.BaseFragment;
import com.dd2007.app.shengyijing.ui.activity.advertise.putin.SelectSiteActivity;
import com.dd2007.app.shengyijing.ui.activity.mine.InvestMoneyActivity;
import com.dd2007.app.shengyijing.ui.popupwindow.BasePopupWindow;
import com.dd2007.app.shengyijing.ui.popupwindow.PutCustomRuleAgePopup;
import com.dd2007.app.shengyijing.ui.popupwindow.PutCustomRuleLabelPopup;
import com.dd2007.app.shengyijing.ui.popupwindow.PutCustomRuleSexPopup;
import com.dd2007.app.shengyijing.utils.DateFormatUtils;
import com.dd2007.app.shengyijing.utils.GsonUtils;
import com.dd2007.app.shengyijing.utils.T;
import com.dd2007.app.shengyijing.widget.AlertYesNoDialog;
import com.dd2007.app.shengyijing.widget.SVProgressHUD;
import com.dd2007.app.shengyijing.widget.datePicker.CustomDatePicker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

/**
 * 素材的投放规则  操作界面
 * matter operation rule placement
 */
public class MatterRuleFragment extends BaseFragment {

    @BindView(R.id.fl_place_choose) FrameLayout flPlaceChoose;
    /**
     * Grid of the chosen places. Its adapter's list is the only source for houseId, for the price
     * slots and for the submitted entries.
     */
    @BindView(R.id.recyclerView) RecyclerView houseRecyclerView;

    @BindView(R.id.tv_play_counts) TextView tvPlayCounts;
    @BindView(R.id.tv_ad_money) TextView tvAdMoney;
    @BindView(R.id.tv_rule_put_time) TextView tvRulePutTime;

    @BindView(R.id.ll_tupian) LinearLayout llTupian;
    @BindView(R.id.ll_shipin) LinearLayout llShipin;
    @BindView(R.id.rg_tupian_time) RadioGroup rgTupianTime;
    @BindView(R.id.rg_shipin_time) RadioGroup rgShipinTime;
    @BindView(R.id.rb_tupian_time3s) RadioButton rbTupianTime3s;
    @BindView(R.id.rb_shipin_time8s) RadioButton rbShipinTime8s;
    @BindView(R.id.rb_tupian_time5s) RadioButton rbTupianTime5s;
    @BindView(R.id.rb_shipin_time15s) RadioButton rbShipinTime15s;

    /**
     * Quota choice. The quota box is visible only while the daily-limit radio is checked.
     */
    @BindView(R.id.rg_limit_choose) RadioGroup rgLimitChoose;
    @BindView(R.id.ed_rule_quota) EditText edRuleQuota;
    @BindView(R.id.rb_the_daily_limit) RadioButton rbTheDailyLimit;
    @BindView(R.id.rb_no_limit) RadioButton rbNoLimit;
    @BindView(R.id.ll_limit_money) LinearLayout llLimitMoney;

    @BindView(R.id.ll_client_sex) LinearLayout llClientSex;
    @BindView(R.id.tv_client_sex) TextView tvClientSex;
    @BindView(R.id.tv_client_age) TextView tvClientAge;
    @BindView(R.id.tv_interest_label) TextView tvInterestLabel;

    @BindView(R.id.bt_putof) Button btPutof;

    @BindView(R.id.ll_gratis) LinearLayout llGratis;
    @BindView(R.id.ll_adv) LinearLayout llAdv;
    @BindView(R.id.tv_gratis_adv) TextView tvGratisAdv;
    @BindView(R.id.tv_adv_content) TextView tvAdvContent;
    @BindView(R.id.tv_put_time) TextView tvPutTime;

    private SVProgressHUD loading;

    /**
     * Ids of all current places, each followed by a comma, e.g. "h1,h2,". The trailing comma is
     * cut before sending, and an empty value means no price query is made.
     */
    private String houseId = "";
    /**
     * For video this is 8 or 15 and for pictures 3 or 5 once the type branch has run. Other types
     * keep the bean's value, and a 0 is sent as "0".
     */
    private int duration = 0;//投放时长
    /**
     * Which comma-separated slot of each place's priceId and consumptionType lists is used by a
     * fixed-type submit. Only moneyCompute sets it.
     */
    private int timeIndex = 0;//下标0和1的哪一个
    /**
     * Filled only from a price reply. While it is empty, the submit click is dropped without a
     * message.
     */
    private String priceOne = "";//第一个单价
    /**
     * Set only for mobile terminal replies, from consumption type "3". When it is empty, the quota
     * check treats it as 0.
     */
    private String priceTwo = "";//第二个单价
    private String sex = "0";//客户性别，0不限    1男    2女
    /**
     * Holds "0" or the last string the age popup returned, and is sent unchanged as ageData.
     */
    private String age = "0";//用户年龄
    private String label = "0";//兴趣标签
    /**
     * Set in initUI from the stored quota and later by the radio listener. When true, the submit
     * needs a quota at least as large as each fetched price.
     */
    private Boolean isLimitMoney;//是否限钱

    private Window window;
    private GridPutPlaceAdapter placeAdapter;

    /**
     * Material being edited, read from the arguments in getBundle. It must be set before initUI
     * runs, because its fields are read there without null checks.
     */
    AdMaterielInfoBean materielBean;

    /**
     * Stores the bean under "materielBean", the same key that getBundle reads back, so the two
     * keys must stay equal.
     */
    public static MatterRuleFragment newInstance(AdMaterielInfoBean materielBean){
        MatterRuleFragment fragment = new MatterRuleFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("materielBean", materielBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_matter_rule;
    }

    @Override
    public void getBundle(Bundle bundle) {
        materielBean = (AdMaterielInfoBean) bundle.getSerializable("materielBean");
    }

    @Override
    public void initUI(View view) {
        // Progress HUD, shown only while the rules update is in flight. Its start and finish
        // callbacks do nothing.
        loading = new SVProgressHUD(getActivity(), new SVProgressHUD.LoadingListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }
        });

        // Prefills the quota box unless the stored quota is empty or "不限". The text watcher is
        // attached only further down, so this prefill triggers no price query.
        if (!TextUtils.isEmpty(materielBean.quota) && !materielBean.quota.equals("不限"))edRuleQuota.setText(materielBean.quota);

        // Places are shown in three columns.
        houseRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        placeAdapter = new GridPutPlaceAdapter();
        houseRecyclerView.setAdapter(placeAdapter);
        placeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_delete){
                    // The place is removed from the adapter's own list, the grid is redrawn and the
                    // id list and prices are recomputed for the places left.
                    placeAdapter.getData().remove(position);
                    placeAdapter.notifyDataSetChanged();
                    setAdPlaceBeans(placeAdapter.getData());
                }
            }
        });

        // Shows the stored start date. The submit later sends this label's text as startDate.
        tvRulePutTime.setText(materielBean.startDate);//投放时间

        // The stored places must be in the adapter before the type branch below runs, because
        // every price step reads the adapter's list to build houseId.
        if (materielBean.houseData != null && !materielBean.houseData.isEmpty()){
            placeAdapter.setNewData(materielBean.houseData);
        }

        // Copies the stored duration. The video and picture branches replace any value outside
        // their two options with the first option.
        this.duration = materielBean.duration;

        //先判断类型然后进行对应的持久化数据展示
        switch (materielBean.adsensePositionId){
            case "adsensePositionVideo"://视屏素材
                initShiPinData();
                break;
            case "adsensePositionPicture"://图片素材
                llTupian.setVisibility(View.VISIBLE);
                initTuPianData();
                break;
            case "adsensePositionNaming"://冠名素材
                initGuanMingData();
                break;
            default://其他素材  移动终端
                initYiDongData();
                break;
        }

        // A stored quota of "不限" selects no limit. Any other value, including an empty one,
        // selects the daily limit and shows the quota box.
        if ("不限".equals(materielBean.quota)){
            rbNoLimit.setChecked(true);
            llLimitMoney.setVisibility(View.GONE);
            isLimitMoney = false;
        }else {
            rbTheDailyLimit.setChecked(true);
            llLimitMoney.setVisibility(View.VISIBLE);
            isLimitMoney = true;
        }

        // Deduction type 2 hides the paid section and shows the free one with the advertising type
        // and the start date. Any other value shows the paid section.
        if (materielBean.getDeductionType() == 2){
            llAdv.setVisibility(View.GONE);
            llGratis.setVisibility(View.VISIBLE);
            tvGratisAdv.setText("免费广告");
            tvAdvContent.setText(materielBean.getAdvertisingType());
            tvPutTime.setText(materielBean.startDate);

        }else {
            llAdv.setVisibility(View.VISIBLE);
            llGratis.setVisibility(View.GONE);
        }

        // Maps four state strings to ids 0 to 3. Any other state leaves -1 and hides the submit
        // button, so only materials in those four states can be submitted again.
        int id = -1;
        switch (materielBean.state){
            case "草稿":
                id = 2;
                break;
            case "未开始投放":
                id = 3;
                break;
            case "暂停投放":
                id = 0;
                break;
            case "审核拒绝":
                id = 1;
                break;
        }
        if (id == 0 || id == 1 || id == 2 || id == 3){
            btPutof.setVisibility(View.VISIBLE);
        }else {
            btPutof.setVisibility(View.GONE);
        }

        // Every edit of the quota requests a new price and count with the current quota. This
        // includes the clearing done when no limit is chosen.
        edRuleQuota.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                appQueryMaterielPriceAuota();
            }
        });
    }

    @Override
    public void initData() {
        // Choosing no limit hides and clears the quota box. Clearing it fires the watcher, which
        // queries again with quota "0".
        rgLimitChoose.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_no_limit){//不限
                    llLimitMoney.setVisibility(View.GONE);
                    edRuleQuota.setText("");
                    isLimitMoney = false;
                }else if (checkedId == R.id.rb_the_daily_limit){//单日限额
                    llLimitMoney.setVisibility(View.VISIBLE);
                    isLimitMoney = true;
                }
            }
        });
    }

    @OnClick({R.id.tv_rule_put_time, R.id.ll_client_sex, R.id.ll_client_age, R.id.ll_interest_label, R.id.bt_putof, R.id.fl_place_choose})
    public void onViewClicked(View view) {
        BasePopupWindow popupWindow = null;
        switch (view.getId()) {

            case R.id.fl_place_choose://地点

                // Opens site selection with the material, for a result under request code 1001.
                Intent intent = new Intent(getContext(), SelectSiteActivity.class);
                intent.putExtra("materielBean", materielBean);
                startActivityForResult(intent, 1001);

                break;
            case R.id.bt_putof://投放按钮    拼接数据
                // The submit checks run in this order: at least one place, then a fetched price,
                // then the quota. Any failed check returns before editDeliveryRules is called.
                if (placeAdapter.getData().size() == 0){
                    T.showShort("请选择投放地点");
                    return;
                }
                // An empty priceOne means no price reply has arrived for the current places.
                if (TextUtils.isEmpty(priceOne)){//未获取到价格
                    return;
                }

                if (isLimitMoney){
                    String money = edRuleQuota.getText().toString().trim();
                    if (TextUtils.isEmpty(money)){
                        T.showShort("请输入限额金额");
                        return;
                    }else {
                        // Double.valueOf throws NumberFormatException for text that does not parse
                        // as a number.
                        double limitMoney = Double.valueOf(money);
                        double numOne = Double.valueOf(priceOne);
                        double numTwo = 0;
                        if (!TextUtils.isEmpty(priceTwo))numTwo = Double.valueOf(priceTwo);

                        // With one price, the quota must reach it; with two, it must reach both.
                        // Example: prices 0.5 and 1.2 with a quota of 1.0 are rejected, since 1.0
                        // < 1.2.
                        if (numTwo == 0){//判断钱够不够
                            if (limitMoney < numOne){
                                T.showShort("每日限额不能低于广告价格");
                                return;
                            }
                        }else {
                            if (limitMoney<numOne || limitMoney<numTwo){
                                T.showShort("每日限额不能低于广告价格");
                                return;
                            }
                        }

                    }
                }

                //如果全都不为空 那就可以去进行投放了
                editDeliveryRules();

                break;

            case R.id.tv_rule_put_time://投放时间
                // Both the arguments are passed, and the picked date always lands in
                // tvRulePutTime.
                initDatePicker(tvRulePutTime, 1);
                break;

            case R.id.ll_client_sex://客户性别
                popupWindow = new PutCustomRuleSexPopup(getContext());
                ((PutCustomRuleSexPopup)popupWindow).setListener(new PutCustomRuleSexPopup.OnPutRuleSexSelect() {
                    @Override
                    public void onPutRuleSexSelect(String sexStr) {

                        // Maps the popup's three strings to the codes "0", "1" and "2". Any other
                        // string leaves both the code and the label unchanged.
                        if (sexStr.equals("不限")){
                            sex = "0";
                            tvClientSex.setText("不限");
                        }else if (sexStr.equals("男")){
                            sex = "1";
                            tvClientSex.setText("男");
                        }else if (sexStr.equals("女")){
                            sex = "2";
                            tvClientSex.setText("女");
                        }
                    }
                });
                break;
            case R.id.ll_client_age://用户年龄
                // The age popup returns a string that is stored as it is, unless it is "不限".
                popupWindow = new PutCustomRuleAgePopup(getContext());
                ((PutCustomRuleAgePopup)popupWindow).setListener(new PutCustomRuleAgePopup.OnPutRuleAgeSelect() {
                    @Override
                    public void onPutRuleAgeSelect(String ageStr) {
                        if (ageStr.equals("不限")){
                            age = "0";
                            tvClientAge.setText("不限");
                        }else {
                            // Each pick replaces the current value. "不限" resets it to "0".
                            age = ageStr;
                            tvClientAge.setText("已选");
                        }

                    }
                });
                break;
            case R.id.ll_interest_label://兴趣标签
                popupWindow = new PutCustomRuleLabelPopup(getContext());
                ((PutCustomRuleLabelPopup)popupWindow).setListener(new PutCustomRuleLabelPopup.OnPutRuleLabelSelect() {
                    @Override
                    public void onPutRuleLabelSelect(String labelStr) {

                        if (labelStr.equals("不限")){
                            label = "0";
                            tvInterestLabel.setText("不限");
                        }else {
                            // Label picks replace the value the same way as age picks. "不限"
                            // resets the value to "0".
                            label = labelStr;
                            tvInterestLabel.setText("已选");
                        }
                    }
                });
                break;
        }
        // With clipping off, the popup window may extend past the screen bounds. The y offset
        // equals the navigation bar height, or 0 when no bar is detected.
        if (popupWindow != null) {
            popupWindow.setClippingEnabled(false);
            popupWindow.showAtLocation(getView(), Gravity.BOTTOM, 0, getNavigationBarHeight(App.context));
        }
    }

    /**
     * 视频素材   只需设置购买你的秒数
     *
     */
    private void initShiPinData(){
        // Only 8 and 15 seconds are valid: 8 uses price slot 0 and 15 uses slot 1. Any other
        // stored duration is reset to 8.
        if (duration == 8){
            moneyCompute(0);
        }else if (duration == 15){
            moneyCompute(1);
        }else {
            duration = 8;
            moneyCompute(0);
        }
    }

    /**
     * 图片素材   根据时长计算价格并监听时长选择
     *
     */
    private void initTuPianData(){

        // 3 seconds maps to slot 0 and 5 seconds to slot 1, and any other value becomes 3. The
        // listener is attached after the initial check, so on the first run that check fires no
        // second query.
        if (duration == 3){
            moneyCompute(0);
            rbTupianTime3s.setChecked(true);
        }else if (duration == 5){
            moneyCompute(1);
            rbTupianTime5s.setChecked(true);
        }else {
            duration = 3;
            moneyCompute(0);
            rbTupianTime3s.setChecked(true);
        }

        // Each duration switch sets duration and the slot together and queries the server again.
        rgTupianTime.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_tupian_time3s){
                    duration = 3;
                    moneyCompute(0);
                }else if (checkedId == R.id.rb_tupian_time5s){
                    duration = 5;
                    moneyCompute(1);
                }
            }
        });
    }

    /**
     * 冠名素材   因为是一段时间 所以和时长没关系  返回首个价钱即可
     *
     */
    private void initGuanMingData(){
         // Naming materials always use the first price slot and leave duration as stored.
         moneyCompute(0);
    }

    /**
     * 非上面三种时候   默认规则
     *
     */
    private void initYiDongData(){
        // Rebuilds houseId from all places and clears both prices, so the submit stays blocked
        // until a reply arrives. Unlike moneyCompute, it does not read each place's price string
        // or change timeIndex.
        List<AdPlaceBean> beanList = placeAdapter.getData();

         priceOne = "";
         priceTwo = "";
         houseId = "";
        //拼接所有房子的id

        for (int i = 0; i < beanList.size(); i++){
            AdPlaceBean adPlaceBean = beanList.get(i);

            houseId = houseId + adPlaceBean.houseId + ",";
        }
        appQueryMaterielPriceAuota();
    }

    /**
     * 钱的计算  公用
     * @param index    判断priceId   0是首价   1是二价
     */
    private void moneyCompute(int index){
        // Clears houseId and priceOne, while priceTwo keeps its last value. Every place's price
        // string must hold a number at position index, or the parse below throws.
        timeIndex = index;
        List<AdPlaceBean> beanList = placeAdapter.getData();

         houseId = "";
        priceOne = "";

        //遍历所有房子的id集合
        for (int i = 0; i < beanList.size(); i++){
            AdPlaceBean adPlaceBean = beanList.get(i);

            // Example: a place with price "0.5,0.8" and index 1 parses 0.8. A string with fewer
            // than index+1 items throws ArrayIndexOutOfBoundsException.
            String[] priceArr = adPlaceBean.price.split(",");
            double money0 = Double.valueOf(priceArr[index]);

            // Ids are appended with a trailing comma, so places h1 and h2 give "h1,h2,".
            houseId = houseId + adPlaceBean.houseId + ",";
        }
        appQueryMaterielPriceAuota();
    }

    /** 获取时间
     *
     * @param textView 赋值
     * @param type  类型
     */
    private void initDatePicker(TextView textView, int type){

        // The selectable range runs from now to one month later. Both ends are formatted to the
        // minute and parsed back into timestamps through DateFormatUtils.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.MONTH,1);//过一个月

        long beginTimestamp = DateFormatUtils.str2Long(sdf.format(date), false);
        long endTimestamp = DateFormatUtils.str2Long(sdf.format(calendar.getTime()), false);

        // 显示时间选择器
        CustomDatePicker mDatePicker = new CustomDatePicker(getContext(), new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                //投放时间只需要到天
                tvRulePutTime.setText(sdf1.format(timestamp));
            }
        }, beginTimestamp, endTimestamp);

        mDatePicker.setCancelable(false);// 不允许点击屏幕或物理返回键关闭
        mDatePicker.setScrollLoop(false);// 不允许循环滚动
        mDatePicker.setCanShowAnim(false);// 不显示动画
        mDatePicker.setCanShowPreciseTime(false);//不精确到时分秒---所有的时分秒都是0
        mDatePicker.show(beginTimestamp);
    }

    //设置数据
    public void setAdPlaceBeans(List<AdPlaceBean> placeBeans){
        placeAdapter.setNewData(placeBeans);

        //先判断类型然后进行对应的持久化数据展示
        switch (materielBean.adsensePositionId){
            case "adsensePositionVideo"://视屏素材
                initShiPinData();
                break;
            case "adsensePositionPicture"://图片素材
                initTuPianData();
                break;
            case "adsensePositionNaming"://冠名素材
                initGuanMingData();
                break;
            default://其他素材  移动终端
                initYiDongData();
                break;
        }

    }

    //计算[曝光  点击]数量
    private void appQueryMaterielPriceAuota(){
        // With no places there is no query, and the stored prices stay as they are.
        if (TextUtils.isEmpty(houseId)) return;

        Map<String, Object> map = new HashMap<>();
        // Cuts the trailing comma, so "h1,h2," is sent as "h1,h2".
        map.put("houseId", houseId.substring(0,houseId.length()-1));
        // Video material sends the local duration field, as the submit does. Other types send the
        // local field, and 0 is sent as "0".
        if (materielBean.adsensePositionId.equals("adsensePositionVideo")){
            map.put("duration", "" + duration);
        }else {
            if (duration != 0){
                map.put("duration", "" + duration);
            }else {
                map.put("duration", "" + 0);
            }
        }
        map.put("adsensePositionId", materielBean.adsensePositionId);

        // An empty quota is sent as "0".
        String money = edRuleQuota.getText().toString().trim();
        if (!TextUtils.isEmpty(money)){
            map.put("quota", money);
        }else {
            map.put("quota", "" + 0);
        }

        addSubscription(App.getmApi().appQueryMaterielPriceAuota(new HttpSubscriber<AdPlaceBean>() {
            @Override
            public void onFinished() {

            }

            @Override
            public void onNext(AdPlaceBean verfity) {
                // Mobile terminal replies carry parallel comma lists. The price whose consumption
                // type is "2" becomes priceOne (shown as 曝光) and the one of type "3" becomes
                // priceTwo (点击). Example: types "2,3" with prices "0.1,0.5" give 0.1 and 0.5.
                if (materielBean.typeId.equals("mobileTerminalAdsense")){//移动终端
                    String[] consumptionArray = verfity.consumptionType.split(",");
                    String[] stringsPrice = verfity.price.split(",");
                    for (int i = 0; i < consumptionArray.length; i++) {
                        if (consumptionArray[i].equals("2")) {
                            priceOne = stringsPrice[i];
                        } else if (consumptionArray[i].equals("3")) {
                            priceTwo = stringsPrice[i];
                        }
                    }

                    tvAdMoney.setText("曝光：" + priceOne + "元/次   点击：" + priceTwo + "元/次");
                } else {//其他素材
                    // Other types take the whole price string as priceOne and leave priceTwo as it
                    // was.
                    priceOne = verfity.price ;
                    tvAdMoney.setText(priceOne + "元/次");
                }

                // num is the play count the server returns for the current places, duration and
                // quota.
                tvPlayCounts.setText(verfity.num + "次");
            }
        },map));
    }


    //再次投放
    private void editDeliveryRules(){
        // Collects the rules into a form map and sends it through updateOnTheRules. The id,
        // materielId and the fixed type "2" identify the record being updated.
        Map<String, Object> map = new HashMap<>();
        map.put("id", materielBean.id);
        map.put("materielId",materielBean.materielId);
        map.put("type","2");
        if (duration != 0){
            map.put("duration", "" + duration);
        }else {
            map.put("duration", "" + 0);
        }

        map.put("startDate", tvRulePutTime.getText().toString().trim());

        String money = edRuleQuota.getText().toString().trim();
        if (!TextUtils.isEmpty(money)){
            map.put("quota", money);
        }else {
            map.put("quota", "" + 0);
        }
        // The three fixed types send one entry per place from the timeIndex slot. All other types
        // send every price slot of each place.
        boolean isClickTime = true;//判断这个素材的投放判断方式是否需要点位id和类型
        switch (materielBean.adsensePositionId){
            case "adsensePositionVideo"://视屏素材
            case "adsensePositionPicture"://图片素材
            case "adsensePositionNaming"://冠名素材
                isClickTime = false;
                break;
        }

        //整合数据
        List<AdPlaceBean> placeBeanList = placeAdapter.getData();
        List<PutOfRecordMaterielBean> listData = new ArrayList<>();
        // Example: a place with priceId "p1,p2" and consumptionType "2,3" yields the two entries
        // (p1, 2) and (p2, 3). The consumptionType list needs at least as many items as priceId.
        if (isClickTime){//选点位
            for (int i = 0; i < placeBeanList.size(); i++){
                AdPlaceBean placeBean = placeBeanList.get(i);
                String[] priceStr = placeBean.priceId.split(",");
                String[] consumptionStr = placeBean.consumptionType.split(",");
                for (int j = 0; j < priceStr.length; j++){
                    PutOfRecordMaterielBean bean = new PutOfRecordMaterielBean();
                    bean.setHouseId(placeBean.houseId);
                    bean.setAdsensePositionPriceId(priceStr[j]);
                    bean.setConsumptionType(consumptionStr[j]);
                    listData.add(bean);
                }
            }
        }else {
            // Example: a picture at 5 seconds has timeIndex 1, so a place with priceId "p1,p2"
            // sends only p2 together with its second consumption type.
            for (int i = 0; i < placeBeanList.size(); i++){
                AdPlaceBean placeBean = placeBeanList.get(i);
                String[] priceStr = placeBean.priceId.split(",");
                String[] consumptionStr = placeBean.consumptionType.split(",");
                PutOfRecordMaterielBean bean = new PutOfRecordMaterielBean();
                bean.setHouseId(placeBean.houseId);
                bean.setAdsensePositionPriceId(priceStr[timeIndex]);
                bean.setConsumptionType(consumptionStr[timeIndex]);
                listData.add(bean);
            }
        }

        // The whole entry list is sent as one JSON string under hjIdType.
        map.put("hjIdType", GsonUtils.getInstance().toJson(listData));

        // The audience fields start as "0" and are sent whenever they are non-empty.
        if (!TextUtils.isEmpty(sex)){
            map.put("gender",sex);
        }
        if (!TextUtils.isEmpty(age)){
            map.put("ageData",age);
        }
        if (!TextUtils.isEmpty(label)){
            map.put("interest",label);
        }

        // The HUD is dismissed in onCompleted or in onError.
        loading.showWithStatus();
        addSubscription(App.getmApi().updateOnTheRules(new Subscriber<HttpResult<BaseBean>>() {
            @Override
            public void onCompleted() {
                loading.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                loading.dismiss();
                T.showShort("网络连接失败");
            }

            @Override
            public void onNext(HttpResult<BaseBean> result){
                // A null result is ignored. A false state shows the server message.
                if (result != null) {
                    if (result.state) {

                        // accountBalance true posts "putManageRefresh" on EventBus and closes the
                        // hosting activity. False shows the server message in a dialog whose
                        // confirm button opens InvestMoneyActivity and closes the dialog.
                        if (result.data.accountBalance){
                            ToastUtils.showLong("投放成功");
                            EventBus.getDefault().post("putManageRefresh");
                            getActivity().finish();
                        }else {
                            AlertYesNoDialog dialog = new AlertYesNoDialog(getActivity());
                            dialog.setYesListener(v -> {
                                startActivity(InvestMoneyActivity.class);
                                dialog.getDialog().dismiss();
                            });
                            dialog.showConfimDialog(result.msg,"去充值","取消");
                        }
                    }  else {
                        T.showShort(result.msg);
                    }
                }
            }
        },map));
    }



    public Window getWindow() {
        return window;
    }

    //获取虚拟按键的高度
    public static int getNavigationBarHeight(Context context) {
        int result = 0;
        if (hasNavBar(context)) {
            Resources res = context.getResources();
            int resourceId = res.getIdentifier("navigation_bar_height", "dimen", "android");
            if (resourceId > 0) {
                result = res.getDimensionPixelSize(resourceId);
            }
        }
        LogUtils.e("虚拟键盘高度" + result);
        return result;
    }

    //判断是否存在虚拟按键栏
    public static boolean hasNavBar (Context context) {

        String manufacturer = DeviceUtils.getManufacturer();

        // For this manufacturer, a bar is reported when the real display is larger than the usable
        // area in width or height. Example: a real height of 2340 against a usable height of 2210
        // gives 130 > 0, so true.
        if (TextUtils.equals(manufacturer, "HUAWEI")) {
            // 华为设备
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display d = windowManager.getDefaultDisplay();

            DisplayMetrics realDisplayMetrics = new DisplayMetrics();
            d.getRealMetrics(realDisplayMetrics);

            int realHeight = realDisplayMetrics.heightPixels;
            int realWidth = realDisplayMetrics.widthPixels;

            DisplayMetrics displayMetrics = new DisplayMetrics();
            d.getMetrics(displayMetrics);

            int displayHeight = displayMetrics.heightPixels;
            int displayWidth = displayMetrics.widthPixels;

            return (realWidth - displayWidth) > 0 || (realHeight - displayHeight) > 0;
        } else if (TextUtils.equals(manufacturer, "Xiaomi")) {
            // 小米设备
            boolean haveSetting = false;
            // Here a bar is reported only when the device has neither a permanent menu key nor a
            // back key.
            boolean hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
            boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
            haveSetting = hasMenuKey || hasBackKey;
            return !haveSetting;
        } else {
            // 其他设备
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                // 比较屏幕实际尺寸与可用尺寸
                WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                Display display = windowManager.getDefaultDisplay();
                Point size = new Point();
                Point realSize = new Point();
                display.getSize(size);
                display.getRealSize(realSize);
                return realSize.y != size.y;
            } else {
                // Before API 17, having no permanent menu key and no back key counts as a bar.
                boolean menu = ViewConfiguration.get(context).hasPermanentMenuKey();
                boolean back = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
                return !menu && !back;
            }
        }
    }

    /**
     * Splits on commas and keeps the first occurrence of each piece in order, joined with no
     * separator. Example: "a,b,a" gives "ab".
     */
    static String sub(String s) {
        StringBuffer sb = new StringBuffer();
        List<String> list = new ArrayList<>();
        String arr[] = s.split(",");//多个id用逗号隔开
        for (int i = 0; i < arr.length; i++) {
            if (!list.contains(arr[i])) {
                sb.append(arr[i]);
                list.add(arr[i]);
            }
        }

        return sb.toString();

    }




}
