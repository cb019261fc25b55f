/*
 * Six goods sales ranking orders over sale_num, sale_amount and profit, each in both directions.
 */
package com.quavavia.shopmanager.activity.report.enums;

import com.quavavia.shopmanager.activity.base.enums.IEnum;

public enum SaleGoodsSortEnum implements IEnum {
	SALES_NUM_FH("销量从高到低", "sale_num:desc"), // 数量从高到低
	SALES_NUM_FL("销量从低到高", "sale_num:asc"), // 数量从低到高
	SALES_AMONT_FH("销售额从高到低", "sale_amount:desc"), // 金额从高到低
	SALES_AMONT_FL("销售额从低到高", "sale_amount:asc"), // 金额从低到高
	SALES_PROFIT_FH("总毛利从高到低", "profit:desc"), // 毛利从高到低
	SALES_PROFIT_FL("总毛利从低到高", "profit:asc"); // 毛利从低到高

	public String name;
	/**
	 * Sort string in field:direction form, e.g. "profit:desc" for SALES_PROFIT_FH; getValue hands
	 * it back unchanged.
	 */
	public String value;

	private SaleGoodsSortEnum(String name, String value) {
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
