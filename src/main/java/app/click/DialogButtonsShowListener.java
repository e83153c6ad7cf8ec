package app.click;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.tortania.plokd.itsjustfun.activity.SgameImageActivity$1;
import com.tortania.plokd.itsjustfun.activity.SniffingActivity;
import com.tortania.plokd.itsjustfun.activity.WallpaperSearchActivity$4;

import java.util.HashMap;
import java.util.Objects;

import app.activity.holders.ResponseBodyConverter;
import app.dialogactions.MapActionListener;

public final class DialogButtonsShowListener implements DialogInterface.OnShowListener {
    public final int kind;
    public final Object owner;
    public final AlertDialog dialog;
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
            case 0:
                ResponseBodyConverter adapterViewHolder = (SgameImageActivity$1) this.owner;
                AlertDialog alertDialog = this.dialog;
                HashMap hashMap = (HashMap) this.data;
                Objects.requireNonNull(adapterViewHolder);
                View b = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                View n = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                View c = alertDialog.getButton(DialogInterface.BUTTON_NEUTRAL);
                b.setOnClickListener(new DialogDismissListener(alertDialog, 1));
                n.setOnClickListener(new ImageDownloadClickListener(adapterViewHolder, alertDialog, hashMap, 1));
                c.setOnClickListener(new MapActionListener(adapterViewHolder, hashMap, 2));
                return;
            case 1:
                SniffingActivity.setupDialogButtonsWithText((SniffingActivity) this.owner, this.dialog, (String) this.data, dialogInterface);
                return;
            default:
                ResponseBodyConverter adapterViewHolder2 = (WallpaperSearchActivity$4) this.owner;
                AlertDialog alertDialog2 = this.dialog;
                HashMap hashMap2 = (HashMap) this.data;
                Objects.requireNonNull(adapterViewHolder2);
                View b2 = alertDialog2.getButton(DialogInterface.BUTTON_POSITIVE);
                View n2 = alertDialog2.getButton(DialogInterface.BUTTON_NEGATIVE);
                View c2 = alertDialog2.getButton(DialogInterface.BUTTON_NEUTRAL);
                b2.setOnClickListener(new DialogDismissListener(alertDialog2, 2));
                n2.setOnClickListener(new ImageDownloadClickListener(adapterViewHolder2, alertDialog2, hashMap2, 2));
                c2.setOnClickListener(new MapActionListener(adapterViewHolder2, hashMap2, 3));
                return;
        }
    }
}
