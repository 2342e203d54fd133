/*
 * Shows a bottom sheet that offers two login choices. Whichever is tapped receives the caller's
 * code through LoginListener and closes the dialog, while cancel or a touch outside only closes
 * it.
 */
package com.evdatix.matching_clothes.util;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evdatix.matching_clothes.R;

public class DialogUtil {

    /**
     * 显示登录方式选择弹窗
     */
    public static void showSharedDialog(Activity context, String code, DialogUtil.LoginListener listener) {

        final Dialog dialog = new Dialog(context, R.style.BottomDialog);
        // The view is inflated without a parent, so it has no layout params until setContentView
        // below assigns them.
        View contentView = LayoutInflater.from(context).inflate(R.layout.dlg_layout_login, null, false);

        LinearLayout wx = contentView.findViewById(R.id.dlg_login_wx);
        LinearLayout qq = contentView.findViewById(R.id.dlg_login_qq);
        TextView tv = contentView.findViewById(R.id.dlg_login_cancel);
        tv.setOnClickListener(v -> dialog.dismiss());

        wx.setOnClickListener(v -> {
            listener.loginFromWX(code);
            dialog.dismiss();
        });

        qq.setOnClickListener(v -> {
            listener.loginFromQQ(code);
            dialog.dismiss();
        });


        dialog.setContentView(contentView);
        // This must come after setContentView, because only then are there layout params to widen.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // The width is set to the full screen width in pixels so the sheet spans from edge to
        // edge.
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        dialog.show();
    }


    public interface LoginListener {

        void loginFromWX(String code);

        void loginFromQQ(String code);

    }
}
