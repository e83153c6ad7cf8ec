package toast;

import android.content.Context;
import android.widget.Toast;

// Toast factory: a short toast with the given text (the caller shows it).
public final class MessageDialogs {
    public static Toast makeText(Context context, String text) {
        // Always short, and not shown here: the caller must call show().
        return Toast.makeText(context, text, Toast.LENGTH_SHORT);
    }
}
