/*
 * Dialog with a date picker that reports the chosen day as a yyyy-MM-dd string through
 * OnSelectMapClickListener. The Builder takes an optional start date, and create() inflates the
 * layout, sizes the window, opens the picker on today and wires the confirm button. With no start
 * date, any day is passed on. Otherwise only a day strictly after the start date is passed on and
 * closes the dialog, while an earlier or equal day shows a toast and keeps it open.
 */
package com.dd2007.app.shengyijing.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.utils.T;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class SelectTimeDialog extends Dialog {

    private String startDate = "";

    public SelectTimeDialog(Context context) {
        super(context);
    }

    public SelectTimeDialog(Context context, String startDate, int theme) {
        super(context, theme);
        this.startDate = startDate;
    }

    public static class Builder {

        private Context context;
        private OnSelectMapClickListener mListener;
        private String startDate;

        /**
         * startDate may be null or empty to allow any day; otherwise it must be in yyyy-MM-dd
         * form, or the confirm check fails to parse it.
         */
        public Builder(Context context, String startDate) {
            this.context = context;
            this.startDate = startDate;
        }

        public Builder setmListener(OnSelectMapClickListener mListener) {
            this.mListener = mListener;
            return this;
        }

        public SelectTimeDialog create() {

            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            final SelectTimeDialog dialog = new SelectTimeDialog(context, startDate,
                    R.style.NPDialog);
            View mView = inflater.inflate(R.layout.select_time, null);
            dialog.addContentView(mView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            Window window = dialog.getWindow();
            Activity activity = (Activity) context;
            WindowManager wm = activity.getWindowManager();
            WindowManager.LayoutParams p = window.getAttributes();
            window.setGravity(Gravity.CENTER);
            // The window takes 70% of the display width, as in the map dialog, for example 1080 px
            // gives 756 px.
            p.width = (int) (wm.getDefaultDisplay().getWidth() * 0.7);
            window.setAttributes(p);

            DatePicker datePicker = (DatePicker) mView.findViewById(R.id.date_picker);
            TextView tv_confirm = (TextView) mView.findViewById(R.id.tv_confirm);
            // Only the spinner part of the picker is shown.
            datePicker.setCalendarViewShown(false);

            Calendar calendar = new Calendar() {
                @Override
                protected void computeTime() {

                }

                @Override
                protected void computeFields() {

                }

                @Override
                public void add(int field, int amount) {

                }

                @Override
                public void roll(int field, boolean up) {

                }

                @Override
                public int getMinimum(int field) {
                    return 0;
                }

                @Override
                public int getMaximum(int field) {
                    return 0;
                }

                @Override
                public int getGreatestMinimum(int field) {
                    return 0;
                }

                @Override
                public int getLeastMaximum(int field) {
                    return 0;
                }
            };
            Date date = new Date();
            SimpleDateFormat dateformat1 = new SimpleDateFormat("yyyy-MM-dd");
            String nowDate = dateformat1.format(date);
            // Today's date is split into year, month and day parts; the month is reduced by one
            // because Calendar months are zero-based, so "03" becomes 2.
            String date1[] = nowDate.split("-");
            calendar.set(Calendar.YEAR, Integer.parseInt(date1[0]));
            calendar.set(Calendar.MONTH, Integer.parseInt(date1[1]) - 1);
            calendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(date1[2]));

            calendar.setTimeInMillis(System.currentTimeMillis());
            // No change listener is given; the chosen day is read from the picker only when
            // confirm is tapped.
            datePicker.init(calendar.get(calendar.YEAR), calendar.get(calendar.MONTH), calendar.get(calendar.DAY_OF_MONTH), null);

            tv_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StringBuffer stringBuffer = new StringBuffer();
                    // getMonth is zero-based, hence +1, and zero padding keeps the string in the
                    // same yyyy-MM-dd shape the start date is parsed with; a picker month of 2 and
                    // day 5 becomes "-03-05".
                    stringBuffer.append(String.format("%d-%02d-%02d", datePicker.getYear(), datePicker.getMonth() + 1, datePicker.getDayOfMonth()));
                    if (StringUtils.isEmpty(startDate)) {
                        mListener.selectMap(stringBuffer.toString());
                        dialog.cancel();
                    } else {
                        try {
                            Date startTime = dateformat1.parse(startDate);
                            Date endTime = dateformat1.parse(stringBuffer.toString());
                            // The check is strict, so picking the same day as the start date is
                            // rejected with the toast, just like an earlier day.
                            if (endTime.getTime() > startTime.getTime()) {
                                mListener.selectMap(stringBuffer.toString());
                                dialog.cancel();
                            } else if (endTime.getTime() <=  startTime.getTime()){
                                T.showShort("结束时间不能小于开始时间");
                            }
                        } catch (ParseException e) {
                            // On a parse failure the listener is not called and the dialog stays
                            // open.
                            e.printStackTrace();
                        }
                    }

                }
            });
            return dialog;
        }
    }

    public interface OnSelectMapClickListener {
        void selectMap(String time);
    }
}
