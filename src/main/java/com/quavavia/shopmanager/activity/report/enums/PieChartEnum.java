/*
 * Chart metric choices coded 0 to 6; AMOUNT and GOODS_AMOUNT share the label "金额", so only value
 * tells them apart.
 */
package com.quavavia.shopmanager.activity.report.enums;

import com.quavavia.shopmanager.activity.base.enums.IEnum;

public enum PieChartEnum implements IEnum {
	AMOUNT("金额", 0), GOODS_AMOUNT("金额", 1), NUM("数量", 2), PROFIT("利润", 3), TOTAL_COST(
			"总成本", 4), TOTAL_WORTH("总价值", 5), ORDER_NUM("单数", 6);

	PieChartEnum(String name, int value) {
		this.name = name;
		this.value = value;
	}

	public String name;
	public int value;

	@Override
	public String getKey() {
		return name;
	}

	@Override
	public String getValue() {
		return value + "";
	}

}
