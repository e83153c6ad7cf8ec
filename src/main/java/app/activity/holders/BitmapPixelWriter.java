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
    public final void writePixel(int pxlX, int pxlY, int destPxlX, int color1, int color2, int color3) {
        Bitmap bitmap = this.bitmap;
        int[] pixels = this.pixels;
        int width = this.width;
        int pixel = bitmap.getPixel(pxlX, pxlY);
        int red = Color.red(pixel);
        int green = Color.green(pixel);
        int blue = Color.blue(pixel);
        int newRed = color1 + red;
        int newGreen = color2 + green;
        int newBlue = color3 + blue;
        // Adds the colour to the source pixel, clamping each channel at 255.
        pixels[(pxlY * width) + pxlX] = Color.argb(255, newRed > 255 ? 255 : newRed, newGreen > 255 ? 255 : newGreen, newBlue > 255 ? 255 : newBlue);
    }
}
