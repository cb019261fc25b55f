/*
 * Return-supplier ranking orders by order count or amount, in either direction, as label and
 * sort-string pairs.
 */
package com.quavavia.shopmanager.activity.report.enums;

import com.quavavia.shopmanager.activity.base.enums.IEnum;

/**
 * Description： <br>
 * 退货供应商排行
 */
public enum ReportReturnSupplierSortEnum implements IEnum {

	RETURN_NUM_MOST("单数从高到低", "order_num:desc"), // 单数从高到低
	RETURN_NUM_LEAST("单数从低到高", "order_num:asc"), // 单数从低到高
	RETURN_AMOUT_MOST("金额从高到低", "amount:desc"), // 金额从高到低
	RETURN_AMOUT_LEAST("金额从低到高", "amount:asc"); // 金额从低到高

	public String name;
	/**
	 * Sort key in field:direction form.
	 */
	public String value;

	private ReportReturnSupplierSortEnum(String name, String value) {
		this.name = name;
		this.value = value;
	}

	@Override
	public String getKey() {
		return name;
	}

	@Override
	public String getValue() {
		// Sort string as stored, e.g. RETURN_NUM_MOST gives "order_num:desc".
		return value;
	}

}
