/*
 * String helpers grouped around three tasks: telling group kinds apart from markers inside a group
 * id, spelling positive integers below one hundred million in Chinese numerals, and small text
 * conversions. The group checks all go through hasMarker, except isDefaultGroup, which delegates
 * to TeamCommonUtil.isNormalGroup. numberToChinese splits the number into a 万 section and a lower
 * section and spells each with sectionToChinese, inserting 零 where zeros are skipped.
 */
package com.almevan.team_common.util;

import android.text.TextUtils;

import com.almevan.team_common.interfaces.IValues;

/**
 * 字符串工具与群类型判断。
 * Group ids carry their kind as a suffix marker: "_GO" onlooker group, "_GR" quick blend,
 * "_GT" topic blend, "_GA" appointed blend; an id with none of them is a default (normal) group.
 */
public class StringUtils {

    /**
     * The underscore plus marker may occur anywhere in the id, not only at its end; a null id
     * matches nothing.
     */
    private static boolean hasMarker(String groupId, String marker) {
        return groupId != null && groupId.contains("_" + marker);
    }

    /**
     * 是否为普通团
     */
    public static boolean isDefaultGroup(String groupId) {
        return TeamCommonUtil.isNormalGroup(groupId);
    }

    /**
     * 是否为围观团
     */
    public static boolean isOnlookersGroup(String groupId) {
        return hasMarker(groupId, IValues.GROUP_ID_GO);
    }

    /**
     * 是否为交融团（快速、话题、约定）
     */
    public static boolean isBlendGroup(String groupId) {
        return hasMarker(groupId, IValues.GROUP_ID_GR) || hasMarker(groupId, IValues.GROUP_ID_GT)
                || hasMarker(groupId, IValues.GROUP_ID_GA);
    }

    /**
     * 是否为话题交融团
     */
    public static boolean isTopicBlendType(String groupId) {
        return hasMarker(groupId, IValues.GROUP_ID_GT);
    }

    /**
     * 交融团类型名称，不是交融团时为空串
     */
    public static String blendGroupName(String groupId) {
        // Markers are tested in the order GR, GT, GA, so an id that holds more than one gets the
        // first name in that order.
        if (hasMarker(groupId, IValues.GROUP_ID_GR)) {
            return "快速交融";
        } else if (hasMarker(groupId, IValues.GROUP_ID_GT)) {
            return "话题交融";
        } else if (hasMarker(groupId, IValues.GROUP_ID_GA)) {
            return "约定交融";
        }
        return "";
    }

    /**
     * CN_DIGITS is indexed by digit value and CN_UNITS by place within a section: 0 is ones, 1
     * tens, 2 hundreds, 3 thousands.
     */
    private static final String[] CN_DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    private static final String[] CN_UNITS = {"", "十", "百", "千"};

    /**
     * 阿拉伯数字转中文数字，如 "21" → "二十一"，"105" → "一百零五"（小于一亿）；不是数字时原样返回
     */
    public static String numberToChinese(String number) {
        long value;
        try {
            // trim lets " 21 " parse; null or non-numeric input throws here and is returned
            // unchanged.
            value = Long.parseLong(number.trim());
        } catch (Exception e) {
            return number;
        }
        // Only 1 to 99,999,999 is spelled out; 0 gives "零", and negative or larger values come
        // back as the input string.
        if (value <= 0 || value >= 100000000L) {
            return value == 0 ? CN_DIGITS[0] : number;
        }
        // For example 10005 gives high = 1 and low = 5.
        int high = (int) (value / 10000);
        int low = (int) (value % 10000);
        StringBuilder sb = new StringBuilder();
        if (high > 0) {
            sb.append(sectionToChinese(high)).append("万");
            // When low has a leading zero, the gap needs a 零: 10005 becomes "一万零五", while 11000
            // becomes "一万一千" without one.
            if (low > 0 && low < 1000) {
                sb.append(CN_DIGITS[0]);
            }
        }
        if (low > 0) {
            sb.append(sectionToChinese(low));
        }
        // For example 15 is spelled "一十五" and becomes "十五"; 100000 is spelled "一十万" and becomes
        // "十万".
        String text = sb.toString();
        // 10-19 read as 十, 十一 ... rather than 一十.
        return text.startsWith("一十") ? text.substring(1) : text;
    }

    /**
     * 0-9999 转中文，中间的连续 0 读作一个 "零"
     */
    private static String sectionToChinese(int section) {
        StringBuilder sb = new StringBuilder();
        // zero is set only after a digit has been written, so leading zeros add nothing and
        // trailing ones never emit 零. For 105: the thousands digit is 0 and skipped, hundreds
        // gives "一百", tens sets zero, and ones adds "零五", giving "一百零五".
        boolean zero = false;
        for (int pos = 3, div = 1000; pos >= 0; pos--, div /= 10) {
            int d = section / div % 10;
            if (d == 0) {
                if (sb.length() > 0) {
                    zero = true;
                }
            } else {
                if (zero) {
                    sb.append(CN_DIGITS[0]);
                    zero = false;
                }
                sb.append(CN_DIGITS[d]).append(CN_UNITS[pos]);
            }
        }
        return sb.toString();
    }

    /**
     * 全角字符转半角，避免 TextView 因全角标点提前换行
     */
    public static String toDBC(String input) {
        if (TextUtils.isEmpty(input)) {
            return input;
        }
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            // 12288 is the ideographic space U+3000, mapped to an ASCII space; the range 65281 to
            // 65374 (U+FF01 to U+FF5E) is shifted down by 65248 to ASCII 33 to 126, so '！' becomes
            // '!'.
            if (c[i] == 12288) {
                c[i] = (char) 32;
            } else if (c[i] > 65280 && c[i] < 65375) {
                c[i] = (char) (c[i] - 65248);
            }
        }
        return new String(c);
    }

    /**
     * 拼接多个字符串，以 "," 分隔，用于日志
     */
    public static String toBufferString(String... values) {
        // A null array gives "", and null elements are appended as "null".
        StringBuffer buffer = new StringBuffer();
        if (values != null) {
            for (int i = 0; i < values.length; i++) {
                if (i > 0) {
                    buffer.append(",");
                }
                buffer.append(values[i]);
            }
        }
        return buffer.toString();
    }
}
