package com.dd2007.app.shengyijing.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 精确的十进制运算（double 直接运算会有误差，如 0.1 * 3），内部用 BigDecimal。
 */
public class Arith {

    /** 默认保留的小数位数（金额） */
    private static final int DEF_SCALE = 2;

    private Arith() {
    }

    /** 精确减法 v1 - v2 */
    public static double sub(double v1, double v2) {
        return decimal(v1).subtract(decimal(v2)).doubleValue();
    }

    /** 精确乘法 v1 * v2 */
    public static double mul(double v1, double v2) {
        return decimal(v1).multiply(decimal(v2)).doubleValue();
    }

    /**
     * 除法 v1 / v2，结果四舍五入保留 scale 位小数。
     *
     * @throws IllegalAccessException scale 小于 0 时
     */
    public static double div(double v1, double v2, int scale) throws IllegalAccessException {
        if (scale < 0) {
            throw new IllegalAccessException("精确度不能小于0");
        }
        return decimal(v1).divide(decimal(v2), scale, RoundingMode.HALF_UP).doubleValue();
    }

    /** 四舍五入保留两位小数 */
    public static double round(double v) {
        return decimal(v).setScale(DEF_SCALE, RoundingMode.HALF_UP).doubleValue();
    }

    /** 两个金额字符串相加，空串按 0 计，如 "100" + "20" = "120" */
    public static String addStr(String v1, String v2) {
        return decimal(v1).add(decimal(v2)).toPlainString();
    }

    /** 四舍五入保留两位小数的文本，如 12.345 → "12.35"，3 → "3.00" */
    public static String roundStr(double v) {
        return decimal(v).setScale(DEF_SCALE, RoundingMode.HALF_UP).toPlainString();
    }

    /** 同 roundStr(double)，参数为数字文本（空串按 0 计） */
    public static String roundStr(String v) {
        return decimal(v).setScale(DEF_SCALE, RoundingMode.HALF_UP).toPlainString();
    }

    private static BigDecimal decimal(double v) {
        // Double.toString gives the shortest exact text, so 0.1 stays 0.1 rather than 0.1000000000000000055...
        return new BigDecimal(Double.toString(v));
    }

    private static BigDecimal decimal(String v) {
        if (v == null || v.trim().isEmpty()) {
            return BigDecimal.ZERO;
        }
        return new BigDecimal(v.trim());
    }
}
