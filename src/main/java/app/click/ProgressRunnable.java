/*
 * Sets the progress bar of PictureHideClickListener's activity from a stored fraction. The
 * fraction is scaled by 100 and truncated, so 0.375 becomes 37. The bar is looked up again on
 * every run, and the view must be touched on the UI thread.
 */
package app.click;

import androidx.core.widget.ContentLoadingProgressBar;

import com.tortania.plokd.itsjustfun.R;
import com.tortania.plokd.itsjustfun.activity.PictureHideClickListener;

public final class ProgressRunnable implements Runnable {
    public final float progress;
    public final PictureHideClickListener listener;

    public ProgressRunnable(PictureHideClickListener listener, float progress) {
        this.listener = listener;
        this.progress = progress;
    }

    @Override
    public final void run() {
        // Returns null if the activity's layout has no progress_bar, and setProgress then throws.
        ContentLoadingProgressBar barProgress = listener.pictureHideActivity.findViewById(R.id.progress_bar);
        barProgress.setProgress((int) (progress * 100));
    }
}
