// Stand-in for limxing Android-PromptDialog me.leefeng.promptlibrary.PromptDialog (library not on Maven
// Central): one framework Dialog holding a TextView with the message; the background colour tells the kind.
// Error/success/info/warn close themselves after 1.5 s, loading stays until dismiss().
package me.leefeng.promptlibrary;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.Window;
import android.widget.TextView;

public class PromptDialog {
    private static final long AUTO_DISMISS_MS = 1500;
    private static final int COLOR_ERROR = Color.rgb(0xC6, 0x28, 0x28);
    private static final int COLOR_SUCCESS = Color.rgb(0x2E, 0x7D, 0x32);
    private static final int COLOR_INFO = Color.rgb(0x15, 0x65, 0xC0);
    private static final int COLOR_WARN = Color.rgb(0xE6, 0x51, 0x00);
    private static final int COLOR_LOADING = Color.rgb(0x42, 0x42, 0x42);

    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /** Stored only: the stand-in shows its message without an animation. */
    private long viewAnimDuration = 300;
    private Dialog dialog;
    private TextView textView;

    public PromptDialog(Activity activity) {
        this.activity = activity;
    }

    public void setViewAnimDuration(long duration) {
        this.viewAnimDuration = duration;
    }

    public void showError(String text) {
        show(text, COLOR_ERROR, true);
    }

    public void showSuccess(String text) {
        show(text, COLOR_SUCCESS, true);
    }

    public void showInfo(String text) {
        show(text, COLOR_INFO, true);
    }

    public void showWarn(String text) {
        show(text, COLOR_WARN, true);
    }

    public void showLoading(String text) {
        show(text, COLOR_LOADING, false);
    }

    public void dismiss() {
        handler.removeCallbacksAndMessages(null);
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (RuntimeException ignored) {
            // The window may already be gone with its activity.
        }
    }

    private boolean activityGone() {
        return activity == null || activity.isFinishing()
                || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed());
    }

    private void show(String text, int color, boolean autoDismiss) {
        handler.removeCallbacksAndMessages(null);
        if (activityGone()) {
            return;
        }
        try {
            if (dialog == null) {
                dialog = new Dialog(activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                textView = new TextView(activity);
                int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
                textView.setPadding(pad, pad, pad, pad);
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(Color.WHITE);
                textView.setTextSize(16);
                dialog.setContentView(textView);
            }
            textView.setText(text);
            textView.setBackgroundColor(color);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(autoDismiss);
            if (!dialog.isShowing()) {
                dialog.show();
            }
            if (autoDismiss) {
                handler.postDelayed(this::dismiss, AUTO_DISMISS_MS);
            }
        } catch (RuntimeException ignored) {
            // The activity's window went away between the check and show().
        }
    }
}
