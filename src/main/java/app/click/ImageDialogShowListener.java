package app.click;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.tortania.plokd.itsjustfun.activity.SearchPictureActivity;
import com.tortania.plokd.itsjustfun.activity.WallpaperTwoActivity$1;

import java.util.HashMap;
import java.util.Objects;

public final class ImageDialogShowListener implements android.content.DialogInterface.OnShowListener {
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
    public final void onShow(android.content.DialogInterface dialogInterface) {
        switch (mode) {
            case 0:
                SearchPictureActivity.onDialogShown((SearchPictureActivity) host, this.dialog, (String) extra,
                        dialogInterface);
                break;
            default: {
                WallpaperTwoActivity$1 outer = (WallpaperTwoActivity$1) host;
                AlertDialog d2 = this.dialog;
                HashMap map = (HashMap) extra;
                Objects.requireNonNull(outer);
                View button = d2.getButton(DialogInterface.BUTTON_POSITIVE);
                View button1 = d2.getButton(DialogInterface.BUTTON_NEGATIVE);
                View button2 = d2.getButton(DialogInterface.BUTTON_NEUTRAL);
                button.setOnClickListener(new DialogDismissListener(d2, 1));
                button1.setOnClickListener(new DialogSubmitClickListener(outer, d2, map));
                button2.setOnClickListener(new CopyTextClickListener(outer, map));
                break;
            }
        }
    }
}
