/*
 * Routes a view click to one of six screen actions chosen by the integer kind given at
 * construction, casting the stored target to the type that kind expects. Kinds 0, 2, 3 and 4 pass
 * the view to a static handler on the target activity. Kind 1 opens the download screen itself
 * with a shared-element transition. Any other value runs the text-speaking handler.
 */
package app.click;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.view.View;

import com.tortania.plokd.itsjustfun.activity.AtlasParseActivity;
import com.tortania.plokd.itsjustfun.activity.AtlasParseCallback;
import com.tortania.plokd.itsjustfun.activity.DownloadActivity;
import com.tortania.plokd.itsjustfun.activity.IconSearchActivity;
import com.tortania.plokd.itsjustfun.activity.MainActivity;
import com.tortania.plokd.itsjustfun.activity.PictureClarityActivity;
import com.tortania.plokd.itsjustfun.activity.TranslationActivity;

import app.activity.holders.ResponseBodyConverter;
import resources.StringDecoder;

import java.util.Objects;

public final class ActivityNavClickListener implements View.OnClickListener {
	/**
	 * Fixed at construction, so one instance always performs the same action; nothing checks that
	 * it matches the target's type.
	 */
	public final int kind;
	/**
	 * Its runtime type must match kind, or the cast in onClick throws ClassCastException on the
	 * first click.
	 */
	public final Object target;

	@Override
	public final void onClick(final View view) {
		switch (kind) {
			case 0: {
				AtlasParseActivity.onBackClick((AtlasParseActivity) target, view);
			}
			break;

			case 1: {
				// The callback is used as a ResponseBodyConverter for its activity field; a null
				// target passes the cast and is stopped by requireNonNull before the view is
				// changed.
				ResponseBodyConverter holder = (AtlasParseCallback) target;
				Objects.requireNonNull(holder);
				// open the download screen with a shared element transition
				view.setTransitionName(StringDecoder.decode(new byte[]{}, new byte[]{}));
				// The context must be an Activity for makeSceneTransitionAnimation; the
				// shared-element name here comes from the same decode call as the name set on the
				// view above.
				ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation((Activity) holder.activity.context,
						view,
						StringDecoder.decode(new byte[]{}, new byte[]{}));
				holder.activity.startActivity(new Intent(holder.activity.context, DownloadActivity.class), options.toBundle());
			}
			break;

			case 2: {
				IconSearchActivity.callSearchClick((IconSearchActivity) target, view);
			}
			break;

			case 3: {
				MainActivity.selectSecondPageFromDrawer((MainActivity) target, view);
			}
			break;

			case 4: {
				PictureClarityActivity.onActionClick((PictureClarityActivity) target, view);
			}
			break;

			// Every kind outside 0 to 4, negatives included, ends here, so the target must then be
			// a TranslationActivity.
			default: {
				TranslationActivity.speakText((TranslationActivity) target, view);
			}
			break;
		}
	}
	
	public ActivityNavClickListener(final Object target, final int kind) {
		this.target = target;
		this.kind = kind;
	}

}
