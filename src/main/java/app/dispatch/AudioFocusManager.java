/*
 * Tracks system audio focus for a player and turns it into a volume scale and a player command.
 * requestFocus is the entry point: it either gives focus back or asks AudioManager for it. On
 * Android O and later it builds an AudioFocusRequest from the stored attributes and gain; before
 * that it uses the legacy stream-type call. focusState, volumeMultiplier and the focus request are
 * shared by requestFocus, setFocusState and abandonFocus, and every state change goes through
 * setFocusState. System focus callbacks arrive on AudioFocusListener and are reposted to the given
 * Handler.
 */
package app.dispatch;

import android.content.Context;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;

import androidx.annotation.Nullable;

import java.util.Objects;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.util.Util;

public final class AudioFocusManager {
    public final AudioManager audioManager;
    /**
     * Built lazily on the first Android O+ request, then reused for later requests and for
     * abandoning.
     */
    public AudioFocusRequest focusRequest;
    public final AudioFocusManager.AudioFocusListener focusListener;
    @Nullable
    public Listener listener;
    public float volumeMultiplier = 1.0F;
    /**
     * 0 after construction and after abandoning, 1 once a request is granted; the value 3 makes
     * setFocusState scale volume to 0.2.
     */
    public int focusState;
    @Nullable
    public AudioAttributes attributes;
    /**
     * Compared with AudioManager.AUDIOFOCUS_GAIN in requestFocus; any other value, including the 0
     * set by resetAttributes, makes it give up focus instead of requesting it.
     */
    public int focusGain;

    public final class AudioFocusListener implements android.media.AudioManager.OnAudioFocusChangeListener {
        public final Handler handler;

        public AudioFocusListener(Handler handler) {
            this.handler = handler;
        }

        @Override
        public final void onAudioFocusChange(int focusChange) {
            // Posts a task holding this manager and the change code, so the change is handled on
            // the handler's thread rather than on the thread the system calls back on.
            handler.post(new FocusChangeTask(AudioFocusManager.this, focusChange));
        }
    }

    public interface Listener {
    }

    public AudioFocusManager(Context context, Handler handler, Listener listener) {
        AudioManager systemService = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        // getSystemService may return null, which requireNonNull turns into an immediate
        // NullPointerException.
        Objects.requireNonNull(systemService);
        this.audioManager = systemService;
        this.listener = listener;
        this.focusListener = new AudioFocusListener(handler);
        this.focusState = 0;
    }

    /**
     * Returns 1 when the player may play and -1 when it should not. Example: playWhenReady is
     * true, the state is not idle, focusGain is AUDIOFOCUS_GAIN and focusState is 0, so focus is
     * requested; a grant sets focusState to 1 and returns 1, while a refusal keeps focusState at 0
     * and returns -1. With playWhenReady false it returns -1 without touching focus; with
     * focusState already 1 it returns 1 without a new request.
     */
    public final int requestFocus(boolean playWhenReady, int playbackState) {
        int result = 1;
        boolean shouldAbandon = playbackState == Player.STATE_IDLE || focusGain != AudioManager.AUDIOFOCUS_GAIN;
        int playerCommand = -1;
        // Idle playback or a non-standard gain releases any held focus; the answer then just
        // follows playWhenReady.
        if (shouldAbandon) {
            abandonFocus();
            return !playWhenReady ? -1 : 1;
        }
        if (playWhenReady) {
            if (focusState != 1) {
                int requestResult;
                if (Util.SDK_INT >= Build.VERSION_CODES.O) {
                    AudioFocusRequest focusRequest = this.focusRequest;
                    if (focusRequest == null) {
                        AudioFocusRequest.Builder builder = (focusRequest == null) ? new AudioFocusRequest.Builder(focusGain) : new AudioFocusRequest.Builder(this.focusRequest);
                        AudioAttributes attributes = this.attributes;
                        // Speech content asks the system to pause this app rather than lower its
                        // volume when another app ducks it.
                        boolean willPauseWhenDucked = attributes != null && attributes.contentType == C.AUDIO_CONTENT_TYPE_SPEECH;
                        Objects.requireNonNull(attributes);
                        this.focusRequest = builder.setAudioAttributes(attributes.getAudioAttributesV21().audioAttributes).setWillPauseWhenDucked(willPauseWhenDucked).setOnAudioFocusChangeListener(this.focusListener).build();
                    }
                    requestResult = this.audioManager.requestAudioFocus(this.focusRequest);
                } else {
                    Objects.requireNonNull(this.attributes);
                    // Before Android O, focus is requested per stream type, derived from the
                    // attributes' usage.
                    requestResult = this.audioManager.requestAudioFocus(this.focusListener, Util.getStreamTypeForAudioUsage(this.attributes.usage), this.focusGain);
                }
                if (requestResult == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                    setFocusState(1);
                } else {
                    setFocusState(0);
                    result = -1;
                }
            }
            playerCommand = result;
        }
        return playerCommand;
    }

    /**
     * Forwards a player command to the PlayerCore callback, keeping the player's current
     * playWhenReady and deriving the change reason from both values.
     */
    public final void notifyListener(int type) {
        Listener listener = this.listener;
        if (listener != null) {
            PlayerCore.AudioFocusCallback callback = (PlayerCore.AudioFocusCallback) listener;
            boolean playWhenReady = callback.player.getPlayWhenReady();
            callback.player.updatePlayWhenReady(playWhenReady, type, PlayerCore.getPlayWhenReadyChangeReason(playWhenReady, type));
        }
    }

    /**
     * Repeated states are ignored. Example: moving from 1 to 3 sets the multiplier to 0.2, so a
     * player volume of 0.5 reaches the audio renderer as 0.1; moving from 3 back to 0 restores
     * 1.0. Moving between 0 and 1 leaves the multiplier at 1.0 and sends nothing.
     */
    public final void setFocusState(int focusState) {
        if (this.focusState == focusState) {
            return;
        }
        this.focusState = focusState;
        float volumeMultiplier = (focusState == 3) ? 0.2f : 1.0f;
        if (this.volumeMultiplier == volumeMultiplier) {
            return;
        }
        this.volumeMultiplier = volumeMultiplier;
        Listener listener = this.listener;
        if (listener != null) {
            PlayerCore.AudioFocusCallback callback = (PlayerCore.AudioFocusCallback) listener;
            callback.player.sendRendererMessage(C.TRACK_TYPE_AUDIO, Renderer.MSG_SET_VOLUME, callback.player.volume * callback.player.audioFocusManager.volumeMultiplier);
        }
    }

    /**
     * Does nothing while no focus is held. On Android O+ it releases only a request that was
     * actually built; before that it releases by listener. It always ends in state 0.
     */
    public final void abandonFocus() {
        if (focusState == 0) {
            return;
        }
        if (Util.SDK_INT >= Build.VERSION_CODES.O) {
            AudioFocusRequest audioFocusRequest = this.focusRequest;
            if (audioFocusRequest != null) {
                this.audioManager.abandonAudioFocusRequest(audioFocusRequest);
            }
        } else {
            this.audioManager.abandonAudioFocus(this.focusListener);
        }
        setFocusState(0);
    }

    /**
     * Clearing the attributes also zeroes focusGain, so the next requestFocus releases focus
     * instead of asking for it; nothing changes when attributes are already null.
     */
    public final void resetAttributes() {
        if (!Util.areEqual(this.attributes, null)) {
            this.attributes = null;
            this.focusGain = 0;
        }
    }
}
