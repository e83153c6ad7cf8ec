package app.click;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.tortania.plokd.itsjustfun.activity.SearchPictureActivity;
import com.tortania.plokd.itsjustfun.activity.WallpaperFirstPageCallback;

import java.util.HashMap;
import java.util.Objects;

public final class DialogShowListener3 implements android.content.DialogInterface.OnShowListener {
    public final int mode;
    public final Object host;
    public final AlertDialog dialog;
    public final Object extra;

    public DialogShowListener3(Object host, AlertDialog dialog, Object extra, int mode) {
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
                WallpaperFirstPageCallback outer = (WallpaperFirstPageCallback) host;
                AlertDialog d2 = this.dialog;
                HashMap map = (HashMap) extra;
                Objects.requireNonNull(outer);
                View button = d2.getButton(DialogInterface.BUTTON_POSITIVE);
                View button1 = d2.getButton(DialogInterface.BUTTON_NEGATIVE);
                View button2 = d2.getButton(DialogInterface.BUTTON_NEUTRAL);
                button.setOnClickListener(new DialogDismissListener(d2, 1));
                button1.setOnClickListener(new DialogClickListener2(outer, d2, map));
                button2.setOnClickListener(new CopyTextClickListener(outer, map));
                break;
            }
        }
    }
}
