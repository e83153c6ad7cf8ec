/*
 * Stand-in for AgentWeb (com.just.agentweb, not served by Maven here): a wrapper around a real android.webkit.WebView
 * that it puts into the parent the screen gives, with a thin progress indicator on top. Only the members the app
 * calls: with(...).setAgentWebParent(...).useDefaultIndicator(...).setWebChromeClient(...).setWebViewClient(...)
 * .setOpenOtherPageWays(...).interceptUnkownUrl().createAgentWeb().ready().go(url), getWebCreator(), back().
 */
package com.just.agentweb;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class AgentWeb {
    private final WebCreator webCreator;

    private AgentWeb(WebCreator webCreator) {
        this.webCreator = webCreator;
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public WebCreator getWebCreator() {
        return webCreator;
    }

    /** Goes one page back in the web view; false when there is no page to go back to. */
    public boolean back() {
        WebView webView = webCreator.getWebView();
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    /** Sets the page defaults (JavaScript, DOM storage, wide view port). */
    public AgentWeb ready() {
        WebSettings settings = webCreator.getWebView().getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        return this;
    }

    /** Loads the url into the web view. */
    public AgentWeb go(String url) {
        webCreator.getWebView().loadUrl(url);
        return this;
    }

    public static final class Builder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private boolean indicator;
        private int indicatorColor;
        private WebChromeClient webChromeClient;
        private WebViewClient webViewClient;
        private boolean interceptUnknownUrl;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        public Builder useDefaultIndicator(int color) {
            this.indicator = true;
            this.indicatorColor = color;
            return this;
        }

        public Builder setWebChromeClient(WebChromeClient webChromeClient) {
            this.webChromeClient = webChromeClient;
            return this;
        }

        public Builder setWebViewClient(WebViewClient webViewClient) {
            this.webViewClient = webViewClient;
            return this;
        }

        /** With DISALLOW, links of other schemes (other apps) are not followed. */
        public Builder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays ways) {
            if (ways == DefaultWebClient.OpenOtherPageWays.DISALLOW) {
                interceptUnknownUrl = true;
            }
            return this;
        }

        public Builder interceptUnkownUrl() {
            interceptUnknownUrl = true;
            return this;
        }

        /** Builds the web view (and the indicator) and puts it into the parent. */
        public AgentWeb createAgentWeb() {
            WebView webView = new WebView(activity);
            FrameLayout frame = new FrameLayout(activity);
            frame.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            ProgressBar bar = null;
            if (indicator) {
                bar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
                bar.setMax(100);
                bar.setProgressTintList(ColorStateList.valueOf(indicatorColor));
                int height = (int) (3 * activity.getResources().getDisplayMetrics().density);
                frame.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, Gravity.TOP));
            }
            parent.addView(frame, layoutParams);

            WebViewClient client = webViewClient != null ? webViewClient : new WebViewClient();
            client.interceptUnknownUrl = interceptUnknownUrl;
            webView.setWebViewClient(client);
            webView.setWebChromeClient(new ChromeClient(bar, webChromeClient));
            return new AgentWeb(new WebCreator(webView));
        }
    }

    /** Moves the indicator and hands progress and title on to the screen's chrome client. */
    private static final class ChromeClient extends android.webkit.WebChromeClient {
        private final ProgressBar bar;
        private final WebChromeClient client;

        ChromeClient(ProgressBar bar, WebChromeClient client) {
            this.bar = bar;
            this.client = client;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (bar != null) {
                bar.setProgress(newProgress);
                bar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
            if (client != null) {
                client.onProgressChanged(view, newProgress);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            if (client != null) {
                client.onReceivedTitle(view, title);
            }
        }
    }
}
