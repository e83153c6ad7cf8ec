/*
 * Robolectric tests for the content and network screens. Each test either feeds a screen's own
 * request callbacks prepared answers or points the screen at a local MockWebServer, then checks
 * rows, dialogs, toasts, started intents and saved preferences. The helpers cover shared needs:
 * root finds the innermost cause of a wrapped crash, pump alternates real sleep with advancing the
 * looper clock so that worker threads and delayed posts both complete, the insertion observers
 * record the last range-inserted notice, and callback builds a screen's nested callback by
 * reflection. Many tests set the static UiUtils.progressDialog first, because the screens read and
 * close that shared field.
 */
package com.tortania.plokd.itsjustfun;

import static com.tortania.plokd.itsjustfun.MusicSearchTest.layout;
import static com.tortania.plokd.itsjustfun.VideoParseTest.find;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;
import android.media.MediaPlayer;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.download.DownloadGroupEntity;
import com.arialyy.aria.core.inf.IEntity;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.shape.ShapePath;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.tortania.plokd.itsjustfun.activity.AbbreviationActivity;
import com.tortania.plokd.itsjustfun.activity.AppDetailsActivity;
import com.tortania.plokd.itsjustfun.activity.DownloadActivity;
import com.tortania.plokd.itsjustfun.activity.GameBrowserActivity;
import com.tortania.plokd.itsjustfun.activity.GameSearchActivity;
import com.tortania.plokd.itsjustfun.activity.HistoryActivity;
import com.tortania.plokd.itsjustfun.activity.HistoryConverter;
import com.tortania.plokd.itsjustfun.activity.HuluxiaActivity;
import com.tortania.plokd.itsjustfun.activity.HuluxiaSearchCallback;
import com.tortania.plokd.itsjustfun.activity.HuluxiaDetailsActivity;
import com.tortania.plokd.itsjustfun.activity.LanzouActivity;
import com.tortania.plokd.itsjustfun.activity.LanzouUrlActivity;
import com.tortania.plokd.itsjustfun.activity.NewsActivity;
import com.tortania.plokd.itsjustfun.activity.RubbishActivity;
import com.tortania.plokd.itsjustfun.activity.SgameImageActivity;
import com.tortania.plokd.itsjustfun.activity.SgameSkinCallback;
import com.tortania.plokd.itsjustfun.activity.SgameImageListener;
import com.tortania.plokd.itsjustfun.activity.SgameQueryActivity;
import com.tortania.plokd.itsjustfun.activity.SgameHeroListCallback;
import com.tortania.plokd.itsjustfun.activity.SgameQueryCallback;
import com.tortania.plokd.itsjustfun.activity.SniffingActivity;
import com.tortania.plokd.itsjustfun.activity.SniffingResponseConverter;
import com.tortania.plokd.itsjustfun.activity.TranslationActivity;
import com.tortania.plokd.itsjustfun.adapter.AppListAdapter;
import com.tortania.plokd.itsjustfun.adapter.DownAdapter;
import com.tortania.plokd.itsjustfun.application.Application;
import com.tortania.plokd.itsjustfun.base.BaseAdapter;
import com.tortania.plokd.itsjustfun.databinding.ItemAppListBinding;
import com.tortania.plokd.itsjustfun.databinding.ItemDownBinding;
import com.tortania.plokd.itsjustfun.databinding.ItemGameSearchBinding;
import com.tortania.plokd.itsjustfun.databinding.ItemHuluxiaBinding;
import com.tortania.plokd.itsjustfun.fragment.AppListFragment;
import com.tortania.plokd.itsjustfun.fragment.AppListLoadMoreListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.lang.reflect.Constructor;
import java.io.IOException;
import java.net.InetAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import app.activity.holders.CutoutEdgeTreatment;
import app.activity.holders.ResponseBodyConverter;
import app.activity.holders.Converter;
import app.activity.holders.UiUtils;
import app.dispatch.DialogActionHandler;
import json.JsonParseException;
import listener.ItemClickListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import tasks.TranslateInputTask;
import translate.TranslationData;

// The content and network tools (issue 9). Their addresses and JSON keys are hidden (""): the answers below are
// what a server would send, given to the screens' own callbacks, or sent by a local server where the address is
// the test's to give.
@RunWith(RobolectricTestRunner.class)
public class ContentToolsTest {

    /**
     * Follows getCause to the innermost throwable. A screen's crash comes back wrapped in
     * RuntimeException layers, so the tests compare the type of the root cause.
     */
    static Throwable root(Throwable t) {
        while (t.getCause() != null) {
            t = t.getCause();
        }
        return t;
    }

