package json;

/** A JSON text that {@link JsonParser} cannot read (unchecked). */
public class JsonParseException extends RuntimeException {

    /**
     * Keeps the library's exception as the cause, so its message stays reachable.
     */
    public JsonParseException(Throwable cause) {
        super(cause);
    }
}
