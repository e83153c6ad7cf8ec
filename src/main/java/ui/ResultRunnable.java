package ui;

import com.tortania.plokd.itsjustfun.activity.GameSearchActivity;

// Runnable whose kind picks what it runs; kind 2 shows the game search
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
        // Kinds other than 2 do nothing. For kind 2, owner must be the GameSearchActivity whose
        // results are shown.
        switch (kind) {
            case 2:
                GameSearchActivity.showResultList((GameSearchActivity) owner);
                return;
        }
    }
}
