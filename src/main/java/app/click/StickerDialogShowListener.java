/*
 * Wires the three buttons of the sticker image dialog once it is shown. The positive button gets a
 * NavigationClickListener with code 7, the negative button a DownloadClickListener and the neutral
 * button a StickerCopyTextClickListener, each built from the stored callback, dialog, binding or
 * map.
 */
package app.click;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.tortania.plokd.itsjustfun.activity.StickerSearchCallback;
import com.tortania.plokd.itsjustfun.databinding.DialogImageBinding;

import java.util.HashMap;
import java.util.Objects;

import view.NavigationClickListener;

public final class StickerDialogShowListener implements DialogInterface.OnShowListener {
    public final StickerSearchCallback callback;
    public final AlertDialog dialog;
    public final DialogImageBinding binding;
    public final HashMap map;

    public StickerDialogShowListener(StickerSearchCallback callback, AlertDialog dialog, DialogImageBinding binding, HashMap map) {
        this.callback = callback;
        this.dialog = dialog;
        this.binding = binding;
        this.map = map;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        Objects.requireNonNull(callback);
        // This runs in onShow because AlertDialog buttons do not exist before the dialog is shown.
        // Setting click listeners on them directly also replaces the default handler that closes
        // the dialog on every press.
        View positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        View negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        View neutralButton = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
        positiveButton.setOnClickListener(new NavigationClickListener(dialog, 7));
        negativeButton.setOnClickListener(new DownloadClickListener(callback, dialog, binding, map));
        neutralButton.setOnClickListener(new StickerCopyTextClickListener(callback, map));
    }
}
