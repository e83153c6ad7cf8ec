/*
 * Dispatches a dialog button click either to a protractor activity helper or to a color-picker
 * dialog helper. The which value the platform reports for the pressed button is passed through
 * unchanged.
 */
package app.click;

import android.content.DialogInterface;

import com.tortania.plokd.itsjustfun.activity.ProtractorActivity;
import com.tortania.plokd.itsjustfun.widget.ColorPickerDialog;

public final class DialogClickDispatcher implements DialogInterface.OnClickListener {
    /**
     * 0 routes to the activity, and every other value treats the target as a ColorPickerDialog.
     */
    public final int kind;
    public final Object target;

    public DialogClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
                ProtractorActivity.dismissAndFinish((ProtractorActivity) this.target, dialog, which);
                return;
            default:
                ColorPickerDialog.onButtonClick((ColorPickerDialog) this.target, dialog, which);
                return;
        }
    }
}
