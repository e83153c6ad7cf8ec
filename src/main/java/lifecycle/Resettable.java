package lifecycle;

// Something that can be put back to its first state (implemented by TextMatcher).
public interface Resettable {
    /**
     * Callers may reuse the object after calling this.
     */
    void reset();
}
