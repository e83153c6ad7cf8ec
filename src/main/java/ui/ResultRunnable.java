package ui;

import com.tortania.plokd.itsjustfun.activity.GameSearchActivity;

// Merged Runnable (R8 lambda class): each kind is one former lambda of a screen; kind 2 shows the game search
// results on the main thread.
public final class ResultRunnable implements Runnable {
    public final int kind;
    public final Object owner;

    public ResultRunnable(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2:
                GameSearchActivity.showResultList((GameSearchActivity) owner);
                return;
        }
    }
}
