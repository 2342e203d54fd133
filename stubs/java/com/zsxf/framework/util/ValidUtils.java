/*
 * Stand-in for the maker's private client framework com.zsxf.framework (not obtainable): phone number
 * and e-mail address checks.
 */
package com.zsxf.framework.util;

import java.util.regex.Pattern;

public class ValidUtils {

    /** Mainland mobile number: 11 digits starting with 13-19. */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

    public static boolean isPhone(String text) {
        return text != null && PHONE.matcher(text.trim()).matches();
    }

    public static boolean isEmail(String text) {
        return text != null && EMAIL.matcher(text.trim()).matches();
    }
}
