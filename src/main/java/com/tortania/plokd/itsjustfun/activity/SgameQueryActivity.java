/*
 * Shows a pull-to-refresh list under a collapsing toolbar with night-mode-aware system bars.
 * initActivity styles the bars and installs the toolbar. It then raises the RecyclerView cache,
 * registers loadQueryList as the refresh handler and triggers one refresh. Each refresh enqueues a
 * request handled by SgameHeroListCallback, which receives this activity.
 */
package com.tortania.plokd.itsjustfun.activity;

import android.content.res.Configuration;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.gyf.immersionbar.ImmersionBar;
import com.tortania.plokd.itsjustfun.adapter.SgameQueryAdapter;
import com.tortania.plokd.itsjustfun.base.BaseActivity;
import com.tortania.plokd.itsjustfun.base.BaseAdapter;
import com.tortania.plokd.itsjustfun.databinding.ActivitySgameQueryBinding;
import http.HttpRequest;
import json.JsonParser;
import json.JsonParseException;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import resources.StringDecoder;
import app.activity.holders.ResponseBodyConverter;
import app.activity.holders.UiUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class SgameQueryActivity extends BaseActivity<ActivitySgameQueryBinding> {
    private HashMap<String, Object> map = new HashMap<>();
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    private String[] skinNames;

    /**
     * The method returns as soon as the request is enqueued, and unlike the image screen it adds
     * no user-agent header.
     */
    private void loadQueryList(RefreshLayout refreshLayout) {
        if (!UiUtils.isNetworkInterfaceUp()) {
            HttpRequest request = new HttpRequest();
            request.url = StringDecoder.decode(new byte[]{}, new byte[]{});
            request.build().enqueue(new SgameHeroListCallback(this));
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
        // Follows the same rule as the image screen: dark bar icons unless uiMode is exactly 0x21,
        // meaning night mode with the normal type.
        immersionBar.init();

        //toolbar绑定到activity
        setSupportActionBar(binding.toolbar);
        //设置标题等
        binding.ctl.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        binding.ctl.setSubtitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // After back navigation is wired, the RecyclerView keeps up to 999 off-screen item views
        // bound, so rows scrolled back into view need no rebinding. The refresh listener is
        // registered before autoRefresh() so the first refresh reaches loadQueryList.
        binding.toolbar.setNavigationOnClickListener(view -> onBackPressed());
        //设置预加载
        binding.rv.setItemViewCacheSize(999);
        // 设置SmartRefreshLayout下拉刷新监听
        binding.srl.setOnRefreshListener(refreshLayout -> loadQueryList(refreshLayout));
        // 进来的时候自动刷新一次
        binding.srl.autoRefresh();
    }

    /**
     * A static form of the back handler that calls onBackPressed on the given activity and uses
     * only that argument.
     */
    public static void onNavigationClick(SgameQueryActivity sgameQueryActivity, View view) {
        sgameQueryActivity.onBackPressed();
    }

}
