package sniff;

import com.tortania.plokd.itsjustfun.activity.SniffingActivity;
import com.tortania.plokd.itsjustfun.activity.SniffingResponseConverter;

import http.HttpRequest;

// Runnable whose kind picks what it runs; kind 2 asks for a resource the
// sniffed page loads, whose answer (its content type) SniffingResponseConverter sorts into the tabs.
public final class ResourceLoadRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    public final String url;

    public ResourceLoadRunnable(Object owner, String url, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.url = url;
    }

    @Override
    public final void run() {
        // Kinds other than 2 do nothing. For kind 2, owner must be SniffingActivity's
        // SniffingWebViewClient. The call is queued, so run() returns at once.
        switch (kind) {
            case 2:
                HttpRequest request = new HttpRequest();
                request.url = url;
                request.build().enqueue(new SniffingResponseConverter((SniffingActivity.SniffingWebViewClient) owner, url));
                return;
        }
    }
}
