package app.click;

import androidx.core.widget.ContentLoadingProgressBar;

import com.tortania.plokd.itsjustfun.R;
import com.tortania.plokd.itsjustfun.activity.PictureHideClickListener;

public final class ProgressRunnable implements Runnable {
    public final float progress;
    public final PictureHideClickListener activity;

    public ProgressRunnable(PictureHideClickListener activity, float progress) {
        this.activity = activity;
        this.progress = progress;
    }

    @Override
    public final void run() {
        ContentLoadingProgressBar barProgress = activity.pictureHideActivity.findViewById(R.id.progress_bar);
        barProgress.setProgress((int) (progress * 100));
    }
}
