package dropdown;

import android.view.View;
import android.widget.AutoCompleteTextView;

// A drop-down text field's views (Material's exposed drop-down menu): its text field and the view whose accessibility follows touch exploration.
public final class Holder {
    /**
     * Both fields are public and unset here, so whoever fills the holder sets them.
     */
    public AutoCompleteTextView searchInput;
    public View rootView;
}
