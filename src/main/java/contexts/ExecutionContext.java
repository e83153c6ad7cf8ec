package contexts;

/** A set of elements looked up by key; {@link #plus} gives a context whose elements override this one's. */
public interface ExecutionContext {

    Object get(Object key);

    /**
     * A null from other counts as absent and falls back to this context, so other cannot hide a
     * key with null.
     */
    default ExecutionContext plus(ExecutionContext other) {
        return key -> {
            Object element = other.get(key);
            return element != null ? element : get(key);
        };
    }
}
