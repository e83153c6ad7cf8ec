/*
 * Routes a click to one of several screen actions chosen by an integer code fixed at construction,
 * so one listener class serves many views. The constructor stores the target object and the code.
 * onClick switches on the code and casts the target to the type that branch expects. It then
 * either calls a static handler on that screen, dismisses a dialog, or starts DownloadActivity
 * with a shared-element transition. The target's runtime type must match the code, or the cast
 * throws ClassCastException when the view is clicked.
 */
package app.click;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.tortania.plokd.itsjustfun.activity.AppDetailsActivity;
import com.tortania.plokd.itsjustfun.activity.DebugActivity;
import com.tortania.plokd.itsjustfun.activity.DownloadActivity;
import com.tortania.plokd.itsjustfun.activity.MorseActivity;
import com.tortania.plokd.itsjustfun.activity.PictureColorMakeActivity;
import com.tortania.plokd.itsjustfun.activity.PictureUrlActivity;
import com.tortania.plokd.itsjustfun.activity.WallpaperLoadMoreCallback;
import com.tortania.plokd.itsjustfun.fragment.HomeThreeFragment;

import java.util.Objects;

import resources.StringDecoder;

public final class ActionClickListener implements View.OnClickListener {
    // Selects which action onClick performs
    public final int type;
    /**
     * Holds whatever object the chosen branch casts to; its type depends on type, for example an
     * AlertDialog for code 5.
     */
    public final Object target;

    public ActionClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                AppDetailsActivity.onDownloadClick((AppDetailsActivity) this.target, view);
                return;
            case 1:
                DebugActivity.onDebugClick((DebugActivity) this.target, view);
                return;
            case 2:
                MorseActivity.onTextToMorseClick((MorseActivity) this.target, view);
                return;
            case 3:
                PictureColorMakeActivity.onMakeClick((PictureColorMakeActivity) this.target, view);
                return;
            case 4:
                PictureUrlActivity.onUploadClick((PictureUrlActivity) this.target, view);
                return;
            case 5:
                ((AlertDialog) this.target).dismiss();
                return;
            case 6:
                WallpaperLoadMoreCallback wallpaperCallback = (WallpaperLoadMoreCallback) this.target;
                // A null target passes the cast, so this throws NullPointerException before the
                // callback's activity is read.
                Objects.requireNonNull(wallpaperCallback);
                view.setTransitionName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The context is cast to Activity because scene transitions are built from an
                // Activity. The decoded name passed here is the shared-element name that the
                // started screen matches against.
                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation((Activity) wallpaperCallback.wallpaperTwoActivity.context, view, StringDecoder.decode(new byte[]{}, new byte[]{}));
                wallpaperCallback.wallpaperTwoActivity.startActivity(new Intent(wallpaperCallback.wallpaperTwoActivity.context, DownloadActivity.class), options.toBundle());
                return;
            // Any code other than 0 to 6, for example 7 or -1, lands here, so the target must then
            // be a HomeThreeFragment.
            default:
                HomeThreeFragment.onIconSearchClick((HomeThreeFragment) this.target, view);
                return;
        }
    }
}
