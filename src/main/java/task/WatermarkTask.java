package task;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import java.util.ArrayList;

import watermark.WatermarkText;

// Draws watermarks on a copy of a background picture: the pictures of the first list, the text and
// the texts of the second list, each tiled over the whole picture in tile mode, else drawn once at the top left.
// The result is the watermarked copy; no background gives no result.
public class WatermarkTask {
    public Bitmap result;

    public WatermarkTask(Context context, Bitmap background, ArrayList<Bitmap> images, WatermarkText text,
                         ArrayList<WatermarkText> texts, boolean tileMode) {
        // With no background, result stays null and the other arguments are never read.
        if (background == null) {
            return;
        }
        // A mutable ARGB_8888 copy, so the caller's background is never drawn on.
        result = background.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        for (Bitmap image : images) {
            // Pictures get no rotation and full opacity. Only texts are rotated and faded.
            draw(canvas, image, 0, 255, tileMode);
        }
        // The single text goes first, so the texts of the list are drawn over it.
        ArrayList<WatermarkText> all = new ArrayList<>();
        if (text != null) {
            all.add(text);
        }
        all.addAll(texts);
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        for (WatermarkText t : all) {
            Bitmap textBitmap = textAsBitmap(t, scaledDensity);
            if (textBitmap != null) {
                // ratio is a percent turned into 0..255 and clamped: 100 gives 255, 40 gives 102,
                // 150 gives 255, -5 gives 0.
                draw(canvas, textBitmap, t.rotation, Math.max(0, Math.min(255, t.style.ratio * 255 / 100)), tileMode);
            }
        }
    }

    // The text's lines drawn on a transparent bitmap; an empty text or size draws nothing.
    private static Bitmap textAsBitmap(WatermarkText t, float scaledDensity) {
        if (t.text == null || t.text.isEmpty() || t.fontSize <= 0) {
            return null;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(t.color);
        paint.setTextSize(t.fontSize * scaledDensity);
        // The -1 keeps trailing empty lines, so "a\n" makes a bitmap two lines tall.
        String[] lines = t.text.split("\n", -1);
        float lineHeight = paint.getFontSpacing();
        float width = 0;
        for (String line : lines) {
            width = Math.max(width, paint.measureText(line));
        }
        // Text under one pixel wide, for example only newlines, gives no bitmap.
        if (width < 1) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap((int) Math.ceil(width), (int) Math.ceil(lineHeight * lines.length),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (int i = 0; i < lines.length; i++) {
            // ascent() is negative, so the first baseline lies one ascent below 0, and each line
            // sits lineHeight below the one before.
            canvas.drawText(lines[i], 0, i * lineHeight - paint.ascent(), paint);
        }
        return bitmap;
    }

    private static void draw(Canvas canvas, Bitmap mark, float rotation, int alpha, boolean tileMode) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint.setAlpha(alpha);
        int w = canvas.getWidth();
        int h = canvas.getHeight();
        canvas.save();
        // Rotates about the centre. save/restore keeps the rotation from reaching the next mark.
        canvas.rotate(rotation, w / 2f, h / 2f);
        if (tileMode) {
            paint.setShader(new BitmapShader(mark, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
            // The square reaches the diagonal from the centre in every direction, so rotated tiles
            // still cover every corner. For 300x400, d is 500.
            float d = (float) Math.hypot(w, h);
            canvas.drawRect(w / 2f - d, h / 2f - d, w / 2f + d, h / 2f + d, paint);
        } else {
            canvas.drawBitmap(mark, 0, 0, paint);
        }
        canvas.restore();
    }
}
