package app.click;

import android.media.MediaPlayer;

import com.tortania.plokd.itsjustfun.activity.MusicPlayUrlCallback;
import com.tortania.plokd.itsjustfun.databinding.ActivityMusicSearchBinding;

public final class MusicPreparedListener implements MediaPlayer.OnPreparedListener {
    public final MusicPlayUrlCallback holder;

    public MusicPreparedListener(MusicPlayUrlCallback musicSearchActivity$4) {
        this.holder = musicSearchActivity$4;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        MusicPlayUrlCallback holder = this.holder;
        mediaPlayer.start();
        // Show the pause icon while playing; the play card toggles playback
        ((ActivityMusicSearchBinding) holder.activity.binding).play.setImageResource(2131165421);
        ((ActivityMusicSearchBinding) holder.activity.binding).playCard.setOnClickListener(new ActivityClickHandler(holder, mediaPlayer, 1));
    }
}
