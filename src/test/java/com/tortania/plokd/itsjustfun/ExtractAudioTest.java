/*
 * Tests audio extraction from video under Robolectric: the activity's pick and extract buttons,
 * how TrackRemuxer handles missing or multiple tracks, and how the activity's extractAudio closes
 * the shared loading dialog and reports failure by toast. Media is set up by registering tracks
 * with ShadowMediaExtractor under paths in the app's cache directory. Tests that expect a
 * successful copy also store the track type through setString under the key the remuxer reads it
 * from.
 */
package com.tortania.plokd.itsjustfun;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaFormat;
import android.net.Uri;

import com.tortania.plokd.itsjustfun.activity.ExtractAudioActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.nio.file.Files;

import app.activity.holders.TrackRemuxer;
import app.activity.holders.UiUtils;

@RunWith(RobolectricTestRunner.class)
public class ExtractAudioTest {

    @Test
    public void aPickedVideoGetsNoPathBecauseItsAuthorityIsHiddenSoExtractAsksForAFile() {
        ExtractAudioActivity activity = Robolectric.buildActivity(ExtractAudioActivity.class).setup().get();
        // button1 starts a GET_CONTENT picker; the test takes that started intent and answers it
        // with a media content URI.
        activity.binding.button1.performClick();
        ShadowActivity shadow = shadowOf(activity);
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/video/media/7")));
        // The path field stays empty for this URI, so the following extract click has no file to
        // work on and must answer with a toast.
        assertEquals("", activity.binding.path.getText().toString());
        activity.binding.button2.performClick();
        assertNotNull(ShadowToast.getLatestToast());
    }

    @Test
    public void theRemuxerWritesNothingWithoutATrackAndReadsTheTrackTypeUnderTheHiddenKey() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        String silent = new File(dir, "silent.mp4").getPath();
        // No track was registered for silent.mp4, so extractTrack returns false and writes no
        // output.
        assertFalse(TrackRemuxer.extractTrack(silent, new File(dir, "a.m4a").getPath()));

        // a small video with one AAC track: its type is read with getString(""), which is null
        String video = new File(dir, "clip.mp4").getPath();
        // This format carries only its standard mime entry, not the key the remuxer reads the type
        // from, so the call is expected to throw a NullPointerException rather than return false.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(video),
                MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, 44100, 2), new byte[]{1, 2, 3, 4});
        assertThrows(NullPointerException.class, () -> TrackRemuxer.extractTrack(video, new File(dir, "b.m4a").getPath()));
    }

    @Test
    public void aVideoWithTwoSoundTracksGivesTheFirstOneWhole() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        String video = new File(dir, "two.mp4").getPath();
        // Registers two AAC tracks on one source, with samples {1,1,1} and then {2,2,2}, so the
        // bytes written show which track was copied.
        for (byte sample : new byte[]{1, 2}) {
            MediaFormat format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, 44100, 2);
            format.setString("", MediaFormat.MIMETYPE_AUDIO_AAC); // the track type, read under the hidden key
            ShadowMediaExtractor.addTrack(DataSource.toDataSource(video), format, new byte[]{sample, sample, sample});
        }
        File audio = new File(dir, "c.m4a");
        assertTrue(TrackRemuxer.extractTrack(video, audio.getPath()));
        // Only the first track's three bytes appear, so the second track is not appended.
        assertArrayEquals(new byte[]{1, 1, 1}, Files.readAllBytes(audio.toPath()));
    }

    @Test
    public void anExtractionThatFindsNoAudioOrCannotWriteItClosesTheLoadingDialogAndSaysSo() {
        ExtractAudioActivity activity = Robolectric.buildActivity(ExtractAudioActivity.class).setup().get();
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        activity.binding.path.setText(new File(dir, "silent.mp4").getPath()); // a video without tracks
        // The dialog is built here because extractAudio is called directly, skipping the button
        // that would show it; the field is static, so the activity closes this same instance.
        UiUtils.progressDialog = new androidx.appcompat.app.AlertDialog.Builder(activity).create(); // the one the button showed
        UiUtils.progressDialog.show();
        // extractAudio is private, so it is invoked by reflection with the output file name.
        ReflectionHelpers.callInstanceMethod(activity, "extractAudio", ClassParameter.from(String.class, "a.m4a"));
        assertFalse(UiUtils.progressDialog.isShowing());
        // With no track to copy, the dialog is closed and the toast text is exactly Failure.
        assertEquals("Failure", ShadowToast.getTextOfLatestToast());

        // a video with an audio track (its type under the hidden key) whose file cannot be written: no such folder
        String video = new File(dir, "clip.mp4").getPath();
        MediaFormat audio = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, 44100, 2);
        audio.setString("", MediaFormat.MIMETYPE_AUDIO_AAC);
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(video), audio, new byte[]{1, 2, 3, 4});
        activity.binding.path.setText(video);
        UiUtils.progressDialog.show();
        // The folder does not exist, so writing the output fails and the exception's class name
        // ends up in the toast text.
        ReflectionHelpers.callInstanceMethod(activity, "extractAudio", ClassParameter.from(String.class, "/no-folder/a.m4a"));
        assertFalse(UiUtils.progressDialog.isShowing());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("FileNotFoundException"));
    }
}
