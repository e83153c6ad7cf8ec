package runner;

import com.tortania.plokd.itsjustfun.activity.ShortVideoQueryCallback;
import com.tortania.plokd.itsjustfun.activity.ShortVideoPlayCallback;

import http.HttpRequest;

/** Runnable whose kind picks what it runs: kind 4 probes one link found by ShortVideoActivity (its Content-Type decides whether it plays). */
public final class PlayLinkRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    public final String link;

    public PlayLinkRunnable(Object owner, String link, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.link = link;
    }

    @Override
    public final void run() {
        // Kinds other than 4 do nothing. For kind 4, owner must be a ShortVideoQueryCallback, or
        // the cast throws.
        switch (kind) {
            case 4:
                HttpRequest request = new HttpRequest();
                request.url = link;
                // The request is queued, so run() returns before the probe answers.
                request.build().enqueue(new ShortVideoPlayCallback((ShortVideoQueryCallback) owner, link));
                return;
        }
    }
}
