/*
 * Shows the text sent by LedActivity on a full screen. It reads the content, colours, size and
 * speed from intent extras, and uses white on black, size 120 and speed 12 when an extra is
 * missing.
 */
package com.tortania.plokd.itsjustfun.activity;

import android.graphics.Color;
import android.os.Bundle;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.tortania.plokd.itsjustfun.base.BaseActivity;
import com.tortania.plokd.itsjustfun.databinding.ActivityLedShowBinding;

import resources.StringDecoder;

public class LedShowActivity extends BaseActivity<ActivityLedShowBinding> {

    /**
     * 隐藏状态栏并显示传入的文字
     *
     * @param savedInstanceState 本实例最后一次的状态实例
     */
    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        // The bars are hidden and full screen is set before init, which applies these settings
        // together so the text fills the display.
        immersionBar.hideBar(BarHide.FLAG_HIDE_BAR);
        immersionBar.fullScreen(true);
        immersionBar.init();
        // getStringExtra gives null if no text was sent, and that null is passed on unchanged.
        binding.mv.setContent(getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{})));
        binding.mv.setTextColor(getIntent().getIntExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), Color.WHITE));
        binding.mv.setTextSize(getIntent().getIntExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), 120));
        binding.mv.setTextSpeed(getIntent().getIntExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), 12));
        binding.mv.setBackgroundColor(getIntent().getIntExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), Color.BLACK));
    }
}
