/*
 * Draws a compass dial centred in the view, redrawn from the current value of directionAngle.
 * setDirectionAngle stores a new heading and asks for a redraw only when it differs from the last
 * one; onDraw then reads that field. onDraw stacks canvas transforms in order. It first moves the
 * origin to the view centre and draws the fixed outer arcs, top marker and degree readout. It then
 * rotates by -90 for the coloured ring and back again, and finally rotates by -directionAngle so
 * the indicator and tick ring turn against the heading. All sizes are fixed pixel values computed
 * once at construction.
 */
package com.tortania.plokd.itsjustfun.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import com.tortania.plokd.itsjustfun.R;

import display.DisplayUtils;
import resources.StringDecoder;
import theme.ThemeAttrs;

public class CompassView extends View {

    /** 刻度尺画布对象 */
    public Canvas drawCanvas;
    //大刻度字体大小
    public final int majorTextSize = DisplayUtils.spToPx(getContext(), 11f);
    //圆心度数字体大小
    public final int centerTextSize = DisplayUtils.spToPx(getContext(), 60);
    //小刻度字体大小
    public final int minorTextSize = DisplayUtils.spToPx(getContext(), 7);
    //刻度圆环半径
    public final int outerRadius = DisplayUtils.dpToPx(getContext(), 113);
    //外侧细弧线半径
    public final int ringRadius = DisplayUtils.dpToPx(getContext(), 113 - 79) + outerRadius;
    //外圈粗细
    public final int ringStrokeWidth = DisplayUtils.dpToPx(getContext(), 2);
    //细线粗细
    public final int thinStrokeWidth = DisplayUtils.dpToPx(getContext(), 1);
    //大小刻度线长度
    public final int tickLength = DisplayUtils.dpToPx(getContext(), 11);
    //小刻度线粗细
    public final int minorTickWidth = DisplayUtils.dpToPx(getContext(), 1.1f);
    //大刻度线粗细
    public final int majorTickWidth = DisplayUtils.dpToPx(getContext(), 1.3f);
    //当前方向标识宽度
    public final int markerWidth = DisplayUtils.dpToPx(getContext(), 19);
    //指针宽度
    public final int indicatorWidth = DisplayUtils.dpToPx(getContext(), 22);
    //大刻度长线起始偏移量
    public final int tickOffset = DisplayUtils.dpToPx(getContext(), 6);
    /** 字符串边框矩形变量 */
    public final Rect textBounds = new Rect();
    /** 指针角度 */
    public float directionAngle = 0;
    /** 上次绘制时的指针角度 */
    public float lastDirectionAngle = 0;

    /**
     * Field initializers run after super(context, attrs) returns, so getContext() in them already
     * returns this context.
     */
    public CompassView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // No custom sizing; the view takes whatever size its layout gives it.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawCanvas = canvas;
        drawCanvas.drawColor(getResources().getColor(R.color.surface_background));

        // From here on, coordinates are relative to the view centre, with negative y pointing up.
        drawCanvas.translate(drawCanvas.getWidth() / 2, drawCanvas.getHeight() / 2);

        //绘制外圆上方的两条弧线
        Paint ringPaint = new Paint();
        ringPaint.setAntiAlias(true);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setColor(Color.argb(0xFF, 0x32, 0x32, 0x32));
        ringPaint.setStrokeWidth(thinStrokeWidth);
        RectF oval = new RectF(-ringRadius, -ringRadius, ringRadius, ringRadius);
        // Arc angles run clockwise from 3 o'clock. The first arc covers -83..57 and the second
        // 123..263, leaving a 66° gap centred on the bottom and a 14° gap centred on the top for
        // the marker.
        drawCanvas.drawArc(oval, -83, 140, false, ringPaint);
        drawCanvas.drawArc(oval, 123, 140, false, ringPaint);

        //绘制外圆上方的倒三角标识
        Paint markerPaint = new Paint();
        markerPaint.setAntiAlias(true);
        markerPaint.setColor(Color.argb(0xFF, 0x32, 0x32, 0x32));
        Path markerPath = new Path();
        markerPath.moveTo(-markerWidth / 2, -ringRadius + thinStrokeWidth);
        markerPath.lineTo(markerWidth / 2, -ringRadius + thinStrokeWidth);
        // sqrt(w² - (w/2)²) is the height of an equilateral triangle with side w, rounded by +0.5.
        // For a 38 px width: sqrt(1444 - 361) ≈ 32.9, giving 33, so the apex sits 33 px above the
        // base and points away from the centre.
        markerPath.lineTo(0, -ringRadius - (int) (Math.sqrt(markerWidth * markerWidth - markerWidth / 2 * markerWidth / 2) + 0.5) + thinStrokeWidth);
        markerPath.close();
        drawCanvas.drawPath(markerPath, markerPaint);

