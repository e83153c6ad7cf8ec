/*
 * Runs a bubble level: the activity listens to the accelerometer and the magnetometer, turns the
 * latest pair of readings into pitch and roll through a rotation matrix, and moves a LevelView
 * bubble in proportion to those angles, keeping it inside a limit circle. initActivity must run
 * first, because it obtains the SensorManager that onResume registers with and that onPause and
 * onStop unregister from.
 */
package com.tortania.plokd.itsjustfun.activity;

import android.content.res.Configuration;
import android.graphics.PointF;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;

import app.click.ScreenNavClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.tortania.plokd.itsjustfun.base.BaseActivity;
import com.tortania.plokd.itsjustfun.databinding.ActivityLevelBinding;
import com.tortania.plokd.itsjustfun.widget.LevelView;
import resources.StringDecoder;

public class LevelActivity extends BaseActivity<ActivityLevelBinding> implements SensorEventListener {
    private SensorManager sensorManager;
    private Sensor acc_sensor;
    private Sensor mag_sensor;
    /**
     * Latest readings from each sensor, replaced by a copy of event.values on each event; each
     * stays all zeros until its sensor first reports.
     */
    private float[] accValues = new float[3];
    private float[] magValues = new float[3];
    private float[] rotation = new float[9];
    private float[] orientation = new float[3];

    /**
     * Angles arrive in radians and azimuth is not used; the bubble offset from the view centre
     * grows linearly with roll and pitch.
     */
    private void onAngleChanged(float roll, float pitch, float azimuth) {
        LevelView levelView = binding.levelView;
        double rollRad = roll;
        double pitchRad = pitch;
        levelView.pitchAngle = pitchRad;
        levelView.rollAngle = rollRad;
        float limitRadius = levelView.centerRadius;
        // The bubble centre may move at most this far, so the whole bubble stays inside the limit
        // circle.
        float maxDistance = limitRadius - levelView.bubbleRadius;
        // a tilt of 90 degrees moves the bubble by the full limit radius
        double scale = limitRadius / Math.toRadians(90.0);
        PointF center = levelView.center;
        // Subtracting a negation adds the offset: with centerRadius 200, scale is 200/(pi/2) ≈
        // 127.3, so a roll of 0.5 rad places the bubble about 63.7 px right of centre.
        double bubbleX = center.x - -(rollRad * scale);
        double bubbleY = center.y - -(scale * pitchRad);
        levelView.isOutsideCircle(levelView.bubblePosition = new PointF((float) bubbleX, (float) bubbleY), maxDistance);
        if (levelView.isOutsideCircle(levelView.bubblePosition, maxDistance)) {
            // keep the bubble on the edge of the limit circle, in the direction it was pushed
            PointF bubble = levelView.bubblePosition;
            double radius = maxDistance;
            // atan2 returns a value in (-pi, pi]; negative values are shifted by 2*pi into [0,
            // 2*pi), which leaves cos and sin unchanged.
            double angle = Math.atan2(bubble.y - levelView.center.y, bubble.x - levelView.center.x);
            if (angle < 0.0) {
                angle += 6.283185307179586;
            }
            double centerX = levelView.center.x;
            // A bubble pushed to (center.x + 300, center.y) with maxDistance 150 lands at
            // (center.x + 150, center.y).
            bubble.set((float) (Math.cos(angle) * radius + centerX),
                    (float) (Math.sin(angle) * radius + levelView.center.y));
        }
        levelView.invalidate();
        // The int cast truncates toward zero, so 12.9 degrees shows as 12 and -0.4 as 0.
        binding.tvvHorz.setText(String.valueOf((int) Math.toDegrees(rollRad)) + StringDecoder.decode(new byte[]{}, new byte[]{}));

        binding.tvvVertical.setText(String.valueOf((int) Math.toDegrees(pitchRad)) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this).titleBar(binding.toolbar);
        // Dark text is used unless uiMode is exactly night mode combined with the normal UI type.
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL));
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL));
        immersionBar.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        binding.ctl.setSubtitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        binding.toolbar.setNavigationOnClickListener(new ScreenNavClickListener(this,2));
        sensorManager = (SensorManager) getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void onBackClick(LevelActivity activity,View v) {activity.onBackPressed();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onPause() {
        sensorManager.unregisterListener(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both sensors share this listener, so onSensorChanged tells their events apart by sensor
        // type.
        acc_sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        mag_sensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        sensorManager.registerListener(this, acc_sensor, SensorManager.SENSOR_DELAY_NORMAL);
        sensorManager.registerListener(this, mag_sensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        switch (event.sensor.getType()) {
            case Sensor.TYPE_ACCELEROMETER: {
                accValues = event.values.clone();
            }
            break;
            case Sensor.TYPE_MAGNETIC_FIELD: {
                magValues = event.values.clone();
            }
            break;
        }
        // This runs after either sensor's event and combines the newest reading of each. Its
        // boolean result is ignored, so a failed computation reuses the previous matrix.
        SensorManager.getRotationMatrix(rotation, null, accValues, magValues);
        SensorManager.getOrientation(rotation, orientation);
        float azimuth = orientation[0];
        float pitch = orientation[1];
        // Roll is negated, which flips the side the bubble moves toward for a given tilt.
        float roll = -orientation[2];
        onAngleChanged(roll, pitch, azimuth);
    }

    @Override
    public void onStop() {
        sensorManager.unregisterListener(this);
        super.onStop();
    }
}
