/*
 * Stand-in for the maker's private client framework com.zsxf.framework (not obtainable): unwraps a
 * backend answer. The backend stand-in answers in plain JSON, so the body is returned as it is.
 */
package com.zsxf.framework.bean;

public class ResponseBaseUtils {

    public static String getRealResponse(String response) {
        return response;
    }
}
