/*
 * Checks for installed clients by asking the package manager for a package's info: a found package
 * counts as installed, and NameNotFoundException counts as absent.
 */
package com.evdatix.matching_clothes.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Whether the WeChat or QQ client is installed (the platform logins need it).
 */
public class Utils {

    public static boolean isWeixinAvilible(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }

    public static boolean isQQClientAvailable(Context context) {
        // QQ counts as available when either the QQ app or TIM is installed.
        return isInstalled(context, "com.tencent.mobileqq") || isInstalled(context, "com.tencent.tim");
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            // Flags 0 asks for no extra details, since only whether the lookup succeeds matters.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
