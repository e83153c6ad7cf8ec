package androidx.activity;

import com.tortania.plokd.itsjustfun.activity.HuluxiaDetailsActivity;

// Merged Runnable (R8 lambda class): each kind is one former lambda of a screen; kind 2 builds the image grid of
// the post details once the image list is filled.
public final class ufeb5ufeb1ufeedu639_2 implements Runnable {
    public final int kind;
    public final Object owner;

    public ufeb5ufeb1ufeedu639_2(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2:
                HuluxiaDetailsActivity.callSetupImageGrid((HuluxiaDetailsActivity) owner);
                return;
        }
    }
}
