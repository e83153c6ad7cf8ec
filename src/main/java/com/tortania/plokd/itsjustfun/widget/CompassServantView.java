/*
 * Draws a circular gauge. It has an outer ring, a fan of ticks around a partial circle, a pointer
 * line, a gradient arc inside the ticks, and a number in the middle. The constructor reads
 * attributes and builds the paints and colours. onMeasure fits every radius to the smaller side of
 * the view. setPointerDecibel animates pointerAngle, and onDraw turns that angle into an active
 * tick index. Ticks up to that index are coloured by interpolateColor, which reads the same
 * galaxyColors/galaxyPositions that setInnerArcColors and setPositions build for the
 * SweepGradient.
 */
package com.tortania.plokd.itsjustfun.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.tortania.plokd.itsjustfun.R;

import resources.StringDecoder;

public class CompassServantView extends View {
  public float padding;
  public int backgroundColor;

  public Paint ringPaint;
  public Paint tickPaint;
  public Paint sweepPaint;
  public Paint pointerPaint;
  public Paint textPaint;
  public Paint labelPaint;

  public int tickCount;    // 刻度总数
  public float tickLength; // 刻度长度
  public float tickAngle;  // 两个刻度间角度
  // ring width
  public float ringWidth;
  /**
   * Stroke width of the gradient arc. The constructor sets it to 1.5 × ringWidth, so the default
   * 20 gives 30.
   */
  public float innerRingWidth;
  // extend use
  public float tickWidth;
  @Deprecated
  public Path tickPath;
  /**
   * Pointer stroke width, set to twice tickWidth.
   */
  public float arcStrokeWidth;

  public float radius;  // 外环半径
  public float circleRadius;
  public float viewWidth;

  public float sweepAngle;   // 旋转总角度
  public float startAngle;   // 旋转起始角度
  public float pointerAngle; // 初始指针角度
  public float previousDecibel = 0;// 旋转角度
  /**
   * Square around the circle through the middle of the tick band. When the canvas is rotated so a
   * tick points up, its top edge is that tick's midpoint.
   */
  public RectF tickBounds;
  public RectF arcBounds;
  public RectF innerBounds;
  public float textSize;
  public float tickMargin;   // tick margin to Ringbar

  public float[] center = new float[2];  // 圆心：View中心位置
  public Context context;

  public ValueAnimator pointerAnimator;
  public static final int[] backgroundPaddingAttrs = {
      android.R.attr.background,
      android.R.attr.padding,
  };

  /**
   * Parallel arrays for the SweepGradient and interpolateColor. Each call to setInnerArcColors
   * rebuilds the positions, so their lengths match.
   */
  public int[] galaxyColors;
  public float[] galaxyPositions;

  public int firstArcColor;
  public int secondArcColor;
  public int thirdArcColor;
  public int fourthArcColor;
  public int arcColorCount;

  public ServantListener servantListener;

  public CompassServantView(Context context, AttributeSet attrs) {
    super(context, attrs, -1, -1);
    this.context = context;

    TypedArray attributes = context.obtainStyledAttributes(attrs, backgroundPaddingAttrs);
    final int defaultBGColor = ContextCompat.getColor(context, R.color.gauge_background);
    // Indices 0 and 1 follow the order of backgroundPaddingAttrs. The padding defaults to 10dp
    // converted to pixels.
    this.backgroundColor = attributes.getColor(0, defaultBGColor);
    this.padding = attributes.getDimension(
        1,
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 10,
            this.context.getResources().getDisplayMetrics()));
    attributes.recycle();
    setBackgroundColor(backgroundColor);

