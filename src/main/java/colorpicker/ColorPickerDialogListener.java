package colorpicker;

/**
 * Told by {@link com.tortania.plokd.itsjustfun.widget.ColorPickerDialog} which colour was chosen and when it closed.
 */
public interface ColorPickerDialogListener {
    /**
     * Both calls carry the dialog id, so one listener can serve several dialogs.
     */
    void onColorSelected(int dialogId, int color);

    void onDialogDismissed(int dialogId);
}
