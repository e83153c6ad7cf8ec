package app.dispatch;

import com.tortania.plokd.itsjustfun.activity.IconSearchActivity;
import com.tortania.plokd.itsjustfun.activity.PictureHideClickListener;
import com.tortania.plokd.itsjustfun.activity.PictureWaterActivity;

import resources.StringDecoder;

import toast.MessageDialogs;

// Runnable, switched on kind, run on the main thread once a saved picture is scanned: the "saved to" message
// of the hidden-picture maker (kind 1), of the icon search's SVG export (kind 2) and of the picture watermark screen (kind 3).
public final class MediaRefreshRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final String path;

    public MediaRefreshRunnable(Object target, String path, int kind) {
        this.kind = kind;
        this.target = target;
        this.path = path;
    }

    @Override
    public final void run() {
        // The kind fixes the target's type: 1 is the hidden-picture click listener, 2 the icon
        // search screen, and any other kind the watermark screen.
        switch (this.kind) {
            case 1: {
                PictureHideClickListener worker = (PictureHideClickListener) this.target;
                // Uses the context of the screen that the listener holds. The message is the
                // decoded prefix followed by the saved path.
                MessageDialogs.makeText(worker.pictureHideActivity.context,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + this.path).show();
                return;
            }
            case 2:
                IconSearchActivity.callShowSavedResult((IconSearchActivity) this.target, this.path);
                return;
            default:
                PictureWaterActivity.showSavedToast((PictureWaterActivity) this.target, this.path);
                return;
        }
    }
}
