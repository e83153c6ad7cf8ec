/*
 * Shows the wallpaper categories. Setup styles the bars and the toolbar, then autoRefresh triggers
 * the refresh listener, which sends the category request; WallpaperCategoryCallback fills listmap
 * and the grid. A tapped category comes back through openCategory, which starts
 * WallpaperTwoActivity with one value from the category map as an extra. Toolbar navigation goes
 * through ActivityOpenClickListener to onViewClick and then back.
 */
package com.tortania.plokd.itsjustfun.activity;

import android.content.res.Configuration;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.tortania.plokd.itsjustfun.base.BaseActivity;
import com.tortania.plokd.itsjustfun.databinding.ActivityWallpaperOneBinding;

import java.util.ArrayList;
import java.util.HashMap;

import app.activity.holders.UiUtils;
import app.click.ActivityOpenClickListener;
import http.HttpRequest;
import resources.StringDecoder;

// Wallpaper categories: a pull-to-refresh list of categories (WallpaperOneAdapter); a category opens its wallpapers
// (WallpaperTwoActivity).
public class WallpaperOneActivity extends BaseActivity<ActivityWallpaperOneBinding> {
    /**
     * Replaced as a whole by WallpaperCategoryCallback on each successful load.
     */
    ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this).titleBar(binding.toolbar);
        // Dark status bar text is used unless uiMode equals exactly night-yes combined with the
        // normal type; any other combination of flags counts as light.
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL));
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL));
        immersionBar.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        binding.ctl.setSubtitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        binding.toolbar.setNavigationOnClickListener(new ActivityOpenClickListener(this, 6));
        // A cache of 9999 keeps item views that have already been bound instead of rebinding them
        // while scrolling.
        binding.rv.setItemViewCacheSize(9999);
        binding.srl.setOnRefreshListener(refreshLayout -> loadCategories());
        // Starts the first load through the refresh listener set on the line above, so that
        // listener must be in place before this call.
        binding.srl.autoRefresh();
    }

    private void loadCategories() {
        if (UiUtils.isNetworkInterfaceUp()) return;
        HttpRequest request = new HttpRequest();
        request.url = StringDecoder.decode(new byte[]{}, new byte[]{});
        request.build().enqueue(new WallpaperCategoryCallback(this));
    }

    // Opens the wallpapers of the clicked category
    void openCategory(HashMap<String, Object> map) {
        Intent intent = new Intent(context, WallpaperTwoActivity.class);
        // The value is turned into a String because WallpaperTwoActivity reads it with
        // getStringExtra; a missing field becomes the text "null".
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                String.valueOf(map.get(StringDecoder.decode(new byte[]{}, new byte[]{}))));
        startActivity(intent);
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    // Entry point used by ActivityOpenClickListener (toolbar navigation)
    public static void onViewClick(WallpaperOneActivity activity, View view) {
        // Static so that ActivityOpenClickListener can call it with the activity; it reaches the
        // private back handler.
        activity.onBackClick(view);
    }
}
