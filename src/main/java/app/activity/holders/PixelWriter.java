/*
 * Implements PixelFilter's writer callback. It scales each source bitmap pixel against the given
 * channel values and stores the result, fully opaque, in a row-major int array.
 */
package app.activity.holders;

import android.graphics.Bitmap;
import android.graphics.Color;

public final class PixelWriter implements PixelFilter.PixelWriter {
    public final Bitmap bitmap;
    public final int[] pixels;
    public final int width;

    public PixelWriter(Bitmap bitmap, int[] pixels, int width) {
        this.bitmap = bitmap;
        this.pixels = pixels;
        this.width = width;
    }

    @Override
    public final void writePixel(int x, int y, int alpha, int red, int green, int blue) {
        int originalColor = bitmap.getPixel(x, y);
        // Each channel becomes 255 divided by (given / original). For example, original red 100
        // and given red 200 give 255 / 2.0, truncated to 127. Alpha is ignored.
        int newRed = (int) (255 / ((float) red / Color.red(originalColor))); // Calculate the new color values
        int newGreen = (int) (255 / ((float) green / Color.green(originalColor))); // based on the original color
        int newBlue = (int) (255 / ((float) blue / Color.blue(originalColor)));
        // Row-major index: with width 10, pixel (3, 2) lands at 23.
        pixels[y * width + x] = Color.argb(255, newRed, newGreen, newBlue);
    }

}
