/*
 * Puts the stored text on the system clipboard as a plain-text clip when clicked, shows a message
 * through MessageUtils, then dismisses the dialog. The dialog, context and text are fixed when the
 * listener is built.
 */
package dialogs;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.util.MessageUtils;
import resources.StringDecoder;

// Positive button of UiUtils' message dialog: copies the message text to the clipboard, tells so and closes the dialog.
public final class CopyToClipboardListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final Context context;
    public final String text;

    public CopyToClipboardListener(AlertDialog dialog, Context context, String text) {
        this.dialog = dialog;
        this.context = context;
        this.text = text;
    }

    @Override
    public final void onClick(View view) {
        ((ClipboardManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{})))
                .setPrimaryClip(ClipData.newPlainText(StringDecoder.decode(new byte[]{}, new byte[]{}), text));
        MessageUtils.showMessage(new byte[]{}, new byte[]{}, context);
        // Dismissing comes last, so if the clipboard call throws, the dialog stays open.
        dialog.dismiss();
    }
}
