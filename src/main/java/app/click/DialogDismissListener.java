/*
 * Dismisses the stored AlertDialog on click.
 */
package app.click;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DialogDismissListener implements View.OnClickListener {
    /**
     * Every branch below dismisses the dialog, so this value does not change what a click does.
     */
    public final int type;
    /**
     * Must be non-null, since each click calls dismiss on it.
     */
    public final AlertDialog dialog;

    public DialogDismissListener(AlertDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                this.dialog.dismiss();
                return;
            case 1:
                this.dialog.dismiss();
                return;
            default:
                this.dialog.dismiss();
                return;
        }
    }
}
