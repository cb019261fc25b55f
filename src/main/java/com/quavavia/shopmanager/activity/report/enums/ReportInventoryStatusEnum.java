/*
 * Inventory status filter codes: 0 for all, then 1 to 4 for specific states, each with a display
 * label.
 */
package com.quavavia.shopmanager.activity.report.enums;

import com.quavavia.shopmanager.activity.base.enums.IEnum;

public enum ReportInventoryStatusEnum implements IEnum {
	ALL("全部", 0), // 0 全部 1. 正常 2 不足 3 过剩 4 异常
	NORAML("正常", 1), NOT_ENOUNGH("不足", 2), SURPLUS("过剩", 3), EXCEPTION("异常", 4);

	public String name;
	public int value;

	private ReportInventoryStatusEnum(String name, int value) {
		this.name = name;
		this.value = value;
	}

	@Override
	public String getKey() {
		return name;
	}

	@Override
	public String getValue() {
		// Code as text, e.g. SURPLUS gives "3".
		return value + "";
	}

}
