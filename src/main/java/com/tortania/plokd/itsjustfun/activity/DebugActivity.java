/*
 * Crash report screen: it takes the error text from the launching intent and shows it under a
 * collapsing title, and the floating button and the toolbar's back arrow both lead to the static
 * handler that closes the screen.
 */
package com.tortania.plokd.itsjustfun.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.tortania.plokd.itsjustfun.base.BaseActivity;
import com.tortania.plokd.itsjustfun.databinding.ActivityDebugBinding;

import app.click.ActionClickListener;
import app.click.ActivityClickListener;
import resources.StringDecoder;

// Crash / debug screen: shows the error text the intent carries; the fab and the back arrow close it.
public class DebugActivity extends BaseActivity<ActivityDebugBinding> {

    @Override
    public void initActivity(Bundle savedInstanceState) {
        // Dark bar text and icons unless uiMode is exactly night plus the normal UI type.
        ImmersionBar.with(this)
                .titleBar(binding.toolbar)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL))
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL))
                .init();
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.ctl.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        binding.ctl.setSubtitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The text comes from a string extra; if the intent lacks that extra, getStringExtra
        // returns null and the view shows no text.
        binding.text.setText(getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{})));
        // Both listeners hold this activity and a kind number, so each can route its click to a
        // static method here.
        binding.fab.setOnClickListener(new ActionClickListener(this, 1));
        binding.toolbar.setNavigationOnClickListener(new ActivityClickListener(this, 1));
    }

    /**
     * Static handler taking the screen as its first argument; it ends the screen.
     */
    public static void onDebugClick(DebugActivity target, View view) {
        target.finish();
    }
}
