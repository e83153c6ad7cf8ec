package app.click;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.tortania.plokd.itsjustfun.activity.WallpaperTwoActivity$5;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Objects;

import dialogs.ContextSaveListener;
import dialog.DialogHideListener;

public final class WallpaperDialogShowListener implements DialogInterface.OnShowListener {

    public final int mode;
    public final AlertDialog dialog;
    public final Object context;   // holds the callback or the Context depending on mode
    public final java.io.Serializable extra; // holds extra data (map or string)

    // constructor for first case
    public WallpaperDialogShowListener(com.tortania.plokd.itsjustfun.activity.WallpaperTwoActivity$5 activity,
                                       AlertDialog dialog,
                                       HashMap map) {
        this.mode = 0;
        this.context = activity;
        this.dialog = dialog;
        this.extra = map;
    }

    // constructor for second case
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
                com.tortania.plokd.itsjustfun.activity.WallpaperTwoActivity$5 activity =
                        (com.tortania.plokd.itsjustfun.activity.WallpaperTwoActivity$5) context;
                AlertDialog dlg = this.dialog;
                HashMap map = (HashMap) extra;
                Objects.requireNonNull(activity);

                View btn1 = dlg.getButton(DialogInterface.BUTTON_POSITIVE);
                View btn2 = dlg.getButton(DialogInterface.BUTTON_NEGATIVE);
                View btn3 = dlg.getButton(DialogInterface.BUTTON_NEUTRAL);

                btn1.setOnClickListener(new DialogCloseListener(dlg, 6));
                btn2.setOnClickListener(new MusicWallpaperClickListener(activity, dlg, map));
                btn3.setOnClickListener(new MultiClickListener(activity, map, 0));
                break;
            }
            default: {
                AlertDialog dlg = this.dialog;
                Context ctx = (Context) context;
                String url = (String) extra;

                View btn1 = dlg.getButton(DialogInterface.BUTTON_POSITIVE);
                View btn2 = dlg.getButton(DialogInterface.BUTTON_NEGATIVE);
                btn1.setOnClickListener(new dialogs.ContextSaveListener(dlg, ctx, url));
                btn2.setOnClickListener(new DialogHideListener(dlg, 8));
                break;
            }
        }
    }
}
