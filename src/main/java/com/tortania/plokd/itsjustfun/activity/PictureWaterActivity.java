/*
 * Lets the user pick a picture, lays a text watermark over it in a live preview, and saves the
 * result to storage. Every control change runs through setWater, which rebuilds a WatermarkText
 * from the text field, the toggle, the colour and three seek bars, then shows the WatermarkTask
 * result in the image view. Saving needs a picked image: the click shows a loading dialog and
 * starts a background thread. The save path writes the displayed bitmap, runs a media scan, and
 * finishes in onSavedCallback, which dismisses the dialog. Static methods take the activity as a
 * parameter and forward to its private handlers.
 */
package com.tortania.plokd.itsjustfun.activity;

import android.content.res.Configuration;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.gyf.immersionbar.ImmersionBar;
import com.tortania.plokd.itsjustfun.R;
import com.tortania.plokd.itsjustfun.base.BaseActivity;
import com.tortania.plokd.itsjustfun.databinding.ActivityPictureWaterBinding;
import com.tortania.plokd.itsjustfun.widget.ColorPickerDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

import adapter.WatermarkBackClickListener;
import background.BackgroundRunnable;
import app.click.ActivityClickDispatcher;
import app.click.ImagePickerClickListener;
import app.click.ToggleCheckedListener;
import colorpicker.ColorPickerDialogListener;
import resources.StringDecoder;
import dispatch.WatermarkSaveClickListener;
import task.WatermarkTask;
import app.dispatch.MediaRefreshRunnable;
import app.activity.holders.AppPaths;
import app.activity.holders.UiUtils;
import watermark.WatermarkText;
import java.util.Date;
import app.dispatch.PicturePickedCallback;

public class PictureWaterActivity extends BaseActivity<ActivityPictureWaterBinding> {
    /**
     * Mutable copy of the picked picture without a watermark; it stays null until an image loads,
     * and the save click checks it.
     */
    private Bitmap bitmap = null;
    private String watermarkString = "";
    /**
     * Starts as opaque white; it seeds the colour dialog and is applied to each rebuilt watermark.
     */
    private int selectedColor = Color.WHITE;
    private WatermarkText watermarkText;

