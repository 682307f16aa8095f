/*
 * Lets the user edit a store's opening hours as up to three HH:mm time ranges and choose its open
 * weekdays, then returns the edited StoreBean. initData reads the bean from the launching intent,
 * splits businessHours into the six bound fields and row visibility, and ticks the day boxes,
 * whose shared listener keeps weekBuffer as a sorted, repeat-free string of day digits. Tapping a
 * time label opens a picker through initDatePicker, bounded by the neighbouring range values, and
 * the picker callback writes the chosen time back into the matching field. The confirm button
 * joins the complete ranges, copies weekBuffer into businessWeek and finishes with result code
 * 1003 and the bean under "data".
 */
package com.dd2007.app.shengyijing.ui.activity.store;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.bean.StoreBean;
import com.dd2007.app.shengyijing.ui.BaseActivity;
import com.dd2007.app.shengyijing.utils.DateFormatUtils;
import com.dd2007.app.shengyijing.utils.StringUtil;
import com.dd2007.app.shengyijing.utils.T;
import com.dd2007.app.shengyijing.widget.datePicker.CustomDatePicker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TreeSet;

public class ChooseVisitTimeActivity extends BaseActivity {


    @BindView(R.id.tv_start_1)
    TextView tvStart1;
    @BindView(R.id.tv_end_1)
    TextView tvEnd1;
    @BindView(R.id.ll_2)
    LinearLayout ll2;
    @BindView(R.id.tv_start_2)
    TextView tvStart2;
    @BindView(R.id.tv_end_2)
    TextView tvEnd2;
    @BindView(R.id.ll_3)
    LinearLayout ll3;
    @BindView(R.id.tv_start_3)
    TextView tvStart3;
    @BindView(R.id.tv_end_3)
    TextView tvEnd3;

    /**
     * Each range bound holds an "HH:mm" string from the bean or the picker; null or empty means
     * not chosen, which the click guards test with StringUtil.checkStr.
     */
    private String start1 = null;
    private String end1 = null;
    private String start2 = null;
    private String end2 = null;
    private String start3 = null;
    private String end3 = null;

    /**
     * Bean read from the "data" extra; it is edited in place and sent back as the result.
     */
    private StoreBean dataBean;
    @BindView(R.id.cb_1)
    CheckBox cb1;
    @BindView(R.id.cb_2)
    CheckBox cb2;
    @BindView(R.id.cb_3)
    CheckBox cb3;
    @BindView(R.id.cb_4)
    CheckBox cb4;
    @BindView(R.id.cb_5)
    CheckBox cb5;
    @BindView(R.id.cb_6)
    CheckBox cb6;
    @BindView(R.id.cb_7)
    CheckBox cb7;


    /**
     * One listener serves all seven day boxes and tells them apart by view id.
     */
    @Override
    protected void initUiAndListener() {
        setTitle("营业时间");
        cb1.setOnCheckedChangeListener(listener);
        cb2.setOnCheckedChangeListener(listener);
        cb3.setOnCheckedChangeListener(listener);
        cb4.setOnCheckedChangeListener(listener);
        cb5.setOnCheckedChangeListener(listener);
        cb6.setOnCheckedChangeListener(listener);
        cb7.setOnCheckedChangeListener(listener);

    }

    /**
     * Chosen weekdays as digit characters, '1' for cb_1 through '7' for cb_7, kept sorted and
     * without repeats by the listener, e.g. "135".
     */
    private StringBuffer weekBuffer = new StringBuffer();

