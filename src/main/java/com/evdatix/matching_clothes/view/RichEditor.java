/*
 * Displays an HTML string in a WebView; the constructors only pass their arguments to WebView, and
 * setHtml loads the markup.
 */
package com.evdatix.matching_clothes.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView that shows a given HTML document.
 */
public class RichEditor extends WebView {

    public RichEditor(Context context) {
        super(context);
    }

    public RichEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RichEditor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setHtml(String html) {
        // With a null base URL the page loads as about:blank, so relative URLs in the markup have
        // nothing to resolve against.
        loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }
}
