/*
 * Forwards a toggle-group check change to either a font size handler or a picture water handler,
 * chosen by kind. The group, button id and checked state are passed on unchanged.
 */
package app.click;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.tortania.plokd.itsjustfun.activity.FontSizeActivity;
import com.tortania.plokd.itsjustfun.activity.PictureWaterActivity;
import com.tortania.plokd.itsjustfun.base.BaseActivity;

public final class ToggleCheckedListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {
    /**
     * 0 calls an instance method on the font size activity, and any other value calls a static
     * helper on the picture water activity, so the activity must be that subclass.
     */
    public final int kind;
    public final BaseActivity activity;

    public ToggleCheckedListener(BaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        // The listener fires for both checking and unchecking a button, so each handler has to
        // read isChecked rather than assume a selection was made.
        switch (this.kind) {
            case 0:
                ((FontSizeActivity) this.activity).onToggleChecked(group, checkedId, isChecked);
                return;
            default:
                PictureWaterActivity.onToggleChanged((PictureWaterActivity) this.activity, group, checkedId, isChecked);
                return;
        }
    }
}
