// Stand-in for TopOn (AnyThink) com.anythink.core.api.ATAdInfo (SDK not on Maven Central, ad service not
// rebuilt): details of a shown ad; the stand-in never shows one.
package com.anythink.core.api;

public class ATAdInfo {
}
