/*
 * Dispatches a view click by the kind given at construction. Most kinds cast owner to a screen
 * type and call that type's static handler with the view. Kinds 0, 6 and 9 each start the download
 * screen with a shared-element transition from the clicked view. These three branches run the same
 * steps on different callback types, and each reaches its host through the callback's activity
 * field. Values outside 0 to 9 go to the default branch for the third home fragment.
 */
package app.click;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.view.View;

import com.tortania.plokd.itsjustfun.activity.AtlasSecondParseCallback;
import com.tortania.plokd.itsjustfun.activity.BrowserActivity;
import com.tortania.plokd.itsjustfun.activity.DownloadActivity;
import com.tortania.plokd.itsjustfun.activity.LevelActivity;
import com.tortania.plokd.itsjustfun.activity.MetalDetectingActivity;
import com.tortania.plokd.itsjustfun.activity.NewsActivity;
import com.tortania.plokd.itsjustfun.activity.PictureUrlActivity;
import com.tortania.plokd.itsjustfun.activity.SgameSkinCallback;
import com.tortania.plokd.itsjustfun.activity.SniffingActivity;
import com.tortania.plokd.itsjustfun.activity.VipVideoParseActivity;
import com.tortania.plokd.itsjustfun.activity.WallpaperHorizontalSearchCallback;
import com.tortania.plokd.itsjustfun.fragment.HomeThreeFragment;

import java.util.Objects;

import resources.StringDecoder;

public final class ScreenNavClickListener implements View.OnClickListener {
    /**
     * Must be of the type that kind selects, otherwise the cast in onClick throws
     * ClassCastException.
     */
    public final Object owner;
    /**
     * Selects the branch: 0 to 9 are listed cases and anything else reaches the default handler.
     */
    public final int kind;

    public ScreenNavClickListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            // The braces give each transition branch its own scope, so cases 6 and 9 can reuse the
            // local names callback and options.
            case 0: {
                AtlasSecondParseCallback callback = (AtlasSecondParseCallback) owner;
                Objects.requireNonNull(callback);
                // The view must have a transition name before it is passed as the shared element
                // to makeSceneTransitionAnimation.
                view.setTransitionName(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                // The callback's context is cast to Activity, so this branch needs an Activity
                // context rather than an application context.
                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation((Activity) callback.activity.context, view,
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                // The download screen is started with only the transition bundle and no extras.
                callback.activity.startActivity(new Intent(callback.activity.context, DownloadActivity.class), options.toBundle());
                return;
            }
            case 1:
                BrowserActivity.onViewClick((BrowserActivity) owner, view);
                return;
            case 2:
                LevelActivity.onBackClick((LevelActivity) owner, view);
                return;
            case 3:
                MetalDetectingActivity.onViewClick((MetalDetectingActivity) owner, view);
                return;
            case 4:
                NewsActivity.navigateBack((NewsActivity) owner, view);
                return;
            case 5:
                PictureUrlActivity.onViewClick((PictureUrlActivity) owner, view);
                return;
            // Same steps as case 0 on a different callback type; a change to the transition has to
            // be made in cases 0, 6 and 9 alike.
            case 6: {
                SgameSkinCallback callback = (SgameSkinCallback) owner;
                Objects.requireNonNull(callback);
                view.setTransitionName(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation((Activity) callback.activity.context, view,
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                callback.activity.startActivity(new Intent(callback.activity.context, DownloadActivity.class), options.toBundle());
                return;
            }
            case 7:
                SniffingActivity.openDownloadPageFromMenu((SniffingActivity) owner, view);
                return;
            case 8:
                VipVideoParseActivity.onBackClick((VipVideoParseActivity) owner, view);
                return;
            // Third copy of the transition steps, here reached through a
            // WallpaperHorizontalSearchCallback owner.
            case 9: {
                WallpaperHorizontalSearchCallback callback = (WallpaperHorizontalSearchCallback) owner;
                Objects.requireNonNull(callback);
                view.setTransitionName(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation((Activity) callback.activity.context, view,
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                callback.activity.startActivity(new Intent(callback.activity.context, DownloadActivity.class), options.toBundle());
                return;
            }
            default:
                // A mismatched kind lands here and fails at the cast to HomeThreeFragment.
                HomeThreeFragment.onAvatarClick((HomeThreeFragment) owner, view);
                return;
        }
    }
}
