/*
 * Formats and parses dates with SimpleDateFormat in the default locale, and derives display
 * strings from them: relative chat times, ages from birthdays and masked phone numbers. Every
 * formatter goes through getDateStr, which returns "" for a null date and falls back to yyyy-MM-dd
 * HH:mm:ss for an empty pattern. Parsing either throws (stringToDate) or logs and returns null
 * (toDate), and the callers turn null into an unchanged input or "".
 */
package com.almevan.team_common.util;

import android.content.Context;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化与计算
 */
public class TimeUtils {

    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * 当前时间，格式 yyyy-MM-dd HH:mm:ss
     */
    public static String currYMDHMS() {
        return getDateStr(new Date(), DEFAULT_PATTERN);
    }

    /**
     * 按 pattern 格式化；pattern 为空时用 yyyy-MM-dd HH:mm:ss
     */
    public static String getDateStr(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        if (TextUtils.isEmpty(pattern)) {
            pattern = DEFAULT_PATTERN;
        }
        // A new SimpleDateFormat is made for each call, because the class is not thread-safe and
        // is never shared here.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * Same result as getDateStr.
     */
    public static String getDate(Date date, String pattern) {
        return getDateStr(date, pattern);
    }

    /**
     * 字符串转日期，空串为 null，格式不符时抛出 ParseException
     */
    public static Date stringToDate(String dateStr, String pattern) throws ParseException {
        return TextUtils.isEmpty(dateStr) ? null : new SimpleDateFormat(pattern, Locale.getDefault()).parse(dateStr);
    }

    /**
     * 字符串转日期，格式不符时为 null
     */
    private static Date toDate(String dateStr, String pattern) {
        // An empty string gives null without logging; only a real parse failure is logged.
        if (TextUtils.isEmpty(dateStr)) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(dateStr);
        } catch (ParseException e) {
            LogUtil.e("TimeUtils", e.getMessage());
            return null;
        }
    }

    /**
     * 把 srcPattern 格式的时间串转成 yyyy-MM-dd HH:mm:ss；解析失败时原样返回
     */
    public static String transDateStringToFormatYMDHMS(String dateStr, String srcPattern) {
        Date date = toDate(dateStr, srcPattern);
        // On failure the input string is returned, so callers cannot tell a converted value from
        // an unconverted one by type.
        return date == null ? dateStr : getDateStr(date, DEFAULT_PATTERN);
    }

    /**
     * 毫秒时间戳转 yyyy-MM-dd HH:mm
     */
    public static String timeStamp2Date(long millis) {
        return getDateStr(new Date(millis), "yyyy-MM-dd HH:mm");
    }

    /**
     * 毫秒时间戳转 yyyy-MM-dd
     */
    public static String timeStamp2DateYMD(long millis) {
        return getDateStr(new Date(millis), "yyyy-MM-dd");
    }

    /**
     * 会话和聊天里的时间：今天 "HH:mm"，昨天 "昨天 HH:mm"，今年 "MM-dd"，更早 "yyyy-MM-dd"；
     * mustIncludeTime 为 true 时今年和更早的日期后也带 " HH:mm"
     */
    public static String getTimeStringAutoShort2(Date date, boolean mustIncludeTime) {
        if (date == null) {
            return "";
        }
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        String time = getDateStr(date, "HH:mm");
        // Subtracting a day from a copy of now rolls over month and year, so on the first day of a
        // year "yesterday" is the last day of the previous year.
        Calendar yesterday = (Calendar) now.clone();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        if (sameDay(now, then)) {
            return time;
        } else if (sameDay(yesterday, then)) {
            return "昨天 " + time;
        }
        // A date in the current year that is neither today nor yesterday drops the year, for
        // example "03-15"; mustIncludeTime then gives "03-15 14:05".
        String day = now.get(Calendar.YEAR) == then.get(Calendar.YEAR)
                ? getDateStr(date, "MM-dd") : getDateStr(date, "yyyy-MM-dd");
        return mustIncludeTime ? day + " " + time : day;
    }

    /**
     * Comparing the year and the day of the year together identifies a calendar day in the default
     * time zone.
     */
    private static boolean sameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * 由生日算年龄，加上后缀（如 "岁"）；生日为空、无法解析或在将来时为空串。
     * The birthday may be a millisecond timestamp or a date string starting with yyyy-MM-dd.
     */
    public static String getAge(String birthday, String suffix) {
        if (TextUtils.isEmpty(birthday)) {
            return "";
        }
        Date date = null;
        // Any string of six or more digits is read as a millisecond timestamp; shorter digit
        // strings fall to the date branch.
        if (birthday.matches("\\d{6,}")) {
            date = new Date(Long.parseLong(birthday));
        } else if (birthday.length() >= 10) {
            // Taking the first 10 characters lets "yyyy-MM-dd HH:mm:ss" values parse as well.
            date = toDate(birthday.substring(0, 10), "yyyy-MM-dd");
        }
        if (date == null) {
            return "";
        }
        Calendar now = Calendar.getInstance();
        Calendar birth = Calendar.getInstance();
        birth.setTime(date);
        if (birth.after(now)) {
            return "";
        }
        // The year difference is lowered by one when this year's birthday has not arrived yet: a
        // difference of 24 with the birthday one day ahead gives 23.
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
                || (now.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return age + (suffix == null ? "" : suffix);
    }

    /**
     * 隐藏手机号中间四位，如 138****1234；不足 11 位时原样返回
     */
    public static String hidePhone(Context context, String phone) {
        // A null phone gives "", and a phone shorter than 11 characters is returned as is.
        if (TextUtils.isEmpty(phone) || phone.length() < 11) {
            return phone == null ? "" : phone;
        }
        // The first three characters and everything from index 7 are kept, so "12345678901"
        // becomes "123****8901".
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
