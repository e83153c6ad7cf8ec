/*
 * Handles a list item click by the kind fixed at construction. Kind 3 passes the view, the clicked
 * game map and its position to GameSearchActivity.openGameDetail. Kind 5 starts PlayerActivity for
 * the clicked IPTV channel. Other kinds do nothing. The item must be a HashMap and the owner the
 * matching activity, or the casts throw ClassCastException.
 */
package app.dispatch;

import android.content.Intent;
import android.view.View;

import com.tortania.plokd.itsjustfun.activity.GameSearchActivity;
import com.tortania.plokd.itsjustfun.activity.IptvActivity;
import com.tortania.plokd.itsjustfun.activity.PlayerActivity;
import com.tortania.plokd.itsjustfun.base.BaseAdapter;

import java.util.HashMap;

import resources.StringDecoder;

/** Item-click listener whose kind picks the list screen it acts for: the game search or the IPTV channels. */
public final class GameIptvItemClickListener implements BaseAdapter.OnItemClickListener {
    public final int kind;
    public final Object owner;

    public GameIptvItemClickListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onItemClick(View view, Object item, int position) {
        switch (kind) {
            case 3:
                GameSearchActivity.openGameDetail((GameSearchActivity) owner, view, (HashMap) item, position);
                return;
            case 5: {
                // IPTV channel: play it full screen as a live stream
                IptvActivity activity = (IptvActivity) owner;
                HashMap channel = (HashMap) item;
                Intent intent = new Intent();
                // Each of the two text extras is String.valueOf of a channel map entry, so a key
                // absent from the map passes the string "null" instead of failing.
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(channel.get(StringDecoder.decode(new byte[]{}, new byte[]{}))));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(channel.get(StringDecoder.decode(new byte[]{}, new byte[]{}))));
                // The third extra is a boolean flag set to true, for the live-stream playback the
                // comment above names.
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
                intent.setClass(activity.context, PlayerActivity.class);
                activity.startActivity(intent);
                return;
            }
        }
    }
}
