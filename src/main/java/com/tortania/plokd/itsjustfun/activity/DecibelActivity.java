/*
 * Records audio to a scratch file through AudioRecorder while the screen is resumed, and turns the
 * recorder's peak amplitude into a smoothed decibel value shown by binding.compassServant.
 * onResume starts recording when both permissions tested by checkPermission are held; otherwise it
 * shows a dialog offering to request them. A successful start queues the first msgWhat message,
 * and the main-looper Handler built in initData then reads the amplitude, updates the shared
 * LevelState.smoothed value and requeues itself. onPause and onDestroy cancel the queued message,
 * stop the recorder and delete the scratch file.
 */
package com.tortania.plokd.itsjustfun.activity;

import android.content.res.Configuration;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;
import com.tortania.plokd.itsjustfun.R;
import com.tortania.plokd.itsjustfun.base.BaseActivity;
import com.tortania.plokd.itsjustfun.databinding.ActivityDecibelBinding;

import app.audio.AudioRecorder;
import app.audio.StorageDirectories;
import app.click.ActivityOpenClickListener;
import app.click.ExtraArgClickListener;
import app.dispatch.DialogStyler;
import app.dispatch.ListenerDispatcher;
import app.dispatch.ServantListeners;
import resources.StringDecoder;
import toast.MessageDialogs;
import permission.PermissionChecker;
import permission.PermissionRequester;
import level.LevelState;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class DecibelActivity extends BaseActivity<ActivityDecibelBinding> {
    /**
     * What-code of the polling message; the Handler uses it both to requeue itself and, through
     * hasMessages, to keep a single poll pending.
     */
    private static final int msgWhat = 0x1001;
    private AudioRecorder mRecorder;
    /**
     * Last amplitude read by the Handler; every poll overwrites it before it is used.
     */
    private float volume = 10000;
    private Handler mHandler;
    /**
     * Delay in milliseconds between polls, so the pointer is updated about ten times a second.
     */
    private static final int refreshTime = 100;

    /**
     * Builds and shows the dialog used when checkPermission fails. Button listeners are attached
     * in the OnShowListener because an AlertDialog's buttons can only be fetched once it is shown.
     * A listener set straight on a Button replaces the dialog's automatic dismiss, so the positive
     * handler calls dismiss itself before it requests both permissions with a ListenerDispatcher
     * as callback.
     */
    private void getPermission() {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
        AlertDialog permissionDialog = builder.setPositiveButton(StringDecoder.decode(new byte[]{}, new byte[]{}), null)
                .setNegativeButton(StringDecoder.decode(new byte[]{}, new byte[]{}), null)
                .create();
        permissionDialog.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        permissionDialog.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
        permissionDialog.setOnShowListener(dialog -> {
            Button positiveButton = permissionDialog.getButton(AlertDialog.BUTTON_POSITIVE);
            Button negativeButton = permissionDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            positiveButton.setOnClickListener(v -> {
                permissionDialog.dismiss();
                PermissionRequester request = new PermissionRequester(context);
                request.permission(StringDecoder.decode(new byte[]{}, new byte[]{}));
                request.permission(StringDecoder.decode(new byte[]{}, new byte[]{}));
                request.request(new ListenerDispatcher(this, 6));
            });
            // The negative button is handled by ExtraArgClickListener, given this activity, the
            // dialog and selector 0.
            negativeButton.setOnClickListener(new ExtraArgClickListener(this, permissionDialog, 0));

        });
        permissionDialog.show();
        WindowManager.LayoutParams layoutParams = permissionDialog.getWindow().getAttributes();
        int screenWidthPx = context.getResources().getDisplayMetrics().widthPixels;
        // Integer division comes first, so the width is nine tenths of the screen rounded down to
        // a multiple of nine: 1080 px gives 108 * 9 = 972, and 1085 px also gives 972.
        layoutParams.width = (screenWidthPx / 10) * 9;
        DialogStyler.apply(permissionDialog, layoutParams, R.style.DialogAnimation);
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this).titleBar(binding.toolbar);
        // Dark status-bar text and dark navigation icons are used unless uiMode equals exactly
        // night mode combined with the normal UI type.
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL));
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL));
        immersionBar.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        binding.ctl.setSubtitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        binding.toolbar.setNavigationOnClickListener(new ActivityOpenClickListener(this, 0));
        // initData creates mRecorder and mHandler, which onResume, onPause and onDestroy
        // dereference, so it must have run before those callbacks.
        initView();
        initData();

    }

    // Callbacks invoked by the listener classes created in this activity.
    public static void onNavigationClick(DecibelActivity activity, View v) {
        activity.onBackPressed();
    }

    public static void dismissDialogAndFinish(DecibelActivity activity, AlertDialog dialog, View v) {
        dialog.dismiss();
        activity.finish();
    }

    /**
     * Shows one of two messages, chosen by allGranted.
     */
    public static void showPermissionResult(DecibelActivity activity, List<String> deniedPermissions, boolean allGranted) {
        (allGranted ? MessageDialogs.makeText(activity.context, StringDecoder.decode(new byte[]{}, new byte[]{})) : MessageDialogs.makeText(activity.context, StringDecoder.decode(new byte[]{}, new byte[]{}))).show();
    }

    // Intentionally does nothing.
    public static void ignoreServantEvent() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // The check runs on every resume, so once the permissions are held the next resume starts
        // recording without the dialog.
        if (checkPermission()) {
            String audioName = StringDecoder.decode(new byte[]{}, new byte[]{});
            // The name is appended to StorageDirectories.appDir by plain string concatenation,
            // with no separator added here.
            File path = new File(StorageDirectories.appDir + audioName);
            // Any file left from an earlier run is deleted and an empty one created; if
            // createNewFile throws, the error is only logged and recording is still attempted with
            // that path.
            if (path.exists()) {
                path.delete();
            }
            try {
                path.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            startRecord(path);
        } else {
            getPermission();
        }
    }

    /**
     * Points the recorder at file and queues the first poll only when startRecording returns true.
     * A false result or any exception shows a message instead and queues no poll, so the pointer
     * stays where it was.
     */
    public void startRecord(File file) {
        try {
            mRecorder.outputFile = file;
            if (mRecorder.startRecording()) {
                startListenAudio();
            } else {
                MessageDialogs.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{})).show();
            }
        } catch (Exception e) {
            MessageDialogs.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{})).show();
            e.printStackTrace();
        }
    }

    private boolean checkPermission() {
        ArrayList<String> permissions = new ArrayList<>();
        permissions.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        permissions.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return PermissionChecker.hasPermissions(this, permissions);
    }

    /**
     * Queues the first poll refreshTime ms from now; the Handler queues each later poll itself.
     */
    private void startListenAudio() {
        mHandler.sendEmptyMessageDelayed(msgWhat, refreshTime);
    }

    /**
     * Creates the recorder wrapper and the polling Handler; the Handler runs on the main looper,
     * so it can update binding.compassServant directly.
     */
    public void initData() {
        mRecorder = new AudioRecorder();
        mHandler = new Handler(getMainLooper()) {
            @Override
            public final void handleMessage(Message msg) {
                super.handleMessage(msg);
                // If another poll is already pending, this one returns without requeueing, which
                // merges duplicate chains into one.
                if (hasMessages(msgWhat)) {
                    return;
                }
                // A null recorder gives a fixed volume of 5 (about 14 dB), and a failed read gives
                // 0, which the range check below skips.
                MediaRecorder recorder = mRecorder.recorder;
                if (recorder != null) {
                    try {
                        volume = recorder.getMaxAmplitude();
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                        volume = 0;
                    }
                } else {
                    volume = 5;
                }
                // Only amplitudes strictly between 0 and 1000000 are converted, since log10 of 0
                // is negative infinity; skipped reads still requeue the poll below.
                if (volume > 0 && volume < 1000000) {
                    //db = 20 * log(振幅)
                    float db = (float) Math.log10(volume) * 20;
                    // LevelState.smoothed moves a fifth of the gap toward db when the two differ
                    // by more than 0.5, and otherwise by a fixed 0.1 step. For example, an
                    // amplitude of 1000 gives 20 * log10(1000) = 60 dB; with smoothed at 40 that
                    // becomes 40 + 20 * 0.2 = 44, while smoothed 50 and db 50.3 give 50.1.
                    if (db > LevelState.smoothed) {
                        /*
                          db大于当前值
                         */
                        if (db - LevelState.smoothed > .5f) {
                            /*
                              当前音量大于指针音量0.5时才显示增量
                              否则赋值0.5 为减0.5做准备
                             */
                            LevelState.smoothed += (db - LevelState.smoothed) * 0.2f;
                        } else {
                            LevelState.smoothed += .5f * 0.2f;
                        }
                    } else {
                        // A db equal to smoothed falls into this branch, so a steady level nudges
                        // the value down by 0.1 on each poll.
                        if (db - LevelState.smoothed < -.5f) {
                            /*
                              当前音量小于指针音量0.5时才显示减量
                              否则赋值-0.5 为加0.5做准备
                             */
                            LevelState.smoothed += (db - LevelState.smoothed) * 0.2f;
                        } else {
                            LevelState.smoothed += -.5f * 0.2f;
                        }
                    }
                    // The cast truncates toward zero, so 44.9 is shown as 44.
                    binding.compassServant.setPointerDecibel((int) LevelState.smoothed);
                }
                // Requeued whether or not the reading was used, so polling goes on until onPause
                // or onDestroy removes the message.
                mHandler.sendEmptyMessageDelayed(msgWhat, refreshTime);
            }
        };
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removing the queued poll ends the Handler's self-requeueing chain.
        mHandler.removeMessages(msgWhat);
        mRecorder.stopRecording();
        File audioFile = mRecorder.outputFile;
        // outputFile is set to null after deletion, so onDestroy, which repeats this cleanup,
        // finds nothing left to delete.
        if (audioFile != null) {
            audioFile.delete();
            mRecorder.outputFile = null;
        }
    }

    @Override
    public void onDestroy() {
        // Repeats the onPause cleanup; the null check skips deletion when onPause has already
        // cleared outputFile.
        mHandler.removeMessages(msgWhat);
        mRecorder.stopRecording();
        File audioFile = mRecorder.outputFile;
        if (audioFile != null) {
            audioFile.delete();
            mRecorder.outputFile = null;
        }
        super.onDestroy();
    }

    public void initView() {
        binding.compassServant.setServantListener(ServantListeners.defaultListener);
        // The pointer shows 0 until the first valid reading arrives.
        binding.compassServant.setPointerDecibel(0);
    }
}
