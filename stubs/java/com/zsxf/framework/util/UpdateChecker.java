/*
 * Stand-in for the maker's private client framework com.zsxf.framework (not obtainable): update check.
 * No update service is rebuilt here, so the installed version is always the latest one; with
 * showTip the user is told so.
 */
package com.zsxf.framework.util;

import android.app.Activity;
import android.widget.Toast;

import com.zsxf.framework.bean.req.ReqVersion;

public class UpdateChecker {

    private final Activity activity;
    private final boolean showTip;

    private UpdateChecker(Activity activity, boolean showTip) {
        this.activity = activity;
        this.showTip = showTip;
    }

    public static UpdateChecker getInstance(Activity activity, ReqVersion version, boolean showTip) {
        return new UpdateChecker(activity, showTip);
    }

    public void checkForUpdates() {
        if (showTip) {
            Toast.makeText(activity, "已经是最新版本了！", Toast.LENGTH_SHORT).show();
        }
    }
}
