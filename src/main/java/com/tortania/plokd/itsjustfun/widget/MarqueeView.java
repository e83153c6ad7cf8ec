/*
 * Draws a single line of text and, when the speed is positive, moves it left by shifting a
 * horizontal offset on each frame. The setters change the text, colour, size or speed and then
 * invalidate. Text and size changes also request layout, because the measured height comes from
 * the font. onDraw paints the text at the current offset, then moves the offset and posts the next
 * frame, so repeated draws alone drive the animation.
 */
package com.tortania.plokd.itsjustfun.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * LED marquee: draws one line of text, starting at the left edge, that runs to the left by {@code speed} pixels per
 * frame (0 = still) and comes in again from the right edge when it has left the view.
 */
public class MarqueeView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String content = "";
    private int speed;
    /**
     * Left x of the text in view pixels; it starts at 0 and only onDraw changes it.
     */
    private float offset;

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
    }

    public void setContent(String content) {
        this.content = content;
        setContentDescription(content);
        requestLayout();
        invalidate();
    }

    public void setTextColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    // size in sp
    public void setTextSize(int size) {
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics()));
        requestLayout();
        invalidate();
    }

    public void setTextSpeed(int speed) {
        this.speed = speed;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Height is the font's ascent-to-descent span, rounded up, plus vertical padding; e.g.
        // ascent -30.2 and descent 7.9 give ceil(38.1) = 39 before padding.
        int textHeight = (int) Math.ceil(fm.descent - fm.ascent) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(Math.max(textHeight, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float textWidth = paint.measureText(content);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Centres the glyph box vertically; ascent is negative, so with height 100, ascent -30 and
        // descent 8 the baseline is 50 + 11 = 61.
        float baseline = getHeight() / 2f - (fm.ascent + fm.descent) / 2f;
        canvas.drawText(content, offset, baseline, paint);
        if (speed > 0 && content.length() > 0) {
            offset -= speed;
            // Once the text's right end passes the left edge it restarts at the right edge; with
            // speed 0 or empty text no next frame is posted.
            if (offset + textWidth < 0) {
                offset = getWidth();
            }
            postInvalidateOnAnimation();
        }
    }
}
