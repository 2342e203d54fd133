/*
 * Stand-in for the maker's private client framework com.zsxf.framework (not obtainable): date parsing.
 */
package com.zsxf.framework.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {

    /** Parses date with the pattern; null when it does not match. */
    public static Date parseDate(String date, String pattern) {
        try {
            return new SimpleDateFormat(pattern).parse(date);
        } catch (ParseException | RuntimeException e) {
            return null;
        }
    }
}
