/*
 * Converts sp and dp values to whole pixels with the context's display metrics. The result is
 * truncated, not rounded, so 1.5 dp at density 1.0 gives 1.
 */
package display;

import android.content.Context;
import android.util.TypedValue;

// Converts sp / dp to pixels with the context's display metrics.
public final class DisplayUtils {
    public static int spToPx(Context context, float sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    public static int dpToPx(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
