package app.activity.holders;

// The item-click marker that app.dispatch.ClickHandler carries.
public final class ViewListeners {
    /**
     * Declares no methods, so it serves only as a type marker.
     */
    public interface OnClick {
    }
}
