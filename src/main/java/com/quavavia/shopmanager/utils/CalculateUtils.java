/*
 * Decimal helpers that pass numbers through BigDecimal and format the result with NumberFormat
 * with grouping turned off. Division rounds half-up to two places, while multiplication keeps the
 * exact product until NumberFormat trims it to at most three fraction digits. The multiply
 * overloads turn their arguments into strings with String.valueOf, replace null Double values with
 * Constant.DOUBLE_ZERO, and all end in the String version. Empty strings give "0", while a
 * non-numeric string or a zero divisor lets BigDecimal's exception propagate.
 */
package com.quavavia.shopmanager.utils;

import android.text.TextUtils;

import com.quavavia.shopmanager.app.Constant;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Locale;

public class CalculateUtils {

    /**
     * 用于栈除法计算法(保留两位小数，四舍五入)
     *
     * @param before 被除数
     * @param after  除数
     */
    public static double divideBigDecimal(double before, double after) {
        // new BigDecimal(double) takes the exact binary value of each argument; 10 / 3 gives 3.33
        // and 2 / 3 gives 0.67, and an after of 0 throws ArithmeticException.
        BigDecimal db = new BigDecimal(before).divide(new BigDecimal(after), 2, BigDecimal.ROUND_HALF_UP);
        Double dou = db.doubleValue();
        // Formatting with a US-locale NumberFormat drops trailing zeros and grouping, so
        // 2.50 becomes 2.5 before it is parsed back.
        NumberFormat nf = NumberFormat.getInstance(Locale.US);
        nf.setGroupingUsed(false);
        return Double.valueOf(nf.format(dou));
    }

    /**
     * Either string empty yields "0" without parsing; otherwise "7" / "2" gives 3.50, formatted as
     * "3.5". Unlike the double version this uses the default locale, so the decimal separator
     * follows the device, e.g. "3,5" under a German locale.
     */
    public static String divideBigDecimal(String before, String after) {
        if (TextUtils.isEmpty(before) || TextUtils.isEmpty(after)) {
            return "0";
        }
        BigDecimal db = new BigDecimal(before).divide(new BigDecimal(after), 2, BigDecimal.ROUND_HALF_UP);
        Double dou = db.doubleValue();
        NumberFormat nf = NumberFormat.getInstance();
        nf.setGroupingUsed(false);
        return nf.format(dou);
    }

    /**
     * 用于栈乘法计算法
     *
     * @param before 被乘数
     * @param after  乘数
     */
    public static String multiplyBigDecimal(String before, String after) {
        if (TextUtils.isEmpty(before) || TextUtils.isEmpty(after)) {
            return "0";
        }
        // The product is not rounded here. NumberFormat.getInstance(Locale.US) keeps at most three
        // fraction digits, so "0.1234" × "1" returns "0.123" and "1.25" × "1.5" returns "1.875".
        BigDecimal db = new BigDecimal(before).multiply(new BigDecimal(after));
        Double dou = db.doubleValue();
        NumberFormat nf = NumberFormat.getInstance(Locale.US);
        nf.setGroupingUsed(false);
        return nf.format(dou);
    }

    /**
     * String.valueOf gives BigDecimal the shortest decimal text of the double, e.g. 0.1 becomes
     * "0.1" rather than its long binary expansion.
     */
    public static String multiplyBigDecimal(double before, double after) {
        return multiplyBigDecimal(String.valueOf(before), String.valueOf(after));
    }

    public static String multiplyBigDecimal(Double before, Double after) {
        // Replacing null first keeps String.valueOf from producing the text "null", which
        // BigDecimal would reject with NumberFormatException.
        if (before == null) before = Constant.DOUBLE_ZERO;
        if (after == null) after = Constant.DOUBLE_ZERO;
        return multiplyBigDecimal(String.valueOf(before), String.valueOf(after));
    }

    public static String multiplyBigDecimal(Double before, double after) {
        if (before == null) before = Constant.DOUBLE_ZERO;
        return multiplyBigDecimal(String.valueOf(before), String.valueOf(after));
    }

    public static String multiplyBigDecimal(double before, Double after) {
        if (after == null) after = Constant.DOUBLE_ZERO;
        return multiplyBigDecimal(String.valueOf(before), String.valueOf(after));
    }

    /**
     * Default-locale formatting with at most three fraction digits and no grouping, so 1234.5678
     * becomes "1234.568".
     */
    public static String formatBigDecimal(double str) {
        NumberFormat nf = NumberFormat.getInstance();
        nf.setGroupingUsed(false);
        return nf.format(str);
    }
}
