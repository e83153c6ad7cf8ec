/*
 * Holds one constant int, set to zero when the class is first initialized.
 */
package app.activity.holders;

import resources.StringDecoder;

public final class Constants {
    public static final int value;

    static {
        value = 0;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
