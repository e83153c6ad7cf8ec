/*
 * Shows a web page full screen, loading the URL passed in an intent extra. A loading dialog stays
 * up until the chrome client reports that loading reached 100. The back key closes the screen, and
 * onDestroy releases the underlying WebView.
 */
package com.tortania.plokd.itsjustfun.activity;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.tortania.plokd.itsjustfun.base.BaseActivity;
import com.tortania.plokd.itsjustfun.databinding.ActivityGameBrowserBinding;

import resources.StringDecoder;
import app.activity.holders.UiUtils;

public class GameBrowserActivity extends BaseActivity<ActivityGameBrowserBinding> {

    private AgentWeb mAgentWeb;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        // Status and navigation bars are hidden before the web content is attached.
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.fullScreen(true);
        immersionBar.hideBar(BarHide.FLAG_HIDE_BAR);
        immersionBar.init();

        // Dismissed by the chrome client once the page has fully loaded
        UiUtils.showLoadingDialog(this);
        // The AgentWeb view fills binding.root with a transparent progress indicator. DISALLOW
        // stops links from opening other pages outside this view. The start URL comes from the
        // intent extra under the decoded key.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(binding.root, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator(getResources().getColor(android.R.color.transparent))
                .setWebChromeClient(mWebChromeClient)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)
                .createAgentWeb()
                .ready()
                .go(getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{})));
        mAgentWeb.getWebCreator().getWebView().setOverScrollMode(WebView.OVER_SCROLL_NEVER);
        mAgentWeb.getWebCreator().getWebView().setScrollBarSize(0);
        // The user agent is set to the system default reported by WebSettings.
        mAgentWeb.getWebCreator().getWebView().getSettings().setUserAgentString(WebSettings.getDefaultUserAgent(this));
    }

    private WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Only full completion dismisses the shared dialog. Any exception from dismissing it
            // is printed and ignored.
            if (newProgress == 100) {
                try {
                    UiUtils.progressDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    };

    @Override
    public void onBackPressed() {
        // Finishes at once without calling super or stepping back through the WebView history.
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed after the activity's own teardown, so it is released together
        // with the screen.
        mAgentWeb.getWebCreator().getWebView().destroy();
    }
}
