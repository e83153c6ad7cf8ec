package app.util;

import android.content.Context;
import android.widget.Toast;

import resources.StringDecoder;

// "Decode then act" helpers: decode the hidden text, then toast it or append it to a StringBuilder.
public final class MessageUtils {
    public static void showMessage(byte[] data, byte[] key, Context context) {
        Toast.makeText(context, StringDecoder.decode(data, key), Toast.LENGTH_SHORT).show();
    }

    /**
     * Changes the caller's builder and returns its whole content, not just the decoded part.
     */
    public static String appendDecoded(byte[] data, byte[] key, StringBuilder sb) {
        sb.append(StringDecoder.decode(data, key));
        return sb.toString();
    }
}
