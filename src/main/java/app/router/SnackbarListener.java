package app.router;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.google.android.material.snackbar.Snackbar;

import resources.StringDecoder;

// OK of ActivityRouter's single-choice dialog: its list is empty in the code, so there is no choice to act on;
// it answers with a Snackbar on the screen.
public final class SnackbarListener implements DialogInterface.OnClickListener {
    public final Context context;

    public SnackbarListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The context must be an Activity, or the cast throws. Which is ignored, and the Snackbar
        // attaches to the content view.
        Snackbar.make(((Activity) context).findViewById(android.R.id.content), StringDecoder.decode(new byte[]{}, new byte[]{}), Snackbar.LENGTH_SHORT).show();
    }
}
