/*
 * Lets the user pick a media file and extract one of its tracks into a file under an app folder in
 * external storage. The picker result fills the path view and shows its card, and the extract
 * button reads that path back. Extraction runs on a background thread through
 * TrackRemuxer.extractTrack. The loading dialog opened before the thread starts is dismissed in
 * each of the three outcomes: scan done, failed extraction, or IOException. Snackbars and toasts
 * are posted back with runOnUiThread.
 */
package com.tortania.plokd.itsjustfun.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import resources.StringDecoder;
import app.util.MessageUtils;
import app.activity.holders.AppPaths;
import app.activity.holders.TrackRemuxer;
import app.activity.holders.UiUtils;

import com.google.android.material.snackbar.Snackbar;
import com.gyf.immersionbar.ImmersionBar;
import com.tortania.plokd.itsjustfun.R;
import com.tortania.plokd.itsjustfun.base.BaseActivity;
import com.tortania.plokd.itsjustfun.databinding.ActivityExtractAudioBinding;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ExtractAudioActivity extends BaseActivity<ActivityExtractAudioBinding> {

    @Override
    public void initActivity(Bundle savedInstanceState) {

        final ImmersionBar immersionBar = ImmersionBar.with(this).titleBar(binding.toolbar);
        // Dark status-bar text is used unless uiMode equals exactly NIGHT_YES|TYPE_NORMAL. For
        // example, night mode on a normal device gives light text, while any other mode or type
        // bits give dark text.
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL));
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL));
        immersionBar.init();

        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        binding.ctl.setSubtitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        binding.toolbar.setNavigationOnClickListener(this::navigateBack);

        // registerForActivityResult has to be called before the activity is started, so the
        // launcher is registered once here and captured by the button1 listener instead of being
        // created on each click.
        final ActivityResultLauncher<String> launcher = registerForActivityResult(new ActivityResultContracts.GetContent(), this::showSelectedFile);

        binding.button1.setOnClickListener(view -> launcher.launch(StringDecoder.decode(new byte[]{}, new byte[]{})));

        binding.button2.setOnClickListener(this::onExtractClick);
    }

    private void navigateBack(View view) {
        onBackPressed();
    }

    // Bridges called by the listeners (ActivityOpenClickListener 1, LauncherClickListener 0,
    // ActivityTransitionClickListener 2, ClickRouter 0).
    public static void navigateBack(ExtractAudioActivity activity, View view) {
        activity.navigateBack(view);
    }

    public static void launchFilePicker(ActivityResultLauncher launcher, View view) {
        launcher.launch(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void onExtractClick(ExtractAudioActivity activity, View view) {
        activity.onExtractClick(view);
    }

    public static void handleClick(View view) {
    }

    /**
     * A null uri means the picker was cancelled; the card and any earlier path then stay as they
     * were.
     */
    private void showSelectedFile(Uri uri) {
        if (uri != null) {
            TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
            binding.card.setVisibility(View.VISIBLE);
            // This text is the only link to the extract step: onExtractClick checks it is
            // non-empty and extractAudio reads it back as the source path.
            binding.path.setText(AppPaths.getPath(context, uri));
        }
    }

    private void onExtractClick(View view) {
        // An empty path means nothing has been picked yet, so only a message is shown and no
        // dialog is opened.
        if (!TextUtils.isEmpty(binding.path.getText())) {
            UiUtils.showLoadingDialog(context);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String timestamp = simpleDateFormat.format(new Date());

            // This directory expression must stay the same as the one in extractAudio, which
            // appends the file name to it to form the output path.
            if (!AppPaths.fileExists(AppPaths.getExternalStoragePath() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getString(R.string.audio) + StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                AppPaths.ensureDirectory(AppPaths.getExternalStoragePath() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getString(R.string.audio) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // The name is built from a prefix, the formatted current time and whatever
            // MessageUtils.appendDecoded adds to the builder. Its result is captured by the worker
            // thread.
            StringBuilder builder = new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(timestamp);
            String fileName = MessageUtils.appendDecoded(new byte[]{}, new byte[]{}, builder);

            // Remuxing blocks, so it runs off the UI thread. Every UI update after this point has
            // to go back through runOnUiThread.
            new Thread(() -> extractAudio(fileName)).start();
        } else {
            MessageUtils.showMessage(new byte[]{}, new byte[]{}, context);
        }

    }

    private void extractAudio(final String fileName) {
        try {
            final String output = AppPaths.getExternalStoragePath() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getString(R.string.audio) + StringDecoder.decode(new byte[]{}, new byte[]{}) + fileName;
            // A false result and an IOException are handled separately: the first shows the
            // failure string, the second shows the exception text.
            boolean isSuccess = TrackRemuxer.extractTrack(binding.path.getText().toString(), output);

            if (isSuccess) {
                // The progress dialog stays open until the scan callback runs, which delivers the
                // scanned uri used as the broadcast intent's data.
                MediaScannerConnection.scanFile(context, new String[]{output}, null,
                        (path, uri) -> {
                            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            intent.setData(uri);
                            context.sendBroadcast(intent);
                            UiUtils.progressDialog.dismiss();
                            // The snackbar touches views, and the scan callback is not assumed to
                            // run on the UI thread, so the snackbar is posted back to it.
                            runOnUiThread(() -> {
                                Snackbar snackbar = Snackbar.make(binding.getRoot(),
                                        StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + getString(R.string.audio) + StringDecoder.decode(new byte[]{}, new byte[]{}) + fileName, Snackbar.LENGTH_LONG);
                                // the action has no handler of its own; tapping it only dismisses the snackbar
                                snackbar.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}), view -> {
                                });
                                snackbar.show();
                            });
                        }
                );
            } else {
                UiUtils.progressDialog.dismiss();
                runOnUiThread(() -> toast.MessageDialogs.makeText(context, getString(R.string.failure)).show());
            }
        } catch (IOException e) {
            // The stack trace goes to the log, and the exception's string form is also shown to
            // the user.
            e.printStackTrace();
            UiUtils.progressDialog.dismiss();
            runOnUiThread(() -> toast.MessageDialogs.makeText(context, String.valueOf(e)).show());
        }
    }
}
