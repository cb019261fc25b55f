package com.quavavia.shopmanager.utils;

import com.quavavia.shopmanager.activity.base.enums.IEnum;

/**
 * Colours of chart series, pie slices and their legends.
 */
public class ColorUtils {

    /**
     * Line charts have at most three series; the marker rows use the same three colours.
     */
    public static final int[] LINE_CHART_MARKER_COLORS = {0xFF3D8AF7, 0xFFFF9B32, 0xFF2DBE78};

    /**
     * Slices of the ratio pies: up to four items and an "other" slice, which is grey.
     */
    private static final int[] MAIN_COLORS = {0xFF3D8AF7, 0xFF2DBE78, 0xFFFF9B32, 0xFFEF5A5A, 0xFFA0A0A0};

    /**
     * Income by way of payment: cash, WeChat, Alipay, card, other ways, stored value, other.
     */
    private static final int[] INCOME_COLORS = {0xFFFF9B32, 0xFF2DBE78, 0xFF3D8AF7, 0xFFEF5A5A, 0xFF9B6BE0,
            0xFFF2C12E, 0xFFA0A0A0};

    public enum ColorEnum implements IEnum {
        INCOME("收入", 1), MAIN("主要", 2);

        public String name;
        public int value;

        ColorEnum(String name, int value) {
            this.name = name;
            this.value = value;
        }

        @Override
        public String getKey() {
            return name;
        }

        @Override
        public String getValue() {
            return value + "";
        }
    }

    /**
     * Charts of up to three series take the line colours; larger sets take the slice colours, so
     * the last of five slices, the merged "other", is grey. Positions past the end wrap around.
     */
    public static int getColor(int size, int position) {
        int[] colors = size <= LINE_CHART_MARKER_COLORS.length ? LINE_CHART_MARKER_COLORS : MAIN_COLORS;
        return colors[Math.abs(position) % colors.length];
    }

    /**
     * INCOME picks the payment-way colours by position; MAIN, null or any other value falls back to
     * getColor(size, position).
     */
    public static int getColor(int size, int position, IEnum colorEnum) {
        if (ColorEnum.INCOME.equals(colorEnum)) {
            return INCOME_COLORS[Math.abs(position) % INCOME_COLORS.length];
        }
        return getColor(size, position);
    }
}
