package worker;

import com.tortania.plokd.itsjustfun.activity.ShortVideoLinkCallback;
import com.tortania.plokd.itsjustfun.activity.ShortVideoProbeCallback;

import http.HttpRequest;

/** Runnable whose kind picks what it runs: kind 2 probes one link found by ShortVideoActivity's second request (its Content-Type decides whether it plays). */
public final class PlayLinkWorker implements Runnable {
    public final int kind;
    public final Object owner;
    public final String link;

    public PlayLinkWorker(Object owner, String link, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.link = link;
    }

    @Override
    public final void run() {
        // Kinds other than 2 do nothing. For kind 2, owner must be a ShortVideoLinkCallback. The
        // probe is queued, so run() returns before it answers.
        switch (kind) {
            case 2:
                HttpRequest request = new HttpRequest();
                request.url = link;
                request.build().enqueue(new ShortVideoProbeCallback((ShortVideoLinkCallback) owner, link));
                return;
        }
    }
}
