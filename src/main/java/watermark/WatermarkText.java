package watermark;

import android.graphics.Color;

// A watermark text as task.WatermarkTask draws it: the text, its colour, its size in sp,
// its rotation in degrees and its style (ratio = opacity in percent).
public class WatermarkText {
    public String text;
    public int color = Color.BLACK;
    /**
     * Defaults: black, 20 sp, no rotation and fully opaque (ratio 100).
     */
    public float fontSize = 20;
    public float rotation;
    /**
     * final: change style.ratio rather than replacing the style.
     */
    public final Style style = new Style();

    public WatermarkText(String text) {
        this.text = text;
    }

    public static class Style {
        public int ratio = 100;
    }
}
