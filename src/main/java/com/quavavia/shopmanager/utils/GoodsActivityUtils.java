/*
 * Decides whether an activity is running right now: the current epoch-second time must lie within
 * start_time and end_time, and then optional day and hour bits packed into the activity_cycle long
 * must be set. Null data or a null start_time gives false.
 */
package com.quavavia.shopmanager.utils;

import com.quavavia.shopmanager.bean.ActivityData;

import java.util.Calendar;

public class GoodsActivityUtils {
    /**
     * 判断活动是否在有效期
     * @param data
     * @return
     */
    public static boolean isValid(ActivityData data) {
        if (data == null || data.start_time == null) {
            return false;
        }
        boolean valid = true;
        Calendar cal = Calendar.getInstance();
        // 日
        int today = cal.get(Calendar.DAY_OF_MONTH);
        // 周
        int day_of_week = cal.get(Calendar.DAY_OF_WEEK);
        // 具体的天
        int day = (day_of_week == Calendar.SUNDAY) ? 7 : day_of_week - 1;
        // 小时
        int hour = cal.get(Calendar.HOUR_OF_DAY);

        // Seconds, not milliseconds, to match the units of start_time and end_time.
        Long currentTime = cal.getTimeInMillis() / 1000;
        // 判断时间是否在开始和结束时间段中
        if (currentTime >= data.start_time && currentTime <= data.end_time) {
            valid = true;
        } else {
            return false;
        }

        //重复周期
        int period = (int)((data.activity_cycle >> 60) & 0x7);
        switch (period) {
            case 0:
                //无重复周期默认通过
                break;
            case 1:
                if (((data.activity_cycle >> (58 - today)) & 1) == 1) {
                    valid = true;
                } else {
                    valid = false;
                }
                break;
            case 2:
                if (((data.activity_cycle >> (58 - day)) & 1) == 1) {
                    valid = true;
                } else {
                    valid = false;
                }
                break;
            default:
                break;
        }
        //是否已验证日周期
        if (valid) {
            // When bits 58-59 equal 1, the hour mask in bits 23..0 applies, with hour h at bit 23
            // minus h, so 14:00 is bit 9. It is checked only if the day test passed.
            int cycletime = (int)((data.activity_cycle >> 58) & 0x3);
            if (cycletime == 1) {
                if (((data.activity_cycle >> (23 - hour)) & 1) == 1) {
                    valid = true;
                } else {
                    valid = false;
                }
            }
        }

        return valid;
    }
}
