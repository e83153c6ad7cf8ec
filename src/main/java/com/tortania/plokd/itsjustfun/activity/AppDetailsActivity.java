/*
 * Shows one app's details from a HashMap sent in the intent as a Serializable extra. Each view
 * reads its own key from the map, Glide loads the icon and screenshot URLs, and the WebView
 * renders an HTML description from the map. The download button opens a dialog: its positive
 * button opens the download link in a viewer, and its negative button copies the link to the
 * clipboard. Both handlers read the map that initActivity stored in app.
 */
package com.tortania.plokd.itsjustfun.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;
import com.tortania.plokd.itsjustfun.base.BaseActivity;
import com.tortania.plokd.itsjustfun.databinding.ActivityAppDetailsBinding;

import java.util.HashMap;

import app.click.ActionClickListener;
import app.click.ClipboardClickListener;
import app.click.NavigationClickListener;
import app.click.TripleArgClickListener;
import resources.StringDecoder;

// App details page: shows the app the intent carries (icon, name, info, text, screenshot, HTML description); the
// download button asks whether to open the download link or copy it.
public class AppDetailsActivity extends BaseActivity<ActivityAppDetailsBinding> {
    /**
     * Set once in initActivity and read later by the download dialog handlers, so it holds the map
     * before they can run.
     */
    private HashMap app;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .titleBar(binding.toolbar)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL))
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL))
                .init();
        setSupportActionBar(binding.toolbar);
        // Non-null here because setSupportActionBar ran on the line above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolbar.setNavigationOnClickListener(new NavigationClickListener(this, 0));
        binding.download.setOnClickListener(new ActionClickListener(this, 0));
        // A missing extra gives null, and the next line then throws. Each get below goes through
        // String.valueOf, so a missing key shows the text "null" instead of throwing.
        app = (HashMap) getIntent().getSerializableExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        binding.ctl.setTitle(String.valueOf(app.get(StringDecoder.decode(new byte[]{}, new byte[]{}))));
        binding.name.setText(String.valueOf(app.get(StringDecoder.decode(new byte[]{}, new byte[]{}))));
        binding.info.setText(String.valueOf(app.get(StringDecoder.decode(new byte[]{}, new byte[]{}))));
        binding.text.setText(String.valueOf(app.get(StringDecoder.decode(new byte[]{}, new byte[]{}))));
        Glide.with(context).load(String.valueOf(app.get(StringDecoder.decode(new byte[]{}, new byte[]{})))).into(binding.icon);
        Glide.with(context).load(String.valueOf(app.get(StringDecoder.decode(new byte[]{}, new byte[]{})))).into(binding.image);
        // The base URL and history URL are null. The HTML comes from the map, and the MIME type
        // and encoding are the next two arguments.
        binding.webview.loadDataWithBaseURL(null, String.valueOf(app.get(StringDecoder.decode(new byte[]{}, new byte[]{}))),
                StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), null);
    }

    public static void onActionClick(AppDetailsActivity target, View view) {
        target.finish();
    }

    public static void onDownloadClick(AppDetailsActivity target, View view) {
        // Both buttons are created with null listeners. The real listeners are set after show,
        // because getButton returns the buttons only once the dialog is shown.
        AlertDialog dialog = new MaterialAlertDialogBuilder(target.context)
                .setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setMessage(String.valueOf(target.app.get(StringDecoder.decode(new byte[]{}, new byte[]{}))))
                .setPositiveButton(StringDecoder.decode(new byte[]{}, new byte[]{}), null)
                .setNegativeButton(StringDecoder.decode(new byte[]{}, new byte[]{}), null)
                .create();
        dialog.show();
        // With its own listener on a button, the dialog no longer closes on its own, so
        // openDownloadLink and copyDownloadLink each call dismiss first.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new TripleArgClickListener(target, dialog, 0));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new ClipboardClickListener(target, dialog, 0));
    }

    // Positive button: open the download link.
    public static void openDownloadLink(AppDetailsActivity target, AlertDialog dialog, View view) {
        dialog.dismiss();
        // ACTION_VIEW with the parsed URI lets the system choose an app for the link. If no app
        // can handle it, startActivity throws ActivityNotFoundException.
        target.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse(String.valueOf(target.app.get(StringDecoder.decode(new byte[]{}, new byte[]{}))))));
    }

    // Negative button: copy the download link.
    public static void copyDownloadLink(AppDetailsActivity target, AlertDialog dialog, View view) {
        dialog.dismiss();
        // The clip gets a label and the link read from the map, and a toast then confirms the
        // copy.
        ClipboardManager clipboard = (ClipboardManager) target.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(StringDecoder.decode(new byte[]{}, new byte[]{}),
                String.valueOf(target.app.get(StringDecoder.decode(new byte[]{}, new byte[]{})))));
        toast.MessageDialogs.makeText(target.context, StringDecoder.decode(new byte[]{}, new byte[]{})).show();
    }
}
