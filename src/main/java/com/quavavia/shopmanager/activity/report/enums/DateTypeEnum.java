/*
 * Names six preset date ranges, and setDate fills caller-supplied start and end dates for the
 * chosen one. The IEnum passed in is compared by equality against each constant, and the two Date
 * objects are changed in place rather than returned.
 */
package com.quavavia.shopmanager.activity.report.enums;

import com.common.lib.utils.DateTools;
import com.quavavia.shopmanager.activity.base.enums.IEnum;

import java.util.Date;

/**
 * Description： <br>
 * 日期类型枚举
 */
public enum DateTypeEnum implements IEnum, Cloneable {
	NOW_TODAY("今日", "1"), // 今日
	YESTERDAY("昨天", "2"), // 昨天
	WEEK("近一周", "3"), // 近一周
	LAST_MONTH("近一月", "4"), // 近一月
	LAST_HALF_YEAR("近半年", "5"), // 近半年
	LAST_YEAR("近一年", "6");// 近一年

	public String name;
	/**
	 * String codes "1" to "6", returned unchanged by getValue.
	 */
	public String value;

	private DateTypeEnum(String name, String value) {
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

	/**
	 *
	 *@描述：按日期类型设置开始和结束时间
	 *@param date  传入一个日期
	 *@param startTime  开始时间  出口参数
	 *@param endTime    结束时间  出口参数
	 */
	public static void setDate(IEnum date, Date startTime, Date endTime) {
		// Start depends on the preset; end stays the current moment for every preset except
		// YESTERDAY, where start and end both take the DateTools.getDateBefor(2) result.
		Date tempStartDate = null;
		Date tempEndDate = new Date();
		if (date.equals(NOW_TODAY)) {
			// 今日
			tempStartDate = new Date();
		} else if (date.equals(YESTERDAY)) {
			// 昨天
			tempStartDate = DateTools.getDateBefor(2);
			tempEndDate = DateTools.getDateBefor(2);
		} else if (date.equals(WEEK)) {
			// 近一周
			tempStartDate = DateTools.getDateBefor(7);
		} else if (date.equals(LAST_MONTH)) {
			// 近一月
			tempStartDate = DateTools.getDateBefor(31);
		} else if (date.equals(LAST_HALF_YEAR)) {
			// 近半年
			tempStartDate = DateTools.getDateBefor(183);
		} else if (date.equals(LAST_YEAR)) {
			// 近一年
			tempStartDate = DateTools.getDateBefor(365);
		} else {
			// Any other IEnum leaves both Dates untouched; a null date throws a
			// NullPointerException earlier, from equals.
			return;
		}
		// Both out-parameters must be non-null, since setTime is called on each.
		startTime.setTime(tempStartDate.getTime());
		endTime.setTime(tempEndDate.getTime());
	}

}
