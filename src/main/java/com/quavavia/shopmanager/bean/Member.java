/*
 * Holds a shop member's profile as public fields and turns them into display strings through
 * static helpers. Each helper takes a Member, returns a fallback when it is null, and only reads
 * it. Money and score fields go through StringUtils.formatDoubleOrIntString and the join date
 * through DateTools. The time since the last visit is grouped into days, months or years and shown
 * with string resources.
 */
package com.quavavia.shopmanager.bean;

import com.common.lib.utils.DateTools;
import com.common.lib.utils.StringUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.utils.ResourceUtils;

/**
 * 会员详情
 */
public class Member extends Base {
    public int member_id;// 会员ID
    public String member_code;// 会员编码
    public String mobile;// 手机号
    public String truename;// 真实姓名
    public int app_user;// 是否有APP客户端用户
    public Double score;// 积分
    public Double total_score;// 累计积分
    public double total_money;// 累计消费
    public double money;// 余额
    public String from_shop_name;// 注册来源
    public int jion_date;// 加入时间
    public int total_order;// 消费次数
    public int last_buytime;// 上次消费日期
    /**
     * Seconds since the member's last purchase. Null means no visit is known, and getLastDateTime
     * then shows the never-came label.
     */
    public Integer timer;// 多长时间没有来此消费（秒）
    public String birthday;// 生日
    public int sex; // 性别

    /**
     * 获取累计消费
     */
    public static String getTotalMoney(Member member) {
        String price = "";
        if (member != null)
            price = StringUtils.formatDoubleOrIntString(member.total_money);
        return price;
    }

    /**
     * 获取累计积分
     */
    public static String getTotalScore(Member member) {
        // Both the member and the boxed total_score must be non-null; otherwise the result stays
        // an empty string.
        String score = "";
        if (member != null && member.total_score != null)
            score = StringUtils.formatDoubleOrIntString(member.total_score);
        return score;
    }

    /**
     * 获取积分
     */
    public static String getScore(Member member) {
        String score = "";
        if (member != null)
            score = StringUtils.formatDoubleOrIntString(member.score);
        return score;
    }

    /**
     * 加入时间
     */
    public static String getJoinDate(Member member) {
        String date = "";
        if (member != null)
            date = DateTools.getStrTime_ymd_hm(member.jion_date);
        return date;
    }

    /**
     * 上次来店时间
     */
    public static String getLastDateTime(Member member) {
        // This is the default text for a null member or a null timer. It is replaced only when
        // timer holds a value.
        String date = ResourceUtils.getStringAsId(R.string.member_never_come_lable);
        if (member != null) {
            if (member.timer != null) {
                // Whole days, rounded down: a timer of 90000 gives 90000/3600 = 25, then 25/24 = 1
                // day.
                int nums = member.timer.intValue() / 3600 / 24;
                // Up to 31 days is shown in days, so 31 days reads as 31 days, not one month.
                if (nums <= 31) {
                    date = ResourceUtils.getStringAsId(R.string.day_before_in_shop_lable, nums);
                } else if (nums > 31 && nums <= 365) {
                    // Months use a flat 30 days: 45 days gives 1 and 300 days gives 10.
                    int months = nums / 30;
                    date = ResourceUtils.getStringAsId(R.string.month_before_in_shop_lable, months);
                } else {
                    // Past 365 days, years use 365-day units: 800 days gives 2.
                    int years = nums / 365;
                    date = ResourceUtils.getStringAsId(R.string.year_before_in_shop_lable, years);
                }
            }
        }
        return date;
    }

    /**
     * 是否是APP客户端用户
     */
    public static String IsAPPUser(Member member) {
        String use = "";
        if (member != null) {
            // Only 0 counts as not an app user; any other value gives 是.
            if (member.app_user == 0) {
                use = "否";
            } else {
                use = "是";
            }
        }
        return use;
    }

    /**
     * 获取性别
     */
    public static String gerUserGender(Member member) {
        String use = "";
        if (member != null) {
            // Codes 1 and 2 map to the two genders, and 0 or any other code shows 未知. A null
            // member gives an empty string instead.
            switch (member.sex) {
                case 1:
                    use = "男";
                    break;
                case 2:
                    use = "女";
                    break;
                default:
                    use = "未知";
                    break;
            }
        }
        return use;
    }

    /**
     * 获取生日
     */
    public static String getBirthDay(Member member) {
        // "--" stands in when the member is null or the birthday is null or empty; otherwise the
        // stored text is returned unchanged.
        String birthday = "--";
        if (member != null) {
            if (!StringUtils.isEmpty(member.birthday)) {
                birthday = member.birthday;
            }
        }
        return birthday;
    }
}
