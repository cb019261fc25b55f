/*
 * Sort options for a purchased-goods ranking, each a label plus a "field:direction" string such as
 * "total_number:desc".
 */
package com.quavavia.shopmanager.activity.report.enums;

import com.quavavia.shopmanager.activity.base.enums.IEnum;

/**
 * Description： <br>
 * 采购商品排行
 */
public enum PurchaseGoodsSortEnum implements IEnum {

	PURCHASE_NUM_FH("数量从高到低", "total_number:desc"), // 总数量（可退商品数量）从高到低
	PURCHASE_NUM_FL("数量从低到高", "total_number:asc"), // 总数量（可退商品数量）从低到高
	PURCHASE_AMOUNT_FH("金额从高到低", "total_amount:desc"), // 总金额（分）从高到低
	PURCHASE_AMOUNT_FL("金额从低到高", "total_amount:asc"); // 总金额（分）从低到高

	public String name;
	public String value;

	private PurchaseGoodsSortEnum(String name, String value) {
		this.name = name;
		this.value = value;
	}

	@Override
	public String getKey() {
		return name;
	}

	@Override
	public String getValue() {
		// The sort string is returned as is, e.g. PURCHASE_AMOUNT_FL gives "total_amount:asc".
		return value;
	}

}
