package level;

/**
 * The decibel value the meter's pointer shows, moved step by step towards each new reading.
 */
public final class LevelState {
    /**
     * A single static value starting at 0, shared by all code that reads or moves it.
     */
    public static float smoothed;

    private LevelState() {
    }
}
