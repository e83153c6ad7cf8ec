package app.click;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.tortania.plokd.itsjustfun.activity.SniffingActivity;
import com.tortania.plokd.itsjustfun.activity.WallpaperSearchActivity$2;

import java.util.HashMap;

public final class LinkDialogShowListener implements DialogInterface.OnShowListener {
    public final int type;
    public final Object activity;
    public final AlertDialog dialog;
    public final HashMap map;

    public  LinkDialogShowListener(Object activity, AlertDialog dialog , HashMap link ,int type) {
        this.type = type;
        this.activity = activity;
        this.dialog = dialog;
        this.map = link;

    }

    @Override
    public void onShow(DialogInterface dialog) {
        switch (this.type){
            case 0:{
                SniffingActivity activity = (SniffingActivity) this.activity;
                AlertDialog dialogs = this.dialog;
                HashMap<String, Object> link = this.map;
                SniffingActivity.setupDialogButtonsWithMap(activity, dialogs, link, dialog);
                break;
            }
            default:{
                WallpaperSearchActivity$2  activity2 = (WallpaperSearchActivity$2) this.activity;
                AlertDialog dialog2 = this.dialog;
                HashMap<String, Object> data = this.map;
                View positiveButton = dialog2.getButton(DialogInterface.BUTTON_POSITIVE);
                View negativeButton = dialog2.getButton(DialogInterface.BUTTON_NEGATIVE);
                View neutralButton = dialog2.getButton(DialogInterface.BUTTON_NEUTRAL);
                positiveButton.setOnClickListener(new ActionClickListener(dialog2, 5));
                negativeButton.setOnClickListener(new SearchDownloadClickListener(activity2, dialog2, data, 1));
                neutralButton.setOnClickListener(new ExtraArgClickListener(activity2, data, 3));
                break;
            }
        }


    }

}
