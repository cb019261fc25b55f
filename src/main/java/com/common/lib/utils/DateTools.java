package com.common.lib.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers. Times from and to the server are Unix timestamps in seconds.
 */
public class DateTools {
    private static final String YMD = "yyyy-MM-dd";
    private static final String YMD_HM = "yyyy-MM-dd HH:mm";
    private static final String YMD_HMS = "yyyy-MM-dd HH:mm:ss";
    private static final String MD_HM = "MM-dd HH:mm";
    private static final String YMD_CN = "yyyy年MM月dd日";
    private static final String YMD_DOT = "yyyy.MM.dd";
    private static final String MD_DOT = "MM.dd";

    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * Seconds given as text ("1500000000", also "1500000000.0") to a date.
     */
    private static Date fromSeconds(String seconds) {
        return new Date((long) (Double.parseDouble(seconds.trim()) * 1000));
    }

    private static Date fromSeconds(long seconds) {
        return new Date(seconds * 1000);
    }

    private static Calendar startOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    /**
     * The day counted back with today as day 1: 1 is today, 2 yesterday, 7 six days ago.
     */
    public static Date getDateBefor(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, 1 - days);
        return calendar.getTime();
    }

    /**
     * Now moved back by amount of the Calendar field, e.g. (Calendar.MONTH, 1) one month ago.
     */
    public static Date getDateBefor(int field, int amount) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(field, -amount);
        return calendar.getTime();
    }

    /**
     * The start of a range: the first second of the earlier of the two days, in seconds; 0 with no start.
     */
    public static long getTimeStamp(Date start, Date end) {
        if (start == null) {
            return 0;
        }
        Date first = end != null && end.before(start) ? end : start;
        return startOfDay(first).getTimeInMillis() / 1000;
    }

    /**
     * The end of a range: the last second of that day (today with no end), in seconds.
     */
    public static long getTimeStamp(Date end) {
        Calendar calendar = startOfDay(end == null ? new Date() : end);
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTimeInMillis() / 1000 - 1;
    }

    /**
     * "2024-03-05", the form the date pickers read and write.
     */
    public static String DateToYMDStr(Date date) {
        return format(YMD, date);
    }

    /**
     * "2024年03月05日", for display.
     */
    public static String DateToYMD(Date date) {
        return format(YMD_CN, date);
    }

    /**
     * "2024.03.05".
     */
    public static String DateToYMDStrOthers(Date date) {
        return format(YMD_DOT, date);
    }

    public static boolean isEqualDay(Date first, Date second) {
        return DateToYMDStr(first).equals(DateToYMDStr(second));
    }

    /**
     * Parses "2024-3-5" or "2024-03-05"; null when it is not a date.
     */
    public static Date getStrYMDToDate(String date) {
        try {
            return new SimpleDateFormat(YMD, Locale.CHINA).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Any year, month, day text ("2024/3/5/", "2024/03/05", "2024-3-5") as "2024-03-05", so two
     * of them compare as text in date order.
     */
    public static String formatYYMMDD(String date) {
        String[] parts = date.trim().split("\\D+");
        return String.format(Locale.CHINA, "%04d-%02d-%02d", Integer.parseInt(parts[0]),
                Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
    }

    public static String getCurrentYMDDate() {
        return DateToYMDStr(new Date());
    }

    /**
     * Monday of the current week, at its start.
     */
    public static Date getFirstMonday() {
        Calendar calendar = startOfDay(new Date());
        int offset = (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        calendar.add(Calendar.DAY_OF_MONTH, -offset);
        return calendar.getTime();
    }

    /**
     * First and last day of the last seven days, "MM.dd" each.
     */
    public static String[] getNearlyAWeek() {
        return new String[]{format(MD_DOT, getDateBefor(7)), format(MD_DOT, new Date())};
    }

    public static boolean isCurrentDay(String seconds) {
        return isEqualDay(fromSeconds(seconds), new Date());
    }

    public static String getStrTime_ymd_hm(long seconds) {
        return format(YMD_HM, fromSeconds(seconds));
    }

    public static String getStrTime_ymd_hm(String seconds) {
        return format(YMD_HM, fromSeconds(seconds));
    }

    public static String getStrTimeYMDHM(String seconds) {
        return format(YMD_HM, fromSeconds(seconds));
    }

    public static String getStrTime_ymd_hms(long seconds) {
        return format(YMD_HMS, fromSeconds(seconds));
    }

    public static String getStrTime_mdhm(String seconds) {
        return format(MD_HM, fromSeconds(seconds));
    }

    public static String getStrTimeYMD(String seconds) {
        return format(YMD, fromSeconds(seconds));
    }

    public static String getDateStr(long seconds) {
        return format(YMD, fromSeconds(seconds));
    }

    public static String getDateYMD(long seconds) {
        return format(YMD, fromSeconds(seconds));
    }

    /**
     * The day of a list group, "2024年03月05日".
     */
    public static String getFormatStr(long seconds) {
        return format(YMD_CN, fromSeconds(seconds));
    }
}
