package app.click;

import android.media.MediaPlayer;

import com.tortania.plokd.itsjustfun.R;
import com.tortania.plokd.itsjustfun.activity.MusicSearchActivity$4;
import com.tortania.plokd.itsjustfun.databinding.ActivityMusicSearchBinding;

public final class MusicCompletionListener implements MediaPlayer.OnCompletionListener {
    public final MusicSearchActivity$4 holder;

    public MusicCompletionListener(MusicSearchActivity$4 holder) {
        this.holder = holder;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        if (holder.this$0.lrcView != null) {
            holder.this$0.lrcDialog.dismiss();
        }
        // Reset the play button icon once playback ends
        ((ActivityMusicSearchBinding) holder.this$0.binding).play.setImageResource(R.drawable.ic_play);
    }
}
