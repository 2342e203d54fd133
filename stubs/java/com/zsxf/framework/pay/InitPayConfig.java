/*
 * Stand-in for the maker's private client framework com.zsxf.framework (not obtainable): flags telling
 * which pay/login SDK was initialised. Billing and sign-in SDKs are not rebuilt, so none is.
 */
package com.zsxf.framework.pay;

public class InitPayConfig {
    public static boolean ALI_INIT_FLAG = false;
    public static boolean WX_INIT_FLAG = false;
    public static boolean WX_H5_INIT_FLAG = false;
    public static boolean QQ_INIT_FLAG = false;
}