    @Override
    protected void initData() {
        if (getIntent() != null) {
            dataBean = (StoreBean) getIntent().getSerializableExtra("data");
            // businessHours is a comma-separated list of start-end pairs, e.g.
            // "09:00-12:00,14:00-18:00" gives two entries and shows row 2 but hides row 3; entries
            // past the third are not read.
            String hours = dataBean.businessHours;
            if (StringUtil.checkStr(hours)) {
                List<String> list = new ArrayList();
                if (hours.contains(",")) {
                    list.addAll(Arrays.asList(hours.split(",")));
                } else {
                    list.add(hours);
                }
                if (!list.isEmpty()) {
                    if (list.size() == 1) {
                        ll2.setVisibility(View.GONE);
                        ll3.setVisibility(View.GONE);
                        // Each entry is split on '-', so "09:00-12:00" gives start "09:00" and end
                        // "12:00"; an entry without '-' throws ArrayIndexOutOfBoundsException at
                        // index 1.
                        start1 = list.get(0).split("-")[0];
                        end1 = list.get(0).split("-")[1];
                    } else if (list.size() == 2) {
                        ll2.setVisibility(View.VISIBLE);
                        ll3.setVisibility(View.GONE);
                        start1 = list.get(0).split("-")[0];
                        end1 = list.get(0).split("-")[1];
                        start2 = list.get(1).split("-")[0];
                        end2 = list.get(1).split("-")[1];
                    } else {
                        ll2.setVisibility(View.VISIBLE);
                        ll3.setVisibility(View.VISIBLE);
                        start1 = list.get(0).split("-")[0];
                        end1 = list.get(0).split("-")[1];
                        start2 = list.get(1).split("-")[0];
                        end2 = list.get(1).split("-")[1];
                        start3 = list.get(2).split("-")[0];
                        end3 = list.get(2).split("-")[1];
                    }
                    // Bounds that were not filled show the placeholder labels, so hidden rows also
                    // start with consistent text.
                    tvStart1.setText(StringUtil.checkStr(start1) ? start1 : "开始时间");
                    tvEnd1.setText(StringUtil.checkStr(end1) ? end1 : "结束时间");
                    tvStart2.setText(StringUtil.checkStr(start2) ? start2 : "开始时间");
                    tvEnd2.setText(StringUtil.checkStr(end2) ? end2 : "结束时间");
                    tvStart3.setText(StringUtil.checkStr(start3) ? start3 : "开始时间");
                    tvEnd3.setText(StringUtil.checkStr(end3) ? end3 : "结束时间");

                }
            }


            // The full-week string ticks all seven boxes directly; any other value is scanned one
            // character at a time and each Chinese day numeral ticks its box. setChecked fires the
            // listener when the state changes, so these calls are also what fill weekBuffer.
            if (StringUtil.checkStr(dataBean.businessWeek)) {
                if (dataBean.businessWeek.equals("周一,周二,周三,周四,周五,周六,周日")) {
                    cb1.setChecked(true);
                    cb2.setChecked(true);
                    cb3.setChecked(true);
                    cb4.setChecked(true);
                    cb5.setChecked(true);
                    cb6.setChecked(true);
                    cb7.setChecked(true);
                } else {
                    StringBuffer sb = new StringBuffer(dataBean.businessWeek);
                    for (int i = 0;i<sb.length();i++){
                        char c =sb.charAt(i);
                        switch (c){
                            case '一':
                                cb1.setChecked(true);
                                break;
                            case '二':
                                cb2.setChecked(true);
                                break;
                            case '三':
                                cb3.setChecked(true);
                                break;
                            case '四':
                                cb4.setChecked(true);
                                break;
                            case '五':
                                cb5.setChecked(true);
                                break;
                            case '六':
                                cb6.setChecked(true);
                                break;
                            case '日':
                                cb7.setChecked(true);
                                break;
                        }
                    }
                }
            }
        }
    }

    /**
     * c holds the character code of the box's digit, so it can be appended as a char and compared
     * directly with weekBuffer's characters.
     */
    private CompoundButton.OnCheckedChangeListener listener = (buttonView, isChecked) -> {
        int c;

        switch (buttonView.getId()) {
            case R.id.cb_1:
                c = '1';
                break;
            case R.id.cb_2:
                c = '2';
                break;
            case R.id.cb_3:
                c = '3';
                break;
            case R.id.cb_4:
                c = '4';
                break;
            case R.id.cb_5:
                c = '5';
                break;
            case R.id.cb_6:
                c = '6';
                break;
            case R.id.cb_7:
                c = '7';
                break;
            default:
                c = '0';
                break;
        }
        // Checking appends the digit, then rebuilds the buffer from a TreeSet so it stays sorted
        // and repeat-free: with "35", checking cb_1 gives "351", then "135".
        if (isChecked) {
            Set<String> set = new TreeSet<>();
            weekBuffer.append(((char) c));
            for (int i = 0; i < weekBuffer.length(); i++) {
                set.add(String.valueOf(weekBuffer.charAt(i)));
            }
            weekBuffer.delete(0, weekBuffer.length());
            for (String s : set) {
                weekBuffer.append(s);
            }
        } else {
            // Unchecking removes the matching digit; as the buffer holds no repeats, at most one
            // character matches.
            for (int i = 0; i < weekBuffer.length(); i++) {
                if (weekBuffer.charAt(i) == c) {
                    weekBuffer.deleteCharAt(i);
                }
            }
        }
    };

