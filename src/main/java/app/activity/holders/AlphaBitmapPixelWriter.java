/*
 * Writes a colour into a row-major ARGB pixel array, taking the alpha from the matching bitmap
 * pixel and ignoring the alpha argument.
 */
package app.activity.holders;

import android.graphics.Bitmap;
import android.graphics.Color;

public final class AlphaBitmapPixelWriter implements PixelFilter.PixelWriter {
    public final Bitmap bitmap;
    public final int[] pixels;
    /**
     * Row stride: pixel (x, y) lands at index y * width + x.
     */
    public final int width;

    public AlphaBitmapPixelWriter(Bitmap bitmap, int[] pixels, int width) {
        this.bitmap = bitmap;
        this.pixels = pixels;
        this.width = width;
    }

    @Override
    public final void writePixel(int x, int y, int alpha, int red, int green, int blue) {
        // Keeps the source pixel's alpha and replaces its colour.
        this.pixels[(y * this.width) + x] = Color.argb(Color.alpha(this.bitmap.getPixel(x, y)), red, green, blue);
    }
}
