/*
 * Reacts to the end of playback on the music search screen by closing lrcDialog when applicable
 * and restoring the play icon on the screen's binding.
 */
package app.click;

import android.media.MediaPlayer;

import com.tortania.plokd.itsjustfun.R;
import com.tortania.plokd.itsjustfun.activity.MusicPlayUrlCallback;
import com.tortania.plokd.itsjustfun.databinding.ActivityMusicSearchBinding;

public final class MusicCompletionListener implements MediaPlayer.OnCompletionListener {
    public final MusicPlayUrlCallback holder;

    public MusicCompletionListener(MusicPlayUrlCallback holder) {
        this.holder = holder;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        // lrcDialog is dismissed only when lrcView has been set; the icon reset below runs in
        // either case.
        if (holder.activity.lrcView != null) {
            holder.activity.lrcDialog.dismiss();
        }
        // Reset the play button icon once playback ends
        ((ActivityMusicSearchBinding) holder.activity.binding).play.setImageResource(R.drawable.ic_play);
    }
}
