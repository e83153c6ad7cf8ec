/*
 * Maps a platform audio focus change onto AudioFocusManager's focus state and the command it
 * reports to its listener. Gain sets state 1 and reports 1. Permanent loss reports -1 and then
 * abandons focus. Transient loss either reports 0 with state 2, or only records state 3.
 */
package app.dispatch;

import android.media.AudioManager;
import android.util.Log;

import com.google.android.exoplayer2.C;

// Runs one audio focus change of the platform on the player's handler (AudioFocusManager.AudioFocusListener posts it).
public final class FocusChangeTask implements Runnable {
    public final AudioFocusManager manager;
    public final int focusChange;

    public FocusChangeTask(AudioFocusManager manager, int focusChange) {
        this.manager = manager;
        this.focusChange = focusChange;
    }

    @Override
    public final void run() {
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                manager.setFocusState(1);
                manager.notifyListener(1);
                return;
            case AudioManager.AUDIOFOCUS_LOSS:
                manager.notifyListener(-1);
                manager.abandonFocus();
                return;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                // A null attributes counts as not speech. For speech content, a duckable loss is
                // handled like a plain transient loss.
                boolean pauseWhenDucked = manager.attributes != null && manager.attributes.contentType == C.AUDIO_CONTENT_TYPE_SPEECH;
                if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT || pauseWhenDucked) {
                    manager.notifyListener(0);
                    manager.setFocusState(2);
                } else {
                    // Only state 3 is recorded here; the listener gets no command in this case.
                    manager.setFocusState(3);
                }
                return;
            default:
                Log.w("AudioFocusManager", "Unknown focus change type: " + focusChange);
        }
    }
}
