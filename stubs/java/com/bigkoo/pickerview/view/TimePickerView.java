// Stand-in for Android-PickerView's com.bigkoo.pickerview.view.TimePickerView.
package com.bigkoo.pickerview.view;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Opens a DatePickerDialog when year/month/day are picked, then a TimePickerDialog when hour/minute
 * are picked too, and reports the chosen moment. Starts at now, kept inside the range.
 */
public class TimePickerView {
    private final Context context;
    private final OnTimeSelectListener listener;
    private final boolean[] type;
    private final Calendar startDate;
    private final Calendar endDate;

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type,
                          Calendar startDate, Calendar endDate) {
        this.context = context;
        this.listener = listener;
        this.type = type;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public void show() {
        Calendar selected = Calendar.getInstance();
        if (startDate != null && selected.before(startDate)) selected.setTimeInMillis(startDate.getTimeInMillis());
        if (endDate != null && selected.after(endDate)) selected.setTimeInMillis(endDate.getTimeInMillis());
        if (!type[3] && !type[4]) {
            selected.set(Calendar.HOUR_OF_DAY, 0);
            selected.set(Calendar.MINUTE, 0);
        }
        // type[5] is never read, so seconds are always 0 here, whereas the library shows a seconds
        // wheel when it is true.
        selected.set(Calendar.SECOND, 0);
        selected.set(Calendar.MILLISECOND, 0);
        // Any date field opens a full date dialog, so a year-and-month type still asks for a day,
        // unlike the library's per-field wheels.
        if (type[0] || type[1] || type[2]) {
            DatePickerDialog dialog = new DatePickerDialog(context, (view, year, month, day) -> {
                selected.set(year, month, day);
                if (type[3] || type[4]) showTime(selected);
                else deliver(selected);
            }, selected.get(Calendar.YEAR), selected.get(Calendar.MONTH), selected.get(Calendar.DAY_OF_MONTH));
            if (startDate != null) dialog.getDatePicker().setMinDate(startDate.getTimeInMillis());
            if (endDate != null) dialog.getDatePicker().setMaxDate(endDate.getTimeInMillis());
            dialog.show();
        } else {
            showTime(selected);
        }
    }

    private void showTime(Calendar selected) {
        new TimePickerDialog(context, (view, hour, minute) -> {
            selected.set(Calendar.HOUR_OF_DAY, hour);
            selected.set(Calendar.MINUTE, minute);
            deliver(selected);
        }, selected.get(Calendar.HOUR_OF_DAY), selected.get(Calendar.MINUTE), true).show();
    }

    private void deliver(Calendar selected) {
        if (listener != null) listener.onTimeSelect(selected.getTime(), null);
    }
}
