package search;

import com.tortania.plokd.itsjustfun.activity.GameSearchActivity;

// Runnable whose kind picks what it runs; kind 1 cuts the game search
// results out of the loaded page, off the main thread.
public final class SearchTask implements Runnable {
    public final int kind;
    public final Object owner;
    public final String text;

    public SearchTask(Object owner, String text, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.text = text;
    }

    @Override
    public final void run() {
        // Kinds other than 1 do nothing. For kind 1, owner must be a GameSearchActivity, and text
        // is the page to cut the results from.
        switch (kind) {
            case 1:
                GameSearchActivity.parseSearchResults((GameSearchActivity) owner, text);
                return;
        }
    }
}
