/*
 * Stand-in for the maker's private client framework com.zsxf.framework (not obtainable): result of a
 * payment.
 */
package com.zsxf.framework.pay.alipay;

public interface NotifyListener {
    void success(Object result);

    void error(Object result);
}
