package app.click;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.tortania.plokd.itsjustfun.activity.StickerSearchActivity$2;
import com.tortania.plokd.itsjustfun.databinding.DialogImageBinding;

import java.util.HashMap;
import java.util.Objects;

import view.NavigationClickListener;

public final class StickerDialogShowListener implements DialogInterface.OnShowListener {
    public final StickerSearchActivity$2 activity;
    public final AlertDialog dialog;
    public final DialogImageBinding binding;
    public final HashMap map;

    public StickerDialogShowListener(StickerSearchActivity$2 stickerCallback, AlertDialog alertDialog, DialogImageBinding dialogImageBinding, HashMap hashMap) {
        this.activity = stickerCallback;
        this.dialog = alertDialog;
        this.binding = dialogImageBinding;
        this.map = hashMap;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        StickerSearchActivity$2 stickerCallback = this.activity;
        AlertDialog alertDialog = this.dialog;
        DialogImageBinding dialogImageBinding = this.binding;
        HashMap hashMap = this.map;
        Objects.requireNonNull(stickerCallback);
        // Positive, negative and neutral buttons of the dialog
        View button = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        View button2 = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        View button3 = alertDialog.getButton(DialogInterface.BUTTON_NEUTRAL);
        button.setOnClickListener(new NavigationClickListener(alertDialog, 7));
        button2.setOnClickListener(new DownloadClickListener(stickerCallback, alertDialog, dialogImageBinding, hashMap));
        button3.setOnClickListener(new StickerCopyTextClickListener(stickerCallback, hashMap));
    }
}
