/*
 * onClick checks that both pictures exist, shows the loading dialog and hands make and save to a
 * new thread. make turns both pictures into grey arrays and runs three per-pixel passes through
 * PixelSink, BitmapPixelWriter and PixelWriter, posting progress to the UI thread between steps. A
 * last loop joins the alpha pass's red channel with the grey pass's colour. save either hands the
 * file to ScanCompletedListener or dismisses the dialog itself.
 */
package com.tortania.plokd.itsjustfun.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.activity.holders.BitmapPixelWriter;
import app.activity.holders.PixelFilter;
import app.activity.holders.PixelWriter;
import app.activity.holders.UiUtils;
import app.click.ProgressRunnable;
import app.click.ScanCompletedListener;
import app.dispatch.PixelSink;
import resources.StringDecoder;

// The hidden-picture maker's fab: on a worker thread it makes the phantom picture of the two pictures, reporting its
// progress to the progress bar, saves it as PNG and has it media-scanned.
// Maths (grey): t = grey(first)/2 + 128, d = grey(second)/2; alpha = 255 - t + d; grey = 255 * d / alpha. Over white
// the result shows t, over black d.
public final class PictureHideClickListener implements View.OnClickListener {
    public final PictureHideActivity pictureHideActivity;

    public PictureHideClickListener(PictureHideActivity activity) {
        this.pictureHideActivity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Both pictures are needed, so a message is shown and no thread is started while either is
        // missing.
        if (pictureHideActivity.picture1 == null || pictureHideActivity.picture2 == null) {
            toast.MessageDialogs.makeText(pictureHideActivity.context, StringDecoder.decode(new byte[]{}, new byte[]{})).show();
            return;
        }
        UiUtils.showLoadingDialog(pictureHideActivity.context);
        // The references are taken on the UI thread before the worker starts, so a later pick does
        // not change a run already in progress.
        Bitmap top = pictureHideActivity.picture1;
        Bitmap bottom = pictureHideActivity.picture2;
        new Thread(() -> save(make(top, bottom))).start();
    }

    public Bitmap make(Bitmap top, Bitmap bottom) {
        // The output takes the first picture's size, and the second is scaled to match, so
        // pictures of different sizes still line up pixel for pixel.
        int w = top.getWidth();
        int h = top.getHeight();
        int[] first = new int[w * h];
        int[] second = new int[w * h];
        top.getPixels(first, 0, w, 0, 0, w, h);
        Bitmap.createScaledBitmap(bottom, w, h, true).getPixels(second, 0, w, 0, 0, w, h);
        int[] light = new int[w * h];
        int[] dark = new int[w * h];
        for (int i = 0; i < w * h; i++) {
            // Example: a white pixel (grey 255) gives t = 127 + 128 = 255 and black gives 128, so
            // t lies in 128..255, while d lies in 0..127; t is therefore never below d.
            int t = grey(first[i]) / 2 + 128;
            int d = grey(second[i]) / 2;
            light[i] = Color.rgb(t, t, t);
            dark[i] = Color.rgb(d, d, d);
        }
        // darkBitmap is passed to the second and third writers alongside each pass's input.
        Bitmap darkBitmap = Bitmap.createBitmap(dark, w, h, Bitmap.Config.ARGB_8888);
        progress(0.25f);
        int[] inverse = new int[w * h];
        each(Bitmap.createBitmap(light, w, h, Bitmap.Config.ARGB_8888), new PixelSink(inverse, w));
        progress(0.5f);
        int[] alpha = new int[w * h];
        each(Bitmap.createBitmap(inverse, w, h, Bitmap.Config.ARGB_8888), new BitmapPixelWriter(darkBitmap, alpha, w));
        progress(0.75f);
        int[] grey = new int[w * h];
        each(Bitmap.createBitmap(alpha, w, h, Bitmap.Config.ARGB_8888), new PixelWriter(darkBitmap, grey, w));
        int[] out = new int[w * h];
        for (int i = 0; i < w * h; i++) {
            // The alpha pass's red channel becomes the output alpha, and only the low 24 bits of
            // the grey pass are kept as colour. Example: red 200 with grey 0x00505050 gives
            // 0xC8505050.
            out[i] = (Color.red(alpha[i]) << 24) | (grey[i] & 0xFFFFFF);
        }
        progress(1f);
        return Bitmap.createBitmap(out, w, h, Bitmap.Config.ARGB_8888);
    }

    /**
     * Runs on the worker thread. On success ScanCompletedListener gets this listener and the path;
     * on failure the loading dialog is dismissed here.
     */
    private void save(Bitmap result) {
        String name = StringDecoder.decode(new byte[]{}, new byte[]{})
                + new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{})).format(new Date())
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        String path = UiUtils.saveBitmapToFile(result, StringDecoder.decode(new byte[]{}, new byte[]{}), name);
        if (path != null) {
            MediaScannerConnection.scanFile(pictureHideActivity.context, new String[]{path}, null, new ScanCompletedListener(this, path));
        } else {
            UiUtils.progressDialog.dismiss();
        }
    }

    private void progress(float progress) {
        // Views may only be changed on the UI thread, so each progress step is posted through
        // ProgressRunnable.
        pictureHideActivity.runOnUiThread(new ProgressRunnable(this, progress));
    }

    // Hands every pixel of the source (position, alpha, colour) to the writer.
    private static void each(Bitmap source, PixelFilter.PixelWriter writer) {
        int w = source.getWidth();
        int h = source.getHeight();
        int[] pixels = new int[w * h];
        source.getPixels(pixels, 0, w, 0, 0, w, h);
        // Rows are walked in order, so pixel (x, y) is read from index y * w + x.
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int p = pixels[y * w + x];
                writer.writePixel(x, y, Color.alpha(p), Color.red(p), Color.green(p), Color.blue(p));
            }
        }
    }

    private static int grey(int color) {
        // The integer weights 299, 587 and 114 sum to 1000, so white gives 255 and black gives 0.
        // Pure red gives 299 * 255 / 1000 = 76.
        return (Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114) / 1000;
    }
}
