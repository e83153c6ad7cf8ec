/*
 * Wires the three buttons of an AlertDialog once it is shown, for one of two callbacks chosen by
 * kind. Dialog buttons only exist after show, which is why the wiring runs in onShow rather than
 * when the dialog is built. In both branches the positive button gets a listener holding only the
 * dialog, the negative one a listener given the callback, dialog and shared map, and the neutral
 * one a listener given just the callback and map.
 */
package app.click;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.tortania.plokd.itsjustfun.activity.AtlasSecondParseCallback;
import com.tortania.plokd.itsjustfun.activity.AvatarAlbumCallback;

import java.util.HashMap;
import java.util.Objects;

import app.activity.holders.ResponseBodyConverter;
import app.dialogactions.MapActionListener;

public final class AtlasShowListener implements DialogInterface.OnShowListener {
    public final int kind;
    public final ResponseBodyConverter owner;
    public final AlertDialog dialog;
    /**
     * Item data shared by the negative and neutral button listeners; the same map instance is
     * handed to both.
     */
    public final HashMap map;

    public AtlasShowListener(ResponseBodyConverter owner, AlertDialog dialog, HashMap map, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.dialog = dialog;
        this.map = map;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0: {
                AtlasSecondParseCallback callback = (AtlasSecondParseCallback) this.owner;
                // Fails fast with a NullPointerException if no owner was supplied, before any
                // button is touched.
                Objects.requireNonNull(callback);
                // getButton returns null for a button the dialog was built without, so the
                // setOnClickListener calls below require all three buttons to have been
                // configured.
                View positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                View negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                View neutralButton = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
                // Replacing a button's own click listener removes the dialog's automatic dismiss
                // on press, so only the listeners set here decide whether the dialog closes.
                positiveButton.setOnClickListener(new DialogDismissListener(dialog, 0));
                negativeButton.setOnClickListener(new ImageDownloadClickListener(callback, dialog, map, 0));
                neutralButton.setOnClickListener(new MapActionListener(callback, map, 1));
                return;
            }
            default: {
                AvatarAlbumCallback callback = (AvatarAlbumCallback) this.owner;
                Objects.requireNonNull(callback);
                View positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                View negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                View neutralButton = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
                // Same three-button layout as the first branch, but using a parallel set of
                // listener classes, each constructed with variant 0.
                positiveButton.setOnClickListener(new DialogDismissClickListener(dialog, 0));
                negativeButton.setOnClickListener(new DialogButtonListener(callback, dialog, map, 0));
                neutralButton.setOnClickListener(new ActivityClickHandler(callback, map, 0));
                return;
            }
        }
    }
}
