/*
 * Pages through one category's wallpapers. Every request goes through request, which records the
 * page in currentPage, builds the URL from the category extra and that page, and hands the
 * response to the given callback. Page 0 is sent at start with WallpaperFirstPageCallback and on
 * pull with WallpaperRefreshCallback, while load-more asks for currentPage + 1. The callbacks
 * write listmap and listmap1 directly, so those fields are the state this class shares with them.
 */
package com.tortania.plokd.itsjustfun.activity;

import android.content.res.Configuration;
import android.os.Bundle;

import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.tortania.plokd.itsjustfun.base.BaseActivity;
import com.tortania.plokd.itsjustfun.databinding.ActivityWallpaperTwoBinding;

import java.util.ArrayList;
import java.util.HashMap;

import app.activity.holders.UiUtils;
import app.dispatch.ListenerDispatcher;
import http.HttpRequest;
import resources.StringDecoder;

// The wallpapers of one category (started by WallpaperOneActivity with the category as extra): a grid that loads
// its first page on start (WallpaperFirstPageCallback), reloads on pull (WallpaperRefreshCallback) and appends pages
// on load-more (WallpaperLoadMoreCallback, through ListenerDispatcher).
// A wallpaper opens the image dialog: close / download with Aria / copy the link.
public class WallpaperTwoActivity extends BaseActivity<ActivityWallpaperTwoBinding> {
    /**
     * The list the grid's adapter is built from; load-more appends to it.
     */
    ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * Holds only the most recently loaded extra page.
     */
    ArrayList<HashMap<String, Object>> listmap1 = new ArrayList<>();
    int currentPage = 0;
    private String category;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this).titleBar(binding.toolbar);
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL));
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL));
        immersionBar.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        binding.ctl.setSubtitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        binding.toolbar.setNavigationOnClickListener(view -> onBackPressed());
        binding.rv.setItemViewCacheSize(9999);
        // Must be read before the first request, since request puts it into the URL. Without the
        // extra it is null and the URL contains the text "null".
        category = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        binding.srl.setOnRefreshListener(refreshLayout -> request(0, new WallpaperRefreshCallback(this)));
        binding.srl.setOnLoadMoreListener(new ListenerDispatcher(this, 0));
        request(0, new WallpaperFirstPageCallback(this));
    }

    private void request(int page, app.activity.holders.ResponseBodyConverter callback) {
        if (UiUtils.isNetworkInterfaceUp()) return;
        // Set before sending, so currentPage holds the page requested even while the response is
        // pending.
        currentPage = page;
        HttpRequest request = new HttpRequest();
        // With category A and page 2, the URL is the first fixed part, then A, then the second
        // fixed part, then 2.
        request.url = StringDecoder.decode(new byte[]{}, new byte[]{}) + category
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentPage;
        request.build().enqueue(callback);
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // Once pages 0 and 1 have been requested, currentPage is 1 and this asks for page 2.
        request(currentPage + 1, new WallpaperLoadMoreCallback(this));
    }

    // Entry point used by ListenerDispatcher (load more)
    public static void handleAction(WallpaperTwoActivity activity, RefreshLayout refreshLayout) {
        activity.onLoadMore(refreshLayout);
    }
}
