package toast;

import android.content.Context;
import android.widget.Toast;

// Toast factories: a short toast with the given text (the caller shows it).
public final class MessageDialogs {
    public static Toast create(Context context, String text) {
        return Toast.makeText(context, text, Toast.LENGTH_SHORT);
    }

    public static Toast createDialog(Context context, String text) {
        return create(context, text);
    }

    public static Toast createSuccess(Context context, String text) {
        return create(context, text);
    }

    public static Toast buildSuccessDialog(Context context, String text) {
        return create(context, text);
    }

    public static Toast buildErrorDialog(Context context, String text) {
        return create(context, text);
    }

    public static Toast make(Context context, String text) {
        return create(context, text);
    }

    public static Toast makeToast(Context context, String text) {
        return create(context, text);
    }

    public static Toast makeText(Context context, String text) {
        return create(context, text);
    }

    public static Toast show(Context context, String text) {
        return create(context, text);
    }

    public static Toast showText(Context context, String text) {
        return create(context, text);
    }

    public static Toast showMessage(Context context, String text) {
        return create(context, text);
    }
}
