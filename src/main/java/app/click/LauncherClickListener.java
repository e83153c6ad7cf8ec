/*
 * Starts one of two file pickers on click, passing the stored ActivityResultLauncher and the view
 * to a static method chosen by selector: 0 goes to the audio extraction activity, and any other
 * value goes to the picture hiding activity's second picker.
 */
package app.click;

import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import com.tortania.plokd.itsjustfun.activity.ExtractAudioActivity;
import com.tortania.plokd.itsjustfun.activity.PictureHideActivity;

public final class LauncherClickListener implements View.OnClickListener {

    public final ActivityResultLauncher launcher;
    public final int selector;

    public LauncherClickListener(ActivityResultLauncher launcher, int selector) {
        this.selector = selector;
        this.launcher = launcher;
    }

    @Override
    public final void onClick( View v) {
        switch (selector) {
            case 0: {
                ExtractAudioActivity.launchFilePicker(launcher, v);
                break;
            }
            default: {
                PictureHideActivity.launchSecondPicker(launcher, v);
            }
        }
    }
}
