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
import com.tortania.plokd.itsjustfun.activity.WallpaperTwoActivity$3;
import com.tortania.plokd.itsjustfun.fragment.HomeThreeFragment;

import java.util.Objects;

import resources.StringDecoder;

public final class ActionClickListener implements View.OnClickListener {
    // Selects which action onClick performs
    public final int type;
    public final Object target;

    public ActionClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                AppDetailsActivity.onDetailsClick((AppDetailsActivity) this.target, view);
                return;
            case 1:
                DebugActivity.onDebugClick((DebugActivity) this.target, view);
                return;
            case 2:
                MorseActivity.onDecodeClick((MorseActivity) this.target, view);
                return;
            case 3:
                PictureColorMakeActivity.onMakeClick((PictureColorMakeActivity) this.target, view);
                return;
            case 4:
                PictureUrlActivity.onUrlClick((PictureUrlActivity) this.target, view);
                return;
            case 5:
                ((AlertDialog) this.target).dismiss();
                return;
            case 6:
                WallpaperTwoActivity$3 wallpaperCallback = (WallpaperTwoActivity$3) this.target;
                Objects.requireNonNull(wallpaperCallback);
                view.setTransitionName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation((Activity) wallpaperCallback.this$0.context, view, StringDecoder.decode(new byte[]{}, new byte[]{}));
                wallpaperCallback.this$0.startActivity(new Intent(wallpaperCallback.this$0.context, DownloadActivity.class), options.toBundle());
                return;
            default:
                HomeThreeFragment.onIconSearchClick((HomeThreeFragment) this.target, view);
                return;
        }
    }
}
