/*
 * Wires up an AlertDialog's buttons inside OnShowListener, because getButton only returns the
 * buttons once the dialog has been shown. Type 0 hands the work to
 * SniffingActivity.setupDialogButtonsWithMap. Any other type casts the activity to
 * WallpaperVerticalSearchCallback and puts its own listener on each of the three buttons. Setting
 * a listener straight on a button replaces the dialog's own handler, so these buttons no longer
 * close the dialog by themselves.
 */
package app.click;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.tortania.plokd.itsjustfun.activity.SniffingActivity;
import com.tortania.plokd.itsjustfun.activity.WallpaperVerticalSearchCallback;

import java.util.HashMap;

public final class LinkDialogShowListener implements DialogInterface.OnShowListener {
    public final int type;
    /**
     * Holds a SniffingActivity for type 0 and a WallpaperVerticalSearchCallback otherwise.
     */
    public final Object activity;
    public final AlertDialog dialog;
    public final HashMap map;

    public LinkDialogShowListener(Object activity, AlertDialog dialog, HashMap map, int type) {
        this.type = type;
        this.activity = activity;
        this.dialog = dialog;
        this.map = map;

    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        switch (this.type){
            case 0:{
                SniffingActivity.setupDialogButtonsWithMap((SniffingActivity) this.activity, this.dialog, this.map, dialogInterface);
                break;
            }
            default:{
                WallpaperVerticalSearchCallback callback = (WallpaperVerticalSearchCallback) this.activity;
                // Each getButton result is used without a null check, so the dialog must define
                // positive, negative and neutral buttons.
                View positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                View negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                View neutralButton = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
                positiveButton.setOnClickListener(new ActionClickListener(dialog, 5));
                negativeButton.setOnClickListener(new SearchDownloadClickListener(callback, dialog, map, 1));
                neutralButton.setOnClickListener(new ExtraArgClickListener(callback, map, 3));
                break;
            }
        }


    }

}
