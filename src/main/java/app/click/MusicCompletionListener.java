package app.click;

import android.media.MediaPlayer;

import com.tortania.plokd.itsjustfun.activity.MusicPlayUrlCallback;
import com.tortania.plokd.itsjustfun.databinding.ActivityMusicSearchBinding;

public final class MusicCompletionListener implements MediaPlayer.OnCompletionListener {
    public final MusicPlayUrlCallback holder;

    public MusicCompletionListener(MusicPlayUrlCallback musicSearchActivity$4) {
        this.holder = musicSearchActivity$4;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        MusicPlayUrlCallback holder = this.holder;
        if (holder.activity.lrcView != null) {
            holder.activity.lrcDialog.dismiss();
        }
        // Reset the play button icon once playback ends
        ((ActivityMusicSearchBinding) holder.activity.binding).play.setImageResource(2131165423);
    }
}
