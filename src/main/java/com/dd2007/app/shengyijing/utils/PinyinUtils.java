/*
 * Maps a name to an uppercase index letter. An ASCII letter is used as is, a leading Han character
 * goes through ICU transliteration to ASCII Latin, and anything else gives "#".
 */
package com.dd2007.app.shengyijing.utils;

import android.icu.text.Transliterator;

import java.util.Locale;

/**
 * 拼音首字母（城市索引用）。
 */
public class PinyinUtils {

    /**
     * Built on the first Han lookup and reused after that.
     */
    private static Transliterator hanToLatin;

    private PinyinUtils() {
    }

    /**
     * 取首字母（大写 A-Z）。拼音或英文取其首字母；汉字先转成拉丁拼音再取；其他情况返回 "#"。
     */
    public static String getFirstLetter(String text) {
        if (text == null || text.trim().isEmpty()) {
            return "#";
        }
        char c = text.trim().charAt(0);
        if (isLatinLetter(c)) {
            return String.valueOf(c).toUpperCase(Locale.ROOT);
        }
        if (Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN) {
            try {
                if (hanToLatin == null) {
                    // "Latin-ASCII" strips tone marks, so the transliteration starts with a plain
                    // a-z letter.
                    hanToLatin = Transliterator.getInstance("Han-Latin; Latin-ASCII");
                }
                // Only the first character is converted. For example, 北 becomes "bei", which gives
                // "B".
                String latin = hanToLatin.transliterate(String.valueOf(c)).trim();
                if (!latin.isEmpty() && isLatinLetter(latin.charAt(0))) {
                    return String.valueOf(latin.charAt(0)).toUpperCase(Locale.ROOT);
                }
            } catch (RuntimeException | LinkageError e) {
                // No transliteration data on this runtime: fall through to "#".
            }
        }
        return "#";
    }

    private static boolean isLatinLetter(char c) {
        return (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z');
    }
}
