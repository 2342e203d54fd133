package com.evdatix.matching_clothes.util;

import android.content.Context;

/**
 * Application information.
 */
public class AppUtils {

    /** The application's label, "" when it can't be read. */
    public static String getAppName(Context context) {
        try {
            return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
        } catch (Exception e) {
            return "";
        }
    }
}
