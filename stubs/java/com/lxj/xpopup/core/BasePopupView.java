// Stand-in for XPopup's popup views (com.lxj.xpopup.core.BasePopupView, library not on Maven Central):
// a framework AlertDialog built by XPopup.Builder and shown by show().
package com.lxj.xpopup.core;

import android.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class BasePopupView {
    private final AlertDialog.Builder builder;
    private final boolean hasShadowBg;
    private final View atView;
    private AlertDialog dialog;

    public BasePopupView(AlertDialog.Builder builder, boolean hasShadowBg, View atView) {
        this.builder = builder;
        this.hasShadowBg = hasShadowBg;
        this.atView = atView;
    }

    public BasePopupView show() {
        if (dialog == null) {
            dialog = builder.create();
        }
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            if (!hasShadowBg) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
            if (atView != null) {
                // Attach the popup just below the view it belongs to.
                int[] loc = new int[2];
                atView.getLocationOnScreen(loc);
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.gravity = Gravity.TOP | Gravity.START;
                lp.x = loc[0];
                lp.y = loc[1] + atView.getHeight();
                window.setAttributes(lp);
            }
        }
        return this;
    }
}
