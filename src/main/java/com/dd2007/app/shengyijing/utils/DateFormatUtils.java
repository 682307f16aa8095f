/*
 * Converts between date text and epoch milliseconds with two fixed patterns. Each call builds its
 * own Locale.CHINA formatter, which uses the device's default time zone.
 */
package com.dd2007.app.shengyijing.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 日期文本与毫秒时间戳的转换。
 */
public class DateFormatUtils {

    private static final String DATE_FORMAT_PATTERN = "yyyy-MM-dd";
    private static final String DATE_FORMAT_PATTERN_WITH_TIME = "yyyy-MM-dd HH:mm";

    private DateFormatUtils() {
    }

    /**
     * 把日期文本解析为时间戳。
     *
     * @param dateStr       如 "2019-09-19 08:30"
     * @param isPreciseTime true 按 "yyyy-MM-dd HH:mm" 解析；false 只取 "yyyy-MM-dd"（当天 0 点）
     * @return 毫秒时间戳，无法解析时为 0
     */
    public static long str2Long(String dateStr, boolean isPreciseTime) {
        // Null input returns 0, the same value as text that fails to parse.
        if (dateStr == null) {
            return 0;
        }
        String pattern = isPreciseTime ? DATE_FORMAT_PATTERN_WITH_TIME : DATE_FORMAT_PATTERN;
        try {
            // parse reads from the start of the text and ignores whatever follows. So with
            // isPreciseTime false, text that also carries a time still parses to midnight of that
            // day.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(dateStr.trim()).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /** 时间戳转文本，格式同 str2Long */
    public static String long2Str(long timestamp, boolean isPreciseTime) {
        String pattern = isPreciseTime ? DATE_FORMAT_PATTERN_WITH_TIME : DATE_FORMAT_PATTERN;
        return new SimpleDateFormat(pattern, Locale.CHINA).format(timestamp);
    }
}
