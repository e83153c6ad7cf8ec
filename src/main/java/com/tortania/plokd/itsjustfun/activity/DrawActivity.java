/*
 * Finger drawing board. The PaletteView does the drawing and keeps the undo and redo history,
 * while this screen wires five cards to its actions and keeps the undo and redo cards enabled only
 * while those actions can run. Choosing the pen opens a dialog whose seek bar sets the stroke
 * size, kept in penSize so the next dialog starts from the last value.
 */
package com.tortania.plokd.itsjustfun.activity;

import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;
import com.tortania.plokd.itsjustfun.base.BaseActivity;
import com.tortania.plokd.itsjustfun.databinding.ActivityDrawBinding;
import com.tortania.plokd.itsjustfun.databinding.DialogSeekbarBinding;
import com.tortania.plokd.itsjustfun.widget.PaletteView;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

import app.click.ActivityClickDispatcher;
import app.click.DrawDialogClickListener;
import app.click.MultiActionClickListener;
import resources.StringDecoder;

// Drawing board: draw on the palette with the finger; the cards undo, redo, pick the pen (and its size), the eraser,
// and clear the board.
public class DrawActivity extends BaseActivity<ActivityDrawBinding> {
    /**
     * Pen size in dp; it is scaled by the screen density before it reaches the palette.
     */
    private int penSize = 5;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .titleBar(binding.toolbar)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL))
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL))
                .init();
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolbar.setNavigationOnClickListener(new ActivityClickDispatcher(this, 1));
        // The palette calls back whenever its history changes, which refreshes the undo and redo
        // cards.
        binding.paletteView.setCallback(this::onUndoRedoStatusChanged);
        binding.card1.setOnClickListener(v -> binding.paletteView.undo());
        binding.card2.setOnClickListener(v -> binding.paletteView.redo());
        binding.card3.setOnClickListener(v -> selectPen());
        binding.card4.setOnClickListener(new MultiActionClickListener(this, 0));
        binding.card5.setOnClickListener(v -> binding.paletteView.clear());
        // Run once at start so the two cards match the palette's initial history before any
        // stroke, for example both disabled on an empty board.
        onUndoRedoStatusChanged();
    }

    public static void goBack(DrawActivity target, View view) {
        target.onBackPressed();
    }

    /**
     * Static handler taking the screen as its first argument; it switches the palette to erasing
     * without opening a dialog, unlike the pen card.
     */
    public static void selectEraserMode(DrawActivity target, View view) {
        target.binding.paletteView.setMode(PaletteView.Mode.ERASER);
    }

    /**
     * Static handler taking a dialog and the clicked view; it only dismisses that dialog.
     */
    public static void dismissDialog(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Card 1 is enabled exactly when canUndo is true and card 2 exactly when canRedo is true.
     */
    private void onUndoRedoStatusChanged() {
        binding.card1.setEnabled(binding.paletteView.canUndo());
        binding.card2.setEnabled(binding.paletteView.canRedo());
    }

    // The pen, with a dialog setting its size.
    private void selectPen() {
        // Drawing mode is set before the dialog opens, so choosing the pen works even if the size
        // is left unchanged.
        binding.paletteView.setMode(PaletteView.Mode.DRAW);
        DialogSeekbarBinding seekbarBinding = DialogSeekbarBinding.inflate(getLayoutInflater());
        // The seek bar starts at the stored size, so reopening the dialog shows the last choice.
        seekbarBinding.seekbar.setProgress(penSize);
        seekbarBinding.seekbar.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged() {
                penSize = seekbarBinding.seekbar.getProgress();
                // Every change is applied at once, converting dp to pixels: size 5 at density 2.75
                // gives 13.75 px.
                binding.paletteView.setPenRawSize(penSize * getResources().getDisplayMetrics().density);
            }

            @Override
            public void onStartTrackingTouch() {
            }

            @Override
            public void onStopTrackingTouch() {
            }
        });
        AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                .setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setView(seekbarBinding.getRoot())
                .setPositiveButton(StringDecoder.decode(new byte[]{}, new byte[]{}), null)
                .create();
        // show comes first because getButton returns null until the dialog has been shown; the
        // button listener set next replaces the one from setPositiveButton.
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new DrawDialogClickListener(dialog, 0));
    }
}
