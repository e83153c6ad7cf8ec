/*
 * Wires the buttons of one of two alert dialogs when it is shown, picked by the constructor that
 * made the object. The first constructor sets mode 0 and keeps a wallpaper callback and a map; its
 * onShow branch gives all three buttons listeners built from them. The second sets mode 1 and
 * keeps a Context and a URL string. Only the positive and negative buttons get listeners, so the
 * neutral button keeps whatever the dialog set up.
 */
package app.click;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.tortania.plokd.itsjustfun.activity.WallpaperRefreshCallback;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Objects;

import dialogs.CopyToClipboardListener;
import dialog.DialogHideListener;

public final class WallpaperDialogShowListener implements DialogInterface.OnShowListener {

    public final int mode;
    public final AlertDialog dialog;
    public final Object context;   // holds the callback or the Context depending on mode
    public final Serializable extra; // holds extra data (map or string)

    // the wallpaper picture dialog: close, download and copy buttons
    public WallpaperDialogShowListener(WallpaperRefreshCallback callback,
                                       AlertDialog dialog,
                                       HashMap map) {
        this.mode = 0;
        this.context = callback;
        this.dialog = dialog;
        this.extra = map;
    }

    // the message dialog: copy and close buttons
    public WallpaperDialogShowListener(AlertDialog dialog,
                                       Context context,
                                       String url) {
        this.mode = 1;
        this.dialog = dialog;
        this.context = context;
        this.extra = url;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        switch (mode) {
            case 0: {
                WallpaperRefreshCallback callback = (WallpaperRefreshCallback) context;
                HashMap map = (HashMap) extra;
                // The cast lets a null callback through, so this check throws before any button is
                // wired.
                Objects.requireNonNull(callback);

                View positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                View negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                View neutralButton = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);

                positiveButton.setOnClickListener(new DialogCloseListener(dialog, 6));
                negativeButton.setOnClickListener(new MusicWallpaperClickListener(callback, dialog, map));
                neutralButton.setOnClickListener(new MultiClickListener(callback, map, 0));
                break;
            }
            default: {
                // extra is declared Serializable so one field can hold either the HashMap or the
                // String; this cast relies on the second constructor having stored a String.
                Context ctx = (Context) context;
                String url = (String) extra;

                // Both listeners capture the same dialog instance, so copying and hiding act on
                // the dialog that is being shown.
                View positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                View negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                positiveButton.setOnClickListener(new CopyToClipboardListener(dialog, ctx, url));
                negativeButton.setOnClickListener(new DialogHideListener(dialog, 8));
                break;
            }
        }
    }
}
