/*
 * Reformats date-time strings between patterns with SimpleDateFormat, mostly from yyyy-MM-dd
 * HH:mm:ss into shorter display forms. transFormat is the tolerant core that the string helpers
 * call, while the Date-based helpers let ParseException reach the caller.
 */
package com.almevan.team_common.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 时间格式化
 *
 */

public class DateFormatUtils {

    public static String transFormat(String strDate, String srcFormat, String targetFormat) {
        // A null or empty input gives "".
        if (TextUtils.isEmpty(strDate)) {
            return "";
        }
        try {
            // New formatters are made on each call, with the default locale and time zone. parse
            // reads from the start of the string and can ignore trailing text.
            return new SimpleDateFormat(targetFormat).format(new SimpleDateFormat(srcFormat).parse(strDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // If parsing fails, the input comes back unchanged rather than reformatted.
        return strDate;
    }

    public static String transFormatYMDHM(String strDate) {
        return transFormat(strDate, "yyyy-MM-dd HH:mm:ss", "yyyy年MM月dd日 HH:mm");
    }

    public static String transFormatMDHMS(String strDate) {
        return transFormat(strDate, "yyyy-MM-dd HH:mm:ss", "MM月dd日 HH:mm:ss");
    }

    public static String transFormatMDHMSLine(String strDate) {
        return transFormat(strDate, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm");
    }

    /**
     * Unlike transFormat, a parse failure here is thrown rather than swallowed.
     */
    public static Date transFormatStr2Date(String strDate) throws ParseException {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(strDate);
    }

    public static String transFormatStr2CommentTimeStr(String strDate) throws ParseException {
        return TimeHelp.format(transFormatStr2Date(strDate));
    }

    public static String transFormatStr2DynamicTimeStr(String strDate) {
        return transFormatMDHMSLine(strDate);
    }
}
