/*
 * Decimal helpers that route values through BigDecimal for rounding, multiplication and
 * subtraction, returning either a plain string or a Double.
 */
package com.peltelin.enclosure.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金额计算：用十进制运算，避免 double 的二进制误差（如 12.5 → "12.50"，0.125 → "0.13"）
 */
public class BigDecimalUtils {

    /** 保留 scale 位小数，四舍五入（HALF_UP） */
    public static String toDecimal(String value, int scale) {
        // trim allows surrounding spaces, but a non-numeric string makes the BigDecimal
        // constructor throw NumberFormatException; toPlainString keeps the result free of exponent
        // notation.
        return new BigDecimal(value.trim()).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    public static String toDecimal(double value, int scale) {
        // String.valueOf gives the shortest decimal form of the double, so 0.1 is rounded as 0.1
        // rather than as its longer binary expansion.
        return toDecimal(String.valueOf(value), scale);
    }

    /** 精确乘法，如 15.5 × 100 = 1550.0 */
    public static Double mul(double v1, int v2) {
        return BigDecimal.valueOf(v1).multiply(BigDecimal.valueOf(v2)).doubleValue();
    }

    /** 精确减法，如 1550 - 500 = 1050.0 */
    public static Double sub(Double v1, double v2) {
        // v1 is unboxed for BigDecimal.valueOf(double), so a null v1 throws NullPointerException.
        return BigDecimal.valueOf(v1).subtract(BigDecimal.valueOf(v2)).doubleValue();
    }
}
