package app.dispatch;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;

// One state of the player as its listeners are told of it (ClickDispatcher: the error; ListenerDispatcher: the speed).
public final class PlaybackSnapshot {
    /**
     * Null when there is no error to report, so listeners must check it before use.
     */
    @Nullable
    public final PlaybackException playerError;
    public final PlaybackParameters playbackParameters;

    public PlaybackSnapshot(@Nullable PlaybackException playerError, PlaybackParameters playbackParameters) {
        this.playerError = playerError;
        this.playbackParameters = playbackParameters;
    }
}
