/*
 * Converts between epoch timestamps, date strings and Date objects, and builds relative time
 * labels. Timestamps given as strings are in seconds, while the long overload of changeDate takes
 * milliseconds; the string form multiplies by 1000 before delegating. Formatting uses the device's
 * default time zone, except in TodayDateUtil, whose calendar readings use the fixed GMT+8 zone.
 * Each call creates its own SimpleDateFormat, so no formatter is shared between threads.
 */
package com.selrovik.cymvvm.utils;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.regex.Pattern;

/**
 * 类描述：日期格式工具类
 */
public class DateUtil {

    public final static String YMD_HM_FORMAT = "yyyy-MM-dd HH:mm";
    public final static String YMDHM_FORMAT = "yyyy-MM-ddHH:mm";
    public final static String YMD_FORMAT = "yyyy-MM-dd";
    public final static String MDHM_FORMAT = "MM-dd HH:mm";

    /**
     * 时间戳（秒）转换格式
     *
     * @param timeLong String
     * @param format   String
     * @return String，非纯数字时返回空串
     */
    public static String changeDate(String timeLong, String format) {
        // Only digits pass, so "-5" or "1.5" return an empty string; a digit string too long for a
        // long still throws NumberFormatException.
        if (TextUtils.isEmpty(timeLong) || !Pattern.compile("[0-9]*").matcher(timeLong).matches()) {
            return "";
        }
        long l = Long.parseLong(timeLong);
        // Converts seconds to milliseconds before formatting.
        return changeDate(l * 1000, format);
    }

    public static String changeDate(long timeLong, String format) {
        Date date = new Date(timeLong);
        // An invalid pattern throws IllegalArgumentException here.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(date);
    }

