package app.dispatch;

import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

// Applies the changed window attributes and the window animation style to a shown dialog.
public final class DialogStyler {
    public static void apply(AlertDialog dialog, WindowManager.LayoutParams attributes, int animationStyle) {
        Window window = dialog.getWindow();
        // Changes made to the LayoutParams from getAttributes only take effect once set back on
        // the window.
        window.setAttributes(attributes);
        window.setWindowAnimations(animationStyle);
    }
}
