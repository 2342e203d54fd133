package com.evdatix.matching_clothes.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

/**
 * Status and navigation bar helpers. The screens draw under a transparent status bar and keep a
 * spacer view of the status bar's height at the top.
 */
public class StatusBarUtil {

    /** Sets the view's height to the status bar's height. */
    public static void setMyBarHeight(View v, Context ctx) {
        if (v == null || ctx == null) {
            return;
        }
        int height = 0;
        int resId = ctx.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resId > 0) {
            height = ctx.getResources().getDimensionPixelSize(resId);
        }
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        } else {
            lp.height = height;
        }
        v.setLayoutParams(lp);
    }

    /** Black navigation bar. */
    public static void setNavbarColor(Activity activity) {
        activity.getWindow().setNavigationBarColor(Color.BLACK);
    }

    /** Lays the content out under the status bar and colours the bar with colorRes. */
    public static void setStatusBar(Activity activity, int colorRes) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(ContextCompat.getColor(activity, colorRes));
    }

    /** As setStatusBar, with dark status bar icons when darkFont is true (API 23+). */
    public static void setStatusBarMode(Activity activity, boolean darkFont, int colorRes) {
        setStatusBar(activity, colorRes);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            int flags = decor.getSystemUiVisibility();
            if (darkFont) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decor.setSystemUiVisibility(flags);
        }
    }
}
