/*
 * Searches by picture: initActivity wires the toolbar's back button, the fab that opens the
 * content picker, and the refresh layout's click. The picked Uri returns through onPicturePicked,
 * which calls search only when the Uri is non-null. search encodes the picture with
 * PictureUrlActivity.encodePicture, sends it as one request parameter, reads one field of the JSON
 * reply and passes that field to showResult. The result dialog's positive button is wired only
 * once the dialog is showing, through onDialogShown. The static methods are entry points that the
 * shared listener classes call back into.
 */
package com.tortania.plokd.itsjustfun.activity;

import android.content.res.Configuration;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;
import com.tortania.plokd.itsjustfun.base.BaseActivity;
import com.tortania.plokd.itsjustfun.databinding.ActivitySearchPictureBinding;

import java.util.HashMap;

import app.activity.holders.ResponseBodyConverter;
import app.click.ActivityOpenClickListener;
import app.click.ClickRouter;
import app.click.ImageDialogShowListener;
import app.click.ImagePickerClickListener;
import app.click.SearchDownloadClickListener;
import http.HttpRequest;
import json.JsonParser;
import resources.StringDecoder;
import app.dispatch.PicturePickedCallback;

// Reverse image search: the fab picks a picture, which is uploaded to the search service; a dialog then offers the
// result link, which opens in the in-app browser.
public class SearchPictureActivity extends BaseActivity<ActivitySearchPictureBinding> {

    @Override
    public void initActivity(Bundle savedInstanceState) {
        // The whole uiMode value is compared, so dark status-bar text and navigation icons are
        // used unless the value is exactly night mode with the normal UI type.
        ImmersionBar.with(this)
                .titleBar(binding.toolbar)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL))
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL))
                .init();
        setSupportActionBar(binding.toolbar);
        // getSupportActionBar is non-null here only because the toolbar was installed as the
        // action bar on the line above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolbar.setNavigationOnClickListener(new ActivityOpenClickListener(this, 3));
        // The Activity Result API requires registration before the activity is started, so this
        // must stay in setup and not move into a click handler; the launcher is handed to the
        // fab's listener rather than stored.
        ActivityResultLauncher<String> launcher = registerForActivityResult(new ActivityResultContracts.GetContent(),
                new PicturePickedCallback(this, 7));
        binding.fab.setOnClickListener(new ImagePickerClickListener(launcher, 2));
        binding.srl.setOnClickListener(ClickRouter.searchPicture);
    }

    public static void closeActivity(SearchPictureActivity target, View view) {
        target.finish();
    }

    /**
     * GetContent takes a MIME type filter as its input, and the decoded string is that filter.
     */
    public static void launchFilePicker(ActivityResultLauncher launcher, View view) {
        launcher.launch(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void handleClick(View view) {
    }

    /**
     * GetContent gives null when the picker is closed without a choice, so nothing is searched in
     * that case.
     */
    public static void onPicturePicked(SearchPictureActivity target, Uri uri) {
        if (uri != null) {
            target.search(uri);
        }
    }

    /**
     * The button can only be fetched once the dialog is shown, because getButton returns null
     * before then; setting its listener directly also stops the button from dismissing the dialog
     * by default.
     */
    public static void onDialogShown(SearchPictureActivity target, AlertDialog dialog, String url, DialogInterface dialogInterface) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new SearchDownloadClickListener(target, dialog, url, 0));
    }

    /**
     * The dialog is dismissed before BrowserActivity starts; the url is passed to it under a
     * single extra key.
     */
    public static void onDialogItemClick(SearchPictureActivity target, AlertDialog dialog, String url, View view) {
        dialog.dismiss();
        Intent intent = new Intent(target, BrowserActivity.class);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
        target.startActivity(intent);
    }

    private void search(Uri uri) {
        // A null encoding ends the method with no request and no message.
        String encoded = PictureUrlActivity.encodePicture(this, uri);
        if (encoded == null) {
            return;
        }
        HttpRequest request = new HttpRequest();
        request.url = StringDecoder.decode(new byte[]{}, new byte[]{});
        request.addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), encoded);
        request.build().enqueue(new ResponseBodyConverter<String>(1) {
            @Override
            public void onSuccess(Object response, int code) {
                // The body is parsed as a plain HashMap and one key's value becomes the result; an
                // absent key gives the text "null" through String.valueOf rather than an
                // exception.
                HashMap map = new JsonParser().fromJson(String.valueOf(response), HashMap.class);
                showResult(String.valueOf(map.get(StringDecoder.decode(new byte[]{}, new byte[]{}))));
            }

            @Override
            public void onFailure(Exception e) {
                // The exception's toString is appended to a fixed prefix in the message.
                toast.MessageDialogs.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + e).show();
            }
        });
    }

    /**
     * Both buttons start with null listeners, so a tap dismisses the dialog; the positive button
     * gets its real listener once the dialog is shown.
     */
    private void showResult(String url) {
        AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                .setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setMessage(url)
                .setPositiveButton(StringDecoder.decode(new byte[]{}, new byte[]{}), null)
                .setNegativeButton(StringDecoder.decode(new byte[]{}, new byte[]{}), null)
                .create();
        dialog.setOnShowListener(new ImageDialogShowListener(this, dialog, url, 0));
        dialog.show();
    }
}
