/*
 * The constructor builds the whole dialog at once: a cancel/confirm bar, a DatePicker bounded to
 * the range and a 24-hour TimePicker, anchored at the bottom of the screen. show seeds both
 * pickers from a clamped timestamp. On confirm, selectedTime rebuilds milliseconds from the
 * pickers and hands them to the callback before the dialog is dismissed. The canShowPreciseTime
 * flag decides both whether the time picker is visible and whether hour and minute count in the
 * result.
 */
package com.dd2007.app.shengyijing.widget.datePicker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import java.util.Calendar;

/**
 * 日期（可带时分）选择对话框，可选范围为构造时给的 [beginTimestamp, endTimestamp]。
 * 点 "确定" 时把所选时间（超出范围时取最近的边界）交给 Callback。
 * <ul>
 * <li>setCanShowPreciseTime(false)：只选日期，时分为 0</li>
 * <li>setCanShowPreciseTime(true)：日期和时分</li>
 * <li>onlyShowPreciseTime()：show 之后调用，只显示时分（日期固定为开始时间那天）</li>
 * </ul>
 */
public class CustomDatePicker {

    /** 选定时间后回调（毫秒时间戳） */
    public interface Callback {
        void onTimeSelected(long timestamp);
    }

    private final Callback callback;
    private final long beginTime;
    private final long endTime;
    private final Dialog mPickerDialog;
    private final DatePicker datePicker;
    private final TimePicker timePicker;
    private boolean canShowPreciseTime;

    public CustomDatePicker(Context context, Callback callback, long beginTimestamp, long endTimestamp) {
        this.callback = callback;
        // min/max lets the two bounds arrive in either order; both ends of the range are
        // inclusive.
        this.beginTime = Math.min(beginTimestamp, endTimestamp);
        this.endTime = Math.max(beginTimestamp, endTimestamp);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        Button cancel = new Button(context);
        cancel.setText("取消");
        Button confirm = new Button(context);
        confirm.setText("确定");
        View space = new View(context);
        bar.addView(cancel);
        // The weight-1 spacer pushes cancel to the left edge and confirm to the right.
        bar.addView(space, new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(confirm);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        datePicker = new DatePicker(context);
        // setMinDate after setMaxDate could be refused when the old max lies before the new min,
        // so widen first.
        datePicker.setMaxDate(endTime);
        datePicker.setMinDate(beginTime);
        root.addView(datePicker, centered());

        timePicker = new TimePicker(context);
        timePicker.setIs24HourView(true);
        root.addView(timePicker, centered());

        mPickerDialog = new Dialog(context);
        mPickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mPickerDialog.setContentView(root);
        Window window = mPickerDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
        }

        cancel.setOnClickListener(v -> mPickerDialog.dismiss());
        confirm.setOnClickListener(v -> {
            if (callback != null) {
                // The pickers are read at click time, so the callback gets whatever is on screen
                // when confirm is tapped.
                callback.onTimeSelected(selectedTime());
            }
            mPickerDialog.dismiss();
        });
    }

    /** false 时点外部和返回键都不能关闭 */
    public void setCancelable(boolean cancelable) {
        mPickerDialog.setCancelable(cancelable);
    }

    /** 滚轮是否循环：系统日期/时间控件不循环滚动，这里只接受设置 */
    public void setScrollLoop(boolean canLoop) {
    }

    /** 是否显示弹出动画 */
    public void setCanShowAnim(boolean canShowAnim) {
        Window window = mPickerDialog.getWindow();
        if (window != null && !canShowAnim) {
            // Style 0 turns window animations off; passing true leaves the window's current
            // animations as they are.
            window.setWindowAnimations(0);
        }
    }

    /** true 时可选时和分，false 时只选日期 */
    public void setCanShowPreciseTime(boolean canShowPreciseTime) {
        this.canShowPreciseTime = canShowPreciseTime;
        // GONE also frees the picker's space, so the dialog gets shorter.
        timePicker.setVisibility(canShowPreciseTime ? View.VISIBLE : View.GONE);
    }

    /** 显示对话框，初始选中 timestamp（限定在可选范围内） */
    public void show(long timestamp) {
        Calendar calendar = Calendar.getInstance();
        // Clamping first makes the pickers open on a legal moment: a timestamp before beginTime
        // opens on beginTime's day, hour and minute.
        calendar.setTimeInMillis(clamp(timestamp));
        datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        timePicker.setHour(calendar.get(Calendar.HOUR_OF_DAY));
        timePicker.setMinute(calendar.get(Calendar.MINUTE));
        // This makes the date picker visible again after onlyShowPreciseTime hid it, so a
        // time-only dialog needs onlyShowPreciseTime after every show.
        datePicker.setVisibility(View.VISIBLE);
        mPickerDialog.show();
    }

    /** 只显示时分选择（日期不变） */
    public void onlyShowPreciseTime() {
        // The hidden date picker keeps the date that show set, and selectedTime still reads that
        // date.
        datePicker.setVisibility(View.GONE);
        setCanShowPreciseTime(true);
    }

    public Dialog getmPickerDialog() {
        return mPickerDialog;
    }

    private long selectedTime() {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes seconds and milliseconds, so results fall on whole minutes, or on
        // midnight in the default time zone for date-only picks.
        calendar.clear();
        if (canShowPreciseTime) {
            calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                    timePicker.getHour(), timePicker.getMinute());
            // The precise result is clamped to the exact range: if the range starts at 10:30,
            // picking 09:00 on that day returns 10:30.
            return clamp(calendar.getTimeInMillis());
        }
        calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        long day = calendar.getTimeInMillis();
        // A date-only pick counts as that whole day, so the start day stays choosable even when
        // the range begins later in it.
        Calendar begin = Calendar.getInstance();
        begin.setTimeInMillis(beginTime);
        begin.set(Calendar.HOUR_OF_DAY, 0);
        begin.set(Calendar.MINUTE, 0);
        begin.set(Calendar.SECOND, 0);
        begin.set(Calendar.MILLISECOND, 0);
        // If beginTime is 10:30 on some day, picking that day returns its 00:00, earlier than
        // beginTime; the upper bound still cuts at endTime itself.
        return Math.max(begin.getTimeInMillis(), Math.min(day, endTime));
    }

    private long clamp(long time) {
        return Math.max(beginTime, Math.min(time, endTime));
    }

    /**
     * Each picker wraps its content and is centred horizontally in the vertical root.
     */
    private static LinearLayout.LayoutParams centered() {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        return lp;
    }
}
