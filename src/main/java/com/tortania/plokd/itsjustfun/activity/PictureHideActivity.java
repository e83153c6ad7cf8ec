/*
 * Two launchers, each with its own PicturePickedCallback, feed onFirstPicked and onSecondPicked,
 * which decode and preview the pictures into picture1 and picture2. PictureHideClickListener on
 * the fab reads those public fields, so both must be set before it makes anything. showPicture is
 * the shared decode-and-show helper.
 */
package com.tortania.plokd.itsjustfun.activity;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.gyf.immersionbar.ImmersionBar;
import com.tortania.plokd.itsjustfun.base.BaseActivity;
import com.tortania.plokd.itsjustfun.databinding.ActivityPictureHideBinding;

import java.io.InputStream;

import app.click.LauncherClickListener;
import app.click.ImagePickerClickListener;
import resources.StringDecoder;
import app.dispatch.PicturePickedCallback;

// Hidden picture ("phantom image"): two picked pictures make one PNG that shows the first on a white background and
// the second on a black one; the fab makes and saves it (PictureHideClickListener).
public class PictureHideActivity extends BaseActivity<ActivityPictureHideBinding> {
    /**
     * Public so PictureHideClickListener can read them; null until picked, or after a failed
     * decode.
     */
    public Bitmap picture1;
    public Bitmap picture2;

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
        // A separate launcher for each picture is needed because each result must land in a
        // different field.
        ActivityResultLauncher<String> firstLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(),
                new PicturePickedCallback(this, 3));
        ActivityResultLauncher<String> secondLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(),
                new PicturePickedCallback(this, 4));
        binding.button1.setOnClickListener(new ImagePickerClickListener(firstLauncher, 0));
        binding.button2.setOnClickListener(new LauncherClickListener(secondLauncher, 1));
        binding.fab.setOnClickListener(new PictureHideClickListener(this));
    }

    public static void launchFirstPicker(ActivityResultLauncher launcher, View view) {
        launcher.launch(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void launchSecondPicker(ActivityResultLauncher launcher, View view) {
        launcher.launch(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void onFirstPicked(PictureHideActivity target, Uri uri) {
        // A cancelled pick gives a null uri and keeps the earlier picture.
        if (uri != null) {
            target.picture1 = showPicture(target, uri, target.binding.tp1);
        }
    }

    public static void onSecondPicked(PictureHideActivity target, Uri uri) {
        if (uri != null) {
            target.picture2 = showPicture(target, uri, target.binding.tp2);
        }
    }

    // The picked picture, decoded and shown in the view (also used by the clarity and colour picker screens).
    static Bitmap showPicture(Context context, Uri uri, ImageView view) {
        Bitmap picture = null;
        // The stream is closed by try-with-resources. Any exception, including a failed open or
        // decode, is only logged and leaves picture null, so the view is cleared and the caller
        // gets null.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            picture = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            e.printStackTrace();
        }
        view.setImageBitmap(picture);
        return picture;
    }
}
