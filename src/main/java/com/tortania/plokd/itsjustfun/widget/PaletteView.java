/*
 * Keeps a finger-drawing board backed by an offscreen bitmap that onDraw copies to the screen.
 * Touch moves extend the current path with smoothed curves and draw it straight into the bitmap
 * with the shared paint. On lift, the path is stored with a copy of that paint and the redo list
 * is emptied. Undo and redo move strokes between the two lists, and undo, redo and clear rebuild
 * the bitmap from the drawn list and notify the callback. The eraser is the same paint with a
 * CLEAR transfer mode, so erasing wipes pixels to transparent.
 */
package com.tortania.plokd.itsjustfun.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

// The drawing board: finger strokes drawn with the pen or the eraser, with undo, redo and clear; the callback hears
// when undo or redo become (un)available.
public class PaletteView extends View {
    public enum Mode {DRAW, ERASER}

    public interface Callback {
        void onUndoRedoStatusChanged();
    }

    /**
     * A finished stroke together with a snapshot of its paint, so later pen or mode changes don't
     * alter how it replays.
     */
    private static final class Stroke {
        final Path path;
        final Paint paint;

        Stroke(Path path, Paint paint) {
            this.path = path;
            this.paint = paint;
        }
    }

    /**
     * Strokes still on the board, in drawing order; removed holds undone strokes with the last
     * undone at the end, ready for redo.
     */
    private final ArrayList<Stroke> drawn = new ArrayList<>();
    private final ArrayList<Stroke> removed = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    /**
     * Eraser width is fixed at 30 dp in pixels, while the pen width starts at 5 dp and can be
     * changed.
     */
    private final float eraserSize;
    private float penSize;
    private Mode mode = Mode.DRAW;
    private Callback callback;
    private Bitmap buffer;
    private Canvas bufferCanvas;
    private Path path;
    private float lastX;
    private float lastY;

    public PaletteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        penSize = 5 * density;
        eraserSize = 30 * density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(penSize);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
        if (mode == Mode.DRAW) {
            paint.setXfermode(null);
            paint.setStrokeWidth(penSize);
        } else {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            paint.setStrokeWidth(eraserSize);
        }
    }

    /**
     * Takes a width in pixels, not dp; while erasing the value is only remembered and is applied
     * when setMode returns to DRAW.
     */
    public void setPenRawSize(float size) {
        penSize = size;
        if (mode == Mode.DRAW) {
            paint.setStrokeWidth(size);
        }
    }

    public boolean canUndo() {
        return !drawn.isEmpty();
    }

    public boolean canRedo() {
        return !removed.isEmpty();
    }

    public void undo() {
        if (!drawn.isEmpty()) {
            removed.add(drawn.remove(drawn.size() - 1));
            redraw();
        }
    }

    public void redo() {
        if (!removed.isEmpty()) {
            drawn.add(removed.remove(removed.size() - 1));
            redraw();
        }
    }

    public void clear() {
        drawn.clear();
        removed.clear();
        redraw();
    }

    /**
     * Replays every kept stroke with its own paint onto a cleared bitmap; before the first move
     * there is no bitmap, so only invalidation and the callback run.
     */
    private void redraw() {
        if (buffer != null) {
            buffer.eraseColor(Color.TRANSPARENT);
            for (Stroke stroke : drawn) {
                bufferCanvas.drawPath(stroke.path, stroke.paint);
            }
        }
        invalidate();
        if (callback != null) {
            callback.onUndoRedoStatusChanged();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (buffer != null) {
            canvas.drawBitmap(buffer, 0, 0, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                lastX = x;
                lastY = y;
                path = new Path();
                path.moveTo(x, y);
                return true;
            case MotionEvent.ACTION_MOVE:
                // The previous point is the control point and the midpoint to the new point is the
                // end point, which smooths the line; e.g. last (0,0) and new (10,4) give a curve
                // ending at (5,2).
                path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                if (buffer == null) {
                    // The bitmap is sized from the view at the first move, at least 1 by 1 pixel,
                    // because createBitmap rejects a zero size.
                    buffer = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
                    bufferCanvas = new Canvas(buffer);
                }
                bufferCanvas.drawPath(path, paint);
                invalidate();
                lastX = x;
                lastY = y;
                return true;
            case MotionEvent.ACTION_UP:
                if (path != null) {
                    // The paint is copied so the stored stroke keeps this width and mode; any new
                    // stroke drops the redo history.
                    drawn.add(new Stroke(path, new Paint(paint)));
                    removed.clear();
                    if (callback != null) {
                        callback.onUndoRedoStatusChanged();
                    }
                }
                path = null;
                return true;
        }
        return super.onTouchEvent(event);
    }
}
