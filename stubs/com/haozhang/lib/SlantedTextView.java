/*
 * Stand-in for SlantedTextView (com.haozhang.lib, not served by Maven here): a TextView that draws its text on a
 * slanted band across its top-right corner (the "badge" of the Lanzou file rows).
 */
package com.haozhang.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class SlantedTextView extends AppCompatTextView {
    private final Paint bandPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path band = new Path();

    public SlantedTextView(Context context) {
        this(context, null);
    }

    public SlantedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bandPaint.setColor(0xFFE53935);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        float d = Math.min(w, h);
        // band between the diagonals through (w - d, 0)-(w, d) and (w - d / 2, 0)-(w, d / 2)
        band.reset();
        band.moveTo(w - d, 0);
        band.lineTo(w - d / 2, 0);
        band.lineTo(w, d / 2);
        band.lineTo(w, d);
        band.close();
        canvas.drawPath(band, bandPaint);

        Paint textPaint = getPaint();
        textPaint.setColor(getCurrentTextColor());
        textPaint.setTextAlign(Paint.Align.CENTER);
        float cx = w - 3 * d / 8;
        float cy = 3 * d / 8;
        canvas.save();
        canvas.rotate(45, cx, cy);
        canvas.drawText(String.valueOf(getText()), cx, cy - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        canvas.restore();
    }
}