    /**
     * 获取 时间戳
     * @param value  能被DateFormat解析的时间字符串
     * @param format DateFormat
     * @return 返回的单位为：： 秒
     */
    public static long date2TimeLong(String value, String format) {
        long second = 0L;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            Date date = sdf.parse(value);
            // Truncates to whole seconds. Any failure, such as unparsable or null text, returns 0,
            // which cannot be told apart from the epoch itself.
            second = date.getTime() / 1000L;
        }catch (Exception e){
            e.printStackTrace();
        }
        return second;
    }

    /**
     * 时间格式转换
     *
     * @param date       Date
     * @param dateFormat String
     * @return String
     */
    @SuppressLint("SimpleDateFormat")
    public static String formatDate(Date date, String dateFormat) {
        String formatStr = "yyyy_MM_dd_HH:mm:ss";
        // A null or empty dateFormat falls back to yyyy_MM_dd_HH:mm:ss.
        if (!TextUtils.isEmpty(dateFormat)) {
            formatStr = dateFormat;
        }
        SimpleDateFormat sdf = new SimpleDateFormat(formatStr);
        String result = null;
        try {
            // A null date makes format throw, which is caught and returned as null; an invalid
            // pattern throws earlier, outside the try.
            result = sdf.format(date);
        } catch (Exception e) {
            result = null;
        }
        return result;
    }

    public static String getCreateDateTime(String created_at) {
        // Expects seconds as digits and gives MM-dd HH:mm, or an empty string for non-numeric
        // input.
        return changeDate(created_at, MDHM_FORMAT);
    }

    public static String getCreateDate(String created_at) {
        return changeDate(created_at, YMD_FORMAT);
    }


    /**
     * 比较日期
     *
     * @param DATE1
     * @param DATE2
     * @param dateFormat String
     * @return 1为DATE1大，-1为DATE1小
     */
    public static int compareDate(String DATE1, String DATE2, String dateFormat) {
        DateFormat df = new SimpleDateFormat(dateFormat);
        try {
            Date dt1 = df.parse(DATE1);
            Date dt2 = df.parse(DATE2);
            if (dt1.getTime() > dt2.getTime()) {
                System.out.println("dt1 在dt2前");
                return 1;
            } else if (dt1.getTime() < dt2.getTime()) {
                System.out.println("dt1在dt2后");
                return -1;
            } else {
                System.out.println("dt1 dt2 日期相等");
                return 0;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // Also reached when either string fails to parse, so 0 means equal or unparsable.
        return 0;
    }

    /**
     * 返回如秒前，分钟前，时前，天前等类似微信一样的时间描述
     *
     * @param created_at String
     * @return STring
     */
    public String convert(String created_at) {
        // An instance method, unlike the rest. created_at must be a count of seconds, or parseLong
        // throws NumberFormatException.
        Date date = new Date(Long.parseLong(created_at) * 1000);// 秒转毫秒
        Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
        long curTime = curDate.getTime();
        long txtTime = date.getTime();
        // A timestamp in the future gives a negative diff, which falls into the seconds branch.
        long diff = (curTime - txtTime) / 1000;
        if (diff < 60) {
            return diff + "秒前";
        }
        if (diff / 60 < 60) {
            return diff / 60 + "分钟前";
        }
        if (diff / (60 * 60) < 24) {
            return diff / (60 * 60) + "时前";
        }
        // Only days up to 3 pass, since ≤ 3 already implies < 30. For example, a diff of 90000 s
        // is 25 hours, so this branch gives 1 day; 4 days or more fall through to the yyyy-MM-dd
        // date.
        if (diff / (60 * 60 * 24) < 30 && diff / (60 * 60 * 24) <= 3) {
            return diff / (60 * 60 * 24) + "天前";
        }
        return DateUtil.getCreateDate(created_at);
    }


    /**
     * 获取当天时间相关
     */
    public static class TodayDateUtil {

        /**
         * 当前时间，单位秒
         *
         * @return long
         */
        public static long getCurTimeLong() {
            // Whole seconds, truncated.
            return System.currentTimeMillis() / 1000;
        }

        /**
         * 当前时间
         *
         * @return String
         */
        public static String getCurDate() {
            Calendar mCalendar = Calendar.getInstance();
            // Readings use GMT+8 regardless of the device's time zone.
            mCalendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
            int mYear = mCalendar.get(Calendar.YEAR);
            // Calendar months are 0-based, hence + 1; month 3 and day 5 are padded to 03 and 05.
            int mMonth = mCalendar.get(Calendar.MONTH) + 1;
            int mDay = mCalendar.get(Calendar.DAY_OF_MONTH);
            String monthNum = String.valueOf(mMonth);
            String dayNum = String.valueOf(mDay);
            return mYear + "-"
                    + (mMonth < 10 ? "0" + monthNum : monthNum) + '-'
                    + (mDay < 10 ? "0" + dayNum : dayNum);
        }

        /**
         * 获取当前小时
         *
         * @return int
         */
        public static int getCurHour() {
            Calendar mCalendar = Calendar.getInstance();
            mCalendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
            return mCalendar.get(Calendar.HOUR_OF_DAY);
        }

        /**
         * 获取当前分钟
         *
         * @return int
         */
        public static int getCurMin() {
            Calendar mCalendar = Calendar.getInstance();
            mCalendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
            return mCalendar.get(Calendar.MINUTE);
        }


        /**
         * 获取当前星期
         *
         * @return String
         */
        public static String getCurWeek() {
            Calendar mCalendar = Calendar.getInstance();
            mCalendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
            int week = mCalendar.get(Calendar.DAY_OF_WEEK);
            // getFirstDayOfWeek depends on the default locale, so the numbering differs by locale.
            boolean isFirstSunday = (mCalendar.getFirstDayOfWeek() == Calendar.SUNDAY);
            //若一周第一天为星期天，则-1
            if (isFirstSunday) {
                // With a Sunday-first week, Sunday (1) becomes 0 and then 7, giving Monday 1 to
                // Sunday 7. Otherwise the raw value, with Sunday 1 and Monday 2, is returned.
                week = mCalendar.get(Calendar.DAY_OF_WEEK) - 1;
                if (week == 0) {
                    week = 7;
                }
            }
            return String.valueOf(week);
        }
    }

}
