/*
 * Draws a bubble level: a stroked outer circle and a smaller centre ring around center, plus a
 * filled bubble at bubblePosition once one is set. Colours and sizes come from the LevelView XML
 * attributes, and any missing attribute leaves that field's default of 0. onMeasure places center
 * and onDraw compares bubblePosition with it. When the bubble lies within one pixel of center on
 * both axes, ring and bubble take levelColor and the device vibrates for 10 ms on that draw.
 * bubblePosition, pitchAngle and rollAngle are public and nothing in this class assigns them, so
 * they have to be set from outside.
 */
package com.tortania.plokd.itsjustfun.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.View;

import com.tortania.plokd.itsjustfun.R;

import resources.StringDecoder;

/**
 * 水平仪视图：绘制外圈、中心圆环和气泡，气泡位于中心时变色并震动提示。
 */
public class LevelView extends View {
    public Paint fillPaint;    //用于绘制气泡
    public Paint strokePaint;  //用于绘制中心的圆环
    public Paint outerPaint;   //用于绘制外圈
    public float centerRadius = 0;  //最中心的圆环的半径
    public float bubbleRadius;    //气泡的半径

    public float outerRadius;     //外圈的半径

    public float strokeWidth;  //中心圆环的线宽
    public float outerStrokeWidth;
    public int outerRingColor;
    public int fillColor;  //气泡圈颜色
    public int strokeColor;    //圆环颜色
    public int levelColor; //水平时的颜色

    public Vibrator vibrator;
    /**
     * Both angles start at -90, and within this class they are only returned by the getters.
     */
    public double pitchAngle = -90;
    public double rollAngle = -90;

    public PointF bubblePosition;
    public PointF center = new PointF();

    public LevelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        //读取自定义属性
        TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.LevelView,0, 0);
        //获取属性列表中某一个属性的值
        outerRingColor = attributes.getColor(R.styleable.LevelView_level2OuterRingColor, outerRingColor);
        fillColor = attributes.getColor(R.styleable.LevelView_level0FillColor, fillColor);
        strokeColor = attributes.getColor(R.styleable.LevelView_level7StrokeColor, strokeColor);
        levelColor = attributes.getColor(R.styleable.LevelView_level5LevelColor, levelColor);
        centerRadius = attributes.getDimension(R.styleable.LevelView_level8CenterRadius, centerRadius);
        bubbleRadius = attributes.getDimension(R.styleable.LevelView_level1BubbleRadius, bubbleRadius);
        strokeWidth = attributes.getDimension(R.styleable.LevelView_level6StrokeWidth, strokeWidth);
        outerStrokeWidth = attributes.getDimension(R.styleable.LevelView_level4OuterStrokeWidth, outerStrokeWidth);
        outerRadius = attributes.getDimension(R.styleable.LevelView_level3OuterRadius, outerRadius);
        //释放每一个资源属性对象，以释放专门为其设计的任何缓存块
        attributes.recycle();

        fillPaint = new Paint();
        fillPaint.setColor(fillColor);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);   //抗锯齿

        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(strokeColor);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setAntiAlias(true);

        outerPaint = new Paint();
        outerPaint.setColor(outerRingColor);
        outerPaint.setStyle(Paint.Style.STROKE); //设置画笔绘制填充物的样式，STROKE:描边，FILL:填充，STROKE_AND_FILL:描边加填充
        outerPaint.setStrokeWidth(outerStrokeWidth);
        outerPaint.setAntiAlias(true);

        vibrator = (Vibrator) getContext().getSystemService(StringDecoder.decode(new byte[]{},
                new byte[]{})); //获取手机震动器的服务
    }
    public double getPitchAngle() {
        return pitchAngle;  //俯仰角
    }

    public double getRollAngle() {
        return rollAngle;   //横滚角
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //单位是像素，确保宽度和高度相等，取宽和高中较小值的1/2
        int outerRange = Math.min(
                MeasureSpec.makeMeasureSpec(widthMeasureSpec, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(heightMeasureSpec, MeasureSpec.UNSPECIFIED))/2;

        // center gets outerRange on both axes, so it lies on the view's diagonal, and onDraw draws
        // every circle around it.
        center.set(outerRange, outerRange); //重置圆心位置
    }

    /**
     * 该方法是一个自定义视图生成的方法这里主要通过Paint和Canvas来自定义绘图。
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //初始默认气泡颜色
        int bubbleColor = fillColor;
        //初始默认圆环颜色
        int strokeColor = this.strokeColor;
        //如果不为空，并且小球距离中心的距离小于水平距离
        if (bubblePosition != null
                && (Math.abs(bubblePosition.x - center.x) < 1)
                &&(Math.abs(bubblePosition.y - center.y) < 1)) {
            //如果小于，则变为水平时的颜色
            strokeColor = levelColor;
            //此时小球颜色也是水平时的颜色
            bubbleColor = levelColor;
            // The tolerance is a square: offsets of (0.5, 0.9) count as level, but (1, 0) does
            // not. The vibration repeats on every draw while the condition holds.
            vibrator.vibrate(10);   //气泡水平时手机震动
        }
        fillPaint.setColor(bubbleColor);
        //绘制图形时，气泡的颜色
        strokePaint.setColor(strokeColor);
        //图形的外边框颜色，由圆心坐标、半径、画笔组成
        //center：这个就是圆心坐标
        canvas.drawCircle(center.x, center.y, outerRadius, outerPaint);
        canvas.drawCircle(center.x, center.y, centerRadius, strokePaint);
        // Until bubblePosition is set, only the two rings are drawn.
        if (bubblePosition != null) {
            canvas.drawCircle(bubblePosition.x, bubblePosition.y, bubbleRadius, fillPaint);
        }
    }
    public final boolean isOutsideCircle(PointF point, float radius){
        // Compares the squared distance with radius squared to avoid a square root; a point
        // exactly on the circle returns false, e.g. offset (3, 4) with radius 5 gives 9 + 16 - 25
        // = 0.
        return (point.x - center.x)*(point.x - center.x) + (point.y - center.y)*(point.y - center.y) - radius*radius > 0;
    }

}
