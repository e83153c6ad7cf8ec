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
    public final void writePixel(int x, int y, int color, int r, int g, int b) {
        int originalColor = bitmap.getPixel(x, y);
        int red = (int) (255 / ((float) r / Color.red(originalColor))); // Calculate the new color values
        int green = (int) (255 / ((float) g / Color.green(originalColor))); // based on the original color
        int blue = (int) (255 / ((float) b / Color.blue(originalColor)));
        pixels[y * width + x] = Color.argb(255, red, green, blue);
    }

}
