/*
 * The picked picture is decoded into the bitmap field. A touch listener maps each touch from view
 * coordinates back to that bitmap's pixels through the inverse of the ImageView's image matrix,
 * reads the pixel, fills the coordinate, channel and hex text views and moves the mImageView2
 * marker. While locked is true, touches are ignored so the last reading stays. copy puts mTVc's
 * text on the clipboard.
 */
package com.tortania.plokd.itsjustfun.activity;

import android.content.res.Configuration;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.gyf.immersionbar.ImmersionBar;
import com.tortania.plokd.itsjustfun.base.BaseActivity;
import com.tortania.plokd.itsjustfun.databinding.ActivityPictureColorBinding;


import app.click.MultiActionClickListener;
import app.click.TransitionClickListener;
import resources.StringDecoder;
import app.dispatch.PicturePickedCallback;

// Picture colour picker: pick a picture, touch a point of it and read the pixel's position, ARGB and colour code;
// "suo" locks the point, "copy" copies the colour code.
public class PictureColorActivity extends BaseActivity<ActivityPictureColorBinding> {
    /**
     * Null until a picture is picked; touches are passed on to the view while it is null.
     */
    private Bitmap bitmap;
    /**
     * Toggled by suo; while true, onPictureTouch returns false and the shown readings are kept.
     */
    private boolean locked;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        // Dark status-bar text and icons are used unless uiMode is exactly night plus normal type.
        ImmersionBar.with(this)
                .titleBar(binding.toolbar)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL))
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL))
                .init();
        setSupportActionBar(binding.toolbar);
        ActivityResultLauncher<String> launcher = registerForActivityResult(new ActivityResultContracts.GetContent(),
                new PicturePickedCallback(this, 2));
        // MultiActionClickListener is given the launcher rather than the activity, which matches
        // pickPicture's first parameter.
        binding.xztp.setOnClickListener(new MultiActionClickListener(launcher, 3));
        binding.copy.setOnClickListener(new TransitionClickListener(this, 6));
        // copy and suo share one listener. colorClick tells them apart by view identity, and any
        // view other than copy toggles the lock.
        binding.suo.setOnClickListener(new TransitionClickListener(this, 6));
        binding.mImageView1.setOnTouchListener(this::onPictureTouch);
    }

    public static void pickPicture(ActivityResultLauncher launcher, View view) {
        launcher.launch(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void onPicturePicked(PictureColorActivity target, Uri uri) {
        if (uri != null) {
            // A cancelled pick (null uri) keeps the previous picture, while a picture that fails
            // to decode sets the field to null.
            target.bitmap = PictureHideActivity.showPicture(target, uri, target.binding.mImageView1);
        }
    }

    public static void onColorClick(PictureColorActivity target, View view) {
        target.colorClick(view);
    }

    private void colorClick(View view) {
        if (view == binding.copy) {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies all of mTVc's text, including the decoded prefix placed before the hex code;
            // before the first touch it copies the view's initial text.
            clipboard.setPrimaryClip(ClipData.newPlainText(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    binding.mTVc.getText()));
            toast.MessageDialogs.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{})).show();
        } else {
            locked = !locked;
        }
    }

    private boolean onPictureTouch(View view, MotionEvent event) {
        // Returning false while nothing is loaded, or while locked, lets the view handle the touch
        // itself.
        if (bitmap == null || locked) {
            return false;
        }
        // the touched point in the picture's own pixels
        float[] point = {event.getX() - view.getPaddingLeft(), event.getY() - view.getPaddingTop()};
        // The inverse matrix undoes the ImageView's scaling and translation, and padding was
        // subtracted first because the matrix works in content coordinates. Example: with a scale
        // of 2 and no offset, content point (100, 40) maps to pixel (50, 20).
        Matrix inverse = new Matrix();
        binding.mImageView1.getImageMatrix().invert(inverse);
        inverse.mapPoints(point);
        // The cast truncates toward zero, so -0.5 becomes 0; points just left of or above the
        // picture still pass the bounds check.
        int x = (int) point[0];
        int y = (int) point[1];
        // Touches outside the picture are consumed without changing the readings.
        if (x < 0 || y < 0 || x >= bitmap.getWidth() || y >= bitmap.getHeight()) {
            return true;
        }
        int color = bitmap.getPixel(x, y);
        // The marker is placed in view coordinates, not in picture pixels.
        binding.mImageView2.select(event.getX(), event.getY(), color);
        binding.mTVx.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + x);
        binding.mTVy.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + y);
        binding.mTVa.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + Color.alpha(color));
        binding.mTVr.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + Color.red(color));
        binding.mTVg.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + Color.green(color));
        binding.mTVb.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + Color.blue(color));
        // toHexString gives the full ARGB word without leading zeros. Opaque red 0xFFFF0000 shows
        // FFFF0000, while a colour with alpha below 0x10 shows fewer than eight digits.
        binding.mTVc.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + Integer.toHexString(color).toUpperCase());
        return true;
    }
}
