/*
 * Forwards a click to one of two static dialog handlers chosen by selector, passing along the
 * stored AlertDialog and the clicked view.
 */
package app.click;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.tortania.plokd.itsjustfun.activity.HuluxiaDetailsActivity;
import com.tortania.plokd.itsjustfun.activity.SniffingActivity;

public final class DialogClickListener implements View.OnClickListener {

    public final AlertDialog dialog;
    public final int selector;

    public DialogClickListener(AlertDialog dialog, int selector) {
        this.selector = selector;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (selector) {
            case 0: {
                HuluxiaDetailsActivity.callDismissDialog(dialog, v);
                break;
            }
            // Every selector other than 0, negatives included, goes to the sniffing activity's
            // handler.
            default: {
                SniffingActivity.dismissDialogOnTap(dialog, v);
            }
        }
    }
}
