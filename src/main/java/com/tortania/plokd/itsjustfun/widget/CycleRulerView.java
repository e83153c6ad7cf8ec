/*
 * Draws a semicircular protractor whose flat edge is horizontal and whose arc bulges upward, and
 * lets the user pick an angle by dragging. onDraw recomputes viewWidth, viewHeight, radius and
 * arcTop from the current size. It then paints the half-disc, ticks for degrees 1 to 179 with
 * labels every ten degrees, a line toward the last touch, and a round badge holding the selected
 * angle. onTouchEvent forwards down and move positions to handleTouch, which turns them into angle
 * and touchPoint and invalidates, so the next onDraw shows them. handleTouch reads the geometry
 * fields that onDraw writes, so it relies on at least one draw having happened first.
 */
package com.tortania.plokd.itsjustfun.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.tortania.plokd.itsjustfun.R;

import resources.StringDecoder;

import app.util.MessageUtils;

import theme.ThemeAttrs;

public class CycleRulerView extends View {
    /**
     * Selected angle in whole degrees: 0 at the left end of the baseline, 90 straight up, 180 at
     * the right end; handleTouch writes it and onDraw reads it.
     */
    public int angle;
    /**
     * End of the pointer line, relative to the half-circle centre with y growing downward and
     * always radius long; it stays null until the first touch, so no pointer line is drawn before
     * that.
     */
    public Point touchPoint;
    public float longTickLength;
    public float textSize;
    /**
     * Half the view width, set in onDraw, because the half-circle spans the full width.
     */
    public float radius;
    public float outerRadius;
    public float innerRadius;
    public int viewHeight;
    public int viewWidth;
    /**
     * Gap above the half-disc that centres it vertically; the circle centre is then at y =
     * viewHeight - arcTop.
     */
    public float arcTop;
    public float strokeWidth;
    public float valueTextSize;
    public float unitTextSize;

    public CycleRulerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        //PIXEL CONVERSION

        WindowManager windowManager = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        DisplayMetrics metrics = new DisplayMetrics();

        windowManager.getDefaultDisplay().getMetrics(metrics);

