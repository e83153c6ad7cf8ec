package app.click;

import android.media.MediaPlayer;

import com.tortania.plokd.itsjustfun.R;
import com.tortania.plokd.itsjustfun.activity.MusicSearchActivity$4;
import com.tortania.plokd.itsjustfun.databinding.ActivityMusicSearchBinding;

public final class MusicPreparedListener implements MediaPlayer.OnPreparedListener {
    public final MusicSearchActivity$4 holder;

    public MusicPreparedListener(MusicSearchActivity$4 holder) {
        this.holder = holder;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.start();
        // Show the pause icon while playing; the play card toggles playback
        ((ActivityMusicSearchBinding) holder.this$0.binding).play.setImageResource(R.drawable.ic_pause);
        ((ActivityMusicSearchBinding) holder.this$0.binding).playCard.setOnClickListener(new ActivityClickHandler(holder, mediaPlayer, 1));
    }
}
