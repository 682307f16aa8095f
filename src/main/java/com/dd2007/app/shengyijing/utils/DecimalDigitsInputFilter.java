/*
 * Checks each edit by building the text the field would hold afterwards, and accepts the edit only
 * if that text is digits with an optional bounded decimal part.
 */
package com.dd2007.app.shengyijing.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 输入框小数位数限制：只接受数字和一个小数点，小数点后最多 decimalDigits 位，且不能以小数点开头。
 */
public class DecimalDigitsInputFilter implements InputFilter {

    private final int decimalDigits;

    public DecimalDigitsInputFilter(int decimalDigits) {
        this.decimalDigits = decimalDigits;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Joins the text before the edit, the inserted text, and the text after the replaced
        // range.
        String result = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        // An edit that clears the field is always allowed.
        if (result.isEmpty()) {
            return null;
        }
        // With decimalDigits 2, "12." and "12.34" pass while "12.345" and ".5" fail. With 0 or
        // less, only whole numbers pass.
        String regex = decimalDigits > 0 ? "\\d+(\\.\\d{0," + decimalDigits + "})?" : "\\d+";
        if (result.matches(regex)) {
            return null;
        }
        // Reject the change: keep what the replaced range held.
        return dest.subSequence(dstart, dend);
    }
}