    attributes = context.obtainStyledAttributes(attrs, R.styleable.attrsPrimary, -1, -1);
    this.arcColorCount = attributes.getInt(R.styleable.attrsPrimary_gauge4ArcColorCount, 3);
    this.firstArcColor = attributes.getColor(R.styleable.attrsPrimary_gauge0ArcColor, ContextCompat.getColor(context, R.color.surface_background));
    this.secondArcColor = attributes.getColor(R.styleable.attrsPrimary_gauge1ArcColor, ContextCompat.getColor(context, R.color.gauge_arc_two));
    this.thirdArcColor = attributes.getColor(R.styleable.attrsPrimary_gauge2ArcColor, ContextCompat.getColor(context, R.color.gauge_arc_three));
    this.fourthArcColor = attributes.getColor(R.styleable.attrsPrimary_gauge3ArcColor, ContextCompat.getColor(context, R.color.gauge_arc_four));
    this.tickCount = attributes.getInteger(R.styleable.attrsPrimary_gauge5TickCount, 119);
    this.tickLength = attributes.getDimension(R.styleable.attrsPrimary_gauge9TickLength, 80);
    this.ringWidth = attributes.getDimension(R.styleable.attrsPrimary_gauge7RingWidth, 20);
    this.sweepAngle = attributes.getFloat(R.styleable.attrsPrimary_gauge6SweepAngle, 280);
    this.textSize = attributes.getDimension(R.styleable.attrsPrimary_gauge8TextSize, 50);
    attributes.recycle();
    // 初始化自己的数值
    this.tickMargin = 15;
    // Keeps the sweep within 0–360; for example 370 becomes 9.
    this.sweepAngle = sweepAngle % 361;
    this.tickAngle = sweepAngle / tickCount; // 刻度走过的角度
    // Centres the gap at the bottom. The default sweep of 280 gives (80 / 2) + 90 = 130°, so the
    // gauge runs clockwise from lower left to 50° at lower right.
    this.startAngle = (360 - sweepAngle) / 2 + 90; //调整到正下方算起点
    this.pointerAngle = 280;
    this.innerRingWidth = ringWidth * 1.5f;
    // Tick width grows with the gap between ticks. The defaults give tickAngle ≈ 2.353 and width ≈
    // 2 × 0.523 × π ≈ 3.29 px.
    this.tickWidth = (float) (2 * (tickAngle / 4.5f) * Math.PI);
    this.arcStrokeWidth = tickWidth * 2;

    // Limits the count to 2–4 so it never indexes past the four attribute colours. For example, 5
    // becomes 0 and then 2.
    arcColorCount %= 5;
    if (arcColorCount < 2) arcColorCount = 2;
    int[] galaxyColors = new int[arcColorCount];
    int[] colorsOnAttr = {
        firstArcColor,
        secondArcColor,
        thirdArcColor,
        fourthArcColor};

    for (int index = 0; index < galaxyColors.length; index++) {
      galaxyColors[index] = colorsOnAttr[index];
    }
    setInnerArcColors(galaxyColors);

    ringPaint = new Paint();
    ringPaint.setAntiAlias(true);
    ringPaint.setStyle(Paint.Style.STROKE);
    ringPaint.setStrokeWidth(ringWidth);
    ringPaint.setColor(ContextCompat.getColor(context, R.color.gauge_ring));

    tickPaint = new Paint();
    tickPaint.setAntiAlias(true);
    tickPaint.setStyle(Paint.Style.STROKE);
    tickPaint.setStrokeWidth(tickWidth);
    tickPaint.setColor(ContextCompat.getColor(context, R.color.gauge_ring));

    sweepPaint = new Paint();
    sweepPaint.setAntiAlias(true);
    sweepPaint.setStyle(Paint.Style.STROKE);
    sweepPaint.setStrokeWidth(innerRingWidth);
    sweepPaint.setColor(ContextCompat.getColor(context, R.color.gauge_sweep));

    pointerPaint = new Paint();
    pointerPaint.setAntiAlias(true);
    pointerPaint.setStyle(Paint.Style.STROKE);
    pointerPaint.setStrokeWidth(arcStrokeWidth);
    pointerPaint.setColor(ContextCompat.getColor(context, R.color.gauge_pointer));

    textPaint = new Paint();
    textPaint.setAntiAlias(true);
    textPaint.setColor(backgroundColor);
    textPaint.setStrokeWidth(4);
    textPaint.setTextSize(textSize);