        // Sizes are given in dp and converted to pixels once here with the display metrics, e.g.
        // 15 dp becomes 30 px at density 2.
        longTickLength = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, metrics);
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 11, metrics);
        outerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 46, metrics);
        innerRadius= TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, metrics);
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, metrics);
        strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, metrics);
        valueTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, metrics);
        unitTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, metrics);

    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Only down and move update the selection; up and cancel leave angle and the pointer line
        // where the finger left them. Returning true for every event keeps the view receiving the
        // rest of the gesture.
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                Point touch = new Point(event.getX(), event.getY());
                handleTouch(touch);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touch = new Point(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_DOWN:
                touch = new Point(event.getX(), event.getY());
                handleTouch(touch);
                break;
        }
        return true;
    }

    public final void handleTouch(Point touch) {
        // The origin is the half-circle centre in view coordinates, the same point onDraw
        // translates to.
        float ox = viewWidth / 2f;
        float oy = viewHeight - arcTop; //o：origin(圆心坐标)

        //Bound touch events for drawing line to circumference
        if (touch.y > oy) {
            // Touches below the baseline are raised onto it so the pointer never dips under the
            // flat edge; the Point passed in is changed in place.
            touch.y = oy; //Consider y as 0 to constrain line if y > oy
        }
        float vx = touch.x - ox; //v:vector(向量)
        float vy = (touch.y - oy);
        double lv = Math.sqrt(vx * vx + vy * vy); //lv:length of vector(向量长度) 圆心和手指触控点的距离
        // Dividing by the length gives a unit direction, which times radius puts touchPoint on the
        // arc however far the finger is from the centre.
        double ux = vx / lv; //u: normalized vector
        double uy = vy / lv;
        touchPoint = new Point((float) (ux * radius), (float) (uy * radius));
        // atan of vy/vx only spans -90..90, so the sign of vx picks the half: vx=-100, vy=-100
        // gives atan(1)=45 and stays 45; vx=100, vy=-100 gives -45, plus 180 makes 135; vx=0 above
        // the centre makes vy/vx negative infinity, giving -90 plus 180, which is 90.
        angle = (int) Math.round(Math.atan(vy / vx) / Math.PI * 180);
        if (vx >= 0) {
            angle += 180;
        }
        // Schedules onDraw so the new angle and pointer appear.
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {

        //绘制外部圆表面
        viewWidth = getWidth();
        viewHeight = getHeight();
        radius = viewWidth / 2f;
        Paint paintWhiteFull = new Paint();
        paintWhiteFull.setColor(Color.WHITE);
        paintWhiteFull.setAntiAlias(true);
        paintWhiteFull.setStyle(Paint.Style.FILL);
        // Width 400 and height 600 give arcTop (600 - 200) / 2 = 200, so the oval spans y
        // 200..600. Start 180 with sweep 180 draws its upper half, and the centre lands at y 400,
        // which equals viewHeight - arcTop.
        arcTop = (viewHeight - viewWidth / 2f) / 2;   //通过视图宽高计算出半圆的起始高度，使其在视图中垂直居中
        //定义RectF类，在其中创建一个矩形区域，并在画布上对该矩形区域使用画笔画圆，
        canvas.drawArc(new RectF(0, arcTop, viewWidth, viewWidth + arcTop), 180, 180, true, paintWhiteFull);

        Paint clearPaint = new Paint();
        //抗锯齿，即边界平滑，如字体，对于位图则是对像素进行采样，降低采样率，使之不会产生马赛克
        clearPaint.setAntiAlias(true);
        //设置画布通用的画笔样式
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        clearPaint.setStyle(Paint.Style.FILL);
        //设置画笔颜色
        clearPaint.setColor(0x40000000);
        canvas.drawRect(new RectF(0,0, viewWidth, viewHeight), clearPaint);
        // Saved so restore can undo the translate below before the badge is drawn in view
        // coordinates.
        canvas.save();  //保存视图状态
        canvas.translate(viewWidth / 2, viewHeight - arcTop);   //将画布的原点移动到半圆的圆心

        Paint paintTick = new Paint();
        //抗锯齿，即边界平滑，如字体，对于位图则是对像素进行采样，降低采样率，使之不会产生马赛克
        paintTick.setAntiAlias(true);
        paintTick.setColor(ThemeAttrs.getColor(getContext(), R.attr.colorPrimary, R.color.md_theme_primary));  //刻度线颜色，同内部圆圈的颜色
        paintTick.setStrokeWidth(2);    //刻度线宽度
        Paint paintText = new Paint();      //计数旁的数字
        paintText.setAntiAlias(true);
        paintText.setTextSize(textSize);
        paintText.setColor(ThemeAttrs.getColor(getContext(), R.attr.colorPrimary, R.color.md_theme_primary));
        // polarToPoint returns plain cos/sin, and the drawing negates both parts, so i = 10 lands
        // left of and slightly above the centre, i = 90 straight up and i = 170 to the right,
        // matching the angle from handleTouch.
        for (
                int i = 1;
                i < 180;
                i++) { //i: Angle
            float outerPointX = radius;
            float outerPointY = 0;
            Point position = polarToPoint(outerPointX, i);
            outerPointX = position.x;
            outerPointY = position.y;
            // Plain ticks run from radius - longTickLength/2 to the rim, multiples of 5 reach in
            // 3/4 of longTickLength, and multiples of 10 the full length; with 15 px that gives
            // 7.5, 11.25 and 15 px ticks.
            float innerPointX = radius - longTickLength / 2;  //为了使线在圆圈内部，所以要减去刻度线长度的一半
            if (i % 5 == 0) {   //i是5的倍数时，那么这条线较长
                // Inside the multiple-of-5 branch an even i is a multiple of 10, so only 10, 20 …
                // 170 get labels.
                if ((i & 1) == 0) {//如果i的低位也是零，也就是i是10的倍数
                    innerPointX = radius - longTickLength;
                    //角度文本
                    String degString = String.valueOf(i);   //刻度线旁的文本
                    // Labels sit a further 1.25 text sizes inside the long ticks.
                    float textPointX = radius - longTickLength - textSize * 5f / 4;
                    double positionAngle = Math.abs(90 - i);
                    double textLengthOnScreen = paintText.measureText(degString);
                    double positionAngleInRadians = positionAngle / 180 * Math.PI;
                    // The label is laid along a segment as long as its measured width, tilted by
                    // |90 - i|. At i = 90 the height offset is 0 and the width offset is the full
                    // length, giving horizontal text; at i = 10 the tilt is 80, so the segment is
                    // nearly vertical.
                    float textHeightOffset = Math.abs((float) (Math.sin(positionAngleInRadians) * textLengthOnScreen));
                    float textWidthOffset = Math.abs((float) (Math.cos(positionAngleInRadians) * textLengthOnScreen));
                    Point textPosition = polarToPoint(textPointX, i);
                    Path textPath = new Path();
                    float textPathX1;
                    float textPathY1;
                    float textPathX2;
                    float textPathY2;
                    // Below 90 the segment runs from lower left to upper right, otherwise from
                    // upper left to lower right, so the text leans with the arc on both sides.
                    // Both segments are centred on the label point.
                    if (i < 90) {
                        textPathX1 = -textPosition.x - textWidthOffset / 2;
                        textPathY1 = -textPosition.y + textHeightOffset / 2;
                        textPathX2 = -textPosition.x + textWidthOffset / 2;
                        textPathY2 = -textPosition.y - textHeightOffset / 2;
                    } else {
                        textPathX1 = -textPosition.x - textWidthOffset / 2;
                        textPathY1 = -textPosition.y - textHeightOffset / 2;
                        textPathX2 = -textPosition.x + textWidthOffset / 2;
                        textPathY2 = -textPosition.y + textHeightOffset / 2;
                    }
                    textPath.moveTo(textPathX1, textPathY1);
                    textPath.lineTo(textPathX2, textPathY2);
                    canvas.drawTextOnPath(degString, textPath, 0, 0, paintText);
                } else {//但是i是5的倍数，不是10的倍数刻度线
                    innerPointX = radius - (longTickLength * 3 / 4);  //i是5的倍数。但是不是10的倍数，时刻度线略短
                }
            }
            Point startTickPoint = polarToPoint(innerPointX, i);  //startTick：刻度线的起点
            // Both ends are negated into screen orientation, like the label points.
            canvas.drawLine(-startTickPoint.x, -startTickPoint.y, -outerPointX,
                    -outerPointY, paintTick);  //自内向外画刻度线
        }

        //内部圆圈
        Paint paintRing = new Paint();
        paintRing.setAntiAlias(true);
        paintRing.setColor(ThemeAttrs.getColor(getContext(), R.attr.colorPrimary, R.color.md_theme_primary));
        paintRing.setStrokeWidth(2);
        paintRing.setStyle(Paint.Style.STROKE); //在图形边缘绘制线条而不填充
        RectF rect = new RectF();
        rect.left = -viewWidth / 2f;  //绘制区域的左边坐标
        // Since arcTop = (viewHeight - viewWidth/2)/2, the top 2*arcTop - viewHeight simplifies to
        // -viewWidth/2 and the bottom to viewWidth/2. That is a square of side viewWidth around
        // the centre, so the outline traces the same half-circle, and useCenter true also strokes
        // the diameter.
        rect.top = arcTop * 2 - viewHeight;   //绘制区域的上坐标
        rect.right = viewWidth / 2f;  //绘制区域的右边坐标
        rect.bottom = viewHeight - arcTop * 2;    //绘制区域的下坐标
        canvas.drawArc(rect, 180, 180, true, paintRing);
        canvas.drawLine(0, 0, 0, -longTickLength, paintTick);  //圆的最上端的刻度线
        //圆心到触摸点方向的直线
        if (touchPoint != null) {
            canvas.drawLine(0, 0, touchPoint.x, touchPoint.y, paintTick);
        }
        canvas.restore();

        String degString = String.valueOf(angle);
        String decString = String.valueOf(angle % 10);

        //画选择指针的数字文本
        Paint paintValue = new Paint();
        paintValue.setAntiAlias(true);
        paintValue.setColor(Color.BLACK);    //整数部分黑色
        paintValue.setTextSize(valueTextSize);
        float degFontW = paintValue.measureText(degString);
        Rect degRect = new Rect();
        // The bounds height is used below to centre the digits vertically in the badge.
        paintValue.getTextBounds(degString, 0, degString.length(), degRect);    //返回文本包含的最小矩形rect，然后可以得到文本宽高

        Paint paintUnit = new Paint();  //画选择指针的后缀单位文本
        paintUnit.setAntiAlias(true);
        paintUnit.setColor(0xFF666666); //单位的灰色
        paintUnit.setTextSize(unitTextSize);
        float decFontW = paintUnit.measureText(decString);
        Rect decRect = new Rect();
        paintUnit.getTextBounds(decString, 0, decString.length(), decRect);


        //画数值外圈的白色圆
        Paint whitePaint = new Paint();
        whitePaint.setColor(Color.WHITE);
        whitePaint.setAntiAlias(true);
        whitePaint.setStyle(Paint.Style.FILL);


        //画数值外圈的灰色环
        Paint grayStrokeRing = new Paint();
        grayStrokeRing.setAntiAlias(true);
        grayStrokeRing.setColor(0xFF999999);
        grayStrokeRing.setStyle(Paint.Style.STROKE);
        grayStrokeRing.setStrokeWidth(strokeWidth);

        //绘制灰色环、白色圆、文本标签，以实时绘制触摸点对应的刻度文本
        canvas.drawCircle(viewWidth / 2, (viewHeight * 3) / 5, outerRadius, whitePaint);
        canvas.drawCircle(viewWidth / 2, (viewHeight * 3) / 5, innerRadius, whitePaint);  // innerRadius是小圆的半径
        canvas.drawCircle(viewWidth / 2,  (viewHeight * 3) / 5, outerRadius, grayStrokeRing);  //绘制灰色环
        grayStrokeRing.setColor(ThemeAttrs.getColor(getContext(), R.attr.colorPrimary, R.color.md_theme_primary));
        canvas.drawCircle(viewWidth / 2,  (viewHeight * 3) / 5, innerRadius, grayStrokeRing);  //绘制内圈
        grayStrokeRing.setColor(0xFF757575);
        // The left edge is the centre minus half the measured width, and the baseline is lowered
        // by half the glyph height so the digits sit centred in the badge.
        canvas.drawText(degString, viewWidth / 2 - degFontW / 2,
                (viewHeight * 3) / 5  + degRect.height() / 2, paintValue);//绘制整数文本在环中, 下移一点位置
    }


    /**
     * Mutable pair of floats; handleTouch changes y on the Point it receives.
     */
    public final class Point {
        public float x;
        public float y;

        public Point(float x, float y) {
            this.x = x;
            this.y = y;
        }

        @Override
        public final String toString() {
            return MessageUtils.appendDecoded(new byte[]{},
                    new byte[]{}, new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(this.x).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(this.y));
        }
    }

    /**
     * Converts degrees to radians and returns r·cos and r·sin with y pointing up in the math
     * sense, which onDraw negates; r = 100, a = 90 gives about (0, 100).
     */
    public final Point polarToPoint(float r, double a) {
        double radians = a / 180 * Math.PI;
        float x = (float) (r * Math.cos(radians));
        float y = (float) (r * Math.sin(radians));
        return new Point(x, y);
    }
}
