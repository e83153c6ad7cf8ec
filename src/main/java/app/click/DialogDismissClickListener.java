/*
 * Closes a dialog when a view is clicked, either directly or through a helper in the icon search
 * activity, chosen by kind.
 */
package app.click;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.tortania.plokd.itsjustfun.activity.IconSearchActivity;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final int kind;
    public final AlertDialog dialog;

    public DialogDismissClickListener(AlertDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.dialog.dismiss();
                return;
            // Any nonzero kind delegates, passing the clicked view along with the dialog.
            default:
                IconSearchActivity.callDismissDialog(this.dialog, view);
                return;
        }
    }
}
