/*
 * Stand-in for the maker's private client framework com.zsxf.framework (not obtainable): Alipay
 * payment (billing is not rebuilt). There is no Alipay client, so nothing is ever paid: startPay
 * reports failure through NotifyListener.error, later, on the main thread.
 */
package com.zsxf.framework.pay.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.zsxf.framework.bean.RechageBean;
import com.zsxf.framework.bean.resp.RespOrderBean;

public class AlipayUtils {

    private final NotifyListener listener;

    public AlipayUtils(Activity activity, NotifyListener listener) {
        this.listener = listener;
    }

    public void startPay(RespOrderBean order, RechageBean product) {
        new Handler(Looper.getMainLooper()).post(() -> listener.error("未安装支付宝客户端，支付未完成"));
    }

    /** Reports a paid order to the server; no order is ever paid here, so there is nothing to report. */
    public static void notifyOrder(String prepayid) {
    }
}
