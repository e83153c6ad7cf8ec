package runnables;

import com.tortania.plokd.itsjustfun.activity.IconSearchActivity;

/** Merged runnable: each kind is one former lambda of a screen, calling its static bridge on the UI thread. */
public final class SavedResultRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    public final String text;

    public SavedResultRunnable(Object owner, String text, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.text = text;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2:
                IconSearchActivity.callShowSavedResult((IconSearchActivity) owner, text);
                return;
        }
    }
}
