/*
 * Keeps the picker's working state in fields read from the arguments that Builder.create writes.
 * dialogType and color are restored from saved state when there is one, so a recreation keeps the
 * current view and colour, while dialogId and the three flags come from the arguments only.
 * onCreateDialog builds a preview strip above a content area, and showContent rebuilds that area
 * whenever the view type changes. Sliders and swatches write the color field and repaint the
 * preview. The positive button goes through DialogClickDispatcher and the neutral one through
 * MultiActionClickListener, and every dismissal reports dialogId to the listener.
 */
package com.tortania.plokd.itsjustfun.widget;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.tortania.plokd.itsjustfun.R;

import app.click.DialogClickDispatcher;
import app.click.MultiActionClickListener;
import colorpicker.ColorPickerDialogListener;

/**
 * Colour picker dialog: a custom picker (alpha/red/green/blue sliders) or a grid of preset colours, switched with
 * the neutral button; "select" hands the colour to the {@link ColorPickerDialogListener}. Built by {@link #newBuilder()}.
 */
public class ColorPickerDialog extends DialogFragment {
    public static final int TYPE_CUSTOM = 0;
    public static final int TYPE_PRESETS = 1;
    /**
     * 21 colours, every entry with alpha 0xFF; the seven-column grid shows them in three rows.
     */
    public static final int[] PRESETS = {
            0xFFF44336, 0xFFE91E63, 0xFF9C27B0, 0xFF673AB7, 0xFF3F51B5, 0xFF2196F3,
            0xFF03A9F4, 0xFF00BCD4, 0xFF009688, 0xFF4CAF50, 0xFF8BC34A, 0xFFCDDC39,
            0xFFFFEB3B, 0xFFFFC107, 0xFFFF9800, 0xFFFF5722, 0xFF795548, 0xFF9E9E9E,
            0xFF607D8B, 0xFF000000, 0xFFFFFFFF};

    /**
     * Held only in this field and not in the arguments, so a recreated dialog reports nothing
     * until it is set again; each callback checks it for null.
     */
    private ColorPickerDialogListener colorPickerDialogListener;
    /**
     * Either TYPE_CUSTOM or TYPE_PRESETS; it decides what showContent builds, what the neutral
     * button says and whether that button is shown.
     */
    private int dialogType;
    private int dialogId;
    /**
     * The ARGB colour being edited; it is the value reported on select.
     */
    private int color;
    private boolean showAlphaSlider;
    private boolean allowPresets;
    private boolean allowCustom;
    private View preview;
    private LinearLayout content;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        /**
         * Defaults are the preset grid, id 0, opaque black, no alpha slider and both views
         * allowed; callers set these fields directly before calling create.
         */
        public int dialogType = TYPE_PRESETS;
        public int dialogId = 0;
        public int color = Color.BLACK;
        public boolean showAlphaSlider = false;
        public boolean allowPresets = true;
        public boolean allowCustom = true;

