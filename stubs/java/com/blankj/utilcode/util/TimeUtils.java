// Stand-in for blankj utilcode's com.blankj.utilcode.util.TimeUtils: current time, formatting and date arithmetic.
package com.blankj.utilcode.util;

import java.text.DateFormat;
import java.util.Date;

public final class TimeUtils {

    private TimeUtils() {
    }

    public static long getNowMills() {
        return System.currentTimeMillis();
    }

    public static String getNowString(DateFormat format) {
        return millis2String(getNowMills(), format);
    }

    public static String millis2String(long millis, DateFormat format) {
        return format.format(new Date(millis));
    }

    public static long date2Millis(Date date) {
        return date.getTime();
    }

    /** Now moved by timeSpan units, where unit is one of TimeConstants (e.g. 1, DAY is tomorrow). */
    public static Date getDateByNow(long timeSpan, int unit) {
        return new Date(getNowMills() + timeSpan * unit);
    }
}
