/*
 * Forwards a dialog button or list-item click to one of two activity helpers, chosen by kind. The
 * dialog and the which index that the platform reports are passed through unchanged.
 */
package app.click;

import android.content.DialogInterface;

import com.tortania.plokd.itsjustfun.activity.MainActivity;
import com.tortania.plokd.itsjustfun.activity.VipVideoParseActivity;
import com.tortania.plokd.itsjustfun.base.BaseActivity;

public final class ActivityDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Zero routes to the main activity helper and any other value goes to the video-parse helper,
     * so the activity passed in must be the matching subclass or the cast fails on click.
     */
    public final int kind;
    public final BaseActivity activity;

    public ActivityDialogClickListener(BaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
                MainActivity.saveCheckedPosition((MainActivity) this.activity, dialog, which);
                return;
            default:
                VipVideoParseActivity.onApiChosen((VipVideoParseActivity) this.activity, dialog, which);
                return;
        }
    }
}
