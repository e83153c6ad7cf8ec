package app.activity.holders;

// Per-pixel callback of the hidden-picture maker: gets a pixel's position, alpha and colour.
public final class DialogDismissListener {
    public interface PixelOperation {
        void writePixel(int x, int y, int alpha, int red, int green, int blue);
    }
}
