/*
 * picture holds the Uri returned by the picker. upload reads that picture's bytes through
 * encodePicture, sends them Base64-encoded as one HttpRequest parameter, parses the JSON reply and
 * shows the value under a decoded key in path. copyLink copies whatever path shows, and every
 * click and result reaches the static methods here through listener objects.
 */
package com.tortania.plokd.itsjustfun.activity;

import android.content.res.Configuration;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.gyf.immersionbar.ImmersionBar;
import com.tortania.plokd.itsjustfun.base.BaseActivity;
import com.tortania.plokd.itsjustfun.databinding.ActivityPictureUrlBinding;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.HashMap;

import app.activity.holders.ResponseBodyConverter;
import app.click.ActionClickListener;
import app.click.ActivityClickListener;
import app.click.ScreenNavClickListener;
import app.click.NavigationCopyClickListener;
import http.HttpRequest;
import json.JsonParser;
import resources.StringDecoder;
import app.dispatch.PicturePickedCallback;

// Picture to URL: pick a picture (button1), upload it to the image host (button2), show the link in path and copy it
// (copy).
public class PictureUrlActivity extends BaseActivity<ActivityPictureUrlBinding> {
    /**
     * Null until a picture is picked; upload refuses to run without it.
     */
    private Uri picture;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        // Dark status-bar text and icons are used unless uiMode is exactly night plus normal type.
        ImmersionBar.with(this)
                .titleBar(binding.toolbar)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL))
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL))
                .init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        binding.ctl.setSubtitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolbar.setNavigationOnClickListener(new ScreenNavClickListener(this, 5));
        ActivityResultLauncher<String> launcher = registerForActivityResult(new ActivityResultContracts.GetContent(),
                new PicturePickedCallback(this, 5));
        binding.button1.setOnClickListener(new ActivityClickListener(launcher, 6));
        binding.button2.setOnClickListener(new ActionClickListener(this, 4));
        binding.copy.setOnClickListener(new NavigationCopyClickListener(this, 3));
    }

    public static void launchPicker(ActivityResultLauncher launcher, View view) {
        launcher.launch(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void onPicturePicked(PictureUrlActivity target, Uri uri) {
        if (uri != null) {
            target.picture = uri;
            // path shows the picked Uri until an upload replaces it with the link, so a copy
            // before the upload copies the Uri text.
            target.binding.path.setText(String.valueOf(uri));
        }
    }

    public static void onUploadClick(PictureUrlActivity target, View view) {
        target.upload();
    }

    public static void onCopyClick(PictureUrlActivity target, View view) {
        target.copyLink();
    }

    public static void onViewClick(PictureUrlActivity target, View view) {
        target.onBackPressed();
    }

    private void upload() {
        if (picture == null) {
            toast.MessageDialogs.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{})).show();
            return;
        }
        String encoded = encodePicture(this, picture);
        // encodePicture has already shown the error, so the upload stops before any request or
        // refresh starts.
        if (encoded == null) {
            return;
        }
        // The refresh indicator starts here and is finished with true or false by the callback,
        // depending on the outcome.
        binding.srl.autoRefresh();
        HttpRequest request = new HttpRequest();
        request.url = StringDecoder.decode(new byte[]{}, new byte[]{});
        request.addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), encoded);
        request.build().enqueue(new ResponseBodyConverter<String>(1) {
            @Override
            public void onSuccess(Object response, int code) {
                binding.srl.finishRefresh(true);
                // Parsed as a raw HashMap; if the key is absent, String.valueOf shows the text
                // null.
                HashMap map = new JsonParser().fromJson(String.valueOf(response), HashMap.class);
                binding.path.setText(String.valueOf(map.get(StringDecoder.decode(new byte[]{}, new byte[]{}))));
            }

            @Override
            public void onFailure(Exception e) {
                binding.srl.finishRefresh(false);
                // The exception's text is appended to the failure message.
                toast.MessageDialogs.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + e).show();
            }
        });
    }

    // The picked picture's bytes, Base64-encoded for an upload (also used by the reverse image search); null, after
    // a message, when the picture cannot be read.
    static String encodePicture(BaseActivity<?> activity, Uri picture) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Reads in 8192-byte chunks until read returns -1, so the whole file is held in memory
        // before encoding.
        try (InputStream in = activity.getContentResolver().openInputStream(picture)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, n);
            }
        } catch (Exception e) {
            // Any failure, including a null stream from the resolver, shows the exception text and
            // returns null.
            toast.MessageDialogs.makeText(activity.context, String.valueOf(e)).show();
            return null;
        }
        // NO_WRAP keeps the Base64 text on one line, with no line breaks inside the single request
        // parameter.
        return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
    }

    private void copyLink() {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(StringDecoder.decode(new byte[]{}, new byte[]{}), binding.path.getText()));
        toast.MessageDialogs.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{})).show();
    }
}