        //绘制圆心度数字符串
        String degree = String.valueOf((int) directionAngle);
        Paint degreePaint = new Paint();
        degreePaint.setAntiAlias(true);
        degreePaint.setColor(getResources().getColor(R.color.gauge_background));
        degreePaint.setTextSize(centerTextSize);
        degreePaint.getTextBounds(degree, 0, degree.length(), textBounds);
        Paint.FontMetricsInt fm = degreePaint.getFontMetricsInt();
        // This centres the text's ascent-to-descent box on y = 0. With ascent -56 and descent 15,
        // the baseline is -15 + 71/2 = 20, so the box spans -36..35.
        int angleXBaseline = -fm.descent + (fm.descent - fm.ascent) / 2;
        drawCanvas.drawText(
                degree + StringDecoder.decode(new byte[]{}, new byte[]{}),
                -degreePaint.measureText(degree) / 2,
                angleXBaseline,
                degreePaint);

        //旋转画布，后边直接画圆形刻度，正上方方向在默认位置是右方向
        drawCanvas.rotate(-90, 0, 0);

        Paint outerRingMainArc = new Paint();
        outerRingMainArc.setAntiAlias(true);
        outerRingMainArc.setColor(ThemeAttrs.getColor(getContext(), R.attr.colorPrimary, R.color.md_theme_primary));
        outerRingMainArc.setStyle(Paint.Style.STROKE);
        outerRingMainArc.setStrokeWidth(ringStrokeWidth);

        Paint outerRingSecondArc = new Paint();
        outerRingSecondArc.setAntiAlias(true);
        outerRingSecondArc.setColor(Color.argb(0xFF, 0x9b, 0x9b, 0x9b));
        outerRingSecondArc.setStyle(Paint.Style.STROKE);
        outerRingSecondArc.setStrokeWidth(ringStrokeWidth);

        RectF outerRingRect = new RectF(-outerRadius, -outerRadius, outerRadius, outerRadius);
        // With heading 300, mainArcDegree is 60: the main arc goes from 1 and sweeps 60, and the
        // grey arc goes from 60 and sweeps 299. With heading 90, mainArcDegree is 270, so the else
        // branch draws the main arc from 270 sweeping 89 and the grey arc from 1 sweeping 270.
        float mainArcDegree = 360 - directionAngle;
        if (mainArcDegree < 180) {
            //绘制角度小于180，从画布角度1开始顺时针显示一个主体颜色的弧线，再从结束处顺时针显示一个次要颜色的弧线
            drawCanvas.drawArc(outerRingRect, 1, mainArcDegree, false, outerRingMainArc);
            drawCanvas.drawArc(outerRingRect, mainArcDegree, 359 - mainArcDegree, false, outerRingSecondArc);
        } else {
            //绘制角度不小于180，从画布角度mainArcDegree开始显示一个主体颜色的弧线，再从画布角度1开始显示一个次要颜色的弧线
            drawCanvas.drawArc(outerRingRect, mainArcDegree, 359 - mainArcDegree, false, outerRingMainArc);
            drawCanvas.drawArc(outerRingRect, 1, mainArcDegree, false, outerRingSecondArc);
        }

        //将画布转回0度，再按指针角度反向旋转
        drawCanvas.rotate(90, 0, 0);
        // Because the tick loop below adds 1° per step, tick i lands at i - directionAngle degrees
        // clockwise of 12 o'clock. For heading 30, tick 30 sits under the fixed top marker.
        drawCanvas.rotate(-directionAngle, 0, 0);

        Paint indicatorPaint = new Paint();
        indicatorPaint.setAntiAlias(true);
        indicatorPaint.setColor(Color.WHITE);
        Path curIndicatorPath = new Path();
        // The wider white triangle is drawn first, and the narrower primary-coloured triangle on
        // the same base is drawn over it, leaving a white rim. Both sit over the dial's zero tick.
        curIndicatorPath.moveTo(-indicatorWidth / 2, -outerRadius + ringStrokeWidth);
        curIndicatorPath.lineTo(indicatorWidth / 2, -outerRadius + ringStrokeWidth);
        curIndicatorPath.lineTo(0, -outerRadius - (int) (Math.sqrt(indicatorWidth * indicatorWidth - indicatorWidth / 2 * indicatorWidth / 2) + 0.5) + ringStrokeWidth);
        curIndicatorPath.close();
        drawCanvas.drawPath(curIndicatorPath, indicatorPaint);

        Paint directionPaint = new Paint();
        directionPaint.setAntiAlias(true);
        directionPaint.setColor(ThemeAttrs.getColor(getContext(), R.attr.colorPrimary, R.color.md_theme_primary));
        //绘制圆环上方的倒三角标识
        Path directionPath = new Path();
        directionPath.moveTo(-markerWidth / 2, -outerRadius + ringStrokeWidth);
        directionPath.lineTo(markerWidth / 2, -outerRadius + ringStrokeWidth);
        directionPath.lineTo(0, -outerRadius - (int) (Math.sqrt(markerWidth * markerWidth - markerWidth / 2 * markerWidth / 2) + 0.5) + ringStrokeWidth);
        directionPath.close();
        drawCanvas.drawPath(directionPath, directionPaint);

