/*
 * Stateless helpers that convert between Date and String using SimpleDateFormat patterns and count
 * whole days between two dates. Each call builds its own formatter, and most of the methods
 * swallow errors and return an empty string or 0.
 */
package com.evdatix.matching_clothes.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {

    /**
     * 将Date转换为String
     *
     * @param date   Date type
     * @param format date type
     * @return java.lang.String
     */
    public static String date2Str(Date date, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        try {
            return sdf.format(date);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 将String转换为Date
     *
     * @param date   String type
     * @param format date type
     * @return java.util.Date
     */
    public static Date parseDate(String date, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        try {
            // A ParseException is turned into an unchecked RuntimeException, so callers face no
            // checked exception but must still expect a failure.
            return sdf.parse(date);
        } catch (ParseException e) {
            throw new RuntimeException("日期转化错误");
        }
    }

    /**
     * 输入一个dateStr时间，日期转化为String类型，默认转换格式为yyyy-MM-dd
     */
    public static String dateToString(String dateStr) {
        return dateToString(dateStr, "yyyy-MM-dd");
    }

    /**
     * 输入一个dateStr时间，日期转化为String类型
     *
     * @param fm      若入参为空，格式为默认的 yyyy-MM-dd
     */
    public static String dateToString(String dateStr, String fm) {
        String newDate = "";
        try {
            if (EmptyUtils.isNotEmpty(dateStr)) {
                fm = EmptyUtils.isEmpty(fm) ? "yyyy-MM-dd" : fm;
                SimpleDateFormat sdf = new SimpleDateFormat(fm);
                // Parsing and then formatting with the same pattern normalizes the text: a
                // single-digit month comes back padded to two digits, and any text after the date
                // part, such as a time, is dropped. An unparseable value leaves the result as the
                // empty string.
                newDate = sdf.format(sdf.parse(dateStr));
            }
        } catch (ParseException e) {

        }
        return newDate;
    }

    /**
     * 判断两个时间之差
     */
    public static long differentDays(Date date1, Date date2) {

        long day;
        try {
            // Each millisecond value is cut down to a whole count of days since the epoch in UTC
            // before subtracting. So two times one hour apart on either side of UTC midnight give
            // 1, and a null argument gives 0.
            day = (date2.getTime() / 1000 / 60 / 60 / 24) - (date1.getTime() / 1000 / 60 / 60 / 24);
        } catch (Exception e) {
            return 0;
        }
        return day;
    }

    /**
     * Date用指定格式进行转化，返回String
     *
     * @param fm   若入参为空，格式为默认yyyy-MM-dd HH:mm:ss
     */
    public static String dataToString(Date date, String fm) {

        try {
            if (EmptyUtils.isEmpty(fm)) {
                fm = "yyyy-MM-dd HH:mm:ss";
            }
            if (null != date) {
                return new SimpleDateFormat(fm).format(date);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

}
