package app.dispatch;

import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.Player;

public final class SkipSilenceEvent implements ListenerSet.Event {
    public final boolean enabled;

    public SkipSilenceEvent(boolean z) {
        this.enabled = z;
    }

    @Override
    public final void invoke(Object obj) {
        boolean z = this.enabled;
        ((Player.Listener) obj).onSkipSilenceEnabledChanged(z);
    }
}
