/*
 * Stand-in for the maker's private client framework com.zsxf.framework (not obtainable): the choice of
 * login method. A plain list dialog offering the given types ("phone", "qq", "weixin").
 */
package com.zsxf.framework.component;

import android.app.Activity;
import android.app.AlertDialog;

public class LoginDialogUtil {

    public interface LoginListener {
        void loginFromWX();

        void loginFromQQ();

        void loginFromAccount();
    }

    public static void showLoginDialog(Activity activity, final String[] loginTypes, final LoginListener listener) {
        String[] labels = new String[loginTypes.length];
        for (int i = 0; i < loginTypes.length; i++) {
            labels[i] = "qq".equals(loginTypes[i]) ? "QQ登录" : "weixin".equals(loginTypes[i]) ? "微信登录" : "手机号登录";
        }
        new AlertDialog.Builder(activity)
                .setTitle("选择登录方式")
                .setItems(labels, (dialog, which) -> {
                    if ("qq".equals(loginTypes[which])) {
                        listener.loginFromQQ();
                    } else if ("weixin".equals(loginTypes[which])) {
                        listener.loginFromWX();
                    } else {
                        listener.loginFromAccount();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
