/*
 * Five payment status codes, 0 to 4, with labels, including hand-set success and failure, and
 * lookup from a code to its constant.
 */
package com.quavavia.shopmanager.activity.report.enums;

import com.quavavia.shopmanager.activity.base.enums.IEnum;

/**
 **@描述：收银状态类型
 **/
public enum PayStatusEnum implements IEnum {
	ALL("全部", 0), // 全部
	SUCCESS("成功", 1), // Type=1 成功
	FAIL("失败", 2), // type=2 失败
	SUCCESS_HAND("手动成功", 3), // type=3 手动成功
	FAIL_HAND("手动失败", 4); // type=4 手动失败
	public String name;
	public int value;

	private PayStatusEnum(String name, int value) {
		this.name = name;
		this.value = value;
	}

	@Override
	public String getKey() {
		return name;
	}

	@Override
	public String getValue() {
		// Code as text, e.g. FAIL_HAND gives "4".
		return value + "";
	}

	/**
	 *
	 *@描述：通过value取得枚举对象
	 *@param value
	 *@return
	 */
	public static PayStatusEnum getTypeEnum(int value) {
		// Null is returned for unknown codes such as 5; the loop stops at the first match.
		PayStatusEnum payStatusEnum = null;
		PayStatusEnum[] payStatusEnums = PayStatusEnum.values();
		for (PayStatusEnum enu : payStatusEnums) {
			if (enu.value == value) {
				payStatusEnum = enu;
				break;
			}
		}
		return payStatusEnum;
	}
}
