/*
 * Full-screen landscape piano screen built around a PianoView. The activity registers itself as
 * the view's key, auto-play and audio-loading listener, and as the handler for the seek bar and
 * the arrow and music buttons. The seek bar's 0–100 progress drives the keyboard scroll, and each
 * arrow moves it by one visible width expressed as a percentage. The music button starts an
 * AutoPlayThread on the view while key presses are disabled. On destroy the view's audio player is
 * torn down and its sound pool released.
 */
package com.tortania.plokd.itsjustfun.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Toast;

import com.chengtao.pianoview.view.PianoView;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.tortania.plokd.itsjustfun.R;
import com.tortania.plokd.itsjustfun.base.BaseActivity;
import com.tortania.plokd.itsjustfun.databinding.ActivityPianoBinding;

import java.util.ArrayList;

import app.util.MessageUtils;
import pianoaudio.PianoAudioPlayer;
import pianoentity.AutoPlayNote;
import pianoentity.PianoModel;
import pianolistener.AutoPlayListener;
import pianolistener.LoadAudioListener;
import pianolistener.PianoListener;
import pianoplay.AutoPlayThread;
import resources.StringDecoder;
import toast.MessageDialogs;

public class PianoActivity extends BaseActivity<ActivityPianoBinding> implements PianoListener, AutoPlayListener, SeekBar.OnSeekBarChangeListener, View.OnClickListener, LoadAudioListener {

    /**
     * Thumb offset in dp, converted at runtime; at densityDpi 480 it becomes -20 × 480 / 160 = -60
     * px.
     */
    private static final float SEEKBAR_OFFSET_SIZE = -20;
    /**
     * Percentage of the piano width visible at once, computed lazily on the first click; 0 means
     * not yet known.
     */
    private int scrollProgress;
    private boolean isPlay;
    private final ArrayList<AutoPlayNote> littleStarList;

    public PianoActivity() {
        this.scrollProgress = 0;
        this.isPlay = false;
        this.littleStarList = null;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.hideBar(BarHide.FLAG_HIDE_BAR);
        immersionBar.fullScreen(true);
        immersionBar.init();
        // Caps the sound pool at 10 streams, which limits how many notes can sound together.
        binding.pv.setSoundPollMaxStream(10);
        binding.sb.setThumbOffset((int) convertDpToPixel(SEEKBAR_OFFSET_SIZE));
        binding.pv.setPianoListener(this);
        binding.pv.setAutoPlayListener(this);
        binding.pv.setLoadAudioListener(this);
        binding.sb.setOnSeekBarChangeListener(this);
        binding.ivRightArrow.setOnClickListener(this);
        binding.ivLeftArrow.setOnClickListener(this);
        binding.ivMusic.setOnClickListener(this);
    }

    /**
     * Scales by densityDpi / DENSITY_DEFAULT (160), the standard dp-to-pixel rule.
     */
    private float convertDpToPixel(float dp) {
        DisplayMetrics metrics = getResources()
                .getDisplayMetrics();
        return dp * ((float) metrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }

    @Override
    public void onPianoInitFinish() {
    }

    @Override
    public void onPianoClick(PianoModel.KeyType type, PianoModel.KeyVoice voice, int group, int positionOfGroup) {
    }

    @Override
    public void loadPianoAudioError(Exception e) {
        MessageUtils.showMessage(new byte[]{}, new byte[]{}, context);
    }

    @Override
    public void loadPianoAudioProgress(int progress) {
        // Loading progress is only logged.
        Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + progress);
    }

    @Override
    public void loadPianoAudioStart() {
        MessageDialogs.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{})).show();
    }

    @Override
    public void loadPianoAudioFinish() {
        MessageUtils.showMessage(new byte[]{}, new byte[]{}, context);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Runs for user drags and for setProgress calls alike, so the arrow buttons also scroll
        // the keyboard through this callback.
        binding.pv.scroll(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onClick(View v) {
        if (scrollProgress==0){
            try {
                // With layout width 1080 and piano width 5400 this gives 1080 * 100 / 5400 = 20,
                // so each arrow step moves 20 points; a zero piano width throws, is caught and
                // leaves 0, so the next click tries again.
                scrollProgress = binding.pv.getLayoutWidth() * 100 / binding.pv.getPianoWidth();
            }catch ( Exception e){
                e.printStackTrace();
            }
        }
        if(v.getId()==R.id.iv_left_arrow) {
            // Clamps at 0; while the step is unknown, the left arrow jumps straight to the start.
            binding.sb.setProgress(scrollProgress==0?0: Math.max(binding.sb.getProgress()-scrollProgress,0));
        } else if(v.getId()==R.id.iv_right_arrow) {
            // Clamps at 100; while the step is unknown, the right arrow jumps straight to the end.
            binding.sb.setProgress(scrollProgress==0?100: Math.min(100, binding.sb.getProgress()+scrollProgress));
        } else if(v.getId()==R.id.iv_music && !isPlay) {
            PianoView pv = binding.pv;
            // Start auto play only once, with key presses disabled while it runs
            if (!pv.autoPlaying) {
                pv.autoPlaying = true;
                pv.setCanPress(false);
                new AutoPlayThread(pv, littleStarList).start();
            }
        }
    }

    @Override
    public void onResume() {
        // Forces landscape before the superclass resumes; the check avoids asking again for an
        // orientation that is already set.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        super.onResume();
    }

    @Override
    public void onPianoAutoPlayStart() {
        Toast.makeText(this, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPianoAutoPlayEnd() {
        Toast.makeText(this, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
        // Cleared so the music button's isPlay condition lets a later tap start another run.
        isPlay = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Release the piano's sound resources
        PianoAudioPlayer audioPlayer = binding.pv.audioPlayer;
        // The listener is dropped first so no loading callbacks reach the destroyed activity; then
        // the pool's native resources are released and each collection is cleared and set to null.
        if (audioPlayer != null) {
            audioPlayer.listener = null;
            audioPlayer.soundPool.release();
            audioPlayer.soundPool = null;
            audioPlayer.soundIds.clear();
            audioPlayer.soundIds = null;
            audioPlayer.soundCache.clear();
            audioPlayer.soundCache = null;
        }
    }
}
