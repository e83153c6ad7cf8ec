/*
 * Routes a view click to one of fourteen handlers, chosen by the integer kind fixed at
 * construction, so one listener class can serve many screens. The constructor pairs a target
 * object with a kind. onClick casts the target to the type that kind expects and passes the
 * clicked view along. Keeping target and kind matched is the caller's job: a mismatch fails with a
 * ClassCastException only when the click arrives, not when the listener is built.
 */
package app.click;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.tortania.plokd.itsjustfun.activity.AvatarTwoActivity;
import com.tortania.plokd.itsjustfun.activity.DrawActivity;
import com.tortania.plokd.itsjustfun.activity.FontSizeActivity;
import com.tortania.plokd.itsjustfun.activity.HuluxiaActivity;
import com.tortania.plokd.itsjustfun.activity.LanzouUrlActivity;
import com.tortania.plokd.itsjustfun.activity.MainActivity;
import com.tortania.plokd.itsjustfun.activity.PictureClarityActivity;
import com.tortania.plokd.itsjustfun.activity.PictureWaterActivity;
import com.tortania.plokd.itsjustfun.activity.SniffingActivity;
import com.tortania.plokd.itsjustfun.activity.StickerSearchActivity;
import com.tortania.plokd.itsjustfun.activity.TranslationActivity;
import com.tortania.plokd.itsjustfun.activity.WallpaperSearchActivity;
import com.tortania.plokd.itsjustfun.activity.WebCodeActivity;
import com.tortania.plokd.itsjustfun.fragment.HomeThreeFragment;

public final class ActivityClickDispatcher implements View.OnClickListener {
    /**
     * Selects the branch. Values 0 to 12 have their own cases, and every other value, negatives
     * included, falls to the fragment handler in the default branch.
     */
    public final int kind;
    /**
     * The object the branch hands the click to. Its runtime type must match kind; in case 8 it
     * must be an AlertDialog rather than an activity.
     */
    public final Object target;

    public ActivityClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                AvatarTwoActivity.navigateBack((AvatarTwoActivity) this.target, view);
                return;
            case 1:
                DrawActivity.goBack((DrawActivity) this.target, view);
                return;
            case 2:
                ((FontSizeActivity) this.target).onRequestPermissionClicked(view);
                return;
            case 3:
                HuluxiaActivity.search((HuluxiaActivity) this.target, view);
                return;
            case 4:
                LanzouUrlActivity.parseClick((LanzouUrlActivity) this.target, view);
                return;
            case 5:
                MainActivity.showThemeDialog((MainActivity) this.target, view);
                return;
            case 6:
                PictureClarityActivity.onClarityClick((PictureClarityActivity) this.target, view);
                return;
            case 7:
                PictureWaterActivity.onSelectColorClick((PictureWaterActivity) this.target, view);
                return;
            case 8:
                // Here the dialog itself is the target, so the helper receives the dialog to act
                // on rather than an owning activity.
                SniffingActivity.dismissDialogOnClick((AlertDialog) this.target, view);
                return;
            case 9:
                StickerSearchActivity.onBackClick((StickerSearchActivity) this.target, view);
                return;
            case 10:
                TranslationActivity.showSourceLanguageMenu((TranslationActivity) this.target, view);
                return;
            case 11:
                WallpaperSearchActivity.bridgeSearch((WallpaperSearchActivity) this.target, view);
                return;
            case 12:
                WebCodeActivity.onWebCodeClick((WebCodeActivity) this.target, view);
                return;
            default:
                // Reached for any kind outside 0 to 12. For example, kind 13 and kind -1 both cast
                // the target to the fragment type.
                HomeThreeFragment.onEditDialogClick((HomeThreeFragment) this.target, view);
                return;
        }
    }
}
