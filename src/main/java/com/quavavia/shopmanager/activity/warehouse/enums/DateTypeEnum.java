/*
 * Date-range choices. Each pairs a Chinese display label, returned by getKey, with a string code
 * from "1" to "6", returned by getValue.
 */
package com.quavavia.shopmanager.activity.warehouse.enums;

import com.quavavia.shopmanager.activity.base.enums.IEnum;

public enum DateTypeEnum implements IEnum {

	NOW_TODAY("今日", "1"), YESTERDAY("昨天", "2"), WEEK("近一周", "3"), LAST_MONTH(
			"近一月", "4"), LAST_HALF_YEAR("近半年", "5"), LAST_YEAR("近一年", "6");

	public String name;
	public String value;

	private DateTypeEnum(String name, String value){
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
