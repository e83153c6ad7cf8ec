/*
 * Turns the device into a compass. While the screen is resumed it receives accelerometer and
 * magnetometer readings and stores the latest of each. Every reading recomputes the rotation
 * matrix from the pair, takes the azimuth, rotates the dial and writes a bearing label with whole
 * degrees. Sensor registration in onResume and its removal in onPause bracket the time the
 * callbacks can arrive.
 */
package com.tortania.plokd.itsjustfun.activity;

import android.content.Context;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.tortania.plokd.itsjustfun.base.BaseActivity;
import com.tortania.plokd.itsjustfun.databinding.ActivityCompassBinding;

import app.click.NavigationClickListener;
import resources.StringDecoder;

/**
 * Compass: the magnetic heading from the accelerometer and the magnetometer turns the compass dial and is shown
 * as bearing and degrees under it.
 */
public class CompassActivity extends BaseActivity<ActivityCompassBinding> implements SensorEventListener {
    private SensorManager sensorManager;
    /**
     * Latest gravity and magnetic vectors; both start as zeros and each is replaced only by a
     * reading of its own sensor type.
     */
    private float[] accValues = new float[3];
    private float[] magValues = new float[3];
    /**
     * Scratch arrays reused by every reading: a 3x3 rotation matrix and azimuth, pitch, roll in
     * radians.
     */
    private final float[] rotation = new float[9];
    private final float[] orientation = new float[3];

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this).titleBar(binding.toolbar)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL))
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL))
                .init();
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(new NavigationClickListener(this, 1));
        // Only fetched here; the listeners are attached in onResume, so initActivity must run
        // before the first resume.
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
    }

    /**
     * Static entry point taking the screen as its first argument, so a click listener holding the
     * activity can go back.
     */
    public static void onActionClick(CompassActivity activity, View v) {
        activity.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both sensors use the UI delay rate; each delivers its events to onSensorChanged.
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    public void onPause() {
        // A single unregister call detaches this listener from both sensors, so no readings arrive
        // while paused.
        sensorManager.unregisterListener(this);
        super.onPause();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Values are cloned because the framework may reuse the event's array for later events.
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            accValues = event.values.clone();
        } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            magValues = event.values.clone();
        }
        // While one vector is still all zeros, such as before both sensors have reported,
        // getRotationMatrix returns false and nothing on screen changes.
        if (!SensorManager.getRotationMatrix(rotation, null, accValues, magValues)) {
            return;
        }
        SensorManager.getOrientation(rotation, orientation);
        // The azimuth from -180 to 180 degrees is shifted into 0 to 360: -90 becomes (-90 + 360) %
        // 360 = 270.
        float degree = ((float) Math.toDegrees(orientation[0]) + 360f) % 360f;
        binding.compass.setDirectionAngle(degree);
        String[] bearings = {StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})};
        // The eight labels are 45 degrees apart and rounding picks the nearest one. 100 / 45 =
        // 2.22 gives index 2, while 350 / 45 = 7.78 rounds to 8 and the modulo wraps it to 0. The
        // degree is truncated, so 359.7 shows as 359.
        binding.direction.setText(bearings[Math.round(degree / 45f) % bearings.length] + (int) degree + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Accuracy changes are ignored; every reading is used as it arrives.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
