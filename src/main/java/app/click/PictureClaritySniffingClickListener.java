/*
 * Click listener with two shared instances. clarity (kind 0) calls the picture clarity screen's
 * handler, and sniffing (kind 1) calls the sniffing screen's empty-click handler; both pass only
 * the view.
 */
package app.click;

import android.view.View;

import com.tortania.plokd.itsjustfun.activity.PictureClarityActivity;
import com.tortania.plokd.itsjustfun.activity.SniffingActivity;

public final class PictureClaritySniffingClickListener implements View.OnClickListener {
	public static final PictureClaritySniffingClickListener clarity = new PictureClaritySniffingClickListener(0);
	public static final PictureClaritySniffingClickListener sniffing = new PictureClaritySniffingClickListener(1);
	public final int kind;

	public PictureClaritySniffingClickListener(int kind) {
		this.kind = kind;
	}

	@Override
	public final void onClick(View v) {
		switch (kind) {
			case 0:
				PictureClarityActivity.onClarityClick(v);
				return;
			// Any kind other than 0, not only 1, reaches the sniffing handler.
			default:
				SniffingActivity.onEmptyClick(v);
		}
	}
}
