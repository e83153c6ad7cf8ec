package app.dispatch;

import app.util.ListenerSet;

public final class SkipSilenceEvent implements ListenerSet.SnackbarListener {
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
