package app.activity.holders;

// The item-click marker that app.dispatch2.ClickHandler carries.
public final class ViewListeners {
    public interface OnClick {
    }
}
