/*
 * Exercises the short-video screen without network access: static lists are set and callbacks are
 * built by hand, so the steps after each request can run. One test checks that a pasted link stops
 * on an empty API list and that a probed video link shows the inline play row. The other feeds an
 * empty JSON object to the shared-link config callback and checks the error toast.
 */
package com.tortania.plokd.itsjustfun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.tortania.plokd.itsjustfun.activity.FirstActivity;
import com.tortania.plokd.itsjustfun.activity.ShortVideoActivity;
import com.tortania.plokd.itsjustfun.activity.ShortVideoQueryCallback;
import com.tortania.plokd.itsjustfun.activity.ShortVideoPlayCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Constructor;
import java.util.ArrayList;

import app.activity.holders.ResponseBodyConverter;
import app.click.ActivityClickHandler;

@RunWith(RobolectricTestRunner.class)
public class ShortVideoTest {

    @Test
    public void aPastedLinkStopsWithoutTheApiListAndAProbedVideoPlaysInline() {
        // shortvideo_api is static on FirstActivity, so it is set before the screen is built; with
        // it empty, the search click below ends in IndexOutOfBoundsException.
        FirstActivity.shortvideo_api = new ArrayList<>(); // the config that fills it comes from a hidden URL
        ShortVideoActivity activity = Robolectric.buildActivity(ShortVideoActivity.class).setup().get();
        activity.binding.textInputEditText.setText("watch this https://v.example.invalid/s/abc");
        View search = activity.binding.textInputLayout.findViewById(R.id.text_input_end_icon);
        assertThrows(IndexOutOfBoundsException.class, search::performClick);

        // a link the API answer named, probed: its content type says video
        new ShortVideoPlayCallback(new ShortVideoQueryCallback(activity), "https://v.example.invalid/abc.mp4").onSuccess("video/mp4", 200);
        // Idling the main looper runs anything the callback posted before the views are checked.
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, activity.binding.linear.getVisibility());
        assertTrue(shadowOf(activity.binding.button2).getOnClickListener() instanceof ActivityClickHandler);
    }

    @Test
    public void aSharedLinksConfigWithoutItsListShowsTheError() throws Exception {
        ShortVideoActivity activity = Robolectric.buildActivity(ShortVideoActivity.class).setup().get();
        // the config callback of a shared link (an anonymous class); its address is hidden, so the answer goes in here
        Constructor<?> config = Class.forName(ShortVideoActivity.class.getName() + "$1").getDeclaredConstructor(ShortVideoActivity.class, int.class);
        config.setAccessible(true);
        ((ResponseBodyConverter<?>) config.newInstance(activity, 1)).onSuccess("{}", 200);
        // The toast begins with the exception's class name, so the callback shows the text of the
        // exception it caught when "{}" gives it no list.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("java.lang.NullPointerException"));
    }
}
