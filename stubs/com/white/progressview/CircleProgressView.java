/*
 * Stand-in for CircleProgressView (com.white.progressview, not served by Maven here): a ProgressBar drawn as a
 * ring, the reached part as an arc from the top, the percentage in the middle.
 */
package com.white.progressview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ProgressBar;

/**
 * Draws with fixed looks set in the constructor (an 8 dp ring, grey track, indigo arc, 24 sp text,
 * 160 dp default size) and reads none of its own layout attributes, unlike the library's
 * CircleProgressView, whose colours, widths and text are set by XML attributes.
 */
public class CircleProgressView extends ProgressBar {

    private final Paint normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint reachPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    private final float ringWidth;
    private final int defaultSize;

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setIndeterminate(false);
        ringWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        defaultSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 160, getResources().getDisplayMetrics());
        normalPaint.setStyle(Paint.Style.STROKE);
        normalPaint.setStrokeWidth(ringWidth);
        normalPaint.setColor(Color.LTGRAY);
        reachPaint.setStyle(Paint.Style.STROKE);
        reachPaint.setStrokeWidth(ringWidth);
        reachPaint.setStrokeCap(Paint.Cap.ROUND);
        reachPaint.setColor(Color.rgb(0x3F, 0x51, 0xB5));
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 24, getResources().getDisplayMetrics()));
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize(defaultSize, widthMeasureSpec);
        int height = resolveSize(defaultSize, heightMeasureSpec);
        int size = Math.min(width, height);
        setMeasuredDimension(width, size);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(getWidth(), getHeight()) / 2f - ringWidth;
        if (radius <= 0) {
            return;
        }
        arcBounds.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawCircle(cx, cy, radius, normalPaint);
        float fraction = getMax() > 0 ? (float) getProgress() / getMax() : 0f;
        canvas.drawArc(arcBounds, -90, 360 * fraction, false, reachPaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        canvas.drawText(Math.round(fraction * 100) + "%", cx, cy - (fm.ascent + fm.descent) / 2, textPaint);
    }
}
