/*
 * Robolectric tests for the decibel meter and piano screens. The meter's permission dialog, its
 * pointer animation and its recording file are checked by idling or advancing the main looper's
 * clock. The piano's page arrows and auto-play are checked through its seek bar and PianoView's
 * fields. The MediaRecorder and SoundPool shadows stand in for the microphone and the sound
 * output.
 */
package com.tortania.plokd.itsjustfun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.chengtao.pianoview.view.PianoView;
import com.tortania.plokd.itsjustfun.activity.DecibelActivity;
import com.tortania.plokd.itsjustfun.activity.PianoActivity;
import com.tortania.plokd.itsjustfun.widget.CompassServantView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

/**
 * Decibel meter (microphone through Robolectric's MediaRecorder shadow) and piano (SoundPool shadow).
 */
@RunWith(RobolectricTestRunner.class)
public class AudioToolsTest {

    @Test
    public void decibelMeterAsksForItsPermissionsAndStopsAtTheirHiddenNames() {
        DecibelActivity activity = Robolectric.buildActivity(DecibelActivity.class).setup().get();
        // The permission dialog is posted rather than shown at once, so the looper is idled before
        // the latest dialog is read.
        ShadowLooper.idleMainLooper();
        // the permission names are "": never granted, so the dialog comes on every resume
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // requesting a permission named "" is refused by the platform
        assertThrows(IllegalArgumentException.class, () -> dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick());
    }

    @Test
    public void decibelMeterDialogsNegativeButtonClosesTheMeter() {
        // Same setup as above, but this time the dialog is declined.
        DecibelActivity activity = Robolectric.buildActivity(DecibelActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void decibelPointerTurnsToTheLevelInsteadOfJumping() {
        DecibelActivity activity = Robolectric.buildActivity(DecibelActivity.class).setup().get();
        CompassServantView pointer = activity.binding.compassServant;
        // idleFor moves the paused looper's clock forward 3 seconds, long enough for the pointer's
        // first animation to finish.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // its first turn, down to 0
        assertEquals(0, pointer.pointerAngle, 0.01);
        // Setting a level does not move the pointer at once; it only reaches the target after the
        // clock moves on.
        pointer.setPointerDecibel(60);
        assertEquals(0, pointer.pointerAngle, 0.01);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The target angle is 280 * dB / 119, so 60 dB gives about 141.18 degrees and 119 dB would
        // give the full 280.
        assertEquals(280 * 60 / 119f, pointer.pointerAngle, 0.01);
    }

    @Test
    public void decibelMeterRecordsIntoItsFileAndDeletesItOnPause() throws Exception {
        ActivityController<DecibelActivity> controller = Robolectric.buildActivity(DecibelActivity.class).setup();
        File file = File.createTempFile("decibel", ".m4a");
        // startRecord is called directly with a temp file, which skips the permission flow that
        // setup leaves showing.
        controller.get().startRecord(file);
        assertNull(ShadowToast.getLatestToast()); // started: no error toast
        // Pausing is expected to stop recording and delete the file that was being written.
        controller.pause();
        assertFalse(file.exists());
    }

    @Test
    public void pianoTurnsLandscapePagesWithTheArrowsAndEndsAnEmptyAutoPlay() throws Exception {
        PianoActivity activity = Robolectric.buildActivity(PianoActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        PianoView piano = activity.binding.pv;
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        // In landscape the keyboard is wider than its visible area, which is what gives the arrows
        // pages to move through.
        assertTrue(piano.getPianoWidth() > piano.getLayoutWidth());

        // one arrow click moves the keyboard by one screen width, in percent of the keyboard
        activity.binding.ivRightArrow.performClick();
        // A page is the visible width * 100 / keyboard width, as an integer percent. For example,
        // 1000 px shown of a 2500 px keyboard gives 40, so two right clicks give 80 and one left
        // click goes back to 40.
        int page = piano.getLayoutWidth() * 100 / piano.getPianoWidth();
        assertEquals(page, activity.binding.sb.getProgress());
        activity.binding.ivRightArrow.performClick();
        assertEquals(2 * page, activity.binding.sb.getProgress());
        activity.binding.ivLeftArrow.performClick();
        assertEquals(page, activity.binding.sb.getProgress());

        // the auto-play list is never loaded (null): playing ends at once and unlocks the keys
        activity.binding.ivMusic.performClick();
        assertTrue(piano.autoPlaying);
        // Polls at most 200 times at 10 ms each, draining the looper each time, until the
        // auto-play flag clears.
        for (int i = 0; i < 200 && piano.autoPlaying; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertFalse(piano.autoPlaying);
    }
}
