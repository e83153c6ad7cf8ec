/*
 * Click listener holding an AlertDialog. Kind 0 sends the dialog and the clicked view to the music
 * search screen's handler, and every other kind dismisses the dialog.
 */
package app.click;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.tortania.plokd.itsjustfun.activity.MusicSearchActivity;

public final class MusicSearchClickListener implements View.OnClickListener {
	public final int kind;
	public final AlertDialog dialog;

	public MusicSearchClickListener(AlertDialog dialog, int kind) {
		this.kind = kind;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		switch (kind) {
			case 0:
				MusicSearchActivity.dismissDialog(dialog, v);
				return;
			default:
				dialog.dismiss();
		}
	}
}