    // lets background threads and the main looper (with its clock) run until done holds, at most about max * 30 ms
    static void pump(int max, BooleanSupplier done) throws InterruptedException {
        // Each round gives 20 ms of real time to other threads and 10 ms of looper clock to
        // delayed main-thread posts. pump(10, () -> false) therefore simply runs ten rounds.
        for (int i = 0; i < max && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    // where the adapter says items were inserted: {positionStart, itemCount}
    static int[] insertions(RecyclerView.Adapter<?> adapter) {
        // A two-element array lets the anonymous observer store values that the caller reads
        // later. It stays {0, 0} if no insertion is reported.
        int[] inserted = new int[2];
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted[0] = positionStart;
                inserted[1] = itemCount;
            }
        });
        return inserted;
    }

    /**
     * The end icon serves as the search or submit button of these text fields. It is found by
     * Material's internal id.
     */
    static View endIcon(TextInputLayout layout) {
        return layout.findViewById(com.google.android.material.R.id.text_input_end_icon);
    }

    static <B> B item(RecyclerView rv, int position, Class<B> type) {
        // The list must already be laid out and must use BaseAdapter.ViewHolder; otherwise the
        // holder lookup returns null or the cast fails, and this throws.
        return type.cast(((BaseAdapter.ViewHolder) rv.findViewHolderForAdapterPosition(position)).binding);
    }

    static AlertDialog shownDialog() {
        ShadowLooper.idleMainLooper(); // the show listener that sets the buttons runs after show()
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static AlertDialog loadingDialog() {
        // Themed with AppTheme because an AppCompat AlertDialog needs an AppCompat theme, which
        // the bare application context may not have.
        return new AlertDialog.Builder(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)).create();
    }

    // a screen's own unnamed request callback (Screen$n), made as the screen makes it
    static ResponseBodyConverter<?> callback(Object screen, int n) throws Exception {
        // Loads the nested class Screen$n and its (outer instance, int) constructor. setAccessible
        // is needed because such nested classes are not public. The int passed is always 1.
        Constructor<?> make = Class.forName(screen.getClass().getName() + "$" + n).getDeclaredConstructor(screen.getClass(), int.class);
        make.setAccessible(true);
        return (ResponseBodyConverter<?>) make.newInstance(screen, 1);
    }

    // the rows the list's adapter says were inserted: {first position, count}
    static int[] insertedRows(RecyclerView rv) {
        // Same as insertions but registered on the list's current adapter, so it must be called
        // after the adapter is set; an adapter set later is not observed.
        int[] rows = new int[2];
        rv.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                rows[0] = positionStart;
                rows[1] = itemCount;
            }
        });
        return rows;
    }

    // puts the refresh layout into loading more; it has no footer of its own, so one is given to tell how it finishes
    static Boolean[] loadingMore(SmartRefreshLayout srl) {
        Boolean[] success = new Boolean[1];
        // A footer is set first because onFooterFinish only reports when a footer finishes.
        srl.setRefreshFooter(new ClassicsFooter(srl.getContext()));
        srl.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onFooterFinish(RefreshFooter footer, boolean ok) {
                success[0] = ok;
            }
        });
        // notifyStateChanged is private, so reflection moves the layout straight into Loading
        // without a drag gesture. success[0] stays null until the footer finishes.
        ReflectionHelpers.callInstanceMethod(srl, "notifyStateChanged", ReflectionHelpers.ClassParameter.from(RefreshState.class, RefreshState.Loading));
        return success;
    }

    @Test
    public void newsStopsOnOpenAtTheLoadingDialog() {
        // the loading dialog's colour is hidden: Color.parseColor("") throws before the news is asked for
        Throwable stop = assertThrows(RuntimeException.class, () -> Robolectric.buildActivity(NewsActivity.class).setup());
        // The type of the root cause shows where opening stopped: at a string index error, before
        // any network or JSON step.
        assertTrue(root(stop) instanceof StringIndexOutOfBoundsException);
    }

    @Test
    public void newsDownloadWaitsForTheNewsAndAnAnswerOfAnotherShapeIsShown() throws Exception {
        ActivityController<NewsActivity> controller = Robolectric.buildActivity(NewsActivity.class);
        // setup throws, but the controller still holds the activity it created before the failure,
        // so that activity's menu can be used.
        assertThrows(RuntimeException.class, controller::setup); // at the loading dialog: no news has come
        NewsActivity activity = controller.get();
        // Menu item 0 is clicked by index through the shadow, without a visible toolbar being
        // needed.
        shadowOf(activity).clickMenuItem(0); // download
        ShadowLooper.idleMainLooper();
        assertNull(activity.findViewById(com.google.android.material.R.id.snackbar_text)); // no download told as started

        // the news answer without its data
        Converter answer = (Converter) ReflectionHelpers.callConstructor(Class.forName(NewsActivity.class.getName() + "$1"),
                ClassParameter.from(NewsActivity.class, activity), ClassParameter.from(int.class, 1));
        // The callback is built with the same (activity, 1) arguments the screen uses. An empty
        // JSON object makes it fail, and the toast is expected to start with the exception's class
        // name.
        answer.onSuccess("{}", 200);
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith(NullPointerException.class.getName()));
        // After the failed answer, the download item must still report nothing.
        shadowOf(activity).clickMenuItem(0);
        ShadowLooper.idleMainLooper();
        assertNull(activity.findViewById(com.google.android.material.R.id.snackbar_text));
    }

    @Test
    public void forumSearchListsThePostsAndAPostStopsAtTheHiddenKeys() {
        HuluxiaActivity activity = Robolectric.buildActivity(HuluxiaActivity.class).setup().get();
        endIcon(activity.binding.textInputLayout).performClick(); // nothing typed: a toast, no search
        assertNotNull(ShadowToast.getLatestToast());
        UiUtils.progressDialog = loadingDialog(); // the one the search showed
        // posts under the hidden key "", whose value is read as the title and as the time
        new HuluxiaSearchCallback(activity).onSuccess((Object) "{\"\":[{\"\":1700000000000},{\"\":1600000000000}]}", 200);
        RecyclerView rv = activity.binding.rv;
        layout(rv);

        // Each of the two objects in the array becomes one row.
        assertEquals(2, rv.getAdapter().getItemCount());
        ItemHuluxiaBinding first = item(rv, 0, ItemHuluxiaBinding.class);
        // 1700000000000 is read as a double, and Java prints that double as 1.7E12, which is what
        // the row shows.
        assertEquals("1.7E12", first.song.getText().toString());
        // the post's images are under the same key: a number is no list, so the details never open
        assertThrows(JsonParseException.class, () -> first.getRoot().performClick());
        // No intent may be started once the click has thrown.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void pullingUpAppendsTheNextPostsAsNewRowsAndAPageThatFailsIsAskedForAgain() throws Exception {
        HuluxiaActivity activity = Robolectric.buildActivity(HuluxiaActivity.class).setup().get();
        UiUtils.progressDialog = loadingDialog(); // the one the search showed
        new HuluxiaSearchCallback(activity).onSuccess((Object) "{\"\":[{\"\":1700000000000},{\"\":1600000000000}]}", 200);
        RecyclerView rv = activity.binding.rv;
        layout(rv);
        // The observer is registered after the first page, so it only records what the next page
        // appends.
        int[] inserted = insertedRows(rv);

        HuluxiaActivity.loadMore(activity, activity.binding.srl); // the next page's address ("" + 100 + "") is no URL
        ShadowLooper.idleMainLooper();
        // The failed request leaves pageOffset at 0.
        assertEquals(0, (int) ReflectionHelpers.getField(activity, "pageOffset"));
        // The next-page callback is built directly, because the screen's own request never
        // received an answer.
        ResponseBodyConverter<?> nextPage = callback(activity, 1);
        nextPage.onSuccess((Object) "[{\"\":1500000000000}]", 200);
        // One post appended after two existing rows must be reported as one row inserted at
        // position 2, not as a full refresh.
        assertEquals(2, inserted[0]);
        assertEquals(1, inserted[1]);
        layout(rv);
        // 1500000000000 read as a double prints as 1.5E12.
        assertEquals("1.5E12", item(rv, 2, ItemHuluxiaBinding.class).song.getText().toString());

        ReflectionHelpers.setField(activity, "pageOffset", 100); // as the pull that asked for the next page left it
        Boolean[] finished = loadingMore(activity.binding.srl);
        // A body that is not JSON is expected to finish the footer as failed and roll pageOffset
        // back to 0, while keeping the three rows.
        nextPage.onSuccess((Object) "<html>", 200);
        // Advancing the clock one second lets the delayed posts of the footer's finish run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(false, finished[0]);
        assertEquals(0, (int) ReflectionHelpers.getField(activity, "pageOffset"));
        assertEquals(3, rv.getAdapter().getItemCount());
    }

    @Test
    public void postDetailsShowTheTextAndTheImageDialogButTheClicksExtrasStopThem() {
        // the click puts title, text and images all under the key "": the images overwrite the text
        Intent fromClick = new Intent(RuntimeEnvironment.getApplication(), HuluxiaDetailsActivity.class)
                .putExtra("", "title").putExtra("", "text").putExtra("", new String[]{"a.png"});
        // The root cause is checked so that the test cannot pass on some unrelated setup failure.
        Throwable stop = assertThrows(RuntimeException.class,
                () -> Robolectric.buildActivity(HuluxiaDetailsActivity.class, fromClick).setup());
        assertTrue(root(stop) instanceof NullPointerException);

        // With a single string extra the screen opens. The extra is HTML, and only its visible
        // text is expected in the view.
        Intent withText = new Intent(RuntimeEnvironment.getApplication(), HuluxiaDetailsActivity.class).putExtra("", "<b>hello</b>");
        HuluxiaDetailsActivity activity = Robolectric.buildActivity(HuluxiaDetailsActivity.class, withText).setup().get();
        assertEquals("hello", activity.binding.text.getText().toString());
        HashMap<String, Object> image = new HashMap<>();
        image.put("", "a.png");
        // DialogActionHandler of kind 3 is the grid's image click, given one image map at position
        // 0.
        new DialogActionHandler(activity, 3).onItemClick(activity.binding.rv, image, 0); // an image of the grid
        AlertDialog dialog = shownDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void gameSearchCutsTheGamesOutOfThePageAndAGameOpensTheBrowserWhichStopsAtTheLoadingDialog() throws Exception {
        GameSearchActivity activity = Robolectric.buildActivity(GameSearchActivity.class).setup().get();
        UiUtils.progressDialog = loadingDialog(); // the one the search showed
        // The screen's WebView field is private, so it is read by reflection.
        WebView page = ReflectionHelpers.getField(activity, "webView");
        // the search click stops at the loading dialog (Color.parseColor("")): the test loads its page ("" + query)
        shadowOf(page).performSuccessfulPageLoadClientCallbacks();
        // With the success callbacks armed, this load makes the shadow fire the client's page
        // callbacks.
        page.loadUrl("");
        ShadowLooper.idleMainLooper(); // the page-load callbacks are posted
        // The JavaScript result is supplied as a JSON string literal, quotes included, which is
        // the form WebView returns.
        shadowOf(page).getLastEvaluatedJavascriptCallback().onReceiveValue("\"ab\""); // the result page's HTML
        RecyclerView rv = activity.binding.rv;
        // pump waits at most 200 rounds for the list's adapter to be set.
        pump(200, () -> rv.getAdapter() != null);
        layout(rv);

        // every cut is at "" and split("") cuts per character: one game per character
        assertEquals(2, rv.getAdapter().getItemCount());
        ItemGameSearchBinding first = item(rv, 0, ItemGameSearchBinding.class);
        assertEquals("a", first.txt1.getText().toString());
        first.getRoot().performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameBrowserActivity.class.getName(), open.getComponent().getClassName());
        // The clicked game's text is passed to the browser as its extra.
        assertEquals("a", open.getStringExtra(""));
        Throwable stop = assertThrows(RuntimeException.class, () -> Robolectric.buildActivity(GameBrowserActivity.class, open).setup());
        assertTrue(root(stop) instanceof StringIndexOutOfBoundsException);
    }

    @Test
    public void aCutWhoseStartMarkerIsNotInThePageIsEmpty() {
        // extractBetween returns an empty string, not null or an exception, when the start marker
        // is missing from the page.
        assertEquals("", UiUtils.extractBetween("<p>a</p>", "<b>", "</p>"));
    }

    @Test
    public void heroListShowsTheHeroesAndAHeroAsksWhichDataToLoadWhichStopsAtTheLoadingDialog() {
        SgameQueryActivity activity = Robolectric.buildActivity(SgameQueryActivity.class).setup().get();
        // Each element of the array becomes one hero row.
        new SgameHeroListCallback(activity).onSuccess((Object) "[{\"\":\"105\"},{\"\":\"106\"}]", 200);
        RecyclerView rv = activity.binding.rv;
        layout(rv);

        assertEquals(2, rv.getAdapter().getItemCount());
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        AlertDialog choice = shownDialog();
        // The choice dialog's title is the clicked hero's value, and its list offers two entries.
        assertEquals("106", ((TextView) choice.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals(2, choice.getListView().getCount());
        choice.getButton(DialogInterface.BUTTON_POSITIVE).performClick(); // choice 0: the hero's details
        // The chosen load runs from a posted task, so its failure only surfaces when the looper is
        // idled.
        RuntimeException stop = assertThrows(RuntimeException.class, ShadowLooper::idleMainLooper);
        assertTrue(MainScreenTest.stoppedIn(stop, "UiUtils", "showLoadingDialog")); // its colour is ""
    }

    @Test
    public void heroDataThatIsNotJsonShowsTheError() {
        SgameQueryActivity activity = Robolectric.buildActivity(SgameQueryActivity.class).setup().get();
        UiUtils.progressDialog = loadingDialog();
        // SgameQueryCallback wraps a hero list callback. A body that is not JSON is expected to
        // produce a toast naming Gson's JsonSyntaxException.
        new SgameQueryCallback(new SgameHeroListCallback(activity)).onSuccess("<html>busy</html>", 200);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("com.google.gson.JsonSyntaxException"));
    }

    @Test
    public void skinsAreCutPerCharacterAndASkinOpensTheImageDialog() {
        UiUtils.progressDialog = loadingDialog(); // the hero request (url "") fails and closes it
        SgameImageActivity activity = Robolectric.buildActivity(SgameImageActivity.class).setup().get();
        new SgameImageListener(activity).onSuccess((Object) "[{\"\":\"105\"}]", 200);
        assertEquals(1, activity.binding.rv.getAdapter().getItemCount());
        // the first hero's skin page: the names are cut at "" and split per character
        new SgameSkinCallback(activity, "105").onSuccess((Object) "xy", 200);
        RecyclerView skins = activity.binding.rv1;
        layout(skins);

        assertEquals(2, skins.getAdapter().getItemCount());
        // Clicking a skin opens the image dialog, whose positive button is expected to close it.
        skins.findViewHolderForAdapterPosition(0).itemView.performClick();
        AlertDialog dialog = shownDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void savedFoldersAreTabsAndTheDialogsAddAndRemoveThemInTheSavedList() {
        // commit writes synchronously, so the saved folder list is in place before the screen
        // reads it during setup.
        Application.sharedPreferences.edit().putString("", "[{\"\":\"folder-a\"}]").commit();
        LanzouActivity activity = Robolectric.buildActivity(LanzouActivity.class).setup().get();
        TabLayout tabs = activity.binding.tabs;
        assertEquals(1, tabs.getTabCount());
        assertEquals("folder-a", tabs.getTabAt(0).getText().toString());
        // Starting at {-1, 0} tells a missing notice apart from one at position 0.
        int[] inserted = {-1, 0};
        activity.binding.viewpager.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted[0] = positionStart;
                inserted[1] = itemCount;
            }
        });

        // Menu item 0 opens the add-folder dialog, which has a name field and an address field.
        shadowOf(activity).clickMenuItem(0);
        AlertDialog add = shownDialog();
        ((EditText) add.findViewById(R.id.textInputEditText1)).setText("B");
        ((EditText) add.findViewById(R.id.textInputEditText2)).setText("folder-b");
        add.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(2, tabs.getTabCount());
        assertEquals("B", tabs.getTabAt(1).getText().toString());
        assertArrayEquals(new int[]{1, 1}, inserted); // the pager is told of one page inserted at the end
        // name and address share the hidden key: the address is what is kept
        assertEquals("[{\"\":\"folder-a\"},{\"\":\"folder-b\"}]", Application.sharedPreferences.getString("", ""));

        // A long click on a tab is expected to ask for its removal. Confirming removes it from the
        // tabs and from the saved list.
        tabs.getTabAt(0).view.performLongClick();
        shownDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(1, tabs.getTabCount());
        assertEquals("[{\"\":\"folder-b\"}]", Application.sharedPreferences.getString("", ""));
    }

    @Test
    public void aShownFolderTabListsTheFolderWhoseFileOpensItsDetailsAndPullingUpAppendsTheNextPage() throws Exception {
        // Counts the requests for page 3, so the test can check that each retry reached the
        // server.
        AtomicInteger thirdPages = new AtomicInteger();
        MockWebServer server = new MockWebServer();
        // Answers by the last character of the path: page 2 gives b.apk, page 3 gives a 500 the
        // first time and an empty array after that, and any other path gives a.apk.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // page 3 fails, then answers what is no folder
                return request.getPath().endsWith("3") ? (thirdPages.getAndIncrement() == 0
                        ? new MockResponse().setResponseCode(500) : new MockResponse().setBody("[]"))
                        : new MockResponse().setBody(request.getPath().endsWith("2")
                        ? "{\"\":[{\"\":\"b.apk\"}]}" : "{\"\":[{\"\":\"a.apk\"}]}");
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        try {
            LanzouActivity host = Robolectric.buildActivity(LanzouActivity.class).setup().get();
            // The fragment gets the server's address and is attached with commitNow, so its views
            // exist before the test reads them.
            AppListFragment tab = new AppListFragment(server.url("/f").toString());
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
            RecyclerView rv = tab.binding.rv;
            pump(200, () -> rv.getAdapter() != null);
            // Ten more rounds after the adapter appears let the first page's rows finish binding.
            pump(10, () -> false);
            layout(rv);
            ItemAppListBinding first = item(rv, 0, ItemAppListBinding.class);
            assertEquals("a.apk", first.name.getText().toString());
            assertEquals(View.VISIBLE, first.st.getVisibility()); // contains("") always holds
            first.getRoot().performClick();
            Intent details = shadowOf(host).getNextStartedActivity();
            assertEquals(AppDetailsActivity.class.getName(), details.getComponent().getClassName());
            // The clicked row's map is passed to the details screen as a Serializable extra.
            assertEquals("a.apk", ((HashMap<?, ?>) details.getSerializableExtra("")).get(""));

            int[] inserted = insertions(rv.getAdapter());
            // The load-more listener is called directly instead of through a pull gesture.
            new AppListLoadMoreListener(tab, tab.binding).onLoadMore(tab.binding.srl);
            pump(200, () -> rv.getAdapter().getItemCount() == 2);
            assertEquals(2, rv.getAdapter().getItemCount());
            // page counts the loaded pages: after page 2 succeeds it is 2, and its one file is
            // inserted at position 1 as one row.
            assertEquals(2, tab.page);
            assertEquals(1, inserted[0]);
            assertEquals(1, inserted[1]);
            for (int i = 0; i < 2; i++) { // each time the next pull asks for page 3 again
                new AppListLoadMoreListener(tab, tab.binding).onLoadMore(tab.binding.srl);
                // Whether page 3 fails or answers an empty list, page must stay at 2.
                pump(200, () -> tab.page == 2);
                assertEquals(2, tab.page);
            }
            // Both pulls reached the server: one got the 500 and one got the empty list.
            assertEquals(2, thirdPages.get());
        } finally {
            server.shutdown();
        }
    }

    @Test
    public void aFolderRowUsedAgainForAFileWithoutContentShowsNone() {
        LanzouActivity host = Robolectric.buildActivity(LanzouActivity.class).setup().get();
        ArrayList<HashMap<String, Object>> files = new ArrayList<>();
        files.add(new HashMap<>(Collections.singletonMap("", "a.apk")));
        files.add(new HashMap<>(Collections.singletonMap("", ""))); // its title is the hidden one: no content is set
        AppListAdapter adapter = new AppListAdapter(files);
        // The adapter's holder is created and bound by hand, with a plain FrameLayout as parent,
        // so one row can be reused for two items.
        BaseAdapter.ViewHolder row = adapter.createViewHolder(new FrameLayout(host), 0);
        ItemAppListBinding binding = (ItemAppListBinding) row.binding;
        adapter.bindViewHolder(row, 0);
        assertEquals("a.apk", binding.content.getText().toString());
        // Binding the second item into the same row must clear the text left over from the first.
        adapter.bindViewHolder(row, 1);
        assertEquals("", binding.content.getText().toString());
    }

    @Test
    public void theShareLinkScreenShowsTheLinkThePageHandsOverAndStopsAtCopyingIt() {
        LanzouUrlActivity activity = Robolectric.buildActivity(LanzouUrlActivity.class).setup().get();
        endIcon(activity.binding.textInputLayout).performClick(); // nothing typed
        assertNotNull(ShadowToast.getLatestToast());
        // The download listener is called directly with an address and the apk MIME type, as the
        // WebView calls it for a download link.
        shadowOf(activity.binding.webview).getDownloadListener()
                .onDownloadStart("http://127.0.0.1/a.apk", "", "", "application/vnd.android.package-archive", 1L);
        assertEquals("http://127.0.0.1/a.apk", activity.binding.textview.getText().toString());
        // the clipboard service's name is hidden: getSystemService("") is null
        assertThrows(NullPointerException.class, () -> activity.binding.copy.performClick());
    }

    @Test
    public void theSnifferBrowsesThePageAndSortsEveryTypeIntoTheImages() throws Exception {
        MockWebServer server = new MockWebServer();
        // The single queued response is the image that the resource fetch receives.
        server.enqueue(new MockResponse().setHeader("Content-Type", "image/png").setBody("png"));
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        try {
            String page = server.url("/page").toString();
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), SniffingActivity.class).putExtra("", page);
            SniffingActivity activity = Robolectric.buildActivity(SniffingActivity.class, intent).setup().get();
            WebView web = find(activity.binding.srl, WebView.class);
            // The page passed in the extra is loaded during setup.
            assertEquals(page, shadowOf(web).getLastLoadedUrl());

            // a resource the page loads: its type is read from a header whose name is hidden, so it is not sorted
            SniffingActivity.SniffingWebViewClient client = (SniffingActivity.SniffingWebViewClient) shadowOf(web).getWebViewClient();
            client.onLoadResource(web, server.url("/a.png").toString());
            // takeRequest with a timeout confirms the resource was fetched, and the pump that
            // follows gives the answer time to be handled.
            assertNotNull(server.takeRequest(5, TimeUnit.SECONDS));
            pump(20, () -> false);
            assertTrue(activity.imageList.isEmpty());

            // a type that were read: contains("") holds for every type, so a video goes to the images
            new SniffingResponseConverter(client, "http://127.0.0.1/v.mp4").onSuccess((Object) "video/mp4", 200);
            assertEquals(1, activity.imageList.size());
            assertTrue(activity.videoList.isEmpty());
            // The first tab's title is the image count, here 1.
            assertEquals("1", activity.binding.tabs.getTabAt(0).getText().toString());
            RecyclerView rv = activity.binding.imageRv;
            layout(rv);
            rv.findViewHolderForAdapterPosition(0).itemView.performClick();
            AlertDialog dialog = shownDialog();
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            assertFalse(dialog.isShowing());
        } finally {
            server.shutdown();
        }
    }

    @Test
    public void anAudioThatCannotBeOpenedSaysWhyAndLeavingTheSnifferReleasesItsPlayerAndPage() {
        ActivityController<SniffingActivity> controller = Robolectric.buildActivity(SniffingActivity.class).setup();
        SniffingActivity activity = controller.get();
        HashMap<String, Object> audio = new HashMap<>();
        audio.put("", "http://127.0.0.1/a.mp3"); // its address and name share the hidden key
        activity.audioList.add(audio);
        // The shadow player is told to throw IOException for this source, so preparing it fails as
        // an unreachable address would.
        ShadowMediaPlayer.addException(DataSource.toDataSource("http://127.0.0.1/a.mp3"), new IOException("unreachable"));
        RecyclerView rv = activity.binding.audioRv;
        // The list was changed directly, so the adapter has to be notified before layout.
        rv.getAdapter().notifyDataSetChanged();
        layout(rv);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The toast is expected to be the exception's toString.
        assertEquals("java.io.IOException: unreachable", ShadowToast.getTextOfLatestToast());

        WebView web = find(activity.binding.srl, WebView.class);
        MediaPlayer player = ReflectionHelpers.getField(activity, "mediaPlayer");
        // Running the lifecycle to destroy is expected to destroy the WebView and release the
        // player, which leaves the player's shadow in the END state.
        controller.pause().stop().destroy();
        assertTrue(shadowOf(web).wasDestroyCalled());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    @Test
    public void theDownloadListShowsAriasTasksAndTheMenuClearsIt() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("apk"));
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        try {
            Context app = RuntimeEnvironment.getApplication();
            String path = new File(app.getCacheDir(), "a.apk").getPath();
            // Aria downloads from the local server into the cache. ignoreCheckPermissions lets it
            // start without a storage permission check.
            Aria.download(app).load(server.url("/a.apk").toString()).ignoreCheckPermissions().setFilePath(path).add();
            // Waits until Aria has recorded the task, so the screen finds it during setup.
            pump(100, () -> !Aria.download(app).getTotalTaskList().isEmpty());
            DownloadActivity activity = Robolectric.buildActivity(DownloadActivity.class).setup().get();
            RecyclerView rv = activity.binding.rv;
            layout(rv);

            assertEquals("a.apk", item(rv, 0, ItemDownBinding.class).name.getText().toString());
            // Menu item 0 is expected to clear the whole list.
            shadowOf(activity).clickMenuItem(0);
            assertEquals(0, rv.getAdapter().getItemCount());
        } finally {
            server.shutdown();
        }
    }

    @Test
    public void finishedDownloadsAreScannedWhereTheyLieAndOneThatCannotOpenSaysWhy() {
        DownloadActivity activity = Robolectric.buildActivity(DownloadActivity.class).setup().get();
        File cache = activity.getCacheDir();
        // A completed group and a completed single file are built by hand and shown through a new
        // DownAdapter, bypassing Aria's own records.
        DownloadGroupEntity group = new DownloadGroupEntity();
        group.setGroupHash("cats");
        group.setAlias("Cats");
        group.setDirPath(new File(cache, "cats").getPath());
        group.setState(IEntity.STATE_COMPLETE);
        DownloadEntity file = new DownloadEntity();
        file.setUrl("http://127.0.0.1/a.apk");
        file.setFilePath(new File(cache, "a.apk").getPath());
        file.setState(IEntity.STATE_COMPLETE);
        RecyclerView rv = activity.binding.rv;
        rv.setAdapter(new DownAdapter(new ArrayList<>(Arrays.asList(group, file))));
        layout(rv);
        assertEquals("Cats", item(rv, 0, ItemDownBinding.class).name.getText().toString());
        // Binding a finished group is expected to pass its directory to the media scanner.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(group.getDirPath()));
        // the file provider's authority is hidden: the file cannot be handed over, and the toast says why
        item(rv, 1, ItemDownBinding.class).button.performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("java.lang.IllegalArgumentException"));
    }

    @Test
    public void lookupsToastWhenNothingIsTypedAndOtherwiseStopAtTheLoadingDialog() {
        RubbishActivity rubbish = Robolectric.buildActivity(RubbishActivity.class).setup().get();
        endIcon(rubbish.binding.textInputLayout).performClick();
        assertNotNull(ShadowToast.getLatestToast());
        rubbish.binding.textInputEditText.setText("battery");
        // With text typed, the lookup goes on and stops while showing its loading dialog.
        Throwable stop = assertThrows(RuntimeException.class, () -> endIcon(rubbish.binding.textInputLayout).performClick());
        assertTrue(root(stop) instanceof StringIndexOutOfBoundsException);

        // the abbreviation search sends nothing while a loading dialog is on screen
        assertTrue(UiUtils.progressDialog.isShowing());
        // The dialog left showing by the first screen is shared through UiUtils, so the second
        // screen's first click sends nothing. Only after that dialog is dismissed does a click go
        // on and fail.
        AbbreviationActivity abbreviation = Robolectric.buildActivity(AbbreviationActivity.class).setup().get();
        abbreviation.binding.textInputEditText.setText("NBA");
        endIcon(abbreviation.binding.textInputLayout).performClick();
        UiUtils.progressDialog.dismiss();
        stop = assertThrows(RuntimeException.class, () -> endIcon(abbreviation.binding.textInputLayout).performClick());
        assertTrue(root(stop) instanceof StringIndexOutOfBoundsException);
    }

    @Test
    public void anAbbreviationAnswerThatCannotBeReadIsToldInsteadOfClosingTheScreen() throws Exception {
        AbbreviationActivity activity = Robolectric.buildActivity(AbbreviationActivity.class).setup().get();
        UiUtils.progressDialog = loadingDialog(); // the one the search showed
        // The screen's first nested callback, which is then given the answers directly.
        ResponseBodyConverter<?> answer = callback(activity, 1);
        answer.onSuccess("({\"\":[\"National Basketball Association\"]})", 200); // the list comes wrapped in one character each side
        RecyclerView rv = activity.binding.rv;
        layout(rv);
        // One expansion in the list gives one row.
        assertEquals(1, rv.getAdapter().getItemCount());

        answer.onSuccess("", 200); // an empty reply
        assertTrue(ShadowToast.getTextOfLatestToast().contains("StringIndexOutOfBoundsException"));
        answer.onSuccess("({})", 200); // no list under the key
        assertTrue(ShadowToast.getTextOfLatestToast().contains("NullPointerException"));
    }

    @Test
    public void translationAutoTranslatesNullAndShowsAndSpeaksTheServersTranslation() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{\"\":[{\"\":\"你好\"}]}"));
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        try {
            TranslationActivity activity = Robolectric.buildActivity(TranslationActivity.class).setup().get();
            // no text was handed over: String.valueOf(null) is "null", not "", so "null" is translated on open
            assertEquals("null", activity.binding.textInputEditText.getText().toString());

            UiUtils.progressDialog = loadingDialog(); // the one the translate button showed
            activity.binding.textInputEditText.setText("hello");
            // TranslateInputTask of kind 2 translates the typed text on this thread. Joining it
            // means the request is done and only the main-thread post is left.
            Thread translate = new Thread(new TranslateInputTask(activity, new TranslationData(server.url("/t").toString(), "k"), 2));
            translate.start();
            translate.join();
            pump(50, () -> activity.binding.textview.getText().length() > 0);

            assertEquals("你好", activity.binding.textview.getText().toString());
            // The typed text must be the first value in the form body sent to the server.
            assertTrue(server.takeRequest().getBody().readUtf8().startsWith("=hello&"));
            // The speaker button is expected to speak the shown translation through the screen's
            // TextToSpeech.
            activity.binding.volume.performClick();
            assertEquals("你好", shadowOf(ReflectionHelpers.<TextToSpeech>getField(activity, "tts")).getLastSpokenText());
        } finally {
            server.shutdown();
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theTranslationCardsCutoutRisesAboveItsTopEdgeWithoutDippingBelowIt() {
        ShapePath edge = new ShapePath();
        // getEdgePath with length 300, center 150 and interpolation 1 draws the full cutout along
        // a 300-unit edge. Since y grows downward, a bottom of 0 means that no part of the path
        // lies below the edge.
        new CutoutEdgeTreatment(RuntimeEnvironment.getApplication().getResources()).getEdgePath(300, 150, 1, edge);
        Path path = new Path();
        edge.applyToPath(new Matrix(), path);
        RectF bounds = new RectF();
        // computeBounds with exact set to true measures the curve itself rather than its control
        // points.
        path.computeBounds(bounds, true);
        assertEquals(0, bounds.bottom, 0.01);
    }

    @Test
    public void anAnswerWithoutTheTranslationClosesTheLoadingDialogWithTheErrorAndClosingShutsTheSpeechDown() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{}"));
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        try {
            ActivityController<TranslationActivity> screen = Robolectric.buildActivity(TranslationActivity.class).setup();
            TranslationActivity activity = screen.get();
            // A real, showing dialog is set so the test can check that the failed answer closes
            // it.
            UiUtils.progressDialog = new AlertDialog.Builder(activity).show(); // the one the translate button showed
            activity.binding.textInputEditText.setText("hello");
            Thread translate = new Thread(new TranslateInputTask(activity, new TranslationData(server.url("/t").toString(), "k"), 2));
            translate.start();
            translate.join();
            ShadowLooper.idleMainLooper();
            assertFalse(UiUtils.progressDialog.isShowing());
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith("java.lang.NullPointerException"));

            TextToSpeech tts = ReflectionHelpers.getField(activity, "tts");
            // Destroying the screen is expected to shut its TextToSpeech down.
            screen.destroy();
            assertTrue(shadowOf(tts).isShutdown());
        } finally {
            server.shutdown();
        }
    }

    @Test
    public void historyItemsShowTheirTextAndPickingADateStopsAtTheLoadingDialog() {
        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        HashMap<String, Object> event = new HashMap<>();
        // The event text ends in a space, and the dialog is expected to show it trimmed.
        event.put("", "1949 ");
        activity.listmap.add(event);
        HistoryConverter page = new HistoryConverter(activity); // the page callback the lists are built in
        // an item of the refreshed list (as of a picked date's list): the event's text in a message dialog
        new ItemClickListener(page, 5).onItemClick(activity.binding.rv, event, 0);
        assertEquals("1949", ((TextView) shownDialog().findViewById(android.R.id.message)).getText().toString());

        activity.binding.fab.performClick();
        ShadowLooper.idleMainLooper();
        // After the fab click, the date picker is found by its fragment tag.
        MaterialDatePicker<?> picker = (MaterialDatePicker<?>) activity.getSupportFragmentManager().findFragmentByTag("");
        View confirm = picker.requireDialog().findViewById(com.google.android.material.R.id.confirm_button);
        // Confirming a date starts the lookup for that date, which fails at the point checked by
        // the root cause below.
        Throwable stop = assertThrows(RuntimeException.class, confirm::performClick);
        assertTrue(root(stop) instanceof StringIndexOutOfBoundsException);
    }
}
