/*
 * Stand-in for the maker's private client framework com.zsxf.framework (not obtainable): WeChat
 * payment (billing is not rebuilt). There is no WeChat client, so nothing is ever paid: startPay
 * only tells the user so.
 */
package com.zsxf.framework.pay.wxpay;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.zsxf.framework.bean.RechageBean;
import com.zsxf.framework.bean.resp.RespOrderBean;

public class WXPayUtil {

    private static Context appContext;

    public static void registerApp(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void startPay(RespOrderBean order, RechageBean product) {
        final Context context = appContext;
        if (context != null) {
            new Handler(Looper.getMainLooper()).post(() ->
                    Toast.makeText(context, "未检测到微信客户端，支付未完成", Toast.LENGTH_SHORT).show());
        }
    }
}
