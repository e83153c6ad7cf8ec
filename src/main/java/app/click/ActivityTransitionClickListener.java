/*
 * Routes a view click to one of several screen handlers, chosen by the integer kind given at
 * construction, so one listener class serves many screens. onClick casts the stored target to the
 * type that kind expects and passes it, with the clicked view, to a static handler. Kind 6 is
 * handled inline and starts the download screen. Any kind outside 0 to 6 falls through to the home
 * fragment's drawer handler.
 */
package app.click;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.tortania.plokd.itsjustfun.activity.AtlasParseActivity;
import com.tortania.plokd.itsjustfun.activity.AvatarOneActivity;
import com.tortania.plokd.itsjustfun.activity.DownloadActivity;
import com.tortania.plokd.itsjustfun.activity.ExtractAudioActivity;
import com.tortania.plokd.itsjustfun.activity.LanzouActivity;
import com.tortania.plokd.itsjustfun.activity.MainActivity;
import com.tortania.plokd.itsjustfun.activity.TranslationActivity;
import com.tortania.plokd.itsjustfun.activity.WallpaperFirstPageCallback;
import com.tortania.plokd.itsjustfun.fragment.HomeThreeFragment;

import resources.StringDecoder;

public final class ActivityTransitionClickListener implements View.OnClickListener {
	/**
	 * Picks the branch in onClick and is fixed at construction.
	 */
	public final int kind;
	/**
	 * Its runtime type must match what the chosen kind casts it to, or onClick throws
	 * ClassCastException at click time.
	 */
	public final Object target;

	public ActivityTransitionClickListener(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void onClick(View v) {
		switch (kind) {
			case 0:
				AtlasParseActivity.onSearchClick((AtlasParseActivity) target, v);
				return;
			case 1:
				AvatarOneActivity.navigateBack((AvatarOneActivity) target, v);
				return;
			case 2:
				ExtractAudioActivity.onExtractClick((ExtractAudioActivity) target, v);
				return;
			case 3:
				// Unlike the other kinds, this target is a dialog rather than an activity or
				// fragment.
				LanzouActivity.handleLanzouClick((AlertDialog) target, v);
				return;
			case 4:
				MainActivity.selectFirstPageFromDrawer((MainActivity) target, v);
				return;
			case 5:
				TranslationActivity.copyResult((TranslationActivity) target, v);
				return;
			case 6: {
				// Opens the download screen with a shared element transition from the clicked view
				WallpaperFirstPageCallback owner = (WallpaperFirstPageCallback) target;
				// The view's transition name is set before the options are built, and the shared
				// element name passed below names the matching view in the launched screen.
				v.setTransitionName(StringDecoder.decode(new byte[]{}, new byte[]{}));
				// Scene transitions need an Activity, so the owner's context is cast here; a
				// context that is not an Activity throws ClassCastException.
				ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation((Activity) owner.activity.context,
						v,
						StringDecoder.decode(new byte[]{}, new byte[]{}));
				owner.activity.startActivity(new Intent(owner.activity.context, DownloadActivity.class), options.toBundle());
				return;
			}
			default:
				HomeThreeFragment.onDrawerClick((HomeThreeFragment) target, v);
		}
	}
}
