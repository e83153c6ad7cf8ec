/*
 * Drives the compass, metal detector, level and protractor screens with readings built by event
 * and checks the numbers and positions they show. Screens started with setup get their readings
 * from send, which delivers to the listeners registered on the application's SensorManager. The
 * level screen is only created, so its readings go straight to onSensorChanged. The compass and
 * metal detector are then closed with clickNavigation, and the test checks that they are
 * finishing.
 */
package com.tortania.plokd.itsjustfun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;

import com.tortania.plokd.itsjustfun.activity.CompassActivity;
import com.tortania.plokd.itsjustfun.activity.LevelActivity;
import com.tortania.plokd.itsjustfun.activity.MetalDetectingActivity;
import com.tortania.plokd.itsjustfun.activity.ProtractorActivity;
import com.tortania.plokd.itsjustfun.widget.LevelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/**
 * Compass, metal detector, spirit level and protractor, fed with sensor events through Robolectric's sensor shadows.
 */
@RunWith(RobolectricTestRunner.class)
public class SensorToolsTest {

    /**
     * Values are in Android's device axes: x to the right of the screen, y up it, z out of it.
     */
    private static SensorEvent event(int type, float x, float y, float z) {
        return SensorEventBuilder.newBuilder().setSensor(ShadowSensor.newInstance(type)).setValues(new float[]{x, y, z}).build();
    }

    private static void send(SensorEvent event) {
        // Only listeners already registered on this manager receive the event, and setup runs
        // onResume before anything is sent.
        SensorManager manager = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Shadows.shadowOf(manager).sendSensorEventToListeners(event);
    }

    private static void clickNavigation(Toolbar toolbar) {
        // Clicks every ImageButton child of the toolbar, which includes the navigation icon's
        // button; any other image button child would be clicked too.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
    }

    @Test
    public void compassTurnsTheDialAndShowsTheDegrees() {
        CompassActivity activity = Robolectric.buildActivity(CompassActivity.class).setup().get();
        send(event(Sensor.TYPE_ACCELEROMETER, 0f, 0f, 9.81f));   // lying flat
        send(event(Sensor.TYPE_MAGNETIC_FIELD, -20f, 0f, -40f)); // north on the device's left: facing east
        // With the device flat, the horizontal field (-20, 0) points along -x, so north lies to
        // the left of the device's top and the top faces 90°, east; the vertical -40 leaves the
        // heading unchanged.
        assertEquals(90f, activity.binding.compass.directionAngle, 0.01f);
        assertEquals("90", activity.binding.direction.getText().toString());
        // The horizontal part (0, 20) now points straight up the screen, so the top faces north
        // and the heading becomes 0.
        send(event(Sensor.TYPE_MAGNETIC_FIELD, 0f, 20f, -40f));  // facing north
        assertEquals("0", activity.binding.direction.getText().toString());
        clickNavigation(activity.binding.toolbar);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void metalDetectorShowsTheFieldAndItsTotalOnTheCircle() {
        MetalDetectingActivity activity = Robolectric.buildActivity(MetalDetectingActivity.class).setup().get();
        // The magnitude is sqrt(30² + 40² + 0²) = 50; xz shows x, zz shows z, and qd and the
        // progress both show the magnitude as whole numbers.
        send(event(Sensor.TYPE_MAGNETIC_FIELD, 30f, 40f, 0f));
        assertEquals("30", activity.binding.xz.getText().toString());
        assertEquals("0", activity.binding.zz.getText().toString());
        assertEquals("50", activity.binding.qd.getText().toString());
        assertEquals(50, activity.binding.totalMetalProgress.getProgress());
        // Doubling each component doubles the magnitude to sqrt(60² + 80²) = 100.
        send(event(Sensor.TYPE_MAGNETIC_FIELD, 60f, 80f, 0f));
        assertEquals(100, activity.binding.totalMetalProgress.getProgress());
        clickNavigation(activity.binding.toolbar);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void levelStopsOnStartBecauseTheSensorServiceNameIsHidden() {
        // getSystemService("") is null: onResume registers on a null SensorManager
        assertThrows(NullPointerException.class, () -> Robolectric.buildActivity(LevelActivity.class).setup());
    }

    @Test
    public void levelMovesTheBubbleWithTheTiltAndKeepsItInsideTheLimitCircle() {
        // create() alone stops before onResume, where the test above expects the start to fail; no
        // listener is registered, so readings are fed to onSensorChanged directly instead of
        // through send.
        LevelActivity activity = Robolectric.buildActivity(LevelActivity.class).create().get();
        LevelView level = activity.binding.levelView;
        double g = 9.81, tilt = Math.toRadians(10);
        activity.onSensorChanged(event(Sensor.TYPE_MAGNETIC_FIELD, 0f, 20f, -40f));
        // Gravity of 9.81 split as (0, g·sin 10°, g·cos 10°) ≈ (0, 1.70, 9.66) is the reading of a
        // device tipped 10° about its x axis, so only the vertical axis tilts.
        activity.onSensorChanged(event(Sensor.TYPE_ACCELEROMETER, 0f, (float) (g * Math.sin(tilt)), (float) (g * Math.cos(tilt))));
        // 90° tilt moves the bubble by the whole limit radius: 10° by a ninth of it, towards -y
        assertEquals(level.center.x, level.bubblePosition.x, 0.5f);
        assertEquals(level.center.y - level.centerRadius / 9f, level.bubblePosition.y, 0.5f);
        // The vertical label may be off by one degree; the horizontal one must be exactly 0, since
        // the x reading is 0.
        assertEquals(-10, Integer.parseInt(activity.binding.tvvVertical.getText().toString()), 1);
        assertEquals(0, Integer.parseInt(activity.binding.tvvHorz.getText().toString()));

        tilt = Math.toRadians(85);
        // At 85° the bubble would move 85/90 of centerRadius, about 0.944 of it; the check below
        // expects it to stop where its edge meets the limit circle, centerRadius − bubbleRadius
        // from the centre.
        activity.onSensorChanged(event(Sensor.TYPE_ACCELEROMETER, 0f, (float) (g * Math.sin(tilt)), (float) (g * Math.cos(tilt))));
        double distance = Math.hypot(level.bubblePosition.x - level.center.x, level.bubblePosition.y - level.center.y);
        assertEquals(level.centerRadius - level.bubbleRadius, distance, 0.5);
    }

    @Test
    public void protractorStopsAtInflationBecauseTheRulersWindowServiceNameIsHidden() {
        // CycleRulerView's constructor asks getSystemService("") for the WindowManager and gets null
        RuntimeException e = assertThrows(RuntimeException.class, () -> Robolectric.buildActivity(ProtractorActivity.class).setup());
        // The NullPointerException can arrive wrapped, for example by layout inflation, so the
        // cause chain is followed to its innermost link before the type is checked.
        Throwable cause = e;
        while (cause.getCause() != null) {
            cause = cause.getCause();
        }
        assertTrue(cause instanceof NullPointerException);
    }
}
