/*
 * Twelve month constants labelled "1月" to "12月" with values 1 to 12, plus lookup by month number
 * and a run of months up to a given one.
 */
package com.quavavia.shopmanager.activity.report.enums;

import com.quavavia.shopmanager.activity.base.enums.IEnum;

public enum MonthEnum implements IEnum {
	JANUARY("1月", 1), FEBRUARY("2月", 2), MARCH("3月", 3), APRIL("4月", 4), MAY(
			"5月", 5), JUNE("6月", 6), JULY("7月", 7), AUGUST("8月", 8), SEPTEMBER(
			"9月", 9), OCTOBER("10月", 10), NOVEMBER("11月", 11), DECEMBER(
			"12月", 12);

	public String name;
	public int value;

	private MonthEnum(String name, int value) {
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

	/**
	 *
	 *@描述：通过月份取得枚举对象
	 *@param value
	 *@return
	 */
	public static IEnum getEnum(Integer value) {
		IEnum result = null;
		IEnum[] values = MonthEnum.values();
		for (IEnum iEnum : values) {
			// The Integer is unboxed for the comparison, so null throws; there is no break, but
			// values are unique, so at most one constant matches and the result is null when none
			// does.
			if (((MonthEnum) iEnum).value == value) {
				result = iEnum;
			}
		}
		return result;
	}

	/**
	 *
	 *@描述：取得从一月到指定月份的枚举
	 *@param value
	 *@return
	 */
	public static IEnum[] getValues(Integer value) {
		// Array length equals value: 3 yields JANUARY, FEBRUARY, MARCH; 0 fails on the first
		// store, and a value above 12 leaves trailing nulls.
		IEnum[] result = new MonthEnum[value];
		int index = 0;
		IEnum[] values = MonthEnum.values();
		for (IEnum iEnum : values) {
			result[index++] = iEnum;
			if (((MonthEnum) iEnum).value == value) {
				break;
			}
		}
		return result;
	}
}
