/*
 * Starts the music search screen's MediaPlayer once it has finished preparing. It then swaps the
 * play button to the pause icon and makes the play card's click a kind-1 ActivityClickHandler
 * bound to this same player.
 */
package app.click;

import android.media.MediaPlayer;

import com.tortania.plokd.itsjustfun.R;
import com.tortania.plokd.itsjustfun.activity.MusicPlayUrlCallback;
import com.tortania.plokd.itsjustfun.databinding.ActivityMusicSearchBinding;

public final class MusicPreparedListener implements MediaPlayer.OnPreparedListener {
    public final MusicPlayUrlCallback holder;

    public MusicPreparedListener(MusicPlayUrlCallback holder) {
        this.holder = holder;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        // Start is called here, inside onPrepared, because a MediaPlayer can only start once
        // preparation is done.
        mediaPlayer.start();
        // Show the pause icon while playing; the play card toggles playback
        ((ActivityMusicSearchBinding) holder.activity.binding).play.setImageResource(R.drawable.ic_pause);
        ((ActivityMusicSearchBinding) holder.activity.binding).playCard.setOnClickListener(new ActivityClickHandler(holder, mediaPlayer, 1));
    }
}
