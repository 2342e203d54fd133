/*
 * Base screen that fixes the font scale to the default, sets the status bar colour, locks portrait
 * orientation and runs a shared loading dialog. The showLoading overloads and dismissLoading store
 * the cancel settings in fields and post message 0 or 1 to the handler, which builds the dialog on
 * first use and shows or hides it. The settings are read when the message is handled, not when it
 * is posted. The title bar is looked up on each resume, so setTitle only reaches it after the
 * first onResume.
 */
package com.evdatix.matching_clothes.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.evdatix.matching_clothes.R;
import com.evdatix.matching_clothes.util.CommonTitleBar;
import com.evdatix.matching_clothes.util.StatusBarUtil;

public abstract class BaseActivity extends AppCompatActivity {

    public String TAG = BaseActivity.class.getSimpleName();
    private Dialog dialogLoading;

    private boolean isCancelable = true;
    private DialogInterface.OnCancelListener listener;
    private CommonTitleBar titleBar;
    @Override
    public Resources getResources() {//禁止app字体大小跟随系统字体大小调节
        // This runs on every call, so each resource lookup first resets the configuration to its
        // defaults before the resources are returned.
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();//设置默认
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return super.getResources();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarMode(this, false, R.color.main_color);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
    /**
     * Called lazily from the handler on the first message of either kind, so even a dismiss can
     * create the dialog.
     */
    private void initLoadingDialog() {
        View v = LayoutInflater.from(this).inflate(R.layout.dialog_loading_proess, null);
        dialogLoading = new Dialog(this, R.style.CustomDialogStyle);
        dialogLoading.setContentView(v);
        dialogLoading.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Only the back key can cancel the dialog, and only when isCancelable allows it.
        dialogLoading.setCanceledOnTouchOutside(false);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // A layout without this id leaves titleBar null, and setTitle then updates only the
        // activity title.
        titleBar = findViewById(R.id.title_bar);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Queued show/dismiss messages are dropped and a showing dialog closed with the activity.
        handler.removeCallbacksAndMessages(null);
        if (dialogLoading != null && dialogLoading.isShowing()) {
            dialogLoading.dismiss();
        }
        super.onDestroy();
    }
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so
     * callers on other threads still get the dialog shown and hidden on that thread.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(dialogLoading == null){
                initLoadingDialog();
            }
            switch (msg.what) {
                // Message 0 shows the dialog. When it is already showing, the new cancel settings
                // are ignored.
                case 0:
                    if(!dialogLoading.isShowing()){
                        dialogLoading.setCancelable(isCancelable);
                        dialogLoading.setOnCancelListener(listener);
                        dialogLoading.show();
                    }
                    break;
                case 1:
                    if(dialogLoading.isShowing()){
                        dialogLoading.dismiss();
                    }
                    break;
                default:
                    break;
            }
        };
    };

    /**
     * Clears any earlier cancel listener, so a plain show cannot fire an old callback.
     */
    public void showLoading() {
        isCancelable = true;
        listener = null;
        handler.sendEmptyMessage(0);
    }
    public void showLoading(DialogInterface.OnCancelListener l) {
        isCancelable = true;
        listener = l;
        handler.sendEmptyMessage(0);
    }

    /**
     * Leaves listener as the last call set it. For example, showLoading(l) followed by
     * showLoading(false) still passes l to the dialog.
     */
    public void showLoading(boolean cancel){
        isCancelable =cancel;
        handler.sendEmptyMessage(0);
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        if(titleBar!=null) {
            titleBar.setTitle(title);
        }
    }

    @Override
    public void setTitle(int titleId) {
        super.setTitle(titleId);
        if(titleBar!=null) {
            titleBar.setTitle(titleId);
        }
    }
    public void dismissLoading() {
        handler.sendEmptyMessage(1);
    }

    /**
     * Returns true for the LARGE and XLARGE screen size classes, which are the classes at or above
     * LARGE in the masked value.
     */
    public static boolean isPad(Context context) {
        return ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE);
    }

}
