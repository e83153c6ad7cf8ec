/*
 * Routes a dialog's confirm click to one of two activity download helpers, chosen by an integer
 * kind fixed at construction. The stored activity, dialog and params are passed through unchanged,
 * together with the clicked view.
 */
package app.click;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.tortania.plokd.itsjustfun.activity.HuluxiaDetailsActivity;
import com.tortania.plokd.itsjustfun.activity.SniffingActivity;
import com.tortania.plokd.itsjustfun.base.BaseActivity;

import java.util.HashMap;

public final class ConfirmClickListener implements View.OnClickListener {

    public final int kind;

    public final BaseActivity activity;
    public final AlertDialog dialog;
    public final HashMap params;

    public ConfirmClickListener(BaseActivity activity, AlertDialog dialog, HashMap params, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.dialog = dialog;
        this.params = params;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {

            // Kind 0 needs the activity to be a HuluxiaDetailsActivity, and any other kind needs a
            // SniffingActivity. A mismatch fails with a ClassCastException on click, not at
            // construction.
            case 0:
                HuluxiaDetailsActivity.callStartDownload((HuluxiaDetailsActivity)activity, dialog, params, v);
                break;
            default:
                SniffingActivity.downloadVideoFromDialog((SniffingActivity)activity, dialog, params, v);
                break;
        }
    }
}
