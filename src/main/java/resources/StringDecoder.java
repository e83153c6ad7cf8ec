package resources;

/**
 * The decoder of the app's hidden strings. Every hidden string is written as
 * {@code StringDecoder.decode(data, key)}; no decoding is done here, so each one reads as "".
 */
public final class StringDecoder {

    private StringDecoder() {
    }

    public static String decode(byte[] data, byte[] key) {
        // Neither array is read. Every call gives the same result, whatever its input.
        return "";
    }

    /**
     * Same as decode: it ignores both arrays.
     */
    public static String byteDecode(byte[] data, byte[] key) {
        return "";
    }
}
