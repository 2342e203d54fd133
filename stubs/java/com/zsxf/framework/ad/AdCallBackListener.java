/*
 * Stand-in for the maker's private client framework com.zsxf.framework (not obtainable): outcome of an
 * ad request.
 */
package com.zsxf.framework.ad;

public interface AdCallBackListener {
    void success(String message);

    void fail(String message);

    void error(String message);

    void onTimeout(String message);

    void close(String message);
}
