/*
 * Routes one view click to one of several screen handlers, picked by the integer kind given at
 * construction, so one listener class can serve many screens. For most kinds the owner is cast to
 * the type that the kind selects, and the click goes to a static method of that type along with
 * the clicked view. Kind 7 instead starts the download screen itself with a shared-element
 * transition. Any value not listed, negatives included, falls through to the home fragment
 * handler.
 */
package app.click;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.view.View;

import com.tortania.plokd.itsjustfun.activity.DecibelActivity;
import com.tortania.plokd.itsjustfun.activity.DownloadActivity;
import com.tortania.plokd.itsjustfun.activity.ExtractAudioActivity;
import com.tortania.plokd.itsjustfun.activity.HistoryActivity;
import com.tortania.plokd.itsjustfun.activity.SearchPictureActivity;
import com.tortania.plokd.itsjustfun.activity.ShortVideoActivity;
import com.tortania.plokd.itsjustfun.activity.SniffingActivity;
import com.tortania.plokd.itsjustfun.activity.WallpaperOneActivity;
import com.tortania.plokd.itsjustfun.activity.WallpaperVerticalSearchCallback;
import com.tortania.plokd.itsjustfun.fragment.HomeOneFragment;

import java.util.Objects;

import resources.StringDecoder;

public final class ActivityOpenClickListener implements View.OnClickListener {
    /**
     * Receiver of the click; its runtime type must match the type that kind selects, or the cast
     * in onClick throws ClassCastException.
     */
    public final Object owner;
    /**
     * Selects the handler: 0 to 7 pick a named target, and every other value goes to the default
     * branch.
     */
    public final int kind;

    public ActivityOpenClickListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                DecibelActivity.onNavigationClick((DecibelActivity) owner, view);
                return;
            case 1:
                ExtractAudioActivity.navigateBack((ExtractAudioActivity) owner, view);
                return;
            case 2:
                HistoryActivity.dispatchDatePicker((HistoryActivity) owner, view);
                return;
            case 3:
                SearchPictureActivity.closeActivity((SearchPictureActivity) owner, view);
                return;
            case 4:
                ShortVideoActivity.handleNavigationClick((ShortVideoActivity) owner, view);
                return;
            case 5:
                SniffingActivity.openDownloadPageFromSheet((SniffingActivity) owner, view);
                return;
            case 6:
                WallpaperOneActivity.onViewClick((WallpaperOneActivity) owner, view);
                return;
            case 7:
                // Kind 7 handles the click here instead of delegating; requireNonNull turns a null
                // owner into a NullPointerException before any view is touched.
                WallpaperVerticalSearchCallback callback = (WallpaperVerticalSearchCallback) owner;
                Objects.requireNonNull(callback);
                // The view is given a transition name first because a shared element must carry a
                // non-null transition name when makeSceneTransitionAnimation uses it.
                view.setTransitionName(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                // The context is cast to Activity, so callback.activity.context must be an
                // Activity instance for this branch to work.
                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation((Activity) callback.activity.context, view,
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                // The new screen gets only the transition bundle and no extras.
                callback.activity.startActivity(new Intent(callback.activity.context, DownloadActivity.class), options.toBundle());
                return;
            default:
                // A wrong kind fails here only at the cast, since no value is rejected before this
                // branch.
                HomeOneFragment.onNavigationIconClick((HomeOneFragment) owner, view);
                return;
        }
    }
}
