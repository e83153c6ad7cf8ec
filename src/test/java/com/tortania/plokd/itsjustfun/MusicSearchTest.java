/*
 * Drives MusicSearchActivity by feeding its network callbacks canned answers directly, with no
 * requests made. The search answer fills the song list, and the details and play-URL answers fill
 * the player card and start a MediaPlayer under Robolectric's ShadowMediaPlayer. A lyrics dialog
 * starts a clock on the activity's handler. The player is read back from the payload of the play
 * card's ActivityClickHandler, and the clock from the activity's handler and runnable fields by
 * reflection, so renaming those fields breaks these tests.
 */
package com.tortania.plokd.itsjustfun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.tortania.plokd.itsjustfun.activity.MusicSearchActivity;
import com.tortania.plokd.itsjustfun.activity.MusicPlayUrlCallback;
import com.tortania.plokd.itsjustfun.activity.MusicSearchCallback;
import com.tortania.plokd.itsjustfun.activity.SearchResultCallback;
import com.tortania.plokd.itsjustfun.base.BaseAdapter;
import com.tortania.plokd.itsjustfun.databinding.ItemMusicBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;

import app.activity.holders.UiUtils;
import app.click.ActivityClickHandler;

@RunWith(RobolectricTestRunner.class)
public class MusicSearchTest {

    /**
     * Measures and lays out a view at exactly 1080 by 1920, which a RecyclerView needs before it
     * creates holders for findViewHolderForAdapterPosition; IptvTest uses it too.
     */
    static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    @Test
    public void searchAnswerListsTheSongsAndASongClickStopsAtTheLoadingDialog() {
        MusicSearchActivity activity = Robolectric.buildActivity(MusicSearchActivity.class).setup().get();
        UiUtils.progressDialog = new AlertDialog.Builder(activity).create(); // the one the search showed
        // the search API's answer, under the hidden key ""
        new MusicSearchCallback(activity).onSuccess((Object) "{\"\":[{\"\":\"Yesterday\"},{\"\":\"Hey Jude\"}]}", 200);
        RecyclerView rv = activity.binding.rv;
        layout(rv);

        assertEquals(2, rv.getAdapter().getItemCount());
        ItemMusicBinding first = (ItemMusicBinding) ((BaseAdapter.ViewHolder) rv.findViewHolderForAdapterPosition(0)).binding;
        assertEquals("Yesterday", first.song.getText().toString());
        // the click asks for the song behind the loading dialog, whose colour is hidden: Color.parseColor("") throws
        assertThrows(RuntimeException.class, () -> first.getRoot().performClick());
        assertTrue(UiUtils.progressDialog.isShowing());
    }

    @Test
    public void aSongPlaysPausesAndItsLyricsDialogStopsAtTheHiddenKey() {
        MusicSearchActivity activity = Robolectric.buildActivity(MusicSearchActivity.class).setup().get();
        // The shadow player only accepts data sources registered beforehand; this one lasts 180000
        // ms, three minutes, and prepares with no delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("song.mp3"), new ShadowMediaPlayer.MediaInfo(180000, 0));
        // the song's details, nested as SearchResultCallback reads them
        new SearchResultCallback(new MusicSearchCallback(activity)).onSuccess("{\"\":{\"\":{\"\":\"Yesterday\"}}}", 200);
        assertEquals("Yesterday", activity.binding.nameOne.getText().toString());
        // the play-URL answer
        new MusicPlayUrlCallback(activity).onSuccess((Object) "{\"\":\"song.mp3\"}", 200);
        // Preparation completes through the main looper, so the looper is run before the player is
        // expected to be playing.
        ShadowLooper.idleMainLooper();

        // The activity does not expose its MediaPlayer; it is taken from the play card's click
        // handler payload, the same instance a click on the card toggles.
        MediaPlayer player = (MediaPlayer) ((ActivityClickHandler) shadowOf(activity.binding.playCard).getOnClickListener()).payload;
        assertTrue(player.isPlaying());
        // Pressing the play card while the song runs pauses the player.
        activity.binding.playCard.performClick();
        assertFalse(player.isPlaying());
        // the lyrics sit under the same key as the song's details: read as a list they throw after the dialog shows
        assertThrows(RuntimeException.class, () -> activity.binding.bottom.performClick());
        assertTrue(activity.lrcDialog.isShowing());
    }

    @Test
    public void closingTheScreenWithTheLyricsOpenReleasesThePlayerAndStopsTheLyricsClock() {
        ActivityController<MusicSearchActivity> screen = Robolectric.buildActivity(MusicSearchActivity.class).setup();
        MusicSearchActivity activity = screen.get();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("song.mp3"), new ShadowMediaPlayer.MediaInfo(180000, 0));
        new MusicPlayUrlCallback(activity).onSuccess((Object) "{\"\":\"song.mp3\"}", 200); // the play-URL answer
        ShadowLooper.idleMainLooper();
        MediaPlayer player = (MediaPlayer) ((ActivityClickHandler) shadowOf(activity.binding.playCard).getOnClickListener()).payload;
        HashMap<String, Object> song = new HashMap<>();
        song.put("", ""); // a song without lyrics
        activity.showLrcDialog(song, song);
        // The clock is the activity's private handler and runnable; showing the lyrics dialog must
        // have posted the tick.
        Handler clock = ReflectionHelpers.getField(activity, "handler");
        Runnable tick = ReflectionHelpers.getField(activity, "runnable");
        assertTrue(clock.hasCallbacks(tick));

        // Destroy has to remove the pending tick and release the player, which leaves the shadow
        // in its END state.
        screen.pause().stop().destroy();
        assertFalse(clock.hasCallbacks(tick));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }
}
