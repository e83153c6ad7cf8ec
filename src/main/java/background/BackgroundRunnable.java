package background;

import com.tortania.plokd.itsjustfun.activity.PictureWaterActivity;

// Runnable that saves the watermarked picture off the main thread (kind 3).
public final class BackgroundRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public BackgroundRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // The kind is never read: every instance saves, and the target must be the watermark
        // screen.
        PictureWaterActivity.saveWatermarkedImage((PictureWaterActivity) this.target);
    }
}
