/*
 * Routes a click to one of ten actions by the kind passed in, casting the stored target to the
 * activity or fragment that kind requires. Nine of them pass the view to a static handler on that
 * class. Kind 7 instead opens the download screen with a shared-element transition, using the
 * activity of a sticker-search callback.
 */
package app.click;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.view.View;

import com.tortania.plokd.itsjustfun.activity.AppDetailsActivity;
import com.tortania.plokd.itsjustfun.activity.CompassActivity;
import com.tortania.plokd.itsjustfun.activity.DownloadActivity;
import com.tortania.plokd.itsjustfun.activity.LanzouActivity;
import com.tortania.plokd.itsjustfun.activity.MainActivity;
import com.tortania.plokd.itsjustfun.activity.MorseActivity;
import com.tortania.plokd.itsjustfun.activity.RubbishActivity;
import com.tortania.plokd.itsjustfun.activity.SgameQueryActivity;
import com.tortania.plokd.itsjustfun.activity.StickerSearchCallback;
import com.tortania.plokd.itsjustfun.activity.VipVideoParseActivity;
import com.tortania.plokd.itsjustfun.fragment.HomeThreeFragment;

import app.activity.holders.ResponseBodyConverter;
import resources.StringDecoder;

import java.util.Objects;

public final class NavigationClickListener implements View.OnClickListener {
	/**
	 * Values 0 to 8 pick a case; every other value, negatives included, takes the default
	 * game-search branch.
	 */
	public final int kind;
	public final Object target;

	@Override
	public final void onClick(final View view) {
		switch (kind) {
			case 0: {
				AppDetailsActivity.onActionClick((AppDetailsActivity) target, view);
			}
			break;

			case 1: {
				CompassActivity.onActionClick((CompassActivity) target, view);
			}
			break;

			case 2: {
				LanzouActivity.onActionClick((LanzouActivity) target, view);
			}
			break;

			case 3: {
				MainActivity.openConfiguredUri((MainActivity) target, view);
			}
			break;

			case 4: {
				MorseActivity.onBackClick((MorseActivity) target, view);
			}
			break;

			case 5: {
				RubbishActivity.navigateBack((RubbishActivity) target, view);
			}
			break;

			case 6: {
				SgameQueryActivity.onNavigationClick((SgameQueryActivity) target, view);
			}
			break;

			case 7: {
				// A null target passes the cast and is rejected by requireNonNull before the view
				// is touched, so its transition name stays unchanged.
				ResponseBodyConverter holder = (StickerSearchCallback) target;
				Objects.requireNonNull(holder);
				// open the download screen with a shared element transition
				view.setTransitionName(StringDecoder.decode(new byte[]{}, new byte[]{}));
				// The context is cast to Activity because makeSceneTransitionAnimation needs one;
				// the shared-element name comes from the same decode call used on the view above.
				ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation((Activity) holder.activity.context,
						view,
						StringDecoder.decode(new byte[]{}, new byte[]{}));
				// options.toBundle() carries the transition into startActivity; the new screen
				// must use the matching name for the element to animate.
				holder.activity.startActivity(new Intent(holder.activity.context, DownloadActivity.class), options.toBundle());
			}
			break;

			case 8: {
				VipVideoParseActivity.onParseClick((VipVideoParseActivity) target, view);
			}
			break;

			default: {
				HomeThreeFragment.onGameSearchClick((HomeThreeFragment) target, view);
			}
			break;
		}
	}
	
	/**
	 * kind is stored without any check against target, so a mismatch shows up as
	 * ClassCastException on the first click.
	 */
	public NavigationClickListener(final Object target, final int kind) {
		this.target = target;
		this.kind = kind;
	}

}
