/*
 * Wires the two buttons of an edit dialog once it is shown. OK either shows a toast and keeps the
 * dialog open when the field is empty, or closes the dialog and starts SniffingActivity with the
 * typed text as an extra. Cancel gets a DismissClickListener.
 */
package app.router;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.tortania.plokd.itsjustfun.activity.SniffingActivity;
import com.tortania.plokd.itsjustfun.databinding.DialogEditBinding;

import app.click.DismissClickListener;
import resources.StringDecoder;
import toast.MessageDialogs;

// ActivityRouter's "sniff a URL" edit dialog (as HomeThreeFragment's): OK opens SniffingActivity with the address
// typed, an empty field gives a toast; Cancel closes the dialog.
public final class DialogShowOptionsHandler implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;
    public final DialogEditBinding binding;
    public final Context context;
    public final ActivityOptions options;

    public DialogShowOptionsHandler(AlertDialog dialog, DialogEditBinding binding, Context context, ActivityOptions options) {
        this.dialog = dialog;
        this.binding = binding;
        this.context = context;
        this.options = options;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // Buttons exist only after the dialog is shown, which is why this work runs in onShow.
        View positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        View negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        // Replacing the button's listener stops the dialog from closing on its own, so an empty
        // field leaves it open and the filled case must call dismiss itself.
        positiveButton.setOnClickListener(view -> {
            if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
                MessageDialogs.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{})).show();
            } else {
                dialog.dismiss();
                // The text is sent as a String extra, and options.toBundle() carries the activity
                // transition options.
                context.startActivity(new Intent(context, SniffingActivity.class).putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(binding.textInputEditText.getText())), options.toBundle());
            }
        });
        negativeButton.setOnClickListener(new DismissClickListener(dialog, 0));
    }
}
