package analytics;

// A player listener told when a seek has been processed (ListenerDispatcher) and of one event with its data (DialogActionHandler).
public interface SeekListener {

    // The data of the event passed to onEvent; nothing reads a member of it.
    final class EventData {
    }

    /**
     * Called once the player has processed a seek; it gets no position.
     */
    void onSeekProcessed();

    void onEvent(EventData data);
}
