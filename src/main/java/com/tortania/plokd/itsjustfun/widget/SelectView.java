/*
 * Draws a circle filled with the picked colour and outlined in white at the given point, but only
 * after select has been called; before that it draws nothing. Each select call moves and recolours
 * the marker and then redraws.
 */
package com.tortania.plokd.itsjustfun.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

// The colour picker's marker over the picture: a ring filled with the picked colour at the touched point.
public class SelectView extends View {
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float x;
    private float y;
    private boolean selected;

    public SelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ring.setStyle(Paint.Style.STROKE);
        ring.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        ring.setColor(Color.WHITE);
    }

    public void select(float x, float y, int color) {
        this.x = x;
        this.y = y;
        fill.setColor(color);
        selected = true;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (selected) {
            // Radius is 12 dp and the ring stroke 3 dp, both converted to pixels, so the marker
            // keeps its size across densities.
            float radius = 12 * getResources().getDisplayMetrics().density;
            canvas.drawCircle(x, y, radius, fill);
            canvas.drawCircle(x, y, radius, ring);
        }
    }
}
