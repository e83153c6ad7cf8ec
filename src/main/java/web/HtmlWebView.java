package web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.Gson;

// A web view that, once a page has finished loading, hands the page's HTML to its HtmlCallback
// (the game search loads its result page in one and cuts the results out of the HTML).
public class HtmlWebView extends WebView {
    private HtmlCallback htmlCallback;

    @SuppressLint("SetJavaScriptEnabled")
    public HtmlWebView(Context context) {
        super(context);
        // evaluateJavascript needs JavaScript on to return the HTML.
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The answer comes back as a JSON string literal, so Gson turns it into the plain
                // HTML.
                view.evaluateJavascript("document.documentElement.outerHTML", value -> {
                    // The callback is read when the script answers. With none set, the HTML is
                    // dropped.
                    if (htmlCallback != null) {
                        htmlCallback.onHtml(new Gson().fromJson(value, String.class));
                    }
                });
            }
        });
    }

    public void setHtmlCallback(HtmlCallback htmlCallback) {
        this.htmlCallback = htmlCallback;
    }

    public interface HtmlCallback {
        /**
         * This view never reads the returned boolean.
         */
        boolean onHtml(String html);
    }
}
