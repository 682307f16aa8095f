/*
 * Collects filter choices for a transaction list and returns them to the calling screen as a
 * result. There are three payment-mode checkboxes, eight ad-type checkboxes and a start/end date
 * pair. Ad-type boxes feed consumeMap through listener2 as they are toggled, and the date pickers
 * write startDate and endDate as each date is picked. The confirm button then reads all of this
 * state, turns it into comma-separated codes, checks that the dates come as a pair, and finishes
 * with result code 1001.
 */
package com.dd2007.app.shengyijing.ui.activity.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.ui.BaseActivity;
import com.dd2007.app.shengyijing.utils.DateFormatUtils;
import com.dd2007.app.shengyijing.utils.StringUtil;
import com.dd2007.app.shengyijing.utils.T;
import com.dd2007.app.shengyijing.widget.datePicker.CustomDatePicker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ScreeningActivity extends BaseActivity {

    @BindView(R.id.rb_wechat)
    CheckBox rbWechat;
    @BindView(R.id.rb_ali)
    CheckBox rbAli;
    @BindView(R.id.rb_remit)
    CheckBox rbRemit;
    @BindView(R.id.rb_img_adv)
    CheckBox rbImgAdv;
    @BindView(R.id.rb_video_adv)
    CheckBox rbVideoAdv;
    @BindView(R.id.rb_guanming_adv)
    CheckBox rbGuanmingAdv;
    @BindView(R.id.rb_splash_adv)
    CheckBox rbSplashAdv;
    @BindView(R.id.rb_main_banner_adv)
    CheckBox rbMainBannerAdv;
    @BindView(R.id.rb_other_banner_adv)
    CheckBox rbOtherBannerAdv;
    @BindView(R.id.rb_detail_adv)
    CheckBox rbDetailAdv;
    @BindView(R.id.rb_pop_adv)
    CheckBox rbPopAdv;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_end)
    TextView tvEnd;

    /**
     * Rebuilt from scratch on each confirm, so earlier presses leave nothing behind.
     */
    private String rechargeMode = "";
    private String adsensePositionId;
    private String startDate;
    private String endDate;
    //消费类型
    private List<CheckBox> consumeList;
    /**
     * Holds only the ad-type boxes that are currently checked, keyed by box, with the box's
     * trimmed label as value; confirm reads only the values.
     */
    private Map<CheckBox, String> consumeMap;

    /**
     * A checked box stores its label. An unchecked box is removed only if it has a non-empty
     * stored label, so boxes that were never checked are left alone.
     */
    private CompoundButton.OnCheckedChangeListener listener2 = (buttonView, isChecked) -> {
        if (isChecked) {
            consumeMap.put((CheckBox) buttonView, buttonView.getText().toString().trim());
        } else {
            if (StringUtil.checkStr(consumeMap.get(buttonView))) {
                consumeMap.remove(buttonView);
            }
        }
    };


    @Override
    protected void initUiAndListener() {
        initRadios();
        setTitle("筛选");
        // Listeners are attached before consumeMap exists. This works because attaching a listener
        // does not fire it, so the map is in place before any user toggle arrives.
        for (CheckBox box : consumeList) {
            box.setOnCheckedChangeListener(listener2);
        }
        consumeMap = new HashMap<>();
    }

    @OnClick({R.id.fl_start_time, R.id.fl_end_time, R.id.tv_ensure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_start_time:
                initDatePicker(startDate, tvStart);
                break;
            case R.id.fl_end_time:
                // Both pickers receive startDate, so once a start is chosen the end picker opens
                // from that start rather than from the fallback date.
                initDatePicker(startDate, tvEnd);
                break;
            case R.id.tv_ensure:
                rechargeMode = "";
                // Each checked payment box appends its code and a comma, in the fixed order 1, 3,
                // 2. For example, rbWechat plus rbRemit gives "1,2,", and the trailing comma is
                // cut before sending.
                if (rbWechat.isChecked()) {
                    rechargeMode += "1,";
                }
                if (rbAli.isChecked()) {
                    rechargeMode += "3,";
                }
                if (rbRemit.isChecked()) {
                    rechargeMode += "2,";
                }
                StringBuffer sb = new StringBuffer();
                Collection<String> cl = consumeMap.values();
                adsensePositionId = null;
                if (cl.size() > 0) {
                    // The labels must match these case strings exactly; a label with no matching
                    // case adds nothing. The order of codes follows HashMap iteration, not the
                    // order of the checkboxes.
                    for (String t : cl) {
                        switch (t) {
                            case "图片广告":
                                sb.append("adsensePositionPicture,");
                                break;
                            case "视频广告":
                                sb.append("adsensePositionVideo,");
                                break;
                            case "冠名广告":
                                sb.append("adsensePositionNaming,");
                                break;
                            case "启动页广告":
                                sb.append("adsensePositionStartPage,");
                                break;
                            case "首页轮播图":
                                sb.append("syadsensePositionRotaryPlantingMap,");
                                break;
                            case "详情页广告":
                                sb.append("adsensePositionDetailspage,");
                                break;
                            case "弹窗广告":
                                sb.append("adsensePositionPopup,");
                                break;
                            case "插播轮播图广告":
                                sb.append("xqadsensePositionRotaryPlantingMap,");
                                break;
                        }
                    }
                    // Drops the trailing comma. For example, image plus video gives
                    // "adsensePositionPicture,adsensePositionVideo". With nothing checked,
                    // adsensePositionId stays null.
                    adsensePositionId = sb.substring(0, sb.length() - 1);
                }

                // A date range must be complete or absent. One date without the other shows a
                // toast and returns without finishing, while both empty passes through.
                if (StringUtil.checkStr(startDate) && !StringUtil.checkStr(endDate)) {
                    T.showShort("请选择结束时间");
                    return;
                } else if (!StringUtil.checkStr(startDate) && StringUtil.checkStr(endDate)) {
                    T.showShort("请选择开始时间");
                    return;
                }
                // The intent only carries extras back through setResult; the activity class named
                // on it is not started here.
                Intent intent = new Intent(this, MoneyDetailActivity.class);
                if (!TextUtils.isEmpty(rechargeMode)) {
                    intent.putExtra("rechargeMode", rechargeMode.substring(0, rechargeMode.length() - 1));
                } else {
                    intent.putExtra("rechargeMode", "");
                }
                intent.putExtra("adsensePositionId", adsensePositionId);
                intent.putExtra("startDate", startDate);
                intent.putExtra("endDate", endDate);
                setResult(1001, intent);
                finish();

                break;
        }
    }

    private void initDatePicker(String startTime, final TextView dtext) {
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        long beginTimestamp = new Date().getTime();
        // The first bound is the chosen start date at midnight, or a fixed fallback date when none
        // is set yet; the second bound is the current time. The picker opens at the first bound.
        long endTimestamp = StringUtil.checkStr(startTime) ? DateFormatUtils.str2Long(startTime + " 00:00", true) : DateFormatUtils.str2Long("2018-09-19 00:00", true);
        final CustomDatePicker datePicker = new CustomDatePicker(this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                String time = sdf.format(new Date(timestamp));
                dtext.setText(time);
                // Which field receives the picked date is decided by the target view's id, so any
                // TextView other than tvStart writes endDate.
                if (dtext.getId() == R.id.tv_start) {
                    startDate = time;
                } else {
                    endDate = time;
                }
            }
        }, endTimestamp, beginTimestamp);
        // 不允许点击屏幕或物理返回键关闭
        datePicker.setCancelable(false);
        // 不允许循环滚动
        datePicker.setScrollLoop(false);
        // 不允许滚动动画
        datePicker.setCanShowAnim(false);
        // 不显示时和分
        datePicker.setCanShowPreciseTime(false);
        datePicker.show(endTimestamp);
    }

    //广告类型
    private void initRadios() {
        // Lists only the eight ad-type boxes; the payment boxes get no listener and are read
        // directly on confirm.
        consumeList = new ArrayList<>();
        consumeList.add(rbImgAdv);
        consumeList.add(rbVideoAdv);
        consumeList.add(rbGuanmingAdv);
        consumeList.add(rbSplashAdv);
        consumeList.add(rbMainBannerAdv);
        consumeList.add(rbOtherBannerAdv);
        consumeList.add(rbDetailAdv);
        consumeList.add(rbPopAdv);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_screening;
    }

    @Override
    protected void initData() {

    }
}
