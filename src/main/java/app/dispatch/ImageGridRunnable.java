package app.dispatch;

import com.tortania.plokd.itsjustfun.activity.HuluxiaDetailsActivity;

// Runnable of the post details screen: kind 2 builds the image grid of the post details once the image list is filled.
public final class ImageGridRunnable implements Runnable {
    public final int kind;
    public final Object owner;

    public ImageGridRunnable(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Only kind 2 acts, and then owner must be the details activity or the cast throws. Other
        // kinds do nothing.
        switch (kind) {
            case 2:
                HuluxiaDetailsActivity.callSetupImageGrid((HuluxiaDetailsActivity) owner);
                return;
        }
    }
}
