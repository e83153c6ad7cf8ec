/*
 * Hosts a web page in an AgentWeb view, loaded from a URL given as an intent extra, and lets the
 * user send that page's current URL to a parse API chosen from FirstActivity.movies_api. A
 * successful parse opens PlayerActivity with the resulting URL and the page title. The toolbar
 * title and subtitle follow the page through the chrome client. The parser is a static shared
 * instance, created lazily in getVideoUrl and cleared in onDestroy. mAgentWeb is assigned in
 * initActivity, and the menu handlers, title callback and back handling all read it afterwards.
 */
package com.tortania.plokd.itsjustfun.activity;

import android.content.res.Configuration;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.tortania.plokd.itsjustfun.R;
import com.tortania.plokd.itsjustfun.base.BaseActivity;
import com.tortania.plokd.itsjustfun.databinding.ActivityVideoParseBinding;

import java.util.HashMap;
import java.util.Objects;
import app.util.MessageUtils;
import app.activity.holders.UiUtils;
import app.click.MultiActionClickListener;
import app.dispatch.MapEntryText;
import app.dispatch.DialogStyler;

public class VideoParseActivity extends BaseActivity<ActivityVideoParseBinding> {
    private final WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }
    };
    /**
     * Keeps the toolbar in step with the page: the title comes from the page and the subtitle from
     * the WebView's current URL. It reads mAgentWeb, which initActivity assigns when its builder
     * chain returns.
     */
    private final WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            binding.toolbar.setTitle(title);
            binding.toolbar.setSubtitle(mAgentWeb.getWebCreator().getWebView().getUrl());
        }
    };
    private AgentWeb mAgentWeb;

    /**
     * Shows the loading dialog, then configures the shared parser and starts it. Both callbacks
     * dismiss UiUtils.progressDialog first, so the dialog opened here closes on either outcome.
     */
    private void getVideoUrl(String api) {
        UiUtils.showLoadingDialog(context);
        toast.MessageDialogs.makeText(context,
                resources.StringDecoder.decode(
                        new byte[]{}, new byte[]{})
        ).show();
        Activity activity = (Activity) context;
        // Shared parser instance, created on first use
        if (parse.VideoParser.instance == null) {
            // The instance is reused across calls, so each call overwrites its callback, config
            // and url fields rather than stacking them.
            parse.VideoParser.instance = new parse.VideoParser(activity);
        }
        parse.VideoParser parser = parse.VideoParser.instance;
        // Overall and connect timeouts, read as milliseconds from the field names: 50 s and 15 s.
        parser.timeoutMs = 50000L;
        parser.connectTimeoutMs = 15000L;
        // Sets a static field shared by every parser to the device's default WebView user agent.
        parse.VideoParser.userAgent = WebSettings.getDefaultUserAgent(context);
        parser.callback = new parse.VideoParser.VipParseHolder() {
            @Override
            public void onFail() {
                UiUtils.progressDialog.dismiss();
                MessageUtils.showMessage(
                        new byte[]{}, new byte[]{}, context);
            }

            @Override
            public void onSuccess(parse.ParseResult result) {
                UiUtils.progressDialog.dismiss();
                Intent intent = new Intent();
                // The title extra is whatever the toolbar shows: the page title from
                // onReceivedTitle, or the play_TV string if no title has arrived yet.
                intent.putExtra(resources.StringDecoder.decode(new byte[]{}, new byte[]{}), result.getUrl());
                intent.putExtra(resources.StringDecoder.decode(new byte[]{}, new byte[]{}), binding.toolbar.getTitle());
                intent.putExtra(resources.StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                intent.setClass(context, PlayerActivity.class);
                startActivity(intent);
            }
        };
        parser.config = new parse.ParseConfig();
        // The request URL is the API prefix with the page URL appended. For example, prefix "P"
        // and page "U" give "PU".
        parser.url = api +
                mAgentWeb.getWebCreator().getWebView().getUrl();
        // start runs last, after callback, config and url are all set.
        parser.start();
    }

    @Override
    public void initActivity(
            Bundle savedInstanceState) {
        // uiMode must equal exactly night|normal to get light bar icons. Any other value,
        // including night mode on a non-normal UI type, gets dark icons.
        ImmersionBar.with(this)
                .titleBar(binding.toolbar)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL))
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL))
                .init();
        binding.toolbar.setTitle(R.string.play_TV);
        setSupportActionBar(binding.toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        binding.toolbar.setNavigationOnClickListener(new MultiActionClickListener(this, 6));
        // The web view fills binding.srl. Links to other pages are disallowed and unknown URL
        // schemes are intercepted. The first page comes from the intent extra.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(binding.srl, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator(ContextCompat.getColor(context, R.color.blue))
                .setWebChromeClient(mWebChromeClient)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW
                )
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .go(getIntent().getStringExtra(
                        resources.StringDecoder.decode(
                                new byte[]{}, new byte[]{}
                        )
                ));
        mAgentWeb.getWebCreator().getWebView().setOverScrollMode(View.OVER_SCROLL_NEVER);

        binding.tipHide.setOnClickListener(new view.NavigationClickListener(this, 8));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The ids match the two items added in onCreateOptionsMenu: 0 reloads, 1 opens the API
        // picker.
        int id = item.getItemId();
        if (id == 0) {
            mAgentWeb.getWebCreator().getWebView().reload();
        }
        if (id == 1) {
            // Each label is built with the same MapEntryText.format call the positive button uses,
            // so a label and the prefix it sends come from the same map entry.
            String[] items = new String[FirstActivity.movies_api.size()];
            for (int i = 0; i < FirstActivity.movies_api.size(); i++) {
                HashMap<String, Object> movie = FirstActivity.movies_api.get(i);
                String api = MapEntryText.format(
                        new byte[]{}, new byte[]{}, movie
                );
                items[i] = api;
            }
            // The single-choice list has no listener and preselects index 0. The positive button
            // reads the checked position and ignores INVALID_POSITION.
            AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                    .setPositiveButton(resources.StringDecoder.decode(new byte[]{}, new byte[]{}), (dialogInterface, which) -> {
                        int position = ((AlertDialog) dialogInterface).getListView().getCheckedItemPosition();
                        if (position != ListView.INVALID_POSITION) {
                            HashMap<String, Object> movie = FirstActivity.movies_api.get(position);
                            String api = MapEntryText.format(
                                    new byte[]{}, new byte[]{}, movie
                            );
                            getVideoUrl(api);
                        }
                    })
                    .setNegativeButton(resources.StringDecoder.decode(
                            new byte[]{}, new byte[]{}), null)
                    .setSingleChoiceItems(items, 0, null)
                    .create();
            dialog.setTitle(
                    resources.StringDecoder.decode(
                            new byte[]{}, new byte[]{}));
            dialog.show();
            WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
            // Width is nine tenths of the screen using integer division. For example, 1085 px
            // gives 1085/10 = 108, then 108*9 = 972.
            attributes.width = (context.getResources().getDisplayMetrics().widthPixels / 10) * 9;
            DialogStyler.apply(dialog, attributes, R.style.Theme_Material3_DayNight_Dialog);
        }
        // Even when the id was handled above, the result still comes from the superclass.
        return super.onOptionsItemSelected(item);
    }

    // --------------- OnClick ---------------

    public static void onNavigationClick(VideoParseActivity videoParseActivity, View view) {
        // Closes the activity outright, without stepping back through web history as onBackPressed
        // does.
        videoParseActivity.finish();
    }

    public static void onTipHideClick(VideoParseActivity videoParseActivity, View view) {
        // Animates the layout change as the tip panel is removed from the layout.
        TransitionManager.beginDelayedTransition(videoParseActivity.binding.getRoot(), new AutoTransition());
        videoParseActivity.binding.tipLayout.setVisibility(View.GONE);
    }

    // --------------- OnClick ---------------

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the static parser so a later getVideoUrl builds a fresh one with the activity
        // current at that time.
        parse.VideoParser.instance = null;
    }

    @Override
    public void onBackPressed() {
        // back() returns true when the web view stepped back in its history. The activity finishes
        // only when there is no page to go back to.
        if (!mAgentWeb.back()) {
            finish();
        }
    }

    /**
     * Item ids 0 and 1 are what onOptionsItemSelected switches on. Both stay on the toolbar as
     * icons.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // 添加刷新按钮
        menu.add(0, 0, 0, resources.StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setIcon(R.drawable.ic_baseline_replay_24)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        // 添加集数选择按钮
        menu.add(0, 1, 0, resources.StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setIcon(R.drawable.ic_baseline_movie_24)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }
}
