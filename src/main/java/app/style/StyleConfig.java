/*
 * Holds mutable drawing settings for a styled shape, with defaults set in dp and converted through
 * TraceUtils.dpToPx. resolveRadius picks the corner radius to draw.
 */
package app.style;

import android.graphics.Color;

import app.core.TraceUtils;

public final class StyleConfig {
    
    public int strokeColor;
    
    public float strokeWidth;
    
    public int fillColor;
    
    public boolean enabled;
    
    public float padding = TraceUtils.dpToPx(8);
    
    public int textColor;
    
    public float defaultRadius = TraceUtils.dpToPx(8);
    
    public float radius;
    
    public float elevation = TraceUtils.dpToPx(8);
    
    public int backgroundColor = Color.parseColor("");
    
    public int borderColor = Color.parseColor("");
    
    public int shadowColor;
    
    public int flags = 0;

    /**
     * A positive radius wins; otherwise half of defaultRadius is used, so radius 0 gives dpToPx(8)
     * / 2.
     */
    public final float resolveRadius() {
        return radius > 0 ? radius : defaultRadius / 2;
    }
}
