package functions;

// A one-argument function (WrappedValueMapper returns a fixed value from it).
public interface Mapper {
    /**
     * The input may be ignored, as WrappedValueMapper returns a fixed value.
     */
    Object apply(Object input);
}
