/*
 * Null and blank checks for strings, where the literal text "null" also counts as empty, plus a
 * letters-and-digits password length check.
 */
package com.dd2007.app.shengyijing.utils;

import android.text.TextUtils;

/**
 * 字符串校验
 */
public class StringUtil {

    /**
     * 非 null、非空串、非 "null" 时为 true
     */
    public static boolean checkStr(String str) {
        return !TextUtils.isEmpty(str) && !"null".equals(str);
    }

    public static boolean empty(String str) {
        // Exact negation of checkStr, so null, "" and "null" all give true.
        return !checkStr(str);
    }

    /**
     * 6 到 18 位、只含字母和数字的密码
     */
    public static boolean isPwdCheck(String pwd) {
        return pwd != null && pwd.matches("[A-Za-z0-9]{6,18}");
    }
}