        Paint minorTickPaint = new Paint();
        minorTickPaint.setAntiAlias(true);
        minorTickPaint.setStyle(Paint.Style.FILL);
        // drawLine always strokes, so the stroke width applies even with FILL style.
        minorTickPaint.setStrokeWidth(minorTickWidth);
        minorTickPaint.setColor(Color.argb(255, 107, 107, 107));

        Paint majorTickPaint = new Paint();
        majorTickPaint.setAntiAlias(true);
        majorTickPaint.setStyle(Paint.Style.FILL);
        majorTickPaint.setStrokeWidth(majorTickWidth);
        majorTickPaint.setColor(Color.argb(255, 155, 155, 155));

        Paint majorTextPaint = new Paint();
        majorTextPaint.setAntiAlias(true);
        majorTextPaint.setTextSize(majorTextSize);

        Paint minorTextPaint = new Paint();
        minorTextPaint.setAntiAlias(true);
        minorTextPaint.setColor(Color.argb(255, 107, 107, 107));
        minorTextPaint.setTextSize(minorTextSize);

        //刻度盘
        for (int i = 0; i < 360; i++) {
            //每次旋转一度
            ticks:
            {
                // Multiples of 90 are tested before multiples of 30 because they are also
                // multiples of 30. Even degrees get a short minor tick and odd degrees get
                // nothing; for example, 44 gets a tick and 45 gets none.
                if (i % 90 == 0) {
                    drawCanvas.drawLine(0, -outerRadius + tickOffset, 0, -outerRadius + tickLength + tickOffset, majorTickPaint);
                    majorTextPaint.setColor(Color.argb(255, 107, 107, 107));
                    String label = StringDecoder.decode(new byte[]{}, new byte[]{});
                    // Width and height are taken from this first string before label is
                    // reassigned, so all four cardinal labels are placed with the same w and h.
                    majorTextPaint.getTextBounds(label, 0, label.length(), textBounds);
                    int w = textBounds.width();
                    int h = textBounds.height();
                    if (i == 0) {
                        label = StringDecoder.decode(new byte[]{}, new byte[]{});
                        // Only the 0° label uses the theme's primary colour.
                        majorTextPaint.setColor(ThemeAttrs.getColor(getContext(), R.attr.colorPrimary, R.color.md_theme_primary));
                    } else {
                        majorTextPaint.setColor(Color.argb(255, 107, 107, 107));
                        if (i == 90) {
                            label = StringDecoder.decode(new byte[]{}, new byte[]{});
                        } else if (i == 180) {
                            label = StringDecoder.decode(new byte[]{}, new byte[]{});
                        } else if (i == 270) {
                            label = StringDecoder.decode(new byte[]{}, new byte[]{});
                        } else {
                            break ticks;
                        }
                    }
                    // The tick spans -outerRadius + tickOffset to that value plus tickLength. With
                    // a 12 px tickOffset, round(19.2) = 19, so the label's top edge sits about 7
                    // px inside the tick's inner end.
                    drawCanvas.drawText(label, -w / 2, h - outerRadius + tickLength + (int) (tickOffset * 1.6 + 0.5), majorTextPaint);
                } else if (i % 30 == 0) {
                    drawCanvas.drawLine(0, -outerRadius + tickOffset, 0, -outerRadius + tickLength + tickOffset, majorTickPaint);
                    String label = String.valueOf(i);
                    minorTextPaint.getTextBounds(label, 0, label.length(), textBounds);
                    int w = textBounds.width();
                    int h = textBounds.height();
                    // Numeric labels are drawn in the rotated frame, so they turn with the dial
                    // rather than staying upright.
                    drawCanvas.drawText(label, -w / 2, h - outerRadius + tickLength + (int) (tickOffset * 1.6 + 0.5), minorTextPaint);
                } else if (i % 2 == 0) {
                    drawCanvas.drawLine(0, -outerRadius + tickOffset, 0, -outerRadius + tickLength + tickOffset, minorTickPaint);
                }
            }
            drawCanvas.rotate(1, 0, 0);
        }

    }

    /**
     * 设置指针角度
     */
    public void setDirectionAngle(float angle) {
        directionAngle = angle;
        // postInvalidateDelayed may be called from any thread and schedules onDraw on the UI
        // thread. An unchanged angle causes no redraw.
        if (lastDirectionAngle != angle) {
            postInvalidateDelayed(0);
            lastDirectionAngle = angle;
        }
    }
}
