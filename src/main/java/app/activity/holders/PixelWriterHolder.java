/*
 * Holds one static, mutable PixelWriterHolder reference and nothing else.
 */
package app.activity.holders;

public final class PixelWriterHolder {
    public static PixelWriterHolder instance;
}
