package app.dispatch;

import java.util.Map;

import resources.StringDecoder;

// Reads the entry under the decoded key of a map as text.
public final class MapEntryText {
    /**
     * An absent key or a null value gives the text "null", never null.
     */
    public static String format(byte[] data, byte[] key, Map<?, ?> map) {
        return String.valueOf(map.get(StringDecoder.decode(data, key)));
    }
}
