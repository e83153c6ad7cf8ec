package app.util;

// A set of listeners that events are sent to (ExoPlayer's ListenerSet); SkipSilenceEvent and ClickDispatcher are such events.
public final class ListenerSet {

    // One event: invoked once for every listener in the set.
    public interface SnackbarListener {
        void invoke(Object listener);
    }
}
