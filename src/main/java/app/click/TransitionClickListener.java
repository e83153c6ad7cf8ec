/*
 * Dispatches a click, by an integer code fixed at construction, to one of nine actions. Six
 * branches hand the click to a handler on the target screen. Codes 1, 5 and 7 each set a
 * transition name on the clicked view and start DownloadActivity with a shared-element scene
 * transition from the callback's activity. ActivityClickHandler's Snackbar action uses code 7. The
 * target's type must match the code, or the cast throws ClassCastException.
 */
package app.click;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.view.View;

import com.tortania.plokd.itsjustfun.activity.AbbreviationActivity;
import com.tortania.plokd.itsjustfun.activity.AvatarAlbumCallback;
import com.tortania.plokd.itsjustfun.activity.DownloadActivity;
import com.tortania.plokd.itsjustfun.activity.GameSearchActivity;
import com.tortania.plokd.itsjustfun.activity.HuluxiaDetailsActivity;
import com.tortania.plokd.itsjustfun.activity.LedActivity;
import com.tortania.plokd.itsjustfun.activity.MusicDownloadUrlCallback;
import com.tortania.plokd.itsjustfun.activity.PictureColorActivity;
import com.tortania.plokd.itsjustfun.activity.ShortVideoPlayCallback;
import com.tortania.plokd.itsjustfun.fragment.HomeThreeFragment;

import java.util.Objects;

import resources.StringDecoder;

public final class TransitionClickListener implements View.OnClickListener {
    // Selects which action onClick performs
    public final int type;
    /**
     * Object whose type depends on type, for example a LedActivity for code 4 or a
     * ShortVideoPlayCallback for code 7.
     */
    public final Object target;

    public TransitionClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                AbbreviationActivity.performSearch((AbbreviationActivity) this.target, view);
                return;
            case 1: {
                AvatarAlbumCallback avatarCallback = (AvatarAlbumCallback) this.target;
                Objects.requireNonNull(avatarCallback);
                view.setTransitionName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // makeSceneTransitionAnimation needs an Activity, so if the callback's context is
                // not one, the click throws ClassCastException.
                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation((Activity) avatarCallback.activity.context, view, StringDecoder.decode(new byte[]{}, new byte[]{}));
                avatarCallback.activity.startActivity(new Intent(avatarCallback.activity.context, DownloadActivity.class), options.toBundle());
                return;
            }
            case 2:
                GameSearchActivity.onSearchClick((GameSearchActivity) this.target, view);
                return;
            case 3:
                HuluxiaDetailsActivity.callStartDownloadActivity((HuluxiaDetailsActivity) this.target, view);
                return;
            case 4:
                ((LedActivity) this.target).openShow(view);
                return;
            case 5: {
                MusicDownloadUrlCallback musicCallback = (MusicDownloadUrlCallback) this.target;
                Objects.requireNonNull(musicCallback);
                view.setTransitionName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation((Activity) musicCallback.activity.context, view, StringDecoder.decode(new byte[]{}, new byte[]{}));
                musicCallback.activity.startActivity(new Intent(musicCallback.activity.context, DownloadActivity.class), options.toBundle());
                return;
            }
            case 6:
                PictureColorActivity.onColorClick((PictureColorActivity) this.target, view);
                return;
            case 7: {
                ShortVideoPlayCallback shortVideoPlayCallback = (ShortVideoPlayCallback) this.target;
                Objects.requireNonNull(shortVideoPlayCallback);
                view.setTransitionName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Same as code 1 but reached through the callback's owner; this branch runs when
                // the Snackbar action from ActivityClickHandler's download is tapped.
                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation((Activity) shortVideoPlayCallback.owner.shortVideoActivity.context, view, StringDecoder.decode(new byte[]{}, new byte[]{}));
                shortVideoPlayCallback.owner.shortVideoActivity.startActivity(new Intent(shortVideoPlayCallback.owner.shortVideoActivity.context, DownloadActivity.class), options.toBundle());
                return;
            }
            // Codes outside 0 to 7 land here and need a HomeThreeFragment target.
            default:
                HomeThreeFragment.onWallpaperClick((HomeThreeFragment) this.target, view);
                return;
        }
    }
}
