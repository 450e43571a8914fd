/*
 * Static checks for user input strings. Each check matches the whole string against one of the
 * pattern constants with Pattern.matches, sometimes with extra conditions around it. Only
 * isHttpUrl guards against null and empty input; the other checks need a non-null argument.
 */
package com.almevan.team_common.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class ParameterVerification {
    public static final String HTTP_URL = "^([hH][tT]{2}[pP]://|[hH][tT]{2}[pP][sS]://|(www.))([A-Za-z0-9-~]([A-Za-z0-9-~]|(?![A-Za-z0-9-~]).[A-Za-z0-9-~])*.)([A-Za-z0-9-~\\/])++$";

    public static final String REGEX_USERNAME = "^[a-zA-Z0-9]+$";//英文字母和数字
    public static final String REGEX_PWD = "^([A-Za-z0-9]|[A-Za-z]|[0-9])$";//单个字母或数字
    /**
     * The star also matches the empty string, so isNumber("") returns true.
     */
    public static final String ALL_NUMBER = "^[0-9]*$";//全部为数字
    public static final String ALL_LETTER = "^[A-Za-z]+$";//全部为字母
    /**
     * Requires exactly 11 digits starting with 1; isPhoneNumber then narrows the allowed prefixes
     * further.
     */
    public static final String REGEX_PHONE = "^1[0-9]{10}$";//手机号
    public static final String REGEX_EMAIL = "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$";//邮箱
    public static final String WITHLOCALSPWD = "^\\d{6}$";//验证只能为6位数字

    /**
     * 判断是否邮箱
     */
    public static boolean isEmail(String str) {
        return Pattern.matches(REGEX_EMAIL, str);
    }

    /**
     * 判断用户名：只由英文字母和数字组成时返回true
     */
    public static boolean isUserName(String str) {
        // The second and third patterns only accept strings the first already accepts, so the
        // first decides the result. The empty string still passes through ALL_NUMBER, so
        // isUserName("") is true.
        return Pattern.matches(REGEX_USERNAME, str.toLowerCase()) //名字由“数字”和“英文大小写字母”组成
                || Pattern.matches(ALL_LETTER, str.toLowerCase()) // 名字只有英文字母
                || Pattern.matches(ALL_NUMBER, str.toLowerCase());//名字只有数字

    }

    /**
     * 判断是密码 true：用户输入只由数字和字母组成
     */
    public static boolean isPwd(String str) {
        // The isEmpty guard is needed because ALL_NUMBER alone would accept an empty password.
        return !str.isEmpty() && (Pattern.matches(REGEX_USERNAME, str) //登陆密码有数字，小写字母，大写字母等构成
                || Pattern.matches(ALL_LETTER, str) // 登陆密码只有英文字母
                || Pattern.matches(ALL_NUMBER, str));//登陆密码只有数字

    }

    /**
     * 判断全部数字
     */
    public static boolean isNumber(String str) {
        return Pattern.matches(ALL_NUMBER, str);//正则ALL_NUMBER

    }

    /**
     * 验证手机号码
     */
    public static boolean isPhoneNumber(String phone) {
        boolean regex = Pattern.matches(REGEX_PHONE, phone);
        // For example, "12012345678" passes the pattern but starts with 12, so it is rejected;
        // "13812345678" passes every check and is accepted.
        boolean startWith1 = phone.startsWith("10") || phone.startsWith("11") || phone.startsWith("12");
        boolean startWithError = phone.startsWith("140") || phone.startsWith("141") || phone.startsWith("142") || phone.startsWith("143") || phone.startsWith("144");
        boolean start179 = phone.startsWith("179");
        if (!regex || startWith1 || startWithError || start179) {
            return false;
        }
        return true;
    }
    public static final String NAME_MINORITY = "^[\\u4e00-\\u9fa5]+[·•][\\u4e00-\\u9fa5]+$";
    /**
     * One or more runs of ideographs in U+4E00 to U+9FA5, joined only by the middle dot U+00B7. A
     * name split by the bullet • fails here.
     */
    public static final String NAME2 = "^[\\u4e00-\\u9fa5]+(·[\\u4e00-\\u9fa5]+)*$";
    /**
     * 验证是否合法姓名
     */
    public static boolean isLegalName(String name) {
        return Pattern.matches(NAME2, name);
    }



    /**
     * 验证6位数纯数字
     */
    public static boolean isWithlocalsPwd(String str) {
        return Pattern.matches(WITHLOCALSPWD, str);//正则WITHLOCALSPWD
    }

    //判断URL合法性
    public static boolean isHttpUrl(String urls) {
        // Null and empty input return false here, before the substring call could fail on them.
        if (TextUtils.isEmpty(urls)) {
            return false;
        }
        if (urls.contains("?")) {
            // Everything from the first question mark on is dropped, so query characters never
            // have to satisfy the pattern.
            urls = urls.substring(0, urls.indexOf("?"));
        }

        return Pattern.matches(HTTP_URL, urls);

    }
}
