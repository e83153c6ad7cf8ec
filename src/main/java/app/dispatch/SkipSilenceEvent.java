/*
 * Player event that reports a new skip-silence setting to each listener it is invoked on.
 */
package app.dispatch;

import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.Player;

public final class SkipSilenceEvent implements ListenerSet.Event {
    public final boolean enabled;

    public SkipSilenceEvent(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Each listener passed in must be a Player.Listener, or the cast throws.
     */
    @Override
    public final void invoke(Object listener) {
        ((Player.Listener) listener).onSkipSilenceEnabledChanged(this.enabled);
    }
}
