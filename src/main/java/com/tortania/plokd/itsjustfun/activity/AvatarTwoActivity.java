/*
 * Screen that reads a URL from the launching intent, shows a loading dialog and enqueues an HTTP
 * request whose response goes to AvatarAlbumCallback with this activity. The title and subtitle
 * are cleared to empty text.
 */
package com.tortania.plokd.itsjustfun.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.tortania.plokd.itsjustfun.base.BaseActivity;
import com.tortania.plokd.itsjustfun.databinding.ActivityAvatarTwoBinding;

import resources.StringDecoder;
import app.activity.holders.UiUtils;
import http.HttpRequest;
import app.click.ActivityClickDispatcher;

import java.util.ArrayList;
import java.util.HashMap;

public class AvatarTwoActivity extends BaseActivity<ActivityAvatarTwoBinding> {
    /**
     * Package-private, so other classes in this package can reach these collections.
     */
    HashMap<String,Object> map = new HashMap<>();
    ArrayList<HashMap<String,Object>> listmap = new ArrayList<>();
    ArrayList<String> list = new ArrayList<>();

    @Override
    public void initActivity(Bundle bundle) {
        ImmersionBar immersionBar = ImmersionBar.with(this).titleBar(binding.toolbar);
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL));
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL));
        immersionBar.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("");
        binding.ctl.setSubtitle("");
        binding.toolbar.setNavigationOnClickListener(new ActivityClickDispatcher(this, 0));
        try {
            // The dialog is shown before the request is built; any exception from reading the
            // extra, building or enqueuing is only printed, and the screen stays open.
            UiUtils.showLoadingDialog(context);
            HttpRequest request = new HttpRequest();
            // If the intent lacks this extra, getStringExtra returns null and the request URL is
            // null.
            request.url = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
            request.build().enqueue(new AvatarAlbumCallback(this));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    // Entry point used by ActivityClickDispatcher (toolbar navigation)
    public static void navigateBack(AvatarTwoActivity activity, View v) {
        activity.onBackClick(v);
    }
}
