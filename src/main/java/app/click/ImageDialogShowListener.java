/*
 * Wires an alert dialog's buttons once it is shown, in one of two ways picked by mode. Mode 0
 * hands the whole job to a static handler on the search activity and passes a string as extra. Any
 * other mode casts host to a wallpaper callback and extra to a map. It then gives the positive,
 * negative and neutral buttons their own listeners, which share that callback, dialog and map.
 */
package app.click;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.tortania.plokd.itsjustfun.activity.SearchPictureActivity;
import com.tortania.plokd.itsjustfun.activity.WallpaperFirstPageCallback;

import java.util.HashMap;
import java.util.Objects;

public final class ImageDialogShowListener implements DialogInterface.OnShowListener {
    public final int mode;
    public final Object host;
    public final AlertDialog dialog;
    public final Object extra;

    public ImageDialogShowListener(Object host, AlertDialog dialog, Object extra, int mode) {
        this.mode = mode;
        this.host = host;
        this.dialog = dialog;
        this.extra = extra;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // mode must agree with the runtime types of host and extra; a mismatch fails with a
        // ClassCastException at the cast.
        switch (mode) {
            case 0:
                SearchPictureActivity.onDialogShown((SearchPictureActivity) host, this.dialog, (String) extra,
                        dialogInterface);
                break;
            default: {
                WallpaperFirstPageCallback callback = (WallpaperFirstPageCallback) host;
                HashMap map = (HashMap) extra;
                Objects.requireNonNull(callback);
                View positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                View negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                View neutralButton = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
                positiveButton.setOnClickListener(new DialogDismissListener(dialog, 1));
                negativeButton.setOnClickListener(new DialogSubmitClickListener(callback, dialog, map));
                neutralButton.setOnClickListener(new CopyTextClickListener(callback, map));
                break;
            }
        }
    }
}
