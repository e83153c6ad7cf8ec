/*
 * Receives the Uri chosen by an activity-result picker and hands it to the static handler of the
 * screen the kind selects, with the target cast to that screen's activity. Kinds 3 and 4 both go
 * to the hidden-picture maker, for its first and second picture respectively. Each picker there
 * therefore needs its own instance.
 */
package app.dispatch;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import com.tortania.plokd.itsjustfun.activity.PictureColorActivity;
import com.tortania.plokd.itsjustfun.activity.PictureHideActivity;
import com.tortania.plokd.itsjustfun.activity.PictureUrlActivity;
import com.tortania.plokd.itsjustfun.activity.PictureWaterActivity;
import com.tortania.plokd.itsjustfun.activity.SearchPictureActivity;

// The picture pickers' ActivityResultCallback; kind selects the screen whose handler gets the picked picture.
public final class PicturePickedCallback implements ActivityResultCallback<Uri> {
    public final int kind;
    public final Object target;

    public PicturePickedCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onActivityResult(Uri uri) {
        switch (this.kind) {
            case 2:
                PictureColorActivity.onPicturePicked((PictureColorActivity) this.target, uri);
                return;
            case 3:
                PictureHideActivity.onFirstPicked((PictureHideActivity) this.target, uri);
                return;
            case 4:
                PictureHideActivity.onSecondPicked((PictureHideActivity) this.target, uri);
                return;
            case 5:
                PictureUrlActivity.onPicturePicked((PictureUrlActivity) this.target, uri);
                return;
            case 6:
                PictureWaterActivity.onImagePicked((PictureWaterActivity) this.target, uri);
                return;
            // Every kind outside 2 to 6, including 0 and 1, reaches the picture search screen.
            default:
                SearchPictureActivity.onPicturePicked((SearchPictureActivity) this.target, uri);
                return;
        }
    }
}
