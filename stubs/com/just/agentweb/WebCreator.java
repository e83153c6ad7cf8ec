/*
 * Stand-in for AgentWeb's WebCreator (com.just.agentweb, not served by Maven here): gives the web view AgentWeb made.
 */
package com.just.agentweb;

import android.webkit.WebView;

public class WebCreator {
    private final WebView webView;

    WebCreator(WebView webView) {
        this.webView = webView;
    }

    public WebView getWebView() {
        return webView;
    }
}
