/*
 * Stand-in for the maker's private client framework com.zsxf.framework (not obtainable): the app-store
 * rating prompt (rating is not rebuilt). A plain dialog; "去评价" opens the store page of this app
 * when a store app is installed, else says there is none.
 */
package com.zsxf.framework.component;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

public class EvaluateDialogUtil {

    public interface EvaluateListener {
        /** rated: the user chose to rate. */
        void onResult(boolean rated);
    }

    public static void showEvaluateDialog(final Context context, final EvaluateListener listener) {
        new AlertDialog.Builder(context)
                .setTitle("给个好评")
                .setMessage("喜欢我们的应用吗？去应用市场给个好评吧！")
                .setPositiveButton("去评价", (dialog, which) -> {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(context, "未找到应用市场", Toast.LENGTH_SHORT).show();
                    }
                    if (listener != null) {
                        listener.onResult(true);
                    }
                })
                .setNegativeButton("以后再说", (dialog, which) -> {
                    if (listener != null) {
                        listener.onResult(false);
                    }
                })
                .show();
    }
}
