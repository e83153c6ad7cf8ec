/*
 * Forwards a click to one of three picker helpers, each given the stored result launcher and the
 * clicked view. Kinds 0 and 1 pick fixed helpers, and every other value, including negatives,
 * falls to the search picture helper.
 */
package app.click;

import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import com.tortania.plokd.itsjustfun.activity.PictureHideActivity;
import com.tortania.plokd.itsjustfun.activity.PictureWaterActivity;
import com.tortania.plokd.itsjustfun.activity.SearchPictureActivity;

public final class ImagePickerClickListener implements View.OnClickListener {

    public final int kind;

    /**
     * The launcher is held as a raw type, so nothing here checks its input type against what the
     * chosen helper launches.
     */
    public final ActivityResultLauncher launcher;

    public ImagePickerClickListener(ActivityResultLauncher launcher, int kind) {
        this.kind = kind;
        this.launcher = launcher;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {

            case 0:
                PictureHideActivity.launchFirstPicker(launcher, v);
                break;
            case 1:
                PictureWaterActivity.openImagePicker(launcher, v);
                break;
            default:
                SearchPictureActivity.launchFilePicker(launcher, v);
                break;
        }
    }
}
