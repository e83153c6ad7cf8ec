package app.click;

import androidx.core.widget.ContentLoadingProgressBar;

import com.tortania.plokd.itsjustfun.R;
import com.tortania.plokd.itsjustfun.activity.PictureHideActivity$1;

public final class ProgressRunnable implements Runnable {
    public final float progress;
    public final PictureHideActivity$1 activity;

    public ProgressRunnable(PictureHideActivity$1 activity, float progress) {
        this.activity = activity;
        this.progress = progress;
    }

    @Override
    public final void run() {
        ContentLoadingProgressBar barProgress = activity.this$0.findViewById(R.id.progress_bar);
        barProgress.setProgress((int) (progress * 100));
    }
}
