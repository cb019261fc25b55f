/*
 * Turns numbers into display strings with up to four fraction digits, dropping trailing zeros and
 * adding no thousands grouping. Every getFormat overload ends in formData, which picks a
 * DecimalFormat pattern from the DecimalBitEnum constant; boxed overloads return an empty string
 * for null, and the int overload reads the shared mDecimalBitEnum setting.
 */
package com.quavavia.shopmanager.utils;

import java.text.DecimalFormat;

public class FormatUtils {
    /**
     * Shared, mutable default read only by getFormat(int); an int has no fraction, so changing it
     * does not change that output.
     */
    public static DecimalBitEnum mDecimalBitEnum = DecimalBitEnum.FOUR;
    /**
     * 只提供小数点4位的格式化
     *
     * @param data_d
     * @return
     */
    public static String getFormat(double data_d) {
        return getFormat(data_d, DecimalBitEnum.FOUR);
    }

    /**
     * 格式化小数 实现要格式化的小数
     *
     * @param data_d
     * @param decimalBitEnum 小数点位数的枚举 必须是decimalBitEnum里面的值 不是他的默认4位
     * @return
     */
    public static String getFormat(double data_d, DecimalBitEnum decimalBitEnum) {
        return formData(data_d, decimalBitEnum);
    }

    /**
     * 只提供小数点4位的格式化
     *
     * @param data_d
     * @return
     */
    public static String getFormat(Double data_d) {
        return getFormat(data_d, DecimalBitEnum.FOUR);
    }

    /**
     * 格式化小数 实现要格式化的小数
     *
     * @param data_d
     * @param decimalBitEnum 小数点位数的枚举 必须是decimalBitEnum里面的值 不是他的默认4位
     * @return
     */
    public static String getFormat(Double data_d, DecimalBitEnum decimalBitEnum) {
        if (data_d == null) return "";
        return getFormat(data_d.doubleValue(), decimalBitEnum);
    }

    public static String getFormat(Integer data_d) {
        if (data_d == null) return "";
        return getFormat(data_d.intValue());
    }

    public static String getFormat(int data_d) {
        return getFormat(data_d, mDecimalBitEnum);
    }

    /**
     * The parameter hides the static field of the same name. Patterns use only '#', so fraction
     * digits are optional: with TWO, 2.50 gives "2.5" and 3.14159 gives "3.14". DecimalFormat
     * rounds half-even by default, so ZERO turns 2.5 into "2" and 3.5 into "4", and the decimal
     * separator follows the default locale. A null enum throws at the first equals call.
     */
    private static String formData(double data, DecimalBitEnum mDecimalBitEnum) {
        DecimalFormat fnum = new DecimalFormat("###################.####");
        if(mDecimalBitEnum.equals(DecimalBitEnum.FOUR)){
            fnum = new DecimalFormat("###################.####");
        }else if(mDecimalBitEnum.equals(DecimalBitEnum.THREE)){
            fnum = new DecimalFormat("###################.###");
        }else if(mDecimalBitEnum.equals(DecimalBitEnum.TWO)){
            fnum = new DecimalFormat("###################.##");
        }else if(mDecimalBitEnum.equals(DecimalBitEnum.ONE)){
            fnum = new DecimalFormat("###################.#");
        }else if(mDecimalBitEnum.equals(DecimalBitEnum.ZERO)){
            fnum = new DecimalFormat("###################");
        }
      return (fnum.format(data));
    }

    /**
     * 小数位数枚举 分别为0-4 无小数点 1-4位小数点
     */
    public enum DecimalBitEnum {
        ZERO("整数", 0),
        ONE("一位小数", 1),
        TWO("两位小数", 2),
        THREE("三位小数", 3),
        FOUR("四位小数", 4);

        /**
         * value holds the digit count, but formData chooses its pattern by comparing constants and
         * never reads these fields.
         */
        public String name;
        public int value;

        DecimalBitEnum(String name, int value) {
            this.name = name;
            this.value = value;
        }
    }
}
