/*
 * Passes the dialog and the clicked view to a static handler: MainActivity.dismissDialog for code
 * 0 and SniffingActivity.dismissDialogOnPress for any other code, so which screen's logic runs is
 * fixed when the listener is built.
 */
package app.click;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.tortania.plokd.itsjustfun.activity.MainActivity;
import com.tortania.plokd.itsjustfun.activity.SniffingActivity;

public final class DialogDismissButtonListener implements View.OnClickListener {
    // Selects which action onClick performs
    public final int type;
    public final AlertDialog dialog;

    public DialogDismissButtonListener(AlertDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                MainActivity.dismissDialog(this.dialog, view);
                return;
            default:
                SniffingActivity.dismissDialogOnPress(this.dialog, view);
                return;
        }
    }
}
