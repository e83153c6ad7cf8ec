package factory;

// Makes a new instance (implemented by TextMatcher).
public interface Factory {
    /**
     * Returns Object, so callers cast to the type they expect.
     */
    Object create();
}
