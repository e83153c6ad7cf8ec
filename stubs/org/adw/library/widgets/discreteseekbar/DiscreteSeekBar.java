/*
 * Stand-in for DiscreteSeekBar (org.adw.library.widgets.discreteseekbar, not served by Maven here): a seek bar
 * with a progress listener. The callers (LedActivity, PictureWaterActivity) implement the listener with the
 * argument-less method names the shrinker gave it: ﺯﺵتﻝ() = progress changed, بﺙذن() = tracking started,
 * ﻝبـق() = tracking stopped. Progress runs from 0 to max (android:max, default 100).
 */
package org.adw.library.widgets.discreteseekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

public class DiscreteSeekBar extends AppCompatSeekBar {

    public interface OnProgressChangeListener {
        void ﺯﺵتﻝ();

        void بﺙذن();

        void ﻝبـق();
    }

    public DiscreteSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnProgressChangeListener(final OnProgressChangeListener listener) {
        setOnSeekBarChangeListener(listener == null ? null : new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                listener.ﺯﺵتﻝ();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                listener.بﺙذن();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                listener.ﻝبـق();
            }
        });
    }
}
