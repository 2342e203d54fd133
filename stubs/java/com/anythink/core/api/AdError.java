// Stand-in for TopOn (AnyThink) com.anythink.core.api.AdError (SDK not on Maven Central, ad service not
// rebuilt): the reason a load failed.
package com.anythink.core.api;

public class AdError {
    private final String code;
    private final String desc;

    public AdError(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getFullErrorInfo() {
        return "code:[ " + code + " ] desc:[ " + desc + " ]";
    }
}
