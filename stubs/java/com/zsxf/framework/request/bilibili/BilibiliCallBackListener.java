/*
 * Stand-in for the maker's private client framework com.zsxf.framework (not obtainable): result of a
 * video page link lookup: success gets the raw answer ({code, data:"<play URL>"}), fail a message.
 */
package com.zsxf.framework.request.bilibili;

public interface BilibiliCallBackListener {

    void success(String result);

    void fail(String error);
}
