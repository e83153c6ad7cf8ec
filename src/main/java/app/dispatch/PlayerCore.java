/*
 * Holds the play-when-ready flag, the volume and the renderer messages that AudioFocusManager
 * drives. updatePlayWhenReady folds the audio focus command into the stored flag and suppression
 * reason. getPlayWhenReadyChangeReason picks the reason passed along with that change.
 */
package app.dispatch;

import com.google.android.exoplayer2.Player;

import java.util.HashMap;
import java.util.Map;

// The player state that AudioFocusManager drives: play-when-ready, volume and the messages sent to the renderers.
public final class PlayerCore {
    public float volume = 1.0f;
    public AudioFocusManager audioFocusManager;
    private boolean playWhenReady;
    private int playbackSuppressionReason;
    private int playWhenReadyChangeReason;
    private final Map<Long, Object> rendererMessages = new HashMap<>();

    // AudioFocusManager's listener: passes focus changes on to the player.
    public static final class AudioFocusCallback implements AudioFocusManager.Listener {
        public final PlayerCore player;

        public AudioFocusCallback(PlayerCore playerCore) {
            this.player = playerCore;
        }
    }

    public static int getPlayWhenReadyChangeReason(boolean playWhenReady, int playerCommand) {
        // For example, true with command 0 gives AUDIO_FOCUS_LOSS; false, or command 1, gives
        // USER_REQUEST.
        return (!playWhenReady || playerCommand == 1) ? Player.PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST : Player.PLAY_WHEN_READY_CHANGE_REASON_AUDIO_FOCUS_LOSS;
    }

    public final boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public final void updatePlayWhenReady(boolean playWhenReady, int playerCommand, int changeReason) {
        // For example, a requested true with command 0 gives play true with suppression
        // TRANSIENT_AUDIO_FOCUS_LOSS, while command -1 gives play false with suppression NONE.
        boolean play = playWhenReady && playerCommand != -1;
        int suppressionReason = (play && playerCommand != 1) ? Player.PLAYBACK_SUPPRESSION_REASON_TRANSIENT_AUDIO_FOCUS_LOSS : Player.PLAYBACK_SUPPRESSION_REASON_NONE;
        // When neither value changes, the method returns early, so the stored change reason stays
        // that of the last real change.
        if (this.playWhenReady == play && this.playbackSuppressionReason == suppressionReason) {
            return;
        }
        this.playWhenReady = play;
        this.playbackSuppressionReason = suppressionReason;
        this.playWhenReadyChangeReason = changeReason;
    }

    public final void sendRendererMessage(int trackType, int messageType, Object payload) {
        // The track type fills the upper 32 bits and the message type the lower 32; the mask stops
        // a negative message type from sign-extending over the track bits. For example, track 1
        // with message 2 gives 0x100000002. A later message for the same pair replaces the earlier
        // one.
        rendererMessages.put(((long) trackType << 32) | (messageType & 0xffffffffL), payload);
    }
}