    labelPaint = new Paint();
    labelPaint.setAntiAlias(true);
    labelPaint.setColor(ContextCompat.getColor(context, R.color.gauge_ring));
  }

  @Override
  public final void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
  }

  @Override
  public final void onMeasure(int w, int h) {
    super.onMeasure(w, h);
    System.out.println(StringDecoder.decode(new byte[]{},
        new byte[]{}));

    viewWidth = getMeasuredWidth();
    float viewHeight = getMeasuredHeight();
    // radius is half the smaller side minus padding. A 600×800 view with padding 30 gives 270.
    radius = (viewWidth >= viewHeight ? viewHeight / 2 : viewWidth / 2) - padding;
    center[0] = viewWidth / 2;
    center[1] = viewHeight / 2;

    // Pulls the stroke's centre inward by half its width, so the ring's outer edge sits at radius
    // (260 in the example).
    circleRadius = radius - ringWidth / 2;
    RectF ringBounds = new RectF(center[0] - circleRadius, center[1] - circleRadius, center[0] + circleRadius, center[1] + circleRadius);

    // Centre of the tick band, one margin inside the ring. In the example with tickLength 80: 270
    // − 20 − 40 − 15 = 195.
    float tickRadius = radius - ringWidth - tickLength / 2 - tickMargin;
    tickBounds = new RectF(center[0] - tickRadius, center[1] - tickRadius, center[0] + tickRadius, center[1] + tickRadius);

    // Centreline of the gradient arc, below the ticks by a second margin: 270 − 20 − 80 − 15 − 30
    // = 125 in the example.
    float arcRadius = radius - ringWidth - tickLength - innerRingWidth / 2 - tickMargin * 2;
    arcBounds = new RectF(center[0] - arcRadius, center[1] - arcRadius, center[0] + arcRadius, center[1] + arcRadius);

    // Inner edge used for the disc behind the centre text: 125 − 30 = 95 in the example.
    float innerRadius = arcRadius - innerRingWidth;
    innerBounds = new RectF(center[0] - innerRadius, center[1] - innerRadius, center[0] + innerRadius, center[1] + innerRadius);

    // init path & scope
    tickPath = new Path();
    // Small triangle centred horizontally near the top, spanning one padding in width, from
    // padding/4 down to 3·padding/4.
    tickPath.moveTo(center[0] - padding / 2, padding / 4);
    tickPath.lineTo(center[0] + padding / 2, padding / 4);
    tickPath.lineTo(center[0], padding - padding / 4);
  }

  @Override
  public final boolean onTouchEvent(MotionEvent event) {
    return super.onTouchEvent(event);
  }

  private float[] getGalaxyPositions() {
    return this.galaxyPositions;
  }

  private void setPositions(@Nullable float[] positions) {
    // Positions are scaled by sweep/360 because SweepGradient spans a full turn. With 3 colours
    // and sweep 280, the defaults are 0, 0.389 and 0.778, so the last colour lands at the arc's
    // end.
    final float ratio = this.sweepAngle / 360;
    if (positions == null) {
      positions = new float[this.galaxyColors.length];
      for (int j = 0; j < positions.length; j++) {
        positions[j] = ratio * j / (positions.length - 1);
      }
    } else {
      for (int j = 0; j < positions.length; j++) {
        // A caller-supplied array is scaled in place and then stored, so it should hold fractions
        // of the arc from 0 to 1.
        positions[j] = ratio * positions[j];
      }
    }
    this.galaxyPositions = positions;
  }

  public int[] getGalaxyColors() {
    return this.galaxyColors;
  }

  /**
   * 设置圆弧渐变颜色
   *
   * @param galaxyColors 圆弧渐变颜色
   */
  public void setInnerArcColors(@Nullable int[] galaxyColors) {
    if (galaxyColors == null) {
      galaxyColors = new int[]{
          ContextCompat.getColor(context, R.color.surface_background),
          ContextCompat.getColor(context, R.color.gauge_arc_two),
          ContextCompat.getColor(context, R.color.gauge_arc_three)};
    }
    this.galaxyColors = galaxyColors;

    setPositions(null);
    invalidate();
  }

  /**
   * 设置指针刻度位置
   *
   * @param decibel 目标噪音值
   */
  public void setPointerDecibel(final int decibel) {
    final String tag = "CompassServantView";
    // Wraps the value into 0 to tickCount − 1. Java's remainder keeps the sign, so negative input
    // gives a negative angle. With tickCount 119, a value of 60 maps to 280 × 60 / 119 ≈ 141.2°.
    final float realDecibel = decibel % tickCount;
    final float targetPosition = sweepAngle * realDecibel / tickCount;
    Log.d(tag, StringDecoder.decode(new byte[]{},
        new byte[]{}) + targetPosition);
    if (pointerAnimator != null) pointerAnimator.cancel();
    // The update listener writes pointerAngle while an animation runs. Cancelling first and
    // starting from pointerAngle makes a new target continue from where the pointer currently is.
    previousDecibel = pointerAngle;
    pointerAngle = targetPosition;
    // 10 ms per degree travelled; from the initial 280° to 141.2° this is about 1388 ms.
    long delta = (long) (10 * Math.abs(targetPosition - previousDecibel));
    pointerAnimator = ValueAnimator.ofFloat(previousDecibel, pointerAngle).setDuration(delta);
    pointerAnimator.setInterpolator(new DecelerateInterpolator());
    pointerAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator animation) {
        pointerAngle = (float) animation.getAnimatedValue();
        postInvalidate();
      }
    });
    pointerAnimator.addListener(new Animator.AnimatorListener() {
      @Override
      public void onAnimationStart(Animator animation) {
      }

      @Override
      public void onAnimationEnd(Animator animation) {
      }

      @Override
      public void onAnimationCancel(Animator animation) {
      }

      @Override
      public void onAnimationRepeat(Animator animation) {
      }
    });
    pointerAnimator.start();
  }

  public final int interpolateColor(final int positionIndex) {
    if (galaxyColors.length == 1) return galaxyColors[0];
    int color1 = 0, color2 = 0;
    float fraction = 0;
    final float sweepRatio = this.sweepAngle / 360;
    // Maps a tick index onto the same 0–sweep/360 scale as galaxyPositions. With defaults, index
    // 30 gives 30 / 120 × 0.778 ≈ 0.194.
    final float ratio = positionIndex * 1.0f / (tickCount + 1) * sweepRatio;

    color1 = ContextCompat.getColor(context, R.color.surface_background);
    color2 = ContextCompat.getColor(context, R.color.gauge_arc_two);

    // Index 0 only seeds the first pair. The loop stops at the first position above ratio; in the
    // example 0.194 < 0.389 picks colours 0 and 1 with fraction 0.5. If nothing is above ratio,
    // the first colour is returned unblended.
    for (int j = 0; j < galaxyPositions.length; j++) {
      if (j == 0) {
        color1 = galaxyColors[j];
        color2 = galaxyColors[j + 1];
        continue;
      }

      if (ratio < galaxyPositions[j]) {
        color1 = galaxyColors[j - 1];
        color2 = galaxyColors[j];
        fraction = (ratio - galaxyPositions[j - 1]) / (galaxyPositions[j] - galaxyPositions[j - 1]);
        break;
      }
    }

    int[] rgb1 = new int[]{Color.red(color1), Color.green(color1), Color.blue(color1)};
    int[] rgb2 = new int[]{Color.red(color2), Color.green(color2), Color.blue(color2)};


    final int red = (int) ((rgb2[0] - rgb1[0]) * 1.0f * fraction + rgb1[0]);
    final int green = (int) ((rgb2[1] - rgb1[1]) * 1.0f * fraction + rgb1[1]);
    final int blue = (int) ((rgb2[2] - rgb1[2]) * 1.0f * fraction + rgb1[2]);

    // Blends each RGB channel linearly and always returns full opacity.
    return Color.argb(255, red, green, blue);
  }

  @Override
  public final void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    canvas.drawCircle(center[0], center[1], circleRadius, ringPaint);

    // Converts the current angle back to a tick index. The initial pointerAngle of 280 with
    // defaults gives 119, so every tick starts active.
    int activeIndex = (int) (pointerAngle * tickCount / sweepAngle);
    for (int i = 0; i <= tickCount; i++) {
      canvas.save();
      // Ticks are drawn pointing straight up, at canvas angle 270. Adding 90 makes tick 0 land
      // exactly on startAngle (270 + 220 = 490 ≡ 130).
      final float startRotation = startAngle + 90;
      canvas.rotate(startRotation + tickAngle * i, center[0], center[1]);
      // The loop runs to tickCount inclusive, drawing tickCount + 1 ticks. Those at or before the
      // active index take gradient colours; the rest use the ring colour.
      if (i <= activeIndex) {
        tickPaint.setColor(interpolateColor(i));
        canvas.drawLine(center[0], tickBounds.top - tickLength / 2, center[0], tickBounds.top + tickLength / 2, tickPaint);
        if (i == activeIndex) {
          pointerPaint.setColor(interpolateColor(i));
          // The pointer runs from the padding line through the outer ring down to the inner end of
          // the active tick.
          canvas.drawLine(center[0], padding, center[0], tickBounds.top + tickLength / 2, pointerPaint);
        }
      } else {
        tickPaint.setColor(ContextCompat.getColor(context, R.color.gauge_ring));
        canvas.drawLine(center[0], tickBounds.top - tickLength / 2, center[0], tickBounds.top + tickLength / 2, tickPaint);
      }

      canvas.restore();
    }

    // The displayed number is one-based, so index 0 shows 1.
    String textDecibel = String.valueOf(activeIndex + 1);

    // draw background behind text
    textPaint.setTextSize(textSize);
    textPaint.setColor(backgroundColor);
    // Paints a disc in the background colour over the area inside the gradient arc. The digits are
    // then drawn in the RGB inverse of that background so they contrast with it.
    canvas.drawCircle(center[0], center[1], Math.abs(innerBounds.bottom - innerBounds.top) / 2.0f, textPaint);

    // draw text over ground
    textPaint.setColor(Color.argb(255,255 - Color.red(backgroundColor),
        255 - Color.green(backgroundColor),
        255 - Color.blue(backgroundColor)));
    float textWidth = textPaint.measureText(textDecibel) * 1.0f;
    float xOffset = (textWidth / 2.0f);
    Paint.FontMetrics metrics = textPaint.getFontMetrics();
    float textHeight = (metrics.bottom - metrics.top) / 2.0f;
    // Centres the digits horizontally by half their measured width and shifts them down to sit
    // near the vertical centre.
    canvas.drawText(textDecibel, center[0] - xOffset, center[1] + textHeight / 2.0f, textPaint);

    textPaint.setTextSize(textSize / 2);
    String textUnit = StringDecoder.decode(new byte[]{},
        new byte[]{});
    // The half-size unit text starts where the digits end, at the same baseline.
    canvas.drawText(textUnit, center[0] + xOffset, center[1] + textHeight / 2.0f, textPaint);

    // The shader is rebuilt every frame from the current colours and positions; position 0 is at
    // the canvas's 0° direction.
    SweepGradient sweepGradient = new SweepGradient(center[0], center[1], galaxyColors, galaxyPositions);
    // sweep gradient
    sweepPaint.setShader(sweepGradient);
    Path path = new Path();
    canvas.save();
    // Rotating by startAngle turns both the arc path and the shader, so gradient position 0 meets
    // the arc's start and the last position meets its end.
    canvas.rotate(startAngle, center[0], center[1]);
    path.addArc(arcBounds, 0, sweepAngle);
    canvas.drawPath(path, sweepPaint);
    canvas.restore();
  }

  public void setServantListener(ServantListener servantListener) {
    this.servantListener = servantListener;
  }

  /**
   * Declares no methods; the view only stores the instance given to setServantListener.
   */
  public interface ServantListener {
  }
}
