package parse;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The VIP video parser: loads the parse page (parse API + video page URL) in a hidden WebView and watches the
 * requests it makes; the first one that {@link ParseConfig} takes as a video is the result. The callback runs on the
 * main thread: onSuccess with the link, or onFail when the page does not load within connectTimeoutMs or no video
 * shows up within timeoutMs.
 */
public class VideoParser {
    public static VideoParser instance;
    /**
     * Applies to every parse started after it is set; null keeps the WebView's own user agent.
     */
    public static String userAgent;

    public long timeoutMs;
    public long connectTimeoutMs;
    public VipParseHolder callback;
    public ParseConfig config;
    public String url;

    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private WebView webView;
    private boolean loaded;
    private boolean finished;

    public VideoParser(Activity activity) {
        this.activity = activity;
    }

    /** Starts parsing {@link #url}; a parse still running is dropped. */
    @SuppressLint("SetJavaScriptEnabled")
    public void start() {
        // Everything below runs on the main thread, where the WebView is made and destroyed and
        // where the handler posts.
        activity.runOnUiThread(() -> {
            stop();
            finished = false;
            loaded = false;
            // Callback and config are taken now, so changing the fields during a parse does not
            // affect it.
            final VipParseHolder target = callback;
            final ParseConfig rules = config;
            webView = new WebView(activity);
            WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            settings.setMediaPlaybackRequiresUserGesture(true);
            if (userAgent != null) settings.setUserAgentString(userAgent);
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                    String link = request.getUrl().toString();
                    // shouldInterceptRequest is not called on the main thread, so the result is
                    // posted there and succeed can check finished.
                    if (rules.isVideo(link)) handler.post(() -> succeed(target, link));
                    return super.shouldInterceptRequest(view, request);
                }

                @Override
                public void onLoadResource(WebView view, String link) {
                    loaded = true;
                    if (rules.isVideo(link)) handler.post(() -> succeed(target, link));
                }

                @Override
                public void onPageFinished(WebView view, String link) {
                    loaded = true;
                }
            });
            // Fails only if neither a resource nor a page finish was reported within
            // connectTimeoutMs.
            handler.postDelayed(() -> {
                if (!loaded) fail(target);
            }, connectTimeoutMs);
            // Overall limit. stop() removes it, and the connect check, once the parse ends either
            // way.
            handler.postDelayed(() -> fail(target), timeoutMs);
            webView.loadUrl(url);
        });
    }

    private void succeed(VipParseHolder target, String link) {
        // Several requests can match, and both hooks can report the same link. Only the first to
        // run reports.
        if (finished) return;
        stop();
        target.onSuccess(new ParseResult(link));
    }

    private void fail(VipParseHolder target) {
        if (finished) return;
        stop();
        target.onFail();
    }

    private void stop() {
        finished = true;
        // Drops both timeouts and any success already posted but not yet run.
        handler.removeCallbacksAndMessages(null);
        if (webView != null) {
            webView.stopLoading();
            webView.destroy();
            webView = null;
        }
    }

    /** The parse callback; {@code activity} is the screen that asked. */
    public abstract static class VipParseHolder {
        public Activity activity;

        public abstract void onFail();

        public abstract void onSuccess(ParseResult result);
    }
}