    @Override
    protected int initContentView() {
        return R.layout.activity_choose_visit_time;
    }


    /**
     * Routes clicks on the add and remove icons, the six time labels and the confirm button.
     */
    @OnClick({R.id.iv_add, 2131296800, R.id.tv_start_1, R.id.tv_end_1, R.id.iv_move1, R.id.tv_start_2, R.id.tv_end_2,
            R.id.tv_ensure, R.id.tv_start_3, R.id.tv_end_3, R.id.iv_move2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_add:
                // iv_add reveals the next hidden row only when the last visible row has both
                // bounds and its end is not 23:59, since no later time would be left for another
                // range.
                if (ll2.getVisibility() == View.GONE) {

                    if (tvEnd1.getText().toString().equals("23:59")) {
                        T.showShort("无法继续添加时间段");
                        return;
                    }
                    if (!StringUtil.checkStr(start1) || !StringUtil.checkStr(end1)) {
                        T.showShort("请先完善当前时间段");
                    } else {
                        ll2.setVisibility(View.VISIBLE);
                    }
                } else {

                    if (tvEnd2.getText().toString().equals("23:59")) {
                        T.showShort("无法继续添加时间段");
                        return;
                    }

                    if (!StringUtil.checkStr(start2) || !StringUtil.checkStr(end2)) {
                        T.showShort("请先完善当前时间段");
                    } else {
                        ll3.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case R.id.iv_move1:
                // Row 2 can be removed only after row 3, so the visible rows stay contiguous;
                // removing a row clears both its fields and its labels.
                if (ll3.getVisibility() == View.VISIBLE) {
                    T.showShort("请先删除第三个时间段");
                    return;
                }
                start2 = "";
                tvStart2.setText("开始时间");
                end2 = "";
                tvEnd2.setText("结束时间");
                ll2.setVisibility(View.GONE);
                break;
            case R.id.iv_move2:
                start3 = "";
                tvStart3.setText("开始时间");
                end3 = "";
                tvEnd3.setText("结束时间");
                ll3.setVisibility(View.GONE);
                break;
            // Each label opens the picker with bounds that keep the ranges in order, e.g. end 1
            // may lie between start 1 and start 2, or 23:59 when start 2 is empty; the type code
            // tells the callback which field to set.
            case R.id.tv_start_1:
                initDatePicker(start1, end1, tvStart1, 0);
                break;
            case R.id.tv_end_1:
                if (!StringUtil.checkStr(start1)) {
                    T.showShort("请先选择开始时间！");
                    return;
                }
                initDatePicker(start1, start2, tvEnd1, 1);
                break;
            case R.id.tv_start_2:
                // Each bound can be picked only after the earlier ones are set, so every lower
                // limit passed below is filled except for start 1, which type 0 ignores anyway.
                if (!StringUtil.checkStr(start1) || !StringUtil.checkStr(end1)) {
                    T.showShort("请先完善第一个时间区间！");
                    return;
                }
                initDatePicker(end1, end2, tvStart2, 2);
                break;
            case R.id.tv_end_2:
                if (!StringUtil.checkStr(start1) || !StringUtil.checkStr(end1) || !StringUtil.checkStr(start2)) {
                    T.showShort("请先选择开始时间！");
                    return;
                }
                initDatePicker(start2, start3, tvEnd2, 3);
                break;
            case R.id.tv_start_3:
                if (!StringUtil.checkStr(start2) || !StringUtil.checkStr(end2)) {
                    T.showShort("请先完善第二个时间区间！");
                    return;
                }
                initDatePicker(end2, end3, tvStart3, 4);
                break;
            case R.id.tv_end_3:
                if (!StringUtil.checkStr(start2) || !StringUtil.checkStr(end2) || !StringUtil.checkStr(start3)) {
                    T.showShort("请先选择开始时间！");
                    return;
                }
                initDatePicker(start3, "23:59", tvEnd3, 5);
                break;
            case R.id.tv_ensure:

                // Only rows with both bounds set are kept, then joined with commas, e.g.
                // "09:00-12:00,14:00-18:00", the same form initData parses.
                List<String> list = new ArrayList<>();
                if (StringUtil.checkStr(start1) && StringUtil.checkStr(end1)) {
                    list.add(start1 + "-" + end1);
                }
                if (StringUtil.checkStr(start2) && StringUtil.checkStr(end2)) {
                    list.add(start2 + "-" + end2);
                }
                if (StringUtil.checkStr(start3) && StringUtil.checkStr(end3)) {
                    list.add(start3 + "-" + end3);
                }
                // With no complete row the bean is not touched yet and the screen stays open.
                if (list.isEmpty()) {
                    T.showShort("请选择上门时间段");
                    return;
                }
                for (int i = 0; i < list.size(); i++) {
                    if (i == 0) {
                        dataBean.businessHours = list.get(i);
                    } else {
                        dataBean.businessHours += "," + list.get(i);
                    }
                }
                // The days are stored as weekBuffer's digit string, e.g. "12345"; an empty
                // selection stops before the result is set.
                dataBean.businessWeek = weekBuffer.toString();
                if (!StringUtil.checkStr(dataBean.businessWeek)){
                    T.showShort("请完善工作日选择");
                    return;
                }
                if (!StringUtil.checkStr(dataBean.businessHours)){
                    T.showShort("请完善工作时间选择");
                    return;
                }
                // The caller gets the edited bean under "data" with result code 1003.
                Intent intent = new Intent();
                intent.putExtra("data", dataBean);
                setResult(1003, intent);
                finish();
                break;
        }
    }


    /**
     * Turns both bounds into epoch millis on one fixed calendar day, so only the time of day
     * matters, and opens the picker limited to that window; an empty start means 00:00 and an
     * empty end 23:59. Type 0 always starts at 00:00, so the first start can be moved earlier than
     * its current value.
     */
    private void initDatePicker(String start, String end, TextView textView, int type) {
        final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        final long beginTime;
        final long endTime;
        if (!StringUtil.checkStr(start)) {
            beginTime = DateFormatUtils.str2Long("2019-09-19 00:00", true);
        } else {
            if (type==0){
                beginTime = DateFormatUtils.str2Long("2019-09-19 00:00", true);
            }else {
                beginTime = DateFormatUtils.str2Long("2019-09-19 " + start, true);
            }
        }
        if (!StringUtil.checkStr(end)) {
            endTime = DateFormatUtils.str2Long("2019-09-19 23:59", true);
        } else {
            endTime = DateFormatUtils.str2Long("2019-09-19 " + end, true);
        }
        // The picker returns millis; formatting them and taking the part after the space yields
        // "HH:mm", which goes to both the label and the field chosen by type 0 to 5.
        CustomDatePicker customDatePicker = new CustomDatePicker(this, time -> {
            String newTime = format.format(new Date(time));
            textView.setText(newTime.split(" ")[1]);
            switch (type) {
                case 0:
                    start1 = newTime.split(" ")[1];
                    break;
                case 1:
                    end1 = newTime.split(" ")[1];
                    break;
                case 2:
                    start2 = newTime.split(" ")[1];
                    break;
                case 3:
                    end2 = newTime.split(" ")[1];
                    break;
                case 4:
                    start3 = newTime.split(" ")[1];
                    break;
                case 5:
                    end3 = newTime.split(" ")[1];
                    break;
                default:
                    break;
            }
        }, beginTime, endTime);
        customDatePicker.setCancelable(false);
        customDatePicker.setScrollLoop(false);
        customDatePicker.setCanShowAnim(false);
        customDatePicker.setCanShowPreciseTime(true);
        // The picker opens at the lower bound; onlyShowPreciseTime is applied only once its dialog
        // is confirmed to be showing.
        customDatePicker.show(beginTime);
        Dialog dialog = customDatePicker.getmPickerDialog();
        if (dialog != null && dialog.isShowing()) {
            customDatePicker.onlyShowPreciseTime();
        }
    }

}
