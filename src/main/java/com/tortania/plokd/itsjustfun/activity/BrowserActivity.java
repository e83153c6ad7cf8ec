/*
 * Shows a web page inside the app: after styling the title bar, the page's WebView is set up and
 * loads the URL string carried in the launching intent under the decoded key; back navigation ends
 * the screen.
 */
package com.tortania.plokd.itsjustfun.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebViewClient;

import com.gyf.immersionbar.ImmersionBar;
import com.tortania.plokd.itsjustfun.base.BaseActivity;
import com.tortania.plokd.itsjustfun.databinding.ActivityBrowserBinding;

import app.click.ScreenNavClickListener;
import resources.StringDecoder;

// In-app browser: loads the URL the intent carries in the page's WebView.
public class BrowserActivity extends BaseActivity<ActivityBrowserBinding> {

    @Override
    public void initActivity(Bundle savedInstanceState) {
        // Dark status-bar text and navigation-bar icons are used unless uiMode equals exactly
        // night mode combined with the normal UI type; any other combination of uiMode bits is
        // treated as day.
        ImmersionBar.with(this)
                .titleBar(binding.toolbar)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL))
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL))
                .init();
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolbar.setNavigationOnClickListener(new ScreenNavClickListener(this, 1));
        // JavaScript and DOM storage are switched on before loading, so pages that rely on scripts
        // or localStorage work from the first load.
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing each
        // link to another app.
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.loadUrl(getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{})));
    }

    /**
     * Static entry point taking the screen as its first argument, so a click listener that holds
     * only the activity can close it.
     */
    public static void onViewClick(BrowserActivity target, View view) {
        target.finish();
    }
}
