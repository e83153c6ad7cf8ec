/*
 * Plays one video full screen in an immersive window, taking the address, title and two flags from
 * the launching intent. The controller gets gesture, completion, error and lock components. One
 * flag picks a 16:9 scale with a landscape control instead of a prepare view, and the other turns
 * off seeking. Playback follows the lifecycle: it pauses, resumes and is released with the
 * activity.
 */
package com.tortania.plokd.itsjustfun.activity;

import android.os.Bundle;
import android.view.View;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.tortania.plokd.itsjustfun.R;
import com.tortania.plokd.itsjustfun.base.BaseActivity;
import com.tortania.plokd.itsjustfun.databinding.ActivityPlayerBinding;

import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory;
import xyz.doikki.videoplayer.player.VideoView;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.GestureView;
import components.LandscapeControlView;
import components.LockView;
import xyz.doikki.videocontroller.component.PrepareView;
import xyz.doikki.videocontroller.component.TitleView;
import resources.StringDecoder;
import dispatch.ClickDispatcher;

public class PlayerActivity extends BaseActivity<ActivityPlayerBinding> {
    private String speed = StringDecoder.decode(new byte[]{}, new byte[]{});
    private String proportion = StringDecoder.decode(new byte[]{}, new byte[]{});
    private StandardVideoController controller;

    private void onCloseClickInternal(View view) {
        finish();
    }

    public static void onCloseClick(PlayerActivity target, View view) {
        target.onCloseClickInternal(view);
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.fullScreen(true);
        immersionBar.hideBar(BarHide.FLAG_HIDE_BAR);
        immersionBar.init();
        // The ExoPlayer-backed factory is set before the URL and start, so playback uses it.
        binding.videoView.setPlayerFactory(ExoMediaPlayerFactory.create());

        binding.videoView.startFullScreen();

        binding.videoView.setUrl(getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{})));

        controller = new StandardVideoController(this);
        controller.addControlComponent(new GestureView(this));
        controller.addControlComponent(new CompleteView(this));
        controller.addControlComponent(new ErrorView(this));
        // When this flag is true, the 16:9 scale and a landscape control view are used; when it is
        // false or missing, a prepare view is used.
        if (getIntent().getBooleanExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), false)) {
            binding.videoView.setScreenScaleType(VideoView.SCREEN_SCALE_16_9);
            controller.addControlComponent(new LandscapeControlView(this));
        } else {
            controller.addControlComponent(new PrepareView(this));
        }
        controller.addControlComponent(new LockView(this));
        // Seeking is allowed unless this flag is true; a missing extra defaults to false, so
        // seeking stays on.
        controller.setCanChangePosition(!getIntent().getBooleanExtra(
                StringDecoder.decode(new byte[]{}, new byte[]{}), false));
        TitleView titleView = new TitleView(this);
        titleView.findViewById(R.id.back).setOnClickListener(new ClickDispatcher(this, 7));
        titleView.setTitle(getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{})));
        controller.addControlComponent(titleView);
        // The controller is attached only after all its components are added, and playback starts
        // after that.
        binding.videoView.setVideoController(controller);
        binding.videoView.start();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Release runs after the superclass teardown, which frees the player when the activity is
        // destroyed.
        binding.videoView.release();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.videoView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.videoView.resume();
    }
}
