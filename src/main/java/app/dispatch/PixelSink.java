/*
 * Writes pixels into an int array with red, green and blue inverted. As a ListenerSet event it
 * instead treats pixels as a TaskToken and sets that width on each TaskHost.
 */
package app.dispatch;

import android.graphics.Color;

import app.activity.holders.PixelFilter;
import com.google.android.exoplayer2.util.ListenerSet;

/** Writes inverted-colour pixels into an int array, or passes a width to a {@link TaskHost}. */
public final class PixelSink implements ListenerSet.Event, PixelFilter.PixelWriter {

    public final Object pixels;
    public final int width;

    public PixelSink(Object pixels, int width) { this.pixels = pixels; this.width = width; }

    @Override
    public void invoke(Object target) {
        TaskHost host = (TaskHost) target;
        host.setWidth((TaskHost.TaskToken) pixels, width);
    }

    @Override
    public void writePixel(int x, int y, int a, int r, int g, int b) {
        int[] px = (int[]) pixels;
        // The array is read row by row: with width 4, pixel (1, 2) goes to index 2 * 4 + 1 = 9.
        // Alpha is kept, and r = 10 becomes 245.
        px[y * width + x] = Color.argb(a, 255 - r, 255 - g, 255 - b);
    }
}
