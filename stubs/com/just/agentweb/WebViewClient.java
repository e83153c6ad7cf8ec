/*
 * Stand-in for AgentWeb's WebViewClient (com.just.agentweb, not served by Maven here): a WebViewClient that, when
 * AgentWeb is told to intercept unknown urls, does not follow links of schemes other than http(s).
 */
package com.just.agentweb;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

public class WebViewClient extends android.webkit.WebViewClient {
    boolean interceptUnknownUrl;

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return intercepts(request.getUrl());
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return intercepts(Uri.parse(url));
    }

    private boolean intercepts(Uri uri) {
        String scheme = uri.getScheme();
        return interceptUnknownUrl && !"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme);
    }
}
