/*
 * Clicks reach onClarityClick and the picker result reaches onPictureSelected, both through
 * dispatcher objects. The picked picture is decoded into the bitmap field by
 * PictureHideActivity.showPicture. sharpenAndSave needs that field set, replaces it with the
 * sharpened copy, saves it through UiUtils and hands the file to the media scanner. Each further
 * press therefore sharpens the previous result again.
 */
package com.tortania.plokd.itsjustfun.activity;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.gyf.immersionbar.ImmersionBar;
import com.tortania.plokd.itsjustfun.base.BaseActivity;
import com.tortania.plokd.itsjustfun.databinding.ActivityPictureClarityBinding;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.activity.holders.AppPaths;
import app.activity.holders.UiUtils;
import app.click.ActivityClickDispatcher;
import app.click.ActivityNavClickListener;
import app.click.PictureClaritySniffingClickListener;
import app.dispatch.ListenerDispatcher;
import resources.StringDecoder;

// Picture clarity: pick a picture (button1), sharpen it (button2: a 3x3 sharpening of every pixel), show and save it.
public class PictureClarityActivity extends BaseActivity<ActivityPictureClarityBinding> {
    /**
     * Registered once in initActivity; only a click on button1 launches it.
     */
    private ActivityResultLauncher<String> launcher;
    /**
     * The last decoded or sharpened picture; null until a picture is picked or when decoding
     * fails.
     */
    private Bitmap bitmap;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        // uiMode is compared as a whole against night plus normal type, so dark status-bar text
        // and navigation icons are used unless the mode is exactly that value.
        ImmersionBar.with(this)
                .titleBar(binding.toolbar)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL))
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL))
                .init();
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.ctl.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        binding.ctl.setSubtitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        binding.toolbar.setNavigationOnClickListener(new ActivityNavClickListener(this, 4));
        // registerForActivityResult has to run during setup, before the activity starts; the
        // result is routed through ListenerDispatcher.
        launcher = registerForActivityResult(new ActivityResultContracts.GetContent(), new ListenerDispatcher(this, 9));
        binding.button1.setOnClickListener(new ActivityClickDispatcher(this, 6));
        // Both buttons share one dispatcher, and onClarityClick tells them apart by view identity.
        binding.button2.setOnClickListener(new ActivityClickDispatcher(this, 6));
        binding.card.setOnClickListener(PictureClaritySniffingClickListener.clarity);
    }

    public static void onActionClick(PictureClarityActivity target, View view) {
        target.finish();
    }

    public static void onClarityClick(View view) {
    }

    public static void onClarityClick(PictureClarityActivity target, View view) {
        // Any view other than button1 sharpens, so another view given this listener would sharpen
        // as well.
        if (view == target.binding.button1) {
            target.launcher.launch(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            target.sharpenAndSave();
        }
    }

    public static void onPictureSelected(PictureClarityActivity target, Uri uri) {
        // A cancelled pick gives a null uri and leaves the current picture in place.
        if (uri != null) {
            target.showPicture(uri);
        }
    }

    private void showPicture(Uri uri) {
        bitmap = PictureHideActivity.showPicture(this, uri, binding.img);
        binding.path.setText(AppPaths.getPath(context, uri));
    }

    private void sharpenAndSave() {
        // There is nothing to sharpen until a picture has been picked, so a message is shown
        // instead.
        if (bitmap == null) {
            toast.MessageDialogs.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{})).show();
            return;
        }
        // The sharpened bitmap replaces the stored one, so repeated presses compound the effect.
        bitmap = sharpen(bitmap);
        binding.img.setImageBitmap(bitmap);
        String path = UiUtils.saveBitmapToFile(bitmap, StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})
                        + new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{})).format(new Date())
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // saveBitmapToFile gives null when saving fails; the message is shown, and the path text
        // keeps its previous value.
        if (path == null) {
            toast.MessageDialogs.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{})).show();
            return;
        }
        // The scan makes the new file visible to gallery and media apps.
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
        binding.path.setText(path);
    }

    // Each channel becomes 5 * itself - its four neighbours (clamped); the edge pixels stay.
    static Bitmap sharpen(Bitmap source) {
        int w = source.getWidth();
        int h = source.getHeight();
        int[] in = new int[w * h];
        source.getPixels(in, 0, w, 0, 0, w, h);
        // out starts as a copy, so the one-pixel border the loops skip keeps its colours.
        // Neighbours are read from in, not out, so no result depends on a pixel already sharpened.
        int[] out = in.clone();
        // Starting at 1 and stopping before the last row and column keeps i - w, i + w, i - 1 and
        // i + 1 inside the array. A picture under 3 pixels wide or high comes back unchanged.
        for (int y = 1; y < h - 1; y++) {
            for (int x = 1; x < w - 1; x++) {
                int i = y * w + x;
                // Neighbours are in the order up, down, left, right, matching the helper's
                // parameters.
                int[] n = {in[i - w], in[i + w], in[i - 1], in[i + 1]};
                out[i] = Color.argb(Color.alpha(in[i]), sharpen(Color.red(in[i]), Color.red(n[0]), Color.red(n[1]), Color.red(n[2]), Color.red(n[3])),
                        sharpen(Color.green(in[i]), Color.green(n[0]), Color.green(n[1]), Color.green(n[2]), Color.green(n[3])),
                        sharpen(Color.blue(in[i]), Color.blue(n[0]), Color.blue(n[1]), Color.blue(n[2]), Color.blue(n[3])));
            }
        }
        // The result is ARGB_8888 whatever the source's config, with each pixel's alpha copied
        // unchanged.
        return Bitmap.createBitmap(out, w, h, Bitmap.Config.ARGB_8888);
    }

    private static int sharpen(int c, int up, int down, int left, int right) {
        // Example: c = 100 with neighbours 90, 90, 110, 110 gives 500 - 400 = 100. c = 200 with
        // all neighbours at 100 gives 1000 - 400 = 600, clamped to 255.
        return Math.max(0, Math.min(255, 5 * c - up - down - left - right));
    }
}
