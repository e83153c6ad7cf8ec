/*
 * Forwards a click to the copy-link handler of one of two screens, chosen by kind, and passes
 * along the stored parameter map and the clicked view. Kind 0 goes to the details screen and every
 * other value goes to the sniffing screen. The activity must be of the matching type, or the cast
 * throws ClassCastException.
 */
package app.click;

import android.view.View;

import com.tortania.plokd.itsjustfun.activity.HuluxiaDetailsActivity;
import com.tortania.plokd.itsjustfun.activity.SniffingActivity;
import com.tortania.plokd.itsjustfun.base.BaseActivity;

import java.util.HashMap;

public final class DetailsClickListener implements View.OnClickListener {
    public final BaseActivity activity;
    public final HashMap params;
    public final int kind;

    public DetailsClickListener(BaseActivity activity, HashMap params, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.params = params;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                HuluxiaDetailsActivity.callCopyLinkToClipboard((HuluxiaDetailsActivity) activity, params, view);
                return;
            default:
                SniffingActivity.copyMediaLink((SniffingActivity) activity, params, view);
                return;
        }
    }
}
