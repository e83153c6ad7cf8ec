/*
 * Click listener bound to an AlertDialog. Kind 0 passes the dialog and the clicked view to the
 * draw screen's dismiss handler, and every other kind dismisses the dialog directly.
 */
package app.click;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.tortania.plokd.itsjustfun.activity.DrawActivity;

public final class DrawDialogClickListener implements View.OnClickListener {
	public final int kind;
	public final AlertDialog dialog;

	public DrawDialogClickListener(AlertDialog dialog, int kind) {
		this.kind = kind;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		switch (kind) {
			case 0:
				DrawActivity.dismissDialog(dialog, v);
				return;
			default:
				dialog.dismiss();
		}
	}
}
