/*
 * Stand-in for DiscreteSeekBar (org.adw.library.widgets.discreteseekbar, not served by Maven here): a seek bar
 * with a progress listener whose methods take no arguments (the callers read the bar's progress themselves).
 * Progress runs from 0 to max (android:max, default 100).
 */
package org.adw.library.widgets.discreteseekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * Unlike the library's DiscreteSeekBar, a custom View with its own min and max, this is a platform
 * seek bar running from 0.
 */
public class DiscreteSeekBar extends AppCompatSeekBar {

    public interface OnProgressChangeListener {
        void onProgressChanged();

        void onStartTrackingTouch();

        void onStopTrackingTouch();
    }

    public DiscreteSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnProgressChangeListener(final OnProgressChangeListener listener) {
        setOnSeekBarChangeListener(listener == null ? null : new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                listener.onProgressChanged();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                listener.onStartTrackingTouch();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                listener.onStopTrackingTouch();
            }
        });
    }
}
