/*
 * Click listener that carries two payloads, a target and an extra, and passes both with the
 * clicked view to the handler chosen by kind. The handlers are app details with a dialog, sniffing
 * with a map, translation with translation data, or, for any other kind, the home fragment with a
 * chip.
 */
package app.click;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.chip.Chip;
import com.tortania.plokd.itsjustfun.activity.AppDetailsActivity;
import com.tortania.plokd.itsjustfun.activity.SniffingActivity;
import com.tortania.plokd.itsjustfun.activity.TranslationActivity;
import com.tortania.plokd.itsjustfun.fragment.HomeTwoFragment;

import java.util.HashMap;

import translate.TranslationData;

public final class TripleArgClickListener implements View.OnClickListener {
	public final int kind;
	/**
	 * Both are cast in onClick to the types their kind expects, and a mismatch throws
	 * ClassCastException at click time.
	 */
	public final Object target, extra;

	public TripleArgClickListener(Object target, Object extra, int kind) {
		this.kind = kind;
		this.target = target;
		this.extra = extra;
	}

	@Override
	public final void onClick(View v) {
		switch (kind) {
			case 0:
				AppDetailsActivity.openDownloadLink((AppDetailsActivity) target, (AlertDialog) extra, v);
				return;
			case 1:
				SniffingActivity.copyVideoLink((SniffingActivity) target, (HashMap) extra, v);
				return;
			case 2:
				TranslationActivity.startTranslation((TranslationActivity) target, (TranslationData) extra, v);
				return;
			default:
				HomeTwoFragment.onChipClick((HomeTwoFragment) target, (Chip) extra, v);
		}
	}
}
