package state;

// A state holding one flag (TextMatcher's TRUE_RESULT / FALSE_RESULT; as kotlinx.coroutines' Empty(isActive)).
public final class BooleanResult {
    /**
     * Set once at construction; it never changes.
     */
    public final boolean value;

    public BooleanResult(boolean value) {
        this.value = value;
    }
}
