/*
 * Six inventory ranking orders, ascending and descending over inventory, total_worth and
 * total_cost, each with a display label.
 */
package com.quavavia.shopmanager.activity.report.enums;

import com.quavavia.shopmanager.activity.base.enums.IEnum;

public enum ReportInventorySorEnum implements IEnum {
	INVNEORY_DESC("库存从高到低", "inventory:desc"), // 库存从高到低
	INVNEORY_ASC("库存从低到高", "inventory:asc"), // 库存从低到高
	TOTAL_WORTH_DESC("价值从高到低", "total_worth:desc"), // 价值从高到低
	TOTAL_WORTH_ASC("价值从低到高", "total_worth:asc"), // 价值从低到高
	TOTAL_COST_DESC("成本从高到低", "total_cost:desc"), // 成本从高到低
	TOTAL_COST_ASC("成本从低到高", "total_cost:asc");// 成本从低到高
	public String name;
	/**
	 * Sort key; desc ranks high to low, asc low to high.
	 */
	public String value;

	private ReportInventorySorEnum(String name, String value) {
		this.name = name;
		this.value = value;
	}

	@Override
	public String getKey() {
		return name;
	}

	@Override
	public String getValue() {
		// Returns the "field:direction" text, e.g. TOTAL_COST_ASC gives "total_cost:asc".
		return value;
	}

}
