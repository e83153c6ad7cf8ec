/*
 * Uses the magnetometer as a metal detector. While the screen is resumed each reading shows the
 * three axes and their magnitude in whole μT, moves a progress indicator capped at MAX_FIELD and
 * picks one of two status texts by comparing the magnitude with METAL_THRESHOLD.
 */
package com.tortania.plokd.itsjustfun.activity;

import android.content.res.Configuration;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.tortania.plokd.itsjustfun.base.BaseActivity;
import com.tortania.plokd.itsjustfun.databinding.ActivityMetalDetectingBinding;

import app.click.ScreenNavClickListener;
import resources.StringDecoder;

/**
 * Metal detector: shows the magnetometer's x, y, z and total field strength (μT), the total also on the circle,
 * and reports metal when the total field is well above the earth's own (25–65 μT).
 */
public class MetalDetectingActivity extends BaseActivity<ActivityMetalDetectingBinding> implements SensorEventListener {
    /**
     * Magnitude in μT above which the metal text is shown; exactly 80 still counts as no metal.
     */
    public static final float METAL_THRESHOLD = 80f;
    /**
     * Maximum of the progress indicator in μT, set once in initActivity.
     */
    public static final int MAX_FIELD = 200;
    private SensorManager sensorManager;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this).titleBar(binding.toolbar)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL))
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL))
                .init();
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(new ScreenNavClickListener(this, 3));
        // The max is set before any reading arrives, so the first progress value is scaled against
        // 200.
        binding.totalMetalProgress.setMax(MAX_FIELD);
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
    }

    public static void onViewClick(MetalDetectingActivity activity, View v) {
        activity.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the magnetic field sensor is registered; onPause removes it again.
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    public void onPause() {
        sensorManager.unregisterListener(this);
        super.onPause();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Other sensor types are ignored, so the three values below are always field components.
        if (event.sensor.getType() != Sensor.TYPE_MAGNETIC_FIELD) {
            return;
        }
        float x = event.values[0], y = event.values[1], z = event.values[2];
        // Magnitude of the field vector: x = 30, y = 40, z = 0 gives sqrt(900 + 1600) = 50 μT.
        double total = Math.sqrt(x * x + y * y + z * z);
        binding.xz.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + (int) x + StringDecoder.decode(new byte[]{}, new byte[]{}));
        binding.yz.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + (int) y + StringDecoder.decode(new byte[]{}, new byte[]{}));
        binding.zz.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + (int) z + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The casts truncate toward zero, so 50.9 shows as 50 and -12.7 as -12.
        binding.qd.setText((int) total + StringDecoder.decode(new byte[]{}, new byte[]{}));
        binding.totalMetalProgress.setProgress((int) total);
        // With the example of 50 μT the magnitude is below 80, so the second text is shown.
        binding.metalDetect.setText(total > METAL_THRESHOLD ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
