/*
 * Checks the web browser screen and the lifetime of the shared parser. One test starts the browser
 * with a site address, finds its WebView with find and checks what it loaded, then hides the tip.
 * The other stores a VideoParser built from each of two screens in the static VideoParser.instance
 * and checks that destroying that screen clears it.
 */
package com.tortania.plokd.itsjustfun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.tortania.plokd.itsjustfun.activity.VideoParseActivity;
import com.tortania.plokd.itsjustfun.activity.VipVideoParseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import parse.VideoParser;

@RunWith(RobolectricTestRunner.class)
public class VideoParseTest {

    /**
     * Searches depth first in child order, checking the root itself first, and returns the first
     * view of the given type, or null when the tree has none.
     */
    static <V extends View> V find(View view, Class<V> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void theBrowserLoadsTheSiteItWasGivenAndHidesItsTip() {
        // as VipVideoParseActivity starts it (the extra's key is hidden: "")
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoParseActivity.class)
                .putExtra("", "https://site.example.invalid/");
        VideoParseActivity activity = Robolectric.buildActivity(VideoParseActivity.class, intent).setup().get();

        WebView web = find(activity.binding.srl, WebView.class);
        // The shadow records the URL of the WebView's last load call, so this shows that the
        // extra's value was loaded unchanged.
        assertEquals("https://site.example.invalid/", shadowOf(web).getLastLoadedUrl());
        activity.binding.tipHide.performClick();
        assertEquals(View.GONE, activity.binding.tipLayout.getVisibility());
    }

    @Test
    public void theSharedParserLetsGoOfTheScreenThatMadeItWhenThatScreenCloses() {
        ActivityController<VideoParseActivity> browser = Robolectric.buildActivity(VideoParseActivity.class).setup();
        VideoParser.instance = new VideoParser(browser.get()); // as picking an episode makes it
        // The parser was built with this activity, and the static field outlives it; destroy runs
        // onDestroy, after which the field must be null.
        browser.destroy();
        assertNull(VideoParser.instance);

        ActivityController<VipVideoParseActivity> vip = Robolectric.buildActivity(VipVideoParseActivity.class).setup();
        VideoParser.instance = new VideoParser(vip.get()); // as parsing a typed page makes it
        vip.destroy();
        assertNull(VideoParser.instance);
    }
}