    private void saveBitmap() {
        // Saves the image view's current drawable, so the watermarked preview is written rather
        // than the raw bitmap field; this needs the view to hold a BitmapDrawable, which
        // setImageBitmap supplies.
        Bitmap currentBitmap = ((BitmapDrawable) binding.img.getDrawable())
                .getBitmap();
        String directory = StringDecoder.decode(new byte[]{}, new byte[]{});
        StringBuilder fileName = new StringBuilder();
        fileName.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The file name is a prefix, then the current time formatted by a SimpleDateFormat
        // pattern, then a suffix added in the save call below.
        fileName.append(
                new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{})).format(new Date()));

        String savedPath = UiUtils.saveBitmapToFile(currentBitmap,
                directory,
                fileName.append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
        // A null path means the write failed, so the loading dialog is dismissed at once; on
        // success it is dismissed later, in onSavedCallback after the media scan.
        if (savedPath != null) {
            MediaScannerConnection.scanFile(context, new String[]{
                             savedPath
                    }, null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        public final void onScanCompleted(String scannedPath, Uri uri) {
                            PictureWaterActivity.onImageSaved(PictureWaterActivity.this, savedPath, scannedPath, uri);
                        }
                    });


        } else {
            UiUtils.progressDialog.dismiss();
        }
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this).titleBar(binding.toolbar);
        // The exact-equality test only matches when uiMode is night-yes plus normal type (0x20 |
        // 0x01 = 0x21); any other combination of mode bits takes the light branch and gets dark
        // bar icons.
        if (getResources().getConfiguration().uiMode == (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL)) {
            immersionBar.statusBarDarkFont(false);
        } else {
            immersionBar.statusBarDarkFont(true);
        }
        if (getResources().getConfiguration().uiMode == (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL)) {
            immersionBar.navigationBarDarkIcon(false);
        } else {
            immersionBar.navigationBarDarkIcon(true);
        }

        // The bar settings chosen above only take effect once init is called.
        immersionBar.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        binding.ctl.setSubtitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        binding.toolbar.setNavigationOnClickListener(new WatermarkBackClickListener(this, 2));
        ActivityResultLauncher<String> imagePickerLauncher =
                registerForActivityResult(new ActivityResultContracts.GetContent(),
                        new PicturePickedCallback(this, 6));
        binding.button1.setOnClickListener(new ImagePickerClickListener(imagePickerLauncher, 1));
        binding.button2.setOnClickListener(new WatermarkSaveClickListener(this, 8));
        binding.selectColor.setOnClickListener(new ActivityClickDispatcher(this, 7));
        binding.toggle.addOnButtonCheckedListener(new ToggleCheckedListener(this, 1));
        // A change in the text re-renders the preview, and the error is cleared just before each
        // edit; setWater turns it back on if the field ends up empty.
        binding.textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public final void onTextChanged(CharSequence text, int start, int before, int count) {
                setWater();
            }

            @Override
            public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
                binding.textInputLayout.setErrorEnabled(false);
            }

            @Override
            public final void afterTextChanged(Editable editable) {
            }
        });
        // The three seek bars re-render only when a drag ends, not on each progress step.
        binding.seekbar1.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public final void onStopTrackingTouch() {
                setWater();
            }

            @Override
            public final void onStartTrackingTouch() {
            }

            @Override
            public final void onProgressChanged() {
            }
        });
        binding.seekbar2.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public final void onStopTrackingTouch() {
                setWater();
            }

            @Override
            public final void onStartTrackingTouch() {
            }

            @Override
            public final void onProgressChanged() {
            }
        });
        binding.seekbar3.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public final void onStopTrackingTouch() {
                setWater();
            }

            @Override
            public final void onStartTrackingTouch() {
            }

            @Override
            public final void onProgressChanged() {
            }
        });
    }

    public static void goBack(PictureWaterActivity target, View view) {
        target.backPressed(view);
    }

    public static void onSaveClick(PictureWaterActivity target, View view) {
        target.onSaveClickInternal(view);
    }

    public static void onImagePicked(PictureWaterActivity target, Uri uri) {
        target.loadPickedImage(uri);
    }

    public static void saveWatermarkedImage(PictureWaterActivity target) {
        target.saveBitmap();
    }

    public static void onImageSaved(PictureWaterActivity target, String path, String scannedPath, Uri uri) {
        target.onSavedCallback(path, scannedPath, uri);
    }

    public static void onToggleChanged(PictureWaterActivity target, MaterialButtonToggleGroup group,
                                       int checkedId, boolean isChecked) {
        target.onToggleChangedInternal(group, checkedId, isChecked);
    }

    /**
     * GetContent takes a MIME-type string as its launch input.
     */
    public static void openImagePicker(ActivityResultLauncher pickerLauncher, View view) {
        pickerLauncher.launch(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void onSelectColorClick(PictureWaterActivity target, View view) {
        target.pickColor(view);
    }

    public static void showSavedToast(PictureWaterActivity target, String path) {
        target.showSavedToastMessage(path);
    }

    private void backPressed(View view) {
        onBackPressed();
    }

    private void onSaveClickInternal(View view) {
        // Without a picked image, a toast is shown and neither the dialog nor the thread is
        // started.
        if (bitmap == null) {
            toast.MessageDialogs.makeText(this,
                    StringDecoder.decode(new byte[]{}, new byte[]{})).show();
            return;
        }
        UiUtils.showLoadingDialog(context);
        new Thread(new BackgroundRunnable(this, 3)).start();
    }

    private void loadPickedImage(Uri uri) {
        // GetContent hands back a null Uri when the user cancels, and then nothing changes.
        if (uri != null) {
            // The delayed transition animates the container as it is made visible.
            TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
            binding.constraint.setVisibility(View.VISIBLE);
            String path = AppPaths.getPath(context, uri);
            bitmap = BitmapFactory.decodeFile(path);
            // decodeFile returns null for an unreadable file and an immutable bitmap otherwise;
            // copy gives a mutable ARGB_8888 bitmap.
            if (bitmap != null) bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            binding.img.setImageBitmap(bitmap);
            setWater();
        }
    }

    private void onToggleChangedInternal(MaterialButtonToggleGroup group, int checkedId,
                                         boolean isChecked) {
        setWater();
    }

    private void pickColor(View view) {
        ColorPickerDialog.Builder builder = ColorPickerDialog.newBuilder();
        // Presets are off and the alpha slider is on, so a chosen colour can be translucent. The
        // dialog opens on the last selected colour.
        builder.dialogId = 0;
        builder.allowPresets = false;
        builder.color = selectedColor;
        builder.showAlphaSlider = true;

        ColorPickerDialog fragment = builder.create();
        fragment.setColorPickerDialogListener(new ColorPickerDialogListener() {
            @Override
            public final void onColorSelected(int dialogId, int color) {
                // Stores the colour, paints the swatch, and re-renders, so the next watermark uses
                // it.
                selectedColor = color;
                binding.color.setBackgroundColor(color);
                setWater();
            }

            @Override
            public final void onDialogDismissed(int dialogId) {
            }
        });
        fragment.show(getSupportFragmentManager(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void setWater() {
        // With empty text, an error is shown and the preview goes back to the unmarked bitmap.
        if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
            binding.textInputLayout.setError(
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            binding.textInputLayout.setErrorEnabled(true);
            binding.img.setImageBitmap(bitmap);
            return;
        }
        // The toggle appends trailing newlines: for text "abc", b1 gives "abc", b2 "abc\n", and b3
        // "abc\n\n". If no button is checked, the string from the previous call is kept.
        if (binding.toggle.getCheckedButtonId() == R.id.b1) {
            watermarkString = String.valueOf(binding.textInputEditText.getText());
        } else if (binding.toggle.getCheckedButtonId() == R.id.b2) {
            watermarkString = binding.textInputEditText.getText() + "\n";
        } else if (binding.toggle.getCheckedButtonId() == R.id.b3) {
            watermarkString = binding.textInputEditText.getText() + "\n\n";
        }
        WatermarkText t = new WatermarkText(watermarkString);
        t.color = selectedColor;
        // Seek bar 3 sets the font size, seek bar 2 the style ratio and seek bar 1 the rotation,
        // each taken from its raw progress value.
        t.fontSize = binding.seekbar3.getProgress();
        t.style.ratio = binding.seekbar2.getProgress();
        t.rotation = binding.seekbar1.getProgress();
        this.watermarkText = t;
        // Both lists are passed empty.
        ArrayList uriBits = new ArrayList<>();
        ArrayList textBits = new ArrayList<>();
        // 新建任务
        WatermarkTask task = new WatermarkTask(this,
                bitmap, textBits, this.watermarkText, uriBits, true);
        binding.img.setImageBitmap(task.result);

    }

    private void onSavedCallback(String path, String scannedPath, Uri uri) {
        // Broadcasts an intent carrying the scanned Uri, then dismisses the loading dialog started
        // by the save click.
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.setData(uri);
        context.sendBroadcast(intent);
        UiUtils.progressDialog.dismiss();
        // runOnUiThread runs the refresh on the main thread, whichever thread delivered the scan
        // result.
        runOnUiThread(new MediaRefreshRunnable(this, path, 3));
    }

    private void showSavedToastMessage(String path) {
        // The toast shows a message followed by a part of the saved path, cut using the
        // external-storage root as the start marker.
        toast.MessageDialogs.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}) +
                UiUtils.extractBetween(path, AppPaths.getExternalStoragePath(), "")).show();
    }
}
