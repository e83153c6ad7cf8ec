/*
 * Closes a stored AlertDialog on click: selector 0 dismisses it directly, and any other value
 * hands it with the view to the home fragment's closeDialog.
 */
package app.click;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.tortania.plokd.itsjustfun.fragment.HomeThreeFragment;

public final class DismissClickListener implements View.OnClickListener {

    public final AlertDialog dialog;
    public final int selector;

    public DismissClickListener(AlertDialog dialog, int selector) {
        this.selector = selector;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (selector) {
            case 0: {
                dialog.dismiss();
                break;
            }
            // Negative selectors also reach this branch.
            default: {
                HomeThreeFragment.closeDialog(dialog, v);
            }
        }
    }
}
