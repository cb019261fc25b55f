/*
 * Four ranking orders, each pairing a label with a "field:direction" key over total_number or
 * total_amount, returned by getValue.
 */
package com.quavavia.shopmanager.activity.report.enums;

import com.quavavia.shopmanager.activity.base.enums.IEnum;

public enum ReportBadSortEnum implements IEnum {
	NUM_RATIO_FH("数量从高到低", "total_number:desc"), // 数量占比从高到低 total_number:desc
	NUM_RATIO_FL("数量从低到高", "total_number:asc"), // 数量占比从低到高 total_number:asc
	AMOUNT_RATIO_FH("金额从高到低", "total_amount:desc"), // 金额占比从高到低 total_amount:desc
	AMOUNT_RATIO_FL("金额从低到高", "total_amount:asc"); // 金额占比从低到高 total_amount:asc

	public String name;
	/**
	 * Sort key in field:direction form; getKey gives the label instead.
	 */
	public String value;

	private ReportBadSortEnum(String name, String value) {
		this.name = name;
		this.value = value;
	}

	@Override
	public String getKey() {
		return name;
	}

	@Override
	public String getValue() {
		return value;
	}

}
