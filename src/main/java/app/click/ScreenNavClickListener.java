package app.click;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.view.View;

import com.tortania.plokd.itsjustfun.activity.AtlasParseActivity$4;
import com.tortania.plokd.itsjustfun.activity.BrowserActivity;
import com.tortania.plokd.itsjustfun.activity.DownloadActivity;
import com.tortania.plokd.itsjustfun.activity.LevelActivity;
import com.tortania.plokd.itsjustfun.activity.MetalDetectingActivity;
import com.tortania.plokd.itsjustfun.activity.NewsActivity;
import com.tortania.plokd.itsjustfun.activity.PictureUrlActivity;
import com.tortania.plokd.itsjustfun.activity.SgameImageActivity$1;
import com.tortania.plokd.itsjustfun.activity.SniffingActivity;
import com.tortania.plokd.itsjustfun.activity.VipVideoParseActivity;
import com.tortania.plokd.itsjustfun.activity.WallpaperSearchActivity$4;
import com.tortania.plokd.itsjustfun.fragment.HomeThreeFragment;

import java.util.Objects;

import resources.StringDecoder;

public final class ScreenNavClickListener implements View.OnClickListener {
    public final Object owner;public final int kind;public ScreenNavClickListener(Object owner, int kind) {this.kind=kind;this.owner = owner;}@Override
    public final void onClick(View view) {switch(this.kind) {case 0:AtlasParseActivity$4 atlasParseActivity$4 = (AtlasParseActivity$4)owner;
                Objects.requireNonNull(atlasParseActivity$4);
                view.setTransitionName(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                ActivityOptions makeSceneTransitionAnimation = ActivityOptions.makeSceneTransitionAnimation((Activity) atlasParseActivity$4.activity.context, view,
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                atlasParseActivity$4.activity.startActivity(new Intent(atlasParseActivity$4.activity.context, DownloadActivity.class), makeSceneTransitionAnimation.toBundle());return;case 1:BrowserActivity.onViewClick((BrowserActivity)owner,view);return;case 2:LevelActivity.onBackClick((LevelActivity)owner,view);return;case 3:MetalDetectingActivity.onViewClick((MetalDetectingActivity)owner,view);return;case 4:NewsActivity.navigateBack((NewsActivity)owner,view);return;case 5:PictureUrlActivity.onViewClick((PictureUrlActivity)owner,view);return;case 6:SgameImageActivity$1 sgameImageActivity$1 = (SgameImageActivity$1)owner;
                Objects.requireNonNull(sgameImageActivity$1);
                view.setTransitionName(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                ActivityOptions makeSceneTransitionAnimation2 = ActivityOptions.makeSceneTransitionAnimation((Activity) sgameImageActivity$1.activity.context, view,
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                sgameImageActivity$1.activity.startActivity(new Intent(sgameImageActivity$1.activity.context, DownloadActivity.class), makeSceneTransitionAnimation2.toBundle());return;case 7:SniffingActivity.openDownloadPageFromMenu((SniffingActivity)owner,view);return;case 8:VipVideoParseActivity.onBackClick((VipVideoParseActivity)owner,view);return;case 9:WallpaperSearchActivity$4 wallpaperSearchActivity$4 = (WallpaperSearchActivity$4)owner;
                Objects.requireNonNull(wallpaperSearchActivity$4);
                view.setTransitionName(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                ActivityOptions makeSceneTransitionAnimation3 = ActivityOptions.makeSceneTransitionAnimation((Activity) wallpaperSearchActivity$4.activity.context, view,
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                wallpaperSearchActivity$4.activity.startActivity(new Intent(wallpaperSearchActivity$4.activity.context, DownloadActivity.class), makeSceneTransitionAnimation3.toBundle());return;default:HomeThreeFragment.onAvatarClick((HomeThreeFragment)owner,view);return;}}
}
