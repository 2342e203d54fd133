// Stand-in for TopOn (AnyThink) app-download listener type (SDK not on Maven Central, ad service not rebuilt).
// The app only ever clears it (passes null), so it declares no callbacks.
package com.anythink.core.api;

public interface ATAppDownloadListener {
}
