/*
 * Stand-in for LrcView (me.wcy:lrcview, a lyrics view; not served by Maven here). Written from the callers in
 * MusicSearchActivity: loadLrc(String) takes LRC text ("[mm:ss]line" or "[mm:ss.xx]line" per line), updateTime(long)
 * moves the highlight to the line being sung and scrolls it to the middle of the view.
 */
package me.wcy.lrcview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LrcView extends View {

    private static final Pattern TIME = Pattern.compile("\\[(\\d+):(\\d{1,2})(?:[.:](\\d{1,3}))?\\]");

    private final List<Long> times = new ArrayList<>();
    private final List<String> lines = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float lineHeight;
    private int current;
    private float offset;
    private ValueAnimator animator;

    public LrcView(Context context) {
        this(context, null);
    }

    public LrcView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        paint.setTextSize(16 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        lineHeight = 32 * density;
    }

    /** Parses the LRC text; lines without a time tag are left out. */
    public void loadLrc(String lrcText) {
        times.clear();
        lines.clear();
        current = 0;
        offset = 0;
        if (lrcText != null) {
            for (String row : lrcText.split("\n")) {
                Matcher m = TIME.matcher(row);
                String text = TIME.matcher(row).replaceAll("").trim();
                while (m.find()) {
                    String frac = m.group(3) == null ? "0" : m.group(3);
                    long ms = Long.parseLong(frac) * (frac.length() == 1 ? 100 : frac.length() == 2 ? 10 : 1);
                    long time = (Long.parseLong(m.group(1)) * 60 + Long.parseLong(m.group(2))) * 1000 + ms;
                    int at = 0;
                    while (at < times.size() && times.get(at) <= time) at++;
                    times.add(at, time);
                    lines.add(at, text);
                }
            }
        }
        invalidate();
    }

    /** Highlights the line for this playing time and scrolls it to the centre. */
    public void updateTime(long time) {
        int line = 0;
        for (int i = 0; i < times.size(); i++) {
            if (times.get(i) <= time) line = i;
        }
        if (line == current && !times.isEmpty()) return;
        current = line;
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofFloat(offset, line * lineHeight);
        animator.setDuration(300);
        animator.addUpdateListener(a -> {
            offset = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centreX = getWidth() / 2f;
        float centreY = getHeight() / 2f;
        for (int i = 0; i < lines.size(); i++) {
            float y = centreY + i * lineHeight - offset;
            if (y < -lineHeight || y > getHeight() + lineHeight) continue;
            paint.setColor(i == current ? Color.rgb(0x21, 0x96, 0xF3) : Color.GRAY);
            canvas.drawText(lines.get(i), centreX, y, paint);
        }
    }
}
