/*
 * Wraps an AlertDialog as a click listener. Kind 0 hands the dialog and the clicked view to the
 * Lanzou screen's dialog handler, and every other kind simply dismisses the dialog.
 */
package app.click;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.tortania.plokd.itsjustfun.activity.LanzouActivity;

public final class DialogLanzouClickListener implements View.OnClickListener {
	public final int kind;
	public final AlertDialog dialog;

	public DialogLanzouClickListener(AlertDialog dialog, int kind) {
		this.kind = kind;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		switch (kind) {
			case 0:
				LanzouActivity.onLanzouDialogClick(dialog, v);
				return;
			case 1:
				dialog.dismiss();
				return;
			default:
				dialog.dismiss();
				return;
		}
	}
}
