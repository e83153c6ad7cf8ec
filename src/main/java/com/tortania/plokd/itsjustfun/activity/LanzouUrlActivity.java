/*
 * Takes a link typed into the text field, fetches that page over HTTP and loads a URL built from
 * two pieces of the response into the embedded WebView. When the WebView hands off a download, the
 * download URL is shown in a text view and can be copied to the clipboard. The loading dialog
 * opened for the request is held in UiUtils.progressDialog and is closed later by the download
 * listener, the failure callback or the error path. initActivity must run first, because it sets
 * up the WebView client and download listener that the parse flow depends on.
 */
package com.tortania.plokd.itsjustfun.activity;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.gyf.immersionbar.ImmersionBar;
import com.tortania.plokd.itsjustfun.base.BaseActivity;
import com.tortania.plokd.itsjustfun.databinding.ActivityLanzouUrlBinding;

import resources.StringDecoder;
import http.HttpRequest;
import app.util.MessageUtils;
import app.activity.holders.ResponseBodyConverter;
import app.activity.holders.UiUtils;

public class LanzouUrlActivity extends BaseActivity<ActivityLanzouUrlBinding> {
    private void onParseClick(final View view) {
        // An empty field only shows a message, and no request is made.
        if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
            MessageUtils.showMessage(new byte[]{}, new byte[]{}, context);
        } else {
            UiUtils.showLoadingDialog(context);
            HttpRequest httpRequest = new HttpRequest();
            // The typed link is used as the request URL after one decoded substring in it is
            // replaced with another.
            httpRequest.url = String.valueOf(binding.textInputEditText.getText())
                    .replace(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The header value is the default user agent string of the system WebView.
            httpRequest.addHeader(StringDecoder.decode(new byte[]{}, new byte[]{}), WebSettings.getDefaultUserAgent(context));
            httpRequest.build().enqueue(new ResponseBodyConverter(1) {
                @Override
                @SuppressLint("")
                public void onSuccess(Object result, int code) {
                    // The converter is built with 1 and its result is cast to String here, so it
                    // must deliver the response body as text.
                    String body = (String) result;
                    try {
                        // The URL loaded is two extractBetween results joined together, each cut
                        // from the body between a pair of decoded markers. If extraction throws,
                        // the catch closes the dialog and shows the exception text.
                        binding.webview.loadUrl(UiUtils.extractBetween(body, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})) + UiUtils.extractBetween(body, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
                    } catch (Exception e) {
                        e.printStackTrace();
                        UiUtils.progressDialog.dismiss();
                        toast.MessageDialogs.makeText(context, String.valueOf(e)).show();
                    }
                }

                @Override
                public void onFailure(Exception e) {
                    // A failed request only closes the dialog, and no message is shown.
                    UiUtils.progressDialog.dismiss();
                }
            });
        }
    }

    private void onCopyClick(final View view) {
        // Copies whatever the text view shows, which is the download URL the download listener put
        // there.
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ClipData clip = ClipData.newPlainText(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(binding.textview.getText()));
        clipboard.setPrimaryClip(clip);
        MessageUtils.showMessage(new byte[]{}, new byte[]{}, context);
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        // uiMode 33：夜间模式
        ImmersionBar immersionBar = ImmersionBar.with(this).titleBar(binding.toolbar);
        // The dark font is used for any uiMode other than the exact night value. For example, a
        // normal day screen is 16|1 = 17, which gives dark status bar text.
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL));
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL));
        immersionBar.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        binding.ctl.setSubtitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        binding.toolbar.setNavigationOnClickListener(v -> onBackClick(v));
        binding.textInputLayout.setEndIconOnClickListener(v -> onParseClick(v));
        // The download listener is where a successful parse ends. Dismissing is wrapped in try so
        // that if it throws, the exception is logged and the URL is still shown, with an animated
        // layout change.
        binding.webview.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            try {
                UiUtils.progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
            binding.textview.setText(url);
        });
        // Every navigation is loaded in this same WebView, and returning true stops any other app
        // from handling it.
        binding.webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        binding.copy.setOnClickListener(v -> {
            onCopyClick(v);
        });
    }

    private void onBackClick(final View view) {
        onBackPressed();
    }

    // Entry point used by the shared listener classes
    public static void parseClick(LanzouUrlActivity activity, View view) {
        activity.onParseClick(view);
    }
}
