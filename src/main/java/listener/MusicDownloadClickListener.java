/*
 * Click handler that passes the song's data map, unchanged, to downMusic on the activity reached
 * through the owner callback's host field. The kind is stored but does not change what a click
 * does.
 */
package listener;

import android.view.View;

import com.tortania.plokd.itsjustfun.activity.SearchResultCallback;

import java.util.HashMap;

public final class MusicDownloadClickListener implements View.OnClickListener {
    public final int kind;
    public final SearchResultCallback owner;
    public final HashMap data;

    public MusicDownloadClickListener(SearchResultCallback owner, HashMap data, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        // Every kind value falls to the default branch, so a click behaves the same whatever kind
        // the listener was built with.
        switch (kind) {
            default:
                // the bottom bar's download card: choose a quality and download the song
                owner.host.activity.downMusic(data);
                return;
        }
    }
}
