/*
 * Sets up dialog buttons once an AlertDialog is shown, for one of three owners chosen by kind. The
 * first and last branches follow the same pattern. The positive button gets a listener holding the
 * dialog, the negative one a listener given the callback, dialog and map, and the neutral one a
 * listener given the callback and map. The middle branch instead hands all the wiring to an
 * activity helper, along with a string payload.
 */
package app.click;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.tortania.plokd.itsjustfun.activity.SgameSkinCallback;
import com.tortania.plokd.itsjustfun.activity.SniffingActivity;
import com.tortania.plokd.itsjustfun.activity.WallpaperHorizontalSearchCallback;

import java.util.HashMap;
import java.util.Objects;

import app.dialogactions.MapActionListener;

public final class DialogButtonsShowListener implements DialogInterface.OnShowListener {
    public final int kind;
    public final Object owner;
    public final AlertDialog dialog;
    /**
     * The payload's type depends on kind: a String for kind 1 and a HashMap for every other kind.
     */
    public final Object data;

    public DialogButtonsShowListener(Object owner, AlertDialog dialog, Object data, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.dialog = dialog;
        this.data = data;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0: {
                SgameSkinCallback callback = (SgameSkinCallback) this.owner;
                // This cast runs before the null check on the callback, so a payload of the wrong
                // type fails first, with a ClassCastException.
                HashMap map = (HashMap) this.data;
                Objects.requireNonNull(callback);
                View positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                View negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                View neutralButton = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
                positiveButton.setOnClickListener(new DialogDismissListener(dialog, 1));
                negativeButton.setOnClickListener(new ImageDownloadClickListener(callback, dialog, map, 1));
                neutralButton.setOnClickListener(new MapActionListener(callback, map, 2));
                return;
            }
            case 1:
                // Delegates all button wiring for this case to the activity, passing the payload
                // cast to a String together with the shown dialog.
                SniffingActivity.setupDialogButtonsWithText((SniffingActivity) this.owner, this.dialog, (String) this.data, dialogInterface);
                return;
            default: {
                WallpaperHorizontalSearchCallback callback = (WallpaperHorizontalSearchCallback) this.owner;
                HashMap map = (HashMap) this.data;
                Objects.requireNonNull(callback);
                View positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                View negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                View neutralButton = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
                // The variant numbers 2, 2 and 3 keep this branch's listeners apart from the kind
                // 0 branch, which uses 1, 1 and 2 for the same three listener classes.
                positiveButton.setOnClickListener(new DialogDismissListener(dialog, 2));
                negativeButton.setOnClickListener(new ImageDownloadClickListener(callback, dialog, map, 2));
                neutralButton.setOnClickListener(new MapActionListener(callback, map, 3));
                return;
            }
        }
    }
}
