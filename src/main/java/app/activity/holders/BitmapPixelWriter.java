/*
 * Adds a colour onto each source bitmap pixel and stores the fully opaque result in a row-major
 * pixel array; the alpha argument is never used.
 */
package app.activity.holders;

import android.graphics.Bitmap;
import android.graphics.Color;

public final class BitmapPixelWriter implements PixelFilter.PixelWriter {
    public final Bitmap bitmap;
    public final int[] pixels;
    public final int width;

    public BitmapPixelWriter(Bitmap bitmap, int[] pixels, int width) {
        this.bitmap = bitmap;
        this.pixels = pixels;
        this.width = width;
    }

    @Override
    public final void writePixel(int x, int y, int alpha, int red, int green, int blue) {
        int pixel = bitmap.getPixel(x, y);
        // Example: red 200 over a source red of 100 sums to 300, which the clamp below writes as
        // 255.
        int newRed = red + Color.red(pixel);
        int newGreen = green + Color.green(pixel);
        int newBlue = blue + Color.blue(pixel);
        // Adds the colour to the source pixel, clamping each channel at 255.
        pixels[(y * width) + x] = Color.argb(255, newRed > 255 ? 255 : newRed, newGreen > 255 ? 255 : newGreen, newBlue > 255 ? 255 : newBlue);
    }
}
