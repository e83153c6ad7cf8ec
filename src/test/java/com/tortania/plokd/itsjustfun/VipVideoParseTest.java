/*
 * Checks the VIP parse screen without a network. The site list comes from the static
 * FirstActivity.movies and a tapped site opens the parse browser. The success callback is called
 * by hand to show the play row, and a test checks the toast shown when no app can open a parsed
 * link. VideoParser is driven directly on Robolectric's clock: idling the main looper for set
 * times moves it towards its timeout, and its WebViewClient is called with resource URLs instead
 * of loading a page.
 */
package com.tortania.plokd.itsjustfun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.tortania.plokd.itsjustfun.activity.FirstActivity;
import com.tortania.plokd.itsjustfun.activity.VideoParseActivity;
import com.tortania.plokd.itsjustfun.activity.VipVideoParseActivity;
import com.tortania.plokd.itsjustfun.activity.VipVideoParseCallback;
import com.tortania.plokd.itsjustfun.base.BaseAdapter;
import com.tortania.plokd.itsjustfun.databinding.ItemButtonBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;

import app.activity.holders.UiUtils;
import parse.ParseConfig;
import parse.ParseResult;
import parse.VideoParser;

@RunWith(RobolectricTestRunner.class)
public class VipVideoParseTest {

    @Test
    public void aSiteOpensTheParseBrowserAndAParsedLinkPlaysAndOpensInAnotherPlayer() {
        // Each site is a map; the screen shows, and passes on, the value stored under the key used
        // here.
        HashMap<String, Object> site = new HashMap<>();
        site.put("", "https://site.example.invalid/");
        // movies is static, so it is filled before the screen is built.
        FirstActivity.movies = new ArrayList<>();
        FirstActivity.movies.add(site);
        VipVideoParseActivity activity = Robolectric.buildActivity(VipVideoParseActivity.class).setup().get();
        RecyclerView rv = activity.binding.moviesRv;
        // findViewHolderForAdapterPosition only finds holders of items that have been laid out, so
        // the list is laid out first.
        MusicSearchTest.layout(rv);
        ItemButtonBinding item = (ItemButtonBinding) ((BaseAdapter.ViewHolder) rv.findViewHolderForAdapterPosition(0)).binding;
        assertEquals("https://site.example.invalid/", item.text.getText().toString());
        item.getRoot().performClick();
        // getNextStartedActivity removes the intent it returns, so the later call sees only the
        // intent that button1 starts.
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoParseActivity.class.getName(), browser.getComponent().getClassName());
        assertEquals("https://site.example.invalid/", browser.getStringExtra(""));

        // parsing a typed page stops at the loading dialog's hidden colour
        activity.binding.textInputEditText.setText("https://site.example.invalid/play/1");
        assertThrows(RuntimeException.class, () -> activity.binding.textInputLayout.findViewById(R.id.text_input_end_icon).performClick());

        UiUtils.progressDialog = new AlertDialog.Builder(activity).create();
        // The callback is given a finished ParseResult directly, as if the parser had found this
        // link.
        new VipVideoParseCallback(activity).onSuccess(new ParseResult("https://cdn.example.invalid/v.m3u8"));
        assertEquals(View.VISIBLE, activity.binding.linear.getVisibility());
        activity.binding.button1.performClick();
        // button1 starts an intent whose data is the parsed link, leaving the choice of player to
        // the system.
        assertEquals(Uri.parse("https://cdn.example.invalid/v.m3u8"), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void aParsedLinkThatNoPlayerOpensSaysWhy() {
        // Emptied so the list shows nothing and no site from another test remains.
        FirstActivity.movies = new ArrayList<>();
        VipVideoParseActivity activity = Robolectric.buildActivity(VipVideoParseActivity.class).setup().get();
        UiUtils.progressDialog = new AlertDialog.Builder(activity).create();
        new VipVideoParseCallback(activity).onSuccess(new ParseResult("https://cdn.example.invalid/v.m3u8"));
        // With checkActivities on, Robolectric's startActivity throws ActivityNotFoundException
        // for an intent that no registered activity resolves; the toast shows that the click
        // caught it.
        shadowOf(activity.getApplication()).checkActivities(true); // no app on the device opens the link
        activity.binding.button1.performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().contains("ActivityNotFoundException"));
    }

    @Test
    public void theParserTakesTheFirstMediaRequestAndFailsWhenThePageNeverLoads() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-slot array lets the anonymous callback record its outcome, since captured locals
        // must be effectively final; null means neither method has run yet.
        Object[] outcome = new Object[1];
        VideoParser parser = new VideoParser(activity);
        // The two timeouts differ, so the timing checks below can tell which of them fired.
        parser.timeoutMs = 50000L;
        parser.connectTimeoutMs = 15000L;
        parser.config = new ParseConfig();
        parser.url = "https://parse.example.invalid/?url=x";
        parser.callback = new VideoParser.VipParseHolder() {
            @Override
            public void onFail() {
                outcome[0] = "fail";
            }

            @Override
            public void onSuccess(ParseResult result) {
                outcome[0] = result.getUrl();
            }
        };
        parser.start();
        // Robolectric's looper runs delayed tasks only as its clock is moved on: nothing has fired
        // at 14 s, and onFail has run by 16 s, which brackets the 15000 ms connectTimeoutMs rather
        // than the 50000 ms timeoutMs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(14));
        assertEquals(null, outcome[0]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("fail", outcome[0]);

        // The same parser is started again; its WebView is private, so reflection reads it to
        // reach the client the parser installed.
        parser.start();
        java.lang.reflect.Field field = VideoParser.class.getDeclaredField("webView");
        field.setAccessible(true);
        WebView page = (WebView) field.get(parser);
        android.webkit.WebViewClient client = shadowOf(page).getWebViewClient();
        client.onLoadResource(page, "https://parse.example.invalid/player.js");
        // The script request is passed over and the .m3u8 request is reported, so only a media
        // request counts and the first one wins.
        client.onLoadResource(page, "https://cdn.example.invalid/hls/index.m3u8?token=1");
        // Idling runs any task the client call posted before the outcome is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://cdn.example.invalid/hls/index.m3u8?token=1", outcome[0]);
    }
}
