/*
 * Turns a past timestamp into a Chinese relative label by comparing its calendar fields with the
 * current clock in the default time zone. The labels run from "刚刚" through minutes, hours, "昨天
 * HH:mm" and days to a full date. Both Date formatters run the same rule chain and differ only in
 * the patterns used for other years and for dates more than seven days old. The long overload
 * wraps the millis in a Date and uses format(Date).
 */
package com.almevan.team_common.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeHelp {

    public static String format(long millis){
        return format(new Date(millis));
    }

    /**
     * 刚刚
     * X分钟前
     * X小时前
     * X天前
     * MM-dd
     * yyyy-MM-dd
     * 动态消息时间格式化
     */
    public static String formatDynamic(Date date) {
        // The current fields must be read before setTime, because the same Calendar is then
        // overwritten with the target date.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);//年
        int day_year = calendar.get(Calendar.DAY_OF_YEAR);//一年中的第几天
        int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);//时
        int minute = calendar.get(Calendar.MINUTE);//分
        int second = calendar.get(Calendar.SECOND);//秒
        calendar.setTime(date);
        //yyyy-MM-dd
        if (year != calendar.get(Calendar.YEAR)) {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
        }
        if ((day_year - calendar.get(Calendar.DAY_OF_YEAR)) > 7) {
            return new SimpleDateFormat("MM-dd", Locale.getDefault()).format(date);
        }
        //昨天 HH:mm 格式化，如果超过七天，则MM-dd格式化
        if ((day_year - calendar.get(Calendar.DAY_OF_YEAR)) > 0) {
            if ((day_year - calendar.get(Calendar.DAY_OF_YEAR)) == 1){
                return new SimpleDateFormat("昨天 HH:mm", Locale.getDefault()).format(date);
            }else {
                return (day_year - calendar.get(Calendar.DAY_OF_YEAR)) + "天前";
            }
        }
        // An hour is counted only once the target's minute has been passed. For example, now 12:05
        // and a date of 09:50 give hour 3 and then "2小时前". Now 10:05 and 09:50 give hour 1, which
        // becomes (60−50)+5 = "15分钟前".
        int hour = hourOfDay - calendar.get(Calendar.HOUR_OF_DAY);
        if (hour > 0) {
            if (minute < calendar.get(Calendar.MINUTE)) {
                if (hour == 1) {//1小时前，发布时间变为1小时前才算1
                    return ((60 - calendar.get(Calendar.MINUTE)) + minute) + "分钟前";
                } else {
                    return (hour - 1) + "小时前";
                }
            } else {
                return hour + "小时前";
            }
        }
        // Minutes follow the same rule using seconds. For example, now 10:05:10 and 10:03:40 give
        // m=2 and then "1分钟前", while 10:04:40 gives "刚刚". A zero or negative m also gives "刚刚".
        int m = minute - calendar.get(Calendar.MINUTE);
        if (m > 0) {
            if (second < calendar.get(Calendar.SECOND)) {
                if (m == 1) {//1分钟前，发布时间变为不到1分钟前才算1
                    return "刚刚";
                } else {
                    return (m - 1) + "分钟前";
                }
            } else {
                return m + "分钟前";
            }
        } else {
            return "刚刚";
        }
    }

    /**
     * 刚刚
     * X分钟前
     * X小时前
     * X天前
     * MM月dd日
     * yyyy年MM月dd日
     */
    public static String format(Date date) {
        // Same rule chain as formatDynamic. Only the patterns for other years and for dates more
        // than seven days old use 年/月/日 instead of dashes.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);//年
        int day_year = calendar.get(Calendar.DAY_OF_YEAR);//一年中的第几天
        int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);//时
        int minute = calendar.get(Calendar.MINUTE);//分
        int second = calendar.get(Calendar.SECOND);//秒
        calendar.setTime(date);
        //yyyy年MM月dd日
        if (year != calendar.get(Calendar.YEAR)) {
            return new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault()).format(date);
        }
        if ((day_year - calendar.get(Calendar.DAY_OF_YEAR)) > 7) {
            return new SimpleDateFormat("MM月dd日", Locale.getDefault()).format(date);
        }
        //昨天 HH:mm 格式化，如果超过七天，则MM月dd日格式化
        if ((day_year - calendar.get(Calendar.DAY_OF_YEAR)) > 0) {
            if ((day_year - calendar.get(Calendar.DAY_OF_YEAR)) == 1){
                return new SimpleDateFormat("昨天 HH:mm", Locale.getDefault()).format(date);
            }else {
                return (day_year - calendar.get(Calendar.DAY_OF_YEAR)) + "天前";
            }
        }
        int hour = hourOfDay - calendar.get(Calendar.HOUR_OF_DAY);
        if (hour > 0) {
            if (minute < calendar.get(Calendar.MINUTE)) {
                if (hour == 1) {//1小时前，发布时间变为1小时前才算1
                    return ((60 - calendar.get(Calendar.MINUTE)) + minute) + "分钟前";
                } else {
                    return (hour - 1) + "小时前";
                }
            } else {
                return hour + "小时前";
            }
        }
        int m = minute - calendar.get(Calendar.MINUTE);
        if (m > 0) {
            if (second < calendar.get(Calendar.SECOND)) {
                if (m == 1) {//1分钟前，发布时间变为不到1分钟前才算1
                    return "刚刚";
                } else {
                    return (m - 1) + "分钟前";
                }
            } else {
                return m + "分钟前";
            }
        } else {
            return "刚刚";
        }
    }

}
