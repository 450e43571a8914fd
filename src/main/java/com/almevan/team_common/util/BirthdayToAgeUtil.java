package com.almevan.team_common.util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * The parsed date passes through static fields, so calls must not overlap across threads.
 */
public class BirthdayToAgeUtil {
    private static String birthday;
    private static int year;
    private static int month;
    private static int day;
    private static int age;
    private static String ageStr;


    /**
     * Age is the year difference minus one if this year's birthday is still ahead. Born month 5
     * day 20, checked on month 5 day 19, gives the difference minus one. The same or a later year
     * gives "0岁".
     */
    public static String BirthdayToAge(String birth) {
        birthday = birth;
        // An unparsable string sets year, month and day to today's date, which gives "0岁".
        stringToInt(birth,"yyyy-MM-dd");//yyyy-MM-dd  2004-02-29

        Calendar cal = Calendar.getInstance();//得到当前时间

        int yearNow = cal.get(Calendar.YEAR);//当前年
        // Calendar.MONTH is 0-based, so 1 is added to compare with the parsed month.
        int monthNow = cal.get(Calendar.MONTH) + 1;//正好差一个月。这里加1
        int dayNow = cal.get(Calendar.DATE);
        LogUtil.d("yearNow："+yearNow);
        LogUtil.d("monthNow："+monthNow);
        LogUtil.d("dayNow："+dayNow);

        int yearMinus = yearNow - year;
        int monthMinus = monthNow - month;
        int dayMinus = dayNow - day;
        age = yearMinus;



        if(yearMinus <= 0){
            age = 0;
            ageStr = age+"岁";
        }else {
            if(monthMinus <0 ){
                age = yearMinus - 1;
            }else if(monthMinus == 0){  //月相同 得比较day
                if(dayMinus < 0){
                    age = yearMinus - 1;
                }
            }
            ageStr = age+"岁";
        }


        return ageStr;
    }


    /**
     * 将字符串转日期成Date
     *
     * @param dateString 需要转换的字符串
     * @param pattern    日期格式
     * @return 如果转换异常则返回null.
     */
    private static Date stringToDate(String dateString, String pattern) {
        LogUtil.d("进入stringToDate");
        Date date = null;
        // SimpleDateFormat is lenient by default, so out-of-range fields roll over. Month 13
        // becomes month 1 of the next year.
        DateFormat df = new SimpleDateFormat(pattern);
        try {
            date = df.parse(dateString);

        } catch (Exception e) {
            // 如果不能转换,肯定是错误格式
        }
        return date;
    }



    private static void stringToInt(String dateString, String pattern){
        LogUtil.d("进入stringToLong");
        try{
            Calendar calendar= Calendar.getInstance();
            Date date = stringToDate(dateString,pattern) ;

            // setTime(null) throws and is caught below. A null date therefore never reaches the
            // null check, and the catch sets the fields to today's date.
            calendar.setTime(date);
            LogUtil.d("调用stringToDate()获得的date："+date);

            if(date != null){
                year = calendar.get(Calendar.YEAR);
                month = calendar.get(Calendar.MONTH) + 1;//注意，月份是从0开始的
                day = calendar.get(Calendar.DATE);

            }
        }catch(Exception e){
            LogUtil.d("Exception："+e);
            Calendar now = Calendar.getInstance();
            year = now.get(Calendar.YEAR);
            month = now.get(Calendar.MONTH) + 1;
            day = now.get(Calendar.DATE);
        }

    }
}
