/*
 * Edits a scrolling text display. The text field, two colour pickers and two seek bars update the
 * preview view mv as they change, and the button passes the settings to LedShowActivity as intent
 * extras. The two colours live in fields between dialogs, while text size and speed are read back
 * from seekbar1 and seekbar2 whenever they are needed. If the text is empty, a message is shown
 * and nothing is launched.
 */
package com.tortania.plokd.itsjustfun.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.tortania.plokd.itsjustfun.base.BaseActivity;
import com.tortania.plokd.itsjustfun.databinding.ActivityLedBinding;
import com.tortania.plokd.itsjustfun.widget.ColorPickerDialog;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

import colorpicker.ColorPickerDialogListener;
import resources.StringDecoder;
import app.util.MessageUtils;

public class LedActivity extends BaseActivity<ActivityLedBinding> {
    /**
     * 颜色
     */
    private int textColor = Color.WHITE;
    /**
     * The background starts black, just as the text starts white. Both fields seed their pickers,
     * are applied to the preview in initActivity and are sent by openShow.
     */
    private int backColor = Color.BLACK;

    public void showTextColorPicker(final View view) {
        ColorPickerDialog.Builder builder = ColorPickerDialog.newBuilder();
        // The picker opens on the current text colour with an alpha slider, so the chosen colour
        // can be see-through, and it does not allow a custom colour.
        builder.dialogType = ColorPickerDialog.TYPE_CUSTOM;
        builder.allowCustom = false;
        builder.color = textColor;
        builder.showAlphaSlider = true;
        ColorPickerDialog dialog = builder.create();
        dialog.setColorPickerDialogListener(new ColorPickerDialogListener() {
            @Override
            public void onColorSelected(int dialogId, int color) {
                // Storing the colour makes the next picker and openShow use it, and the swatch and
                // preview are updated right away.
                textColor = color;
                ///看板改变
                binding.textColor.setBackgroundColor(textColor);
                binding.mv.setTextColor(textColor);
            }

            @Override
            public void onDialogDismissed(int dialogId) {

            }
        });
        // The dialog is a fragment, shown through the fragment manager under a decoded tag.
        dialog.show(getSupportFragmentManager(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * This works like showTextColorPicker, but the result goes to backColor, the background swatch
     * and the preview background.
     */
    private void showBackColorPicker(final View view) {
        ColorPickerDialog.Builder builder = ColorPickerDialog.newBuilder();
        builder.dialogType = ColorPickerDialog.TYPE_CUSTOM;
        builder.allowCustom = false;
        builder.color = backColor;
        builder.showAlphaSlider = true;
        ColorPickerDialog dialog = builder.create();
        dialog.setColorPickerDialogListener(new ColorPickerDialogListener() {
            @Override
            public void onColorSelected(int dialogId, int color) {
                backColor = color;
                ///看板改变
                binding.backColor.setBackgroundColor(backColor);
                binding.mv.setBackgroundColor(backColor);
            }

            @Override
            public void onDialogDismissed(int dialogId) {

            }
        });
        dialog.show(getSupportFragmentManager(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void openShow(final View view) {
        if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
            MessageUtils.showMessage(new byte[]{}, new byte[]{}, context);
        } else {
            Intent intent = new Intent(context, LedShowActivity.class);
            // Five extras are sent under decoded keys, and LedShowActivity reads them under its
            // own decoded keys. Both seek bar values go as raw progress, while the preview halves
            // seekbar1.
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(binding.textInputEditText.getText()));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), backColor);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), textColor);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), binding.seekbar2.getProgress());
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), binding.seekbar1.getProgress());
            startActivity(intent);
        }
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        // uiMode 33：夜间模式
        ImmersionBar immersionBar = ImmersionBar.with(this).titleBar(binding.toolbar);
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL));
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL));
        immersionBar.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        binding.ctl.setSubtitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        binding.toolbar.setNavigationOnClickListener(this::goBack);
        // The preview starts with decoded placeholder text until the user types.
        binding.mv.setContent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        binding.mv.setTextColor(textColor);
        // Text size is half of seekbar1 by right shift. For example, progress 100 gives 50, and
        // 101 also gives 50 because odd values round down.
        binding.mv.setTextSize(binding.seekbar1.getProgress() >> 1);
        binding.mv.setTextSpeed(binding.seekbar2.getProgress());
        binding.mv.setBackgroundColor(backColor);


        binding.textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {

            }

            // Each edit sends the whole current text to the preview, so clearing the field sets it
            // to an empty string.
            @Override
            public void afterTextChanged(Editable editable) {
                ///看板改变
                binding.mv.setContent(editable.toString());
            }
        });
        binding.selectColor1.setOnClickListener(v -> {
            showTextColorPicker(v);
        });
        binding.selectColor2.setOnClickListener(v -> {
            showBackColorPicker(v);
        });


        binding.seekbar1.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onStartTrackingTouch() {
            }

            // The callback has no arguments, so the progress is read back from the seek bar and
            // halved the same way as in initActivity.
            @Override
            public void onProgressChanged() {
                ///看板改变
                binding.mv.setTextSize(binding.seekbar1.getProgress() >> 1);
            }

            @Override
            public void onStopTrackingTouch() {

            }
        });


        binding.seekbar2.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onStartTrackingTouch() {
            }

            // Speed uses the seekbar2 progress as it is, with no scaling.
            @Override
            public void onProgressChanged() {
                ///看板改变
                binding.mv.setTextSpeed(binding.seekbar2.getProgress());
            }

            @Override
            public void onStopTrackingTouch() {

            }
        });
        binding.button.setOnClickListener(v -> {
            openShow(v);
        });
    }

    /**
     * The toolbar's back arrow behaves the same as the system back action.
     */
    private void goBack(final View view) {
        onBackPressed();
    }

}
