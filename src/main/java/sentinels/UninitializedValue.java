package sentinels;

/** The value a lazy holder has before its initializer has run. */
public final class UninitializedValue {

    /**
     * The only instance, so a holder can test for it with ==.
     */
    public static final UninitializedValue INSTANCE = new UninitializedValue();

    private UninitializedValue() {
    }
}
