/*
 * Exercises the picture tools under Robolectric's native graphics mode, so bitmaps are really
 * decoded, drawn and read pixel by pixel. Test pictures are built by grey or from literal pixels,
 * saved as PNGs by picture, and fed in by pick, which answers the GET_CONTENT request a picker
 * button starts. WatermarkTask and PictureHideClickListener.make are also called directly so their
 * pixels can be checked without a screen.
 */
package com.tortania.plokd.itsjustfun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.tortania.plokd.itsjustfun.activity.PictureClarityActivity;
import com.tortania.plokd.itsjustfun.activity.PictureColorActivity;
import com.tortania.plokd.itsjustfun.activity.PictureColorMakeActivity;
import com.tortania.plokd.itsjustfun.activity.PictureHideActivity;
import com.tortania.plokd.itsjustfun.activity.PictureHideClickListener;
import com.tortania.plokd.itsjustfun.activity.PictureWaterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import task.WatermarkTask;
import watermark.WatermarkText;

/** The picture tools driven through their screens: pictures the test makes go in through the pickers. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PictureToolsTest {

    static Uri picture(Bitmap bitmap) throws Exception {
        // Each call writes a new temp PNG in the app's cache directory and returns a file Uri to
        // it; PNG is lossless, so the picked pixels are exactly the ones built.
        File file = File.createTempFile("pic", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    static Bitmap grey(int w, int h, int... greys) {
        // Pixels fill in row-major order, cycling through greys: with
        // 100,100,100,100,120,100,100,100,100 on 3 by 3, index 4, the centre (1,1), is 120, and a
        // single grey gives a flat picture.
        int[] pixels = new int[w * h];
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = Color.rgb(greys[i % greys.length], greys[i % greys.length], greys[i % greys.length]);
        }
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }

    /** Clicks the picker button and answers the GET_CONTENT request it starts with the picture. */
    static void pick(Activity activity, View button, Uri uri) {
        button.performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());
        assertEquals("", request.intent.getType()); // the MIME type is a hidden string
        // receiveResult runs the activity's result handling with the picked Uri; the main looper
        // is then idled so any work it posts finishes before the caller checks.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(uri));
        ShadowLooper.idleMainLooper();
    }

    static Throwable root(Throwable t) {
        // Follows getCause down to the innermost throwable, where the first failure lies.
        while (t.getCause() != null) {
            t = t.getCause();
        }
        return t;
    }

    static void collect(View view, Class<?> type, ArrayList<View> out) {
        if (type.isInstance(view)) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, out);
            }
        }
    }

    static Bitmap shown(ImageView view) {
        // Casts to BitmapDrawable, so a view with no drawable or with another kind of drawable
        // throws here rather than returning null.
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    @Test
    public void watermarkSavesNothingWithoutAPictureAndStopsAtTheHiddenPathOfThePickedOne() throws Exception {
        PictureWaterActivity water = Robolectric.buildActivity(PictureWaterActivity.class).setup().get();
        water.binding.button2.performClick();
        // With no picture picked, saving only shows a message.
        assertEquals(1, ShadowToast.shownToastCount());

        // AppPaths.getPath compares the Uri with hidden "" strings and gives null: no file, so no picture to save
        pick(water, water.binding.button1, picture(grey(8, 8, 200)));
        // A null here means the view holds a BitmapDrawable without a bitmap, since shown would
        // throw if there were no drawable.
        assertNull(shown(water.binding.img));
        water.binding.button2.performClick();
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void watermarkTextIsTiledOverACopyOfThePicture() {
        Bitmap background = grey(120, 120, 255);
        WatermarkText text = new WatermarkText("AB\n");
        text.color = Color.RED;
        text.fontSize = 12;
        text.rotation = 30;
        Bitmap result = new WatermarkTask(RuntimeEnvironment.getApplication(), background, new ArrayList<>(), text,
                new ArrayList<>(), true).result;
        int reddish = 0;
        for (int y = 0; y < 120; y++) {
            for (int x = 0; x < 120; x++) {
                int p = result.getPixel(x, y);
                // A pixel counts as reddish when red is above 200 and green is below 100, which
                // red text on white gives.
                if (Color.red(p) > 200 && Color.green(p) < 100) {
                    reddish++;
                }
            }
        }
        // More than 50 of the 14400 pixels must be red, enough to prove the text was drawn without
        // fixing where the tiles fall.
        assertTrue(reddish > 50);
        // The source bitmap is still white at its centre, so the text was drawn on a copy.
        assertEquals(Color.WHITE, background.getPixel(60, 60));
        // an empty text draws nothing; no picture gives no result
        text.text = "";
        assertEquals(Color.WHITE, new WatermarkTask(RuntimeEnvironment.getApplication(), background, new ArrayList<>(), text,
                new ArrayList<>(), true).result.getPixel(60, 60));
        assertNull(new WatermarkTask(RuntimeEnvironment.getApplication(), null, new ArrayList<>(), text,
                new ArrayList<>(), true).result);
    }

    @Test
    public void colourPickerShowsTheTouchedPixelAndLocks() throws Exception {
        PictureColorActivity screen = Robolectric.buildActivity(PictureColorActivity.class).setup().get();
        pick(screen, screen.binding.xztp, picture(Bitmap.createBitmap(new int[]{0xFF336699, 0xFF336699, 0xFF336699, 0xFF336699,
                0xFF336699, 0xFF336699}, 3, 2, Bitmap.Config.ARGB_8888)));
        ImageView image = screen.binding.mImageView1;
        // Touching the centre of the view picks a pixel of the 3 by 2 picture; all six pixels
        // share one colour, so which one is taken does not matter.
        touch(image, image.getWidth() / 2f, image.getHeight() / 2f);
        // 0xFF336699 splits into alpha 255, red 0x33 = 51, green 0x66 = 102 and blue 0x99 = 153,
        // and is shown as eight upper-case hex digits.
        assertEquals("51", screen.binding.mTVr.getText().toString());
        assertEquals("102", screen.binding.mTVg.getText().toString());
        assertEquals("153", screen.binding.mTVb.getText().toString());
        assertEquals("255", screen.binding.mTVa.getText().toString());
        assertEquals("FF336699", screen.binding.mTVc.getText().toString());
        int x = Integer.parseInt(screen.binding.mTVx.getText().toString());
        // Only the range is checked, since where the centre lands depends on how the picture is
        // scaled into the view.
        assertTrue(x >= 0 && x < 3);

        screen.binding.copy.performClick();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("FF336699", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // locked: a touch no longer picks
        screen.binding.suo.performClick();
        screen.binding.mTVr.setText("-");
        touch(image, 0, 0);
        assertEquals("-", screen.binding.mTVr.getText().toString());
    }

    static void touch(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // A single ACTION_DOWN with no meta state is all the picker needs to take a pixel.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
    }

    @Test
    public void solidColourPictureTakesTheSizeAndThePickedColourButItsFileNameIsHidden() {
        PictureColorMakeActivity screen = Robolectric.buildActivity(PictureColorMakeActivity.class).setup().get();
        // seekbar1 sets the width and seekbar2 the height, in pixels: 4 by 3 here.
        screen.binding.seekbar1.setProgress(4);
        screen.binding.seekbar2.setProgress(3);
        Bitmap made = shown(screen.binding.img);
        assertEquals(4, made.getWidth());
        assertEquals(3, made.getHeight());
        assertEquals(Color.WHITE, made.getPixel(1, 1));

        screen.binding.selectColor.performClick();
        ShadowLooper.idleMainLooper();
        // The picker is a DialogFragment, so its AlertDialog is reached through the fragment
        // manager rather than through ShadowDialog.
        AlertDialog dialog = (AlertDialog) ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("")).getDialog();
        ArrayList<View> bars = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), SeekBar.class, bars);
        ((SeekBar) bars.get(1)).setProgress(0); // alpha, red, green, blue: no red
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper(); // the dialog delivers its button click through the main looper
        // White with the red taken out is 0xFF00FFFF, Color.CYAN, and the picture is redrawn in
        // it.
        assertEquals(Color.CYAN, shown(screen.binding.img).getPixel(1, 1));

        // saving: the folder and the file name are hidden (""), so the file is the folder itself and is not written
        ShadowToast.reset();
        screen.binding.img.performClick();
        assertNotNull(ShadowToast.getLatestToast());
    }

    @Test
    public void hiddenPictureStopsAtTheLoadingDialogOnceBothPicturesArePicked() throws Exception {
        PictureHideActivity screen = Robolectric.buildActivity(PictureHideActivity.class).setup().get();
        screen.binding.fab.performClick(); // no pictures yet: a message only
        assertNotNull(ShadowToast.getLatestToast());
        pick(screen, screen.binding.button1, picture(grey(2, 2, 100)));
        pick(screen, screen.binding.button2, picture(grey(2, 2, 200)));
        // The first picked picture is shown at its own size, 2 pixels wide.
        assertEquals(2, shown(screen.binding.tp1).getWidth());
        assertEquals(Color.rgb(200, 200, 200), screen.picture2.getPixel(0, 0));
        // The throwable is caught by hand so that root can walk its cause chain.
        Throwable thrown = null;
        try {
            screen.binding.fab.performClick();
        } catch (Throwable t) {
            thrown = t;
        }
        // UiUtils.showLoadingDialog: Color.parseColor("")
        assertTrue(root(thrown) instanceof StringIndexOutOfBoundsException);
    }

    @Test
    public void hiddenPictureShowsTheFirstOnWhiteAndTheSecondOnBlack() {
        PictureHideActivity screen = Robolectric.buildActivity(PictureHideActivity.class).setup().get();
        int[] top = {100, 0, 255, 30};
        int[] bottom = {200, 30, 0, 255};
        Bitmap made = new PictureHideClickListener(screen).make(grey(2, 2, top), grey(2, 2, bottom));
        for (int i = 0; i < 4; i++) {
            int p = made.getPixel(i % 2, i / 2);
            int alpha = Color.alpha(p);
            // Composites each pixel's red over white and over black: over white a*r/255 + (255 -
            // a), over black a*r/255.
            int onWhite = (alpha * Color.red(p) + (255 - alpha) * 255) / 255;
            int onBlack = alpha * Color.red(p) / 255;
            // Over white the first picture shows in the light half, 128 to 255, and over black the
            // second shows in the dark half, 0 to 127. For 100 and 200 the targets are 178 and
            // 100, so 255 - a = 78 gives alpha 177 and red about 144. A tolerance of 3 absorbs
            // integer rounding.
            assertEquals(top[i] / 2 + 128, onWhite, 3);
            assertEquals(bottom[i] / 2, onBlack, 3);
        }
        // make also drives the progress bar to its end, 100.
        assertEquals(100, screen.binding.progressBar.getProgress());
    }

    @Test
    public void clarityShowsThePickedPictureSharpensItAndStopsAtTheHiddenFileName() throws Exception {
        PictureClarityActivity screen = Robolectric.buildActivity(PictureClarityActivity.class).setup().get();
        pick(screen, screen.binding.button1, picture(grey(3, 3, 100, 100, 100, 100, 120, 100, 100, 100, 100)));
        // The path field stays empty when no file path comes back for the Uri.
        assertEquals("", screen.binding.path.getText().toString()); // AppPaths.getPath: null
        ShadowToast.reset();
        screen.binding.button2.performClick();
        Bitmap sharpened = shown(screen.binding.img);
        // The centre is sharpened as five times itself minus its four neighbours: 5 * 120 - 4 *
        // 100 = 200.
        assertEquals(5 * 120 - 4 * 100, Color.red(sharpened.getPixel(1, 1)));
        // A corner among 100s stays 100, since 5 * 100 - 4 * 100 = 100.
        assertEquals(100, Color.red(sharpened.getPixel(0, 0)));
        assertNotNull(ShadowToast.getLatestToast());
    }
}