        public ColorPickerDialog create() {
            ColorPickerDialog dialog = new ColorPickerDialog();
            Bundle args = new Bundle();
            // These keys must match those read in onCreateDialog and written in
            // onSaveInstanceState.
            args.putInt("dialogType", dialogType);
            args.putInt("dialogId", dialogId);
            args.putInt("color", color);
            args.putBoolean("showAlphaSlider", showAlphaSlider);
            args.putBoolean("allowPresets", allowPresets);
            args.putBoolean("allowCustom", allowCustom);
            dialog.setArguments(args);
            return dialog;
        }
    }

    public void setColorPickerDialogListener(ColorPickerDialogListener listener) {
        this.colorPickerDialogListener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Bundle args = requireArguments();
        // savedInstanceState is non-null only after a recreation, and onSaveInstanceState has then
        // written both keys that are read from it.
        Bundle state = savedInstanceState != null ? savedInstanceState : args;
        dialogType = state.getInt("dialogType");
        color = state.getInt("color");
        // These four never change while the dialog is open, so the arguments are enough.
        dialogId = args.getInt("dialogId");
        showAlphaSlider = args.getBoolean("showAlphaSlider");
        allowPresets = args.getBoolean("allowPresets");
        allowCustom = args.getBoolean("allowCustom");

        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = dp(16);
        root.setPadding(pad, pad, pad, 0);
        preview = new View(requireContext());
        // A preview strip 48dp tall, repainted by updatePreview.
        root.addView(preview, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));
        content = new LinearLayout(requireContext());
        content.setOrientation(LinearLayout.VERTICAL);
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // This must follow the creation of content and preview, because showContent clears content
        // and updatePreview paints preview.
        showContent();

        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity())
                .setView(root)
                .setPositiveButton(R.string.cpv_select, new DialogClickDispatcher(this, 1));
        if (switchAllowed()) {
            // Passing null leaves the dialog's default click handling until onStart replaces it;
            // when switching is not allowed, the button is not created at all.
            builder.setNeutralButton(neutralText(), null);
        }
        return builder.create();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Dialog buttons can be fetched only once the dialog is shown, which is why the listener
        // is set here rather than in onCreateDialog.
        AlertDialog dialog = (AlertDialog) getDialog();
        if (dialog != null) {
            // the neutral button switches the picker and keeps the dialog open
            Button neutral = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
            // getButton gives null when no neutral button was added, that is, when switching was
            // not allowed at creation.
            if (neutral != null) {
                neutral.setOnClickListener(new MultiActionClickListener(this, 9));
            }
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only these two change after creation; the rest are read back from the arguments.
        outState.putInt("dialogType", dialogType);
        outState.putInt("color", color);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // This runs on every dismissal, including the one in onButtonClick, so a selection
        // produces onColorSelected followed by onDialogDismissed.
        if (colorPickerDialogListener != null) {
            colorPickerDialogListener.onDialogDismissed(dialogId);
        }
    }

    // Positive button: report the chosen colour.
    public static void onButtonClick(ColorPickerDialog dialog, DialogInterface dialogInterface, int which) {
        // With no listener the colour is dropped, but the dialog still closes.
        if (dialog.colorPickerDialogListener != null) {
            dialog.colorPickerDialogListener.onColorSelected(dialog.dialogId, dialog.color);
        }
        dialogInterface.dismiss();
    }

    // Neutral button: switch between the custom picker and the presets.
    public static void onPickerClick(ColorPickerDialog dialog, View view) {
        // Flips the type: TYPE_CUSTOM (0) becomes TYPE_PRESETS (1), and the reverse.
        dialog.dialogType = dialog.dialogType == TYPE_CUSTOM ? TYPE_PRESETS : TYPE_CUSTOM;
        dialog.showContent();
        if (view instanceof Button) {
            ((Button) view).setText(dialog.neutralText());
            // Hides the button when the new view may not switch back. For example, starting in the
            // custom view with allowCustom false, one click shows the presets and the button
            // disappears, because switchAllowed now returns allowCustom.
            view.setVisibility(dialog.switchAllowed() ? View.VISIBLE : View.GONE);
        }
    }

    private boolean switchAllowed() {
        // True when the view not currently shown is allowed.
        return dialogType == TYPE_CUSTOM ? allowPresets : allowCustom;
    }

    private int neutralText() {
        // Labels the button with the view it switches to.
        return dialogType == TYPE_CUSTOM ? R.string.cpv_presets : R.string.cpv_custom;
    }

    private void showContent() {
        // The old sliders or grid are dropped first, so each call leaves exactly one set of
        // controls.
        content.removeAllViews();
        if (dialogType == TYPE_CUSTOM) {
            // The bit offset of each channel in the ARGB int: alpha 24, red 16, green 8, blue 0.
            int[] shifts = showAlphaSlider ? new int[]{24, 16, 8, 0} : new int[]{16, 8, 0};
            int[] tints = showAlphaSlider ? new int[]{Color.GRAY, Color.RED, Color.GREEN, Color.BLUE}
                    : new int[]{Color.RED, Color.GREEN, Color.BLUE};
            for (int i = 0; i < shifts.length; i++) {
                final int shift = shifts[i];
                SeekBar bar = new SeekBar(requireContext());
                bar.setMax(255);
                // The starting position is the channel byte; for example, color 0xFF123456 at
                // shift 16 gives 0x12, which is 18.
                bar.setProgress((color >>> shift) & 0xFF);
                bar.setProgressTintList(ColorStateList.valueOf(tints[i]));
                bar.setThumbTintList(ColorStateList.valueOf(tints[i]));
                // The listener is attached after setProgress, so setting the starting position
                // does not run it.
                bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        // Clears the channel byte and writes progress there; for example,
                        // 0xFF123456 with the green bar at 255 becomes 0xFF12FF56. At shift 24, a
                        // progress of 128 or more sets the sign bit, which is still just the alpha
                        // byte.
                        color = (color & ~(0xFF << shift)) | (progress << shift);
                        updatePreview();
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                    }
                });
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.topMargin = dp(12);
                content.addView(bar, lp);
            }
            if (!showAlphaSlider) {
                // Without an alpha slider the colour is made fully opaque, so 0x80123456 becomes
                // 0xFF123456; this runs after the bars were set, so their positions are
                // unaffected.
                color |= 0xFF000000;
            }
        } else {
            GridLayout grid = new GridLayout(requireContext());
            grid.setColumnCount(7);
            for (final int preset : PRESETS) {
                View swatch = new View(requireContext());
                GradientDrawable shape = new GradientDrawable();
                shape.setShape(GradientDrawable.OVAL);
                shape.setColor(preset);
                shape.setStroke(dp(1), Color.LTGRAY);
                swatch.setBackground(shape);
                swatch.setOnClickListener(v -> {
                    // Replaces the whole colour, alpha included, with the opaque preset.
                    color = preset;
                    updatePreview();
                });
                GridLayout.LayoutParams lp = new GridLayout.LayoutParams();
                lp.width = dp(36);
                lp.height = dp(36);
                lp.setMargins(dp(4), dp(8), dp(4), 0);
                grid.addView(swatch, lp);
            }
            content.addView(grid);
        }
        // Repaints so the preview matches color even before any control is touched.
        updatePreview();
    }

    private void updatePreview() {
        preview.setBackgroundColor(color);
    }

    private int dp(float value) {
        // Converts dp to pixels for the current density and truncates; for example, 36dp at
        // density 2.75 gives 99 pixels.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
