/*
 * Sets up button handling when one of two dialogs is shown. Each constructor fixes the kind, so
 * callers never pass it. The add dialog delegates to an activity helper. The edit dialog wires its
 * positive button to a submit listener that receives the binding, dialog and context, and its
 * negative button to a listener given only the dialog.
 */
package app.click;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.tortania.plokd.itsjustfun.activity.LanzouActivity;
import com.tortania.plokd.itsjustfun.databinding.DialogAddLanzouBinding;
import com.tortania.plokd.itsjustfun.databinding.DialogEditBinding;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final int kind;
    /**
     * What this field holds depends on the constructor: the activity for kind 0, but the edit
     * binding for kind 1, with the context moved into data.
     */
    public final Object owner;
    public final AlertDialog dialog;
    public final Object data;

    public DialogShowListener(LanzouActivity activity, AlertDialog dialog, DialogAddLanzouBinding binding) {
        this.kind = 0;
        this.owner = activity;
        this.dialog = dialog;
        this.data = binding;
    }

    /**
     * The argument order differs from the first constructor, with the dialog first; the binding is
     * stored in owner, not data.
     */
    public DialogShowListener(AlertDialog dialog, DialogEditBinding binding, Context context) {
        this.kind = 1;
        this.dialog = dialog;
        this.owner = binding;
        this.data = context;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0:
                LanzouActivity.onAddDialogShow((LanzouActivity) this.owner, this.dialog, (DialogAddLanzouBinding) this.data, dialogInterface);
                return;
            default:
                DialogEditBinding dialogEditBinding = (DialogEditBinding) this.owner;
                Context context = (Context) this.data;
                // Only two buttons are wired; a neutral button, if present, keeps its default
                // behaviour.
                View positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                View negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                positiveButton.setOnClickListener(new DialogSubmitClickListener(dialogEditBinding, dialog, context));
                negativeButton.setOnClickListener(new MusicSearchClickListener(dialog, 1));
                return;
        }
    }
}
