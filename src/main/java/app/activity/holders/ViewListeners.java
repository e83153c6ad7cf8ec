package app.activity.holders;

// Callback types: a per-pixel callback of the hidden-picture maker (a pixel's position, alpha and colour),
// and the item-click marker that app.dispatch2.ClickHandler carries.
public final class ViewListeners {
    public interface PixelWriter {
        void setPixel(int x, int y, int alpha, int red, int green, int blue);
    }

    public interface OnClick {
    }
}
