/*
 * Supplier purchase ranking orders over order_num or amount, each a label plus a "field:direction"
 * sort string.
 */
package com.quavavia.shopmanager.activity.report.enums;

import com.quavavia.shopmanager.activity.base.enums.IEnum;

public enum ReportPurchaseSupplierSortEnum implements IEnum {
	PURCHASE_NUM_MOST("单数从高到低", "order_num:desc"), PURCHASE_NUM_LEAST("单数从低到高",
			"order_num:asc"), PURCHASE_AMOUT_MOST("金额从高到低", "amount:desc"), PURCHASE_AMOUT_LEAST(
					"金额从低到高", "amount:asc");

	public String name;
	public String value;

	private ReportPurchaseSupplierSortEnum(String name, String value) {
		this.name = name;
		this.value = value;
	}

	@Override
	public String getKey() {
		return name;
	}

	@Override
	public String getValue() {
		// Appending "" to the String leaves it unchanged, e.g. "amount:asc".
		return value + "";
	}

}
