/*
 * Shows a screen with a collapsing toolbar and night-mode-aware system bars, then loads content
 * over HTTP. initActivity styles the bars, installs the toolbar and enqueues a first request,
 * passing this activity to SgameImageListener. getImage(address) makes pull-to-refresh call
 * loadImagePage with that address and fires one refresh at once. Each refresh enqueues a request
 * for SgameSkinCallback carrying the same address, and results return only through these
 * callbacks.
 */
package com.tortania.plokd.itsjustfun.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.webkit.WebSettings;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.gyf.immersionbar.ImmersionBar;
import com.tortania.plokd.itsjustfun.adapter.SgameImageAdapter;
import com.tortania.plokd.itsjustfun.adapter.SgameQueryAdapter;
import com.tortania.plokd.itsjustfun.base.BaseActivity;
import com.tortania.plokd.itsjustfun.base.BaseAdapter;
import com.tortania.plokd.itsjustfun.databinding.ActivitySgameImageBinding;
import http.HttpRequest;
import json.JsonParser;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import resources.StringDecoder;
import app.activity.holders.ResponseBodyConverter;
import app.activity.holders.UiUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class SgameImageActivity extends BaseActivity<ActivitySgameImageBinding> {
    String[] skinNames;
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    ArrayList<HashMap<String, Object>> skins = new ArrayList<>();

    /**
     * Builds and enqueues one request per call, handing pageUrl to SgameSkinCallback along with
     * this activity so the callback has the page address.
     */
    private void loadImagePage(String pageUrl, RefreshLayout refreshLayout) {
        if (!UiUtils.isNetworkInterfaceUp()) {
            HttpRequest httpRequest = new HttpRequest();
            httpRequest.url = pageUrl;
            // The header value is the WebView default user agent for this context.
            httpRequest.addHeader(StringDecoder.decode(new byte[]{}, new byte[]{}), WebSettings.getDefaultUserAgent(context));
            httpRequest.build().enqueue(new SgameSkinCallback(this, pageUrl));
        }
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {

        // 自定义状态栏和ActionBar颜色 (using ImmersionBar)
        ImmersionBar immersionBar = ImmersionBar.with(this).titleBar(binding.toolbar);
        // true if is not night mode
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL));
        // true if is not night mode
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL));
        // The bar settings take effect on init(). Dark icons are chosen unless uiMode equals
        // exactly UI_MODE_NIGHT_YES|UI_MODE_TYPE_NORMAL (0x20|0x01 = 0x21), so night mode with
        // other type bits compares unequal and still gets dark icons.
        immersionBar.init();

        //toolbar绑定到activity
        setSupportActionBar(binding.toolbar);
        //设置标题等
        binding.ctl.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        binding.ctl.setSubtitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Toolbar navigation acts like the system back button.
        binding.toolbar.setNavigationOnClickListener(view -> onBackPressed());

        if (!UiUtils.isNetworkInterfaceUp()) {
            HttpRequest request = new HttpRequest();
            request.url = StringDecoder.decode(new byte[]{}, new byte[]{});
            request.addHeader(StringDecoder.decode(new byte[]{}, new byte[]{}), WebSettings.getDefaultUserAgent(context));
            // The first load is issued once at creation, with this activity passed to
            // SgameImageListener.
            request.build().enqueue(new SgameImageListener(this));
        }
    }

    /**
     * The listener must be set before autoRefresh(), which triggers it. Later pulls repeat
     * loadImagePage with the same address, and calling getImage again replaces the listener with
     * the new address.
     */
    public final void getImage(String address) {

        // 设置SmartRefreshLayout下拉刷新监听
        binding.srl.setOnRefreshListener(refreshLayout -> loadImagePage(address, refreshLayout));
        // 自动刷新一次
        binding.srl.autoRefresh();
    }

}
