package functions;

// A one-argument function (TextMatcher.appendValue turns a value into the text it appends).
public interface ValueTransform {
    /**
     * Returns Object, and the caller decides how to render it.
     */
    Object invoke(Object value);
}
