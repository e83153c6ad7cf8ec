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
	public final int kind;
	public final Object target;

	@Override
	public final void onClick(final View p) {
		switch (kind) {
			// case 0
			case 0: {
				AtlasParseActivity.onBackClick((AtlasParseActivity) target, p);
			}
			break;

			// case 1
			case 1: {
				ResponseBodyConverter holder = (AtlasParseCallback) target;
				Objects.requireNonNull(holder);
				// open the download screen with a shared element transition
				p.setTransitionName(StringDecoder.decode(new byte[]{}, new byte[]{}));
				ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation((Activity) holder.activity.context,
						p,
						StringDecoder.decode(new byte[]{}, new byte[]{}));
				holder.activity.startActivity(new Intent(holder.activity.context, DownloadActivity.class), options.toBundle());
			}
			break;

			// case 2
			case 2: {
				IconSearchActivity.callSearchClick((IconSearchActivity) target, p);
			}
			break;

			// case 3
			case 3: {
				MainActivity.selectSecondPageFromDrawer((MainActivity) target, p);
			}
			break;

			// case 4
			case 4: {
				PictureClarityActivity.onActionClick((PictureClarityActivity) target, p);
			}
			break;

			// default
			default: {
				TranslationActivity.speakText((TranslationActivity) target, p);
			}
			break;
		}
	}
	
	public ActivityNavClickListener(final Object target, final int kind) {
		this.target = target;
		this.kind = kind;
	}

}
