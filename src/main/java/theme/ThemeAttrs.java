package theme;

import android.content.Context;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

// Resolves a colour attribute of the context's theme; when the theme does not set it, the given colour resource.
public final class ThemeAttrs {
    public static int getColor(Context context, int attr, int fallbackColorRes) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attr, value, true)) {
            // A reference to a colour resource is looked up. Otherwise the attribute holds the
            // colour value itself.
            if (value.resourceId != 0) {
                return ContextCompat.getColor(context, value.resourceId);
            }
            return value.data;
        }
        // The theme does not set the attribute, so the fallback resource is used.
        return ContextCompat.getColor(context, fallbackColorRes);
    }
}
