/*
 * Screen where a pasted gallery link is parsed into pictures. The end icon calls search, which
 * checks the field and sends a request to the first parser with AtlasParseCallback. If that
 * request fails, the callback calls searchAgain, which sends the same text to a second parser with
 * AtlasSecondParseCallback. Both callbacks replace listmap with the parsed items and build the
 * grid from it.
 */
package com.tortania.plokd.itsjustfun.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.tortania.plokd.itsjustfun.base.BaseActivity;
import com.tortania.plokd.itsjustfun.databinding.ActivityAtlasParseBinding;

import java.util.ArrayList;
import java.util.HashMap;

import app.activity.holders.UiUtils;
import app.click.ActivityNavClickListener;
import app.click.ActivityTransitionClickListener;
import http.HttpRequest;
import resources.StringDecoder;
import app.util.MessageUtils;

// Gallery (atlas) parser: a pasted share link is parsed into its pictures (AtlasParseCallback; on failure the
// second parser, AtlasSecondParseCallback).
// A picture opens the image dialog (close / download / copy the link); the button downloads them all.
public class AtlasParseActivity extends BaseActivity<ActivityAtlasParseBinding> {
    /**
     * Public and reassigned by the callbacks, so code holding an earlier reference does not see
     * new results.
     */
    public ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this).titleBar(binding.toolbar);
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL));
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL));
        immersionBar.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        binding.ctl.setSubtitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        binding.toolbar.setNavigationOnClickListener(new ActivityNavClickListener(this, 0));
        // Keeps up to 9999 off-screen item views cached, so scrolling back shows pictures that
        // were already loaded without rebinding them.
        binding.rv.setItemViewCacheSize(9999);
        binding.textInputLayout.setEndIconOnClickListener(new ActivityTransitionClickListener(this, 0));
    }

    private void search(View view) {
        // An empty field only shows a message and sends no request.
        if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
            MessageUtils.showMessage(new byte[]{}, new byte[]{}, context);
        } else if (!UiUtils.isNetworkInterfaceUp()) {
            UiUtils.showLoadingDialog(context);
            HttpRequest request = new HttpRequest();
            // The URL is a fixed prefix followed by the field text as typed, with no encoding.
            request.url = StringDecoder.decode(new byte[]{}, new byte[]{}) + binding.textInputEditText.getText();
            request.build().enqueue(new AtlasParseCallback(this));
        }
    }

    // The second parser, asked when the first one fails
    void searchAgain() {
        // Package-private so AtlasParseCallback, in this package, can call it. The loading dialog
        // from search is still showing, and AtlasSecondParseCallback closes it.
        HttpRequest request = new HttpRequest();
        request.url = StringDecoder.decode(new byte[]{}, new byte[]{}) + binding.textInputEditText.getText();
        request.build().enqueue(new AtlasSecondParseCallback(this));
    }

    private void back(View view) {
        onBackPressed();
    }

    // Entry points used by ActivityNavClickListener (toolbar navigation) and ActivityTransitionClickListener (end icon)
    public static void onBackClick(AtlasParseActivity activity, View view) {
        activity.back(view);
    }

    public static void onSearchClick(AtlasParseActivity activity, View view) {
        activity.search(view);
    }
}
