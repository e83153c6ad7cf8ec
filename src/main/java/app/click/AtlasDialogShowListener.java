/*
 * When the atlas dialog appears, replaces the click handlers of its three buttons with listeners
 * built from the stored callback, dialog and map, so each press runs app code instead of the
 * dialog's default action.
 */
package app.click;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.tortania.plokd.itsjustfun.activity.AtlasParseCallback;

import java.util.HashMap;
import java.util.Objects;

public final class AtlasDialogShowListener
        implements DialogInterface.OnShowListener {
    public final AtlasParseCallback callback;
    public final AlertDialog dialog;
    public final HashMap map;

    public AtlasDialogShowListener(AtlasParseCallback callback, AlertDialog dialog, HashMap map) {
        this.callback = callback;
        this.dialog = dialog;
        this.map = map;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // Fails fast with a NullPointerException before any button is wired, so a null callback
        // never reaches the listeners.
        Objects.requireNonNull(callback);
        // getButton only returns the buttons once the dialog has been created, which is why the
        // wiring waits for onShow.
        View positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        View negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        View neutralButton = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
        positiveButton.setOnClickListener(new DialogDismissListener(dialog, 0));
        negativeButton.setOnClickListener(new AtlasDownloadClickListener(callback, dialog, map, 0));
        neutralButton.setOnClickListener(new ClipboardClickListener(callback, map, 1));
    }
}
