package app.activity.holders;

import android.graphics.Bitmap;
import android.graphics.Color;

public final class AlphaBitmapPixelWriter implements PixelFilter.PixelWriter {
    public final Bitmap bitmap;
    public final int[] pixels;
    public final int width;

    public AlphaBitmapPixelWriter(Bitmap bitmap, int[] pixels, int width) {
        this.bitmap = bitmap;
        this.pixels = pixels;
        this.width = width;
    }

    @Override
    public final void writePixel(int pxlX, int pxlY, int destPxlX, int color1, int color2, int color3) {
        Bitmap bitmap = this.bitmap;
        // Keeps the source pixel's alpha and replaces its colour.
        this.pixels[(pxlY * this.width) + pxlX] = Color.argb(Color.alpha(bitmap.getPixel(pxlX, pxlY)), color1, color2, color3);
    }
}
