package dropdown;

import android.text.InputType;
import android.widget.EditText;

// Checks on a drop-down's text field.
public final class InputChecks {

    // A field takes typed input unless its input type is TYPE_NULL.
    public static boolean isInteractive(EditText editText) {
        // Any other input type, such as text or number, counts as typed input.
        return editText.getInputType() != InputType.TYPE_NULL;
    }
}
