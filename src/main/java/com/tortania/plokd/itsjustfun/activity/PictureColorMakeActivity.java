/*
 * The current colour and the last made bitmap are kept as fields. Any change of either seekbar, or
 * a colour chosen in ColorPickerDialog, calls makePicture, which rebuilds the whole bitmap at the
 * seekbars' values and shows it. A click on the preview saves the current bitmap through UiUtils,
 * scans it and reports the result. Both clicks reach the static onColorMakeClick and onMakeClick
 * through listener objects.
 */
package com.tortania.plokd.itsjustfun.activity;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.tortania.plokd.itsjustfun.base.BaseActivity;
import com.tortania.plokd.itsjustfun.databinding.ActivityPictureColorMakeBinding;
import com.tortania.plokd.itsjustfun.widget.ColorPickerDialog;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.activity.holders.AppPaths;
import app.activity.holders.UiUtils;
import app.click.ActionClickListener;
import app.click.ActivityClickListener;
import colorpicker.ColorPickerDialogListener;
import resources.StringDecoder;

// Solid-colour picture maker: a colour (select_color) and a width and height in pixels (seekbar1, seekbar2) make a
// picture, previewed in img; a tap on the preview saves it.
public class PictureColorMakeActivity extends BaseActivity<ActivityPictureColorMakeBinding> {
    /**
     * Starts as white, and the swatch shows it from setup on, but no picture exists until a
     * seekbar moves or a colour is chosen.
     */
    private int selectedColor = Color.WHITE;
    /**
     * Null until makePicture has run once with both sizes above zero; savePicture refuses to save
     * while it is null.
     */
    private Bitmap bitmap;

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
        binding.color.setBackgroundColor(selectedColor);
        binding.selectColor.setOnClickListener(new ActivityClickListener(this, 5));
        binding.img.setOnClickListener(new ActionClickListener(this, 3));
        // One listener serves both seekbars, since either size change needs the same rebuild.
        DiscreteSeekBar.OnProgressChangeListener sizeListener = new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged() {
                makePicture();
            }

            @Override
            public void onStartTrackingTouch() {
            }

            @Override
            public void onStopTrackingTouch() {
            }
        };
        binding.seekbar1.setOnProgressChangeListener(sizeListener);
        binding.seekbar2.setOnProgressChangeListener(sizeListener);
    }

    public static void onColorMakeClick(PictureColorMakeActivity target, View view) {
        target.pickColor();
    }

    public static void onMakeClick(PictureColorMakeActivity target, View view) {
        target.savePicture();
    }

    private void pickColor() {
        ColorPickerDialog.Builder builder = ColorPickerDialog.newBuilder();
        // TYPE_CUSTOM with the alpha slider lets translucent colours be picked, and eraseColor
        // keeps their alpha in the ARGB_8888 bitmap.
        builder.dialogType = ColorPickerDialog.TYPE_CUSTOM;
        builder.color = selectedColor;
        builder.showAlphaSlider = true;
        ColorPickerDialog dialog = builder.create();
        dialog.setColorPickerDialogListener(new ColorPickerDialogListener() {
            @Override
            public void onColorSelected(int dialogId, int color) {
                // Stored before makePicture so the rebuild uses the new colour; the swatch is
                // updated at the same time.
                selectedColor = color;
                binding.color.setBackgroundColor(color);
                makePicture();
            }

            @Override
            public void onDialogDismissed(int dialogId) {
            }
        });
        dialog.show(getSupportFragmentManager(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void makePicture() {
        // Progress values are used directly as pixel sizes, so 300 and 200 make a 300x200 picture.
        int width = binding.seekbar1.getProgress();
        int height = binding.seekbar2.getProgress();
        // createBitmap throws on a zero size, so nothing is rebuilt and the previous bitmap stays
        // shown and savable.
        if (width <= 0 || height <= 0) {
            return;
        }
        // A new bitmap is made each time; the previous one is not reused.
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(selectedColor);
        binding.img.setImageBitmap(bitmap);
    }

    private void savePicture() {
        if (bitmap == null) {
            toast.MessageDialogs.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{})).show();
            return;
        }
        // saveBitmapToFile gives the saved file's path, or null when saving fails.
        String path = UiUtils.saveBitmapToFile(bitmap, StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})
                        + new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{})).format(new Date())
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (path == null) {
            toast.MessageDialogs.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{})).show();
            return;
        }
        // The media scan makes the saved picture visible to gallery apps before the success
        // message appears.
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
        toast.MessageDialogs.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{})
                + UiUtils.extractBetween(path, AppPaths.getExternalStoragePath(), "")).show();
    }
}
