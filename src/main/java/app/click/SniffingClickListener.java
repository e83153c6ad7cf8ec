/*
 * Forwards a click from a dialog to SniffingActivity, passing the activity, the dialog and the
 * clicked view. Code 0 downloads an image described by a HashMap; any other code copies a String
 * and notifies.
 */
package app.click;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.tortania.plokd.itsjustfun.activity.SniffingActivity;

import java.util.HashMap;

public final class SniffingClickListener implements View.OnClickListener {
    // Selects which action onClick performs
    public final int type;
    public final SniffingActivity activity;
    public final AlertDialog dialog;
    /**
     * A HashMap for code 0 and a String otherwise; the wrong type throws ClassCastException on
     * click.
     */
    public final Object map;

    public SniffingClickListener(SniffingActivity activity, AlertDialog dialog, Object map, int type) {
        this.type = type;
        this.activity = activity;
        this.dialog = dialog;
        this.map = map;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                SniffingActivity.downloadImageFromDialog(this.activity, this.dialog, (HashMap) this.map, view);
                return;
            default:
                SniffingActivity.copyTextAndNotify(this.activity, this.dialog, (String) this.map, view);
                return;
        }
    }
}
