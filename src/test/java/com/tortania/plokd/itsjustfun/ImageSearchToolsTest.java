/*
 * Exercises the image screens (avatars, wallpapers, stickers, icons and gallery parsing) under
 * Robolectric. Each screen's callback classes are fed canned answers, or a local MockWebServer is
 * used where a real request must leave. The tests then assert on adapters, started intents,
 * dialogs and UiUtils.progressDialog. Shared helpers lay a RecyclerView out and reach its view
 * holders, open and close the image dialog from the first row, and put a showing dialog into
 * UiUtils.progressDialog so a callback has one to close. Some tests read or set private fields
 * such as offset, pageIndex and svgcode through ReflectionHelpers, and several helpers come from
 * MusicSearchTest, ContentToolsTest and VideoParseTest.
 */
package com.tortania.plokd.itsjustfun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortania.plokd.itsjustfun.activity.AtlasParseActivity;
import com.tortania.plokd.itsjustfun.activity.AtlasParseCallback;
import com.tortania.plokd.itsjustfun.activity.AvatarOneActivity;
import com.tortania.plokd.itsjustfun.activity.AvatarTwoActivity;
import com.tortania.plokd.itsjustfun.activity.AvatarAlbumCallback;
import com.tortania.plokd.itsjustfun.activity.IconSearchActivity;
import com.tortania.plokd.itsjustfun.activity.IconSearchCallback;
import com.tortania.plokd.itsjustfun.activity.StickerSearchActivity;
import com.tortania.plokd.itsjustfun.activity.StickerSearchCallback;
import com.tortania.plokd.itsjustfun.activity.WallpaperOneActivity;
import com.tortania.plokd.itsjustfun.activity.WallpaperCategoryCallback;
import com.tortania.plokd.itsjustfun.activity.WallpaperSearchActivity;
import com.tortania.plokd.itsjustfun.activity.WallpaperVerticalSearchCallback;
import com.tortania.plokd.itsjustfun.activity.WallpaperHorizontalSearchCallback;
import com.tortania.plokd.itsjustfun.activity.WallpaperTwoActivity;
import com.tortania.plokd.itsjustfun.activity.WallpaperFirstPageCallback;
import com.tortania.plokd.itsjustfun.activity.WallpaperLoadMoreCallback;
import com.tortania.plokd.itsjustfun.adapter.AvatarAdapter;
import com.tortania.plokd.itsjustfun.adapter.IconSearchAdapter;
import com.tortania.plokd.itsjustfun.adapter.StickerAdapter;
import com.tortania.plokd.itsjustfun.base.BaseAdapter;
import com.tortania.plokd.itsjustfun.databinding.ItemAvatarOneBinding;
import com.tortania.plokd.itsjustfun.databinding.ItemIconSearchBinding;
import com.tortania.plokd.itsjustfun.databinding.ItemWallpaperOneBinding;
import com.tortania.plokd.itsjustfun.fragment.AvatarFragment;
import com.tortania.plokd.itsjustfun.widget.ColorPickerDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.net.InetAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.activity.holders.ResponseBodyConverter;
import app.activity.holders.UiUtils;
import app.click.ActivityClickDispatcher;
import app.click.ActivityClickListener;
import app.click.DialogCloseListener;
import app.dispatch.ItemClickListener;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The image search tools. Their lists come from hidden URLs, so the answers go in through each screen's own
 * callback classes, shaped as the parser reads them (every key is the hidden key "").
 */
@RunWith(RobolectricTestRunner.class)
public class ImageSearchToolsTest {

    /**
     * UiUtils.progressDialog is static and outlives each test, and some tests assert it is still
     * null afterwards, so it is cleared before every test.
     */
    @Before
    public void noLoadingDialogYet() {
        UiUtils.progressDialog = null;
    }

    /**
     * Lays the list out first because findViewHolderForAdapterPosition only finds holders already
     * bound to a laid-out child; without the layout it returns null.
     */
    static RecyclerView.ViewHolder item(RecyclerView rv, int position) {
        MusicSearchTest.layout(rv);
        return rv.findViewHolderForAdapterPosition(position);
    }

    /**
     * The cast to BaseAdapter.ViewHolder limits this to adapters built on BaseAdapter; callers
     * cast the binding further to the row's generated binding class.
     */
    static ViewBinding binding(RecyclerView rv, int position) {
        return ((BaseAdapter.ViewHolder) item(rv, position)).binding;
    }

    /** Clicks a list item: the image dialog opens; its first button closes it. */
    static AlertDialog openAndCloseImageDialog(RecyclerView rv) {
        // Always clicks position 0, so the list must hold at least one item.
        item(rv, 0).itemView.performClick();
        ShadowLooper.idleMainLooper(); // the show listener that sets the buttons runs after show()
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper(); // a button without its own listener dismisses through the dialog's handler
        assertFalse(dialog.isShowing());
        // The dismissed dialog is returned so a caller can show it again and press its other
        // buttons.
        return dialog;
    }

    /**
     * Returns the same instance it stores in the static field, so a test can keep checking this
     * dialog even after the field is reassigned.
     */
    static AlertDialog loadingDialogShown(android.content.Context context) {
        UiUtils.progressDialog = new AlertDialog.Builder(context).create(); // the one the search showed
        UiUtils.progressDialog.show();
        return UiUtils.progressDialog;
    }

    @Test
    public void avatarsShowSixTabsAndAnAvatarOpensItsAlbum() {
        AvatarOneActivity activity = Robolectric.buildActivity(AvatarOneActivity.class).setup().get();
        // The pager's six pages and the tab strip's six tabs are both checked, so they must stay
        // in step.
        assertEquals(6, activity.binding.viewpager.getAdapter().getItemCount());
        assertEquals(6, activity.binding.tabs.getTabCount());
        // Laying out the pager and idling makes it create its page fragments; only then does the
        // fragment manager hold an AvatarFragment to find.
        MusicSearchTest.layout(activity.binding.viewpager);
        ShadowLooper.idleMainLooper();
        AvatarFragment page = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof AvatarFragment) page = (AvatarFragment) f;
        }
        assertNotNull(page);
        // an entry as the page's callback builds it: picture, name and two info lines under the hidden key
        HashMap<String, Object> entry = new HashMap<>();
        entry.put("", "Cats\n12 pictures");
        ArrayList<HashMap<String, Object>> entries = new ArrayList<>();
        entries.add(entry);
        AvatarAdapter adapter = new AvatarAdapter(entries);
        adapter.setOnItemClickListener(new ItemClickListener(null, 3));
        page.binding.rv.setAdapter(adapter);
        ItemAvatarOneBinding row = (ItemAvatarOneBinding) binding(page.binding.rv, 0);
        // The entry's single value is split at its newline: "Cats" becomes txt2 and "12 pictures"
        // becomes txt3.
        assertEquals("Cats", row.txt2.getText().toString());
        assertEquals("12 pictures", row.txt3.getText().toString());

        row.getRoot().performClick();
        Intent album = shadowOf(activity).getNextStartedActivity();
        assertEquals(AvatarTwoActivity.class.getName(), album.getComponent().getClassName());
        // The album intent carries the whole unsplit value under the hidden key, not just the
        // name.
        assertEquals("Cats\n12 pictures", album.getStringExtra(""));
    }

    @Test
    public void avatarTabsComeBackWhenTheScreenIsRecreated() {
        ActivityController<AvatarOneActivity> controller = Robolectric.buildActivity(AvatarOneActivity.class).setup();
        MusicSearchTest.layout(controller.get().binding.viewpager);
        ShadowLooper.idleMainLooper();
        controller.recreate(); // the saved pages are made again first
        // After recreation the tab strip must be rebuilt from the restored pages rather than left
        // empty.
        assertEquals(6, controller.get().binding.tabs.getTabCount());
    }

    @Test
    public void anAvatarTabAppendsTheNextPageAndAsksAgainForAPageThatFailedOrHadNoListToGoTo() throws Exception {
        // A CopyOnWriteArrayList is used because the dispatcher appends paths on the server's
        // thread while the test thread reads its size and contents.
        List<String> asked = new CopyOnWriteArrayList<>();
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                asked.add(request.getPath());
                // with "" as every marker each character is an avatar; /b and the first /a2 fail
                boolean fail = request.getPath().equals("/b") || asked.equals(Arrays.asList("/a", "/a2"));
                // /a answers with two characters and every other path with one. A working sequence
                // therefore shows a first page of two items and later pages of one.
                return fail ? new MockResponse().setResponseCode(500) : new MockResponse().setBody(request.getPath().equals("/a") ? "xy" : "z");
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        try {
            AvatarOneActivity host = Robolectric.buildActivity(AvatarOneActivity.class).setup().get();
            AvatarFragment a = new AvatarFragment(server.url("/a").toString());
            AvatarFragment b = new AvatarFragment(server.url("/b").toString());
            // commitNow creates both fragments and their bindings at once, so onRefresh can be
            // called on them on the next line.
            host.getSupportFragmentManager().beginTransaction().add(a, "a").add(b, "b").commitNow();
            AvatarFragment.onRefresh(a, a.binding, a.binding.srl);
            // Waits until the first page has set an adapter, since insertions can only be watched
            // on an existing adapter.
            ContentToolsTest.pump(200, () -> a.binding.rv.getAdapter() != null);
            // As the final asserts show, this ends up holding the start and count of the appended
            // range: position 2, one item.
            int[] inserted = ContentToolsTest.insertions(a.binding.rv.getAdapter());
            for (int i = 0; i < 2; i++) {
                AvatarFragment.onLoadMore(a, a.binding, a.binding.srl);
                // Each round waits for one more request to reach the server, then idles ten more
                // rounds so its answer is handled before the next load-more.
                int n = asked.size();
                ContentToolsTest.pump(200, () -> asked.size() > n);
                ContentToolsTest.pump(10, () -> false);
            }
            // Trace: /a gives two avatars, and the first load-more asks for /a2 and gets a 500.
            // The next page is asked for again, so the second load-more also asks for /a2 and
            // appends its one avatar, giving 3 rows.
            assertEquals(Arrays.asList("/a", "/a2", "/a2"), asked);
            assertEquals(3, a.binding.rv.getAdapter().getItemCount());
            assertEquals(2, inserted[0]);
            assertEquals(1, inserted[1]);

            asked.clear();
            AvatarFragment.onRefresh(b, b.binding, b.binding.srl);
            // For b the refresh itself fails, so there is no list. The /b2 answer that follows has
            // nothing to be appended to, and the next load-more asks for /b2 again.
            for (int i = 0; i < 3; i++) {
                if (i > 0) AvatarFragment.onLoadMore(b, b.binding, b.binding.srl);
                int n = asked.size();
                ContentToolsTest.pump(200, () -> asked.size() > n);
                ContentToolsTest.pump(10, () -> false);
            }
            assertEquals(Arrays.asList("/b", "/b2", "/b2"), asked);
        } finally {
            server.shutdown();
        }
    }

    @Test
    public void anAlbumPageBecomesOnePicturePerCharacterAndAPictureOpensTheImageDialog() {
        AvatarTwoActivity activity = Robolectric.buildActivity(AvatarTwoActivity.class,
                new Intent().putExtra("", "album-1")).setup().get();
        // the loading dialog's colour is hidden: it stays open and no request is sent
        assertTrue(UiUtils.progressDialog.isShowing());
        // with "" as every marker the page is cut into its characters
        new AvatarAlbumCallback(activity).onSuccess("xy", 200);
        // The callback closes the loading dialog it finds in UiUtils.progressDialog.
        assertFalse(UiUtils.progressDialog.isShowing());
        // The subtitle comes from the page's answer ("xy"), not from the intent's extra.
        assertEquals("xy", activity.binding.ctl.getSubtitle().toString());
        // Two characters give two pictures.
        assertEquals(2, activity.binding.rv.getAdapter().getItemCount());

        AlertDialog dialog = openAndCloseImageDialog(activity.binding.rv);
        // copying the link asks for the clipboard under a hidden service name: there is none
        dialog.show();
        assertThrows(NullPointerException.class, () -> dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick());
    }

    @Test
    public void aWallpaperCategoryOpensItsWallpapersWhichLoadMoreAndOpenTheImageDialogThatDownloads() {
        WallpaperOneActivity categories = Robolectric.buildActivity(WallpaperOneActivity.class).setup().get();
        // Each object in the array becomes one category, named by its value under the hidden key.
        new WallpaperCategoryCallback(categories).onSuccess((Object) "[{\"\":\"Nature\"},{\"\":\"Cars\"}]", 200);
        ItemWallpaperOneBinding first = (ItemWallpaperOneBinding) binding(categories.binding.rv, 0);
        assertEquals("Nature", first.text.getText().toString());
        first.getRoot().performClick();
        Intent open = shadowOf(categories).getNextStartedActivity();
        assertEquals(WallpaperTwoActivity.class.getName(), open.getComponent().getClassName());
        // The category's name goes to the wallpaper screen under the hidden key.
        assertEquals("Nature", open.getStringExtra(""));

        WallpaperTwoActivity wallpapers = Robolectric.buildActivity(WallpaperTwoActivity.class, open).setup().get();
        new WallpaperFirstPageCallback(wallpapers).onSuccess((Object) "[{\"\":\"picture-1.jpg\"},{\"\":\"picture-2.jpg\"}]", 200);
        assertEquals(2, wallpapers.binding.rv.getAdapter().getItemCount());
        // load more (ListenerDispatcher) asks for the next page; its answer is appended
        WallpaperTwoActivity.handleAction(wallpapers, wallpapers.binding.srl);
        // The next page goes straight to its callback, and its single entry grows the list from 2
        // to 3.
        new WallpaperLoadMoreCallback(wallpapers).onSuccess((Object) "[{\"\":\"picture-3.jpg\"}]", 200);
        assertEquals(3, wallpapers.binding.rv.getAdapter().getItemCount());
        openAndCloseImageDialog(wallpapers.binding.rv);
        // its download button hands the picture to Aria and tells so; the Snackbar's action label is hidden (""), so
        // Material leaves the action (open the download list) out
        AlertDialog dialog = openAndCloseImageDialog(wallpapers.binding.rv);
        dialog.show();
        // The negative button is the download button: pressing it dismisses the dialog and shows a
        // Snackbar on the screen.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertTrue(wallpapers.findViewById(com.google.android.material.R.id.snackbar_text).isShown());
    }

    @Test
    public void wallpaperSearchFillsThreeOrTwoColumnsAndAWallpaperOpensTheImageDialog() {
        WallpaperSearchActivity activity = Robolectric.buildActivity(WallpaperSearchActivity.class).setup().get();
        // The same answer goes to both callbacks, and only the grid differs: three columns for
        // vertical results, two for horizontal ones.
        String answer = "{\"\":{\"\":[{\"\":\"picture-1.jpg\"},{\"\":\"picture-2.jpg\"}]}}";
        loadingDialogShown(activity);
        new WallpaperVerticalSearchCallback(activity).onSuccess((Object) answer, 200); // vertical
        assertFalse(UiUtils.progressDialog.isShowing());
        assertEquals(3, ((androidx.recyclerview.widget.GridLayoutManager) activity.binding.rv.getLayoutManager()).getSpanCount());
        assertEquals(2, activity.binding.rv.getAdapter().getItemCount());
        openAndCloseImageDialog(activity.binding.rv);

        // A fresh loading dialog is put in place because the vertical callback closed the previous
        // one.
        loadingDialogShown(activity);
        new WallpaperHorizontalSearchCallback(activity).onSuccess((Object) answer, 200); // horizontal
        assertEquals(2, ((androidx.recyclerview.widget.GridLayoutManager) activity.binding.rv.getLayoutManager()).getSpanCount());
        openAndCloseImageDialog(activity.binding.rv);
    }

    @Test
    public void wallpaperLoadMoreInsertsTheNextPageAndAsksAgainForAPageThatFailed() throws Exception {
        MockWebServer server = new MockWebServer();
        // The answers are served in order: the first load-more gets a 500, the second gets text
        // that is no JSON, and the third gets one picture.
        server.enqueue(new MockResponse().setResponseCode(500));
        server.enqueue(new MockResponse().setBody("not json"));
        server.enqueue(new MockResponse().setBody("{\"\":{\"\":[{\"\":\"picture-3.jpg\"}]}}"));
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        try {
            WallpaperSearchActivity activity = Robolectric.buildActivity(WallpaperSearchActivity.class).setup().get();
            loadingDialogShown(activity);
            new WallpaperVerticalSearchCallback(activity).onSuccess((Object) "{\"\":{\"\":[{\"\":\"picture-1.jpg\"},{\"\":\"picture-2.jpg\"}]}}", 200);
            ArrayList<String> told = new ArrayList<>();
            // Only range notices are recorded. A full notifyDataSetChanged would leave told empty,
            // and the wait below would time out.
            activity.binding.rv.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onItemRangeChanged(int start, int count) {
                    told.add("changed " + start + "+" + count);
                }

                @Override
                public void onItemRangeInserted(int start, int count) {
                    told.add("inserted " + start + "+" + count);
                }
            });
            // the address's parts are hidden: the page's address is the typed text and the offset
            activity.binding.textInputEditText.setText(server.url("/w?from=").toString());
            for (int i = 0; i < 2; i++) { // a network error, then an answer that is no JSON: the offset goes back
                WallpaperSearchActivity.handleAction(activity, activity.binding.srl);
                // The offset steps from 0 to 30 when the request is sent, so the path is
                // "/w?from=30" each time; after a failure it goes back to 0, so the retry asks for
                // the same page.
                assertEquals("/w?from=30", server.takeRequest(5, TimeUnit.SECONDS).getPath());
                // Polls until the failure handler has put offset back to 0, so the next
                // handleAction builds the same address.
                ContentToolsTest.pump(100, () -> ReflectionHelpers.<Integer>getField(activity, "offset") == 0);
            }
            WallpaperSearchActivity.handleAction(activity, activity.binding.srl);
            assertEquals("/w?from=30", server.takeRequest(5, TimeUnit.SECONDS).getPath());
            ContentToolsTest.pump(100, () -> !told.isEmpty());
            assertEquals(3, activity.binding.rv.getAdapter().getItemCount());
            // The one picture is inserted at position 2, after the first two, and no change notice
            // is sent for the existing rows.
            assertEquals("[inserted 2+1]", told.toString());
        } finally {
            server.shutdown();
        }
    }

    @Test
    public void wallpaperSearchWithoutAWordOnlyToasts() {
        WallpaperSearchActivity activity = Robolectric.buildActivity(WallpaperSearchActivity.class).setup().get();
        // With the text field left empty, the search click only shows a toast and never creates a
        // loading dialog.
        new ActivityClickDispatcher(activity, 11).onClick(activity.binding.textInputLayout);
        assertEquals("", ShadowToast.getTextOfLatestToast()); // the hint is a hidden string
        assertEquals(null, UiUtils.progressDialog);
    }

    @Test
    public void stickersShowInTwoColumnsAndOpenTheImageDialogButTheSearchStopsAtTheLoadingDialog() {
        StickerSearchActivity activity = Robolectric.buildActivity(StickerSearchActivity.class).setup().get();
        loadingDialogShown(activity);
        // url, width and height of a sticker share the hidden key
        new StickerSearchCallback(activity).onSuccess((Object) "[{\"\":\"120\"}]", 200);
        assertEquals(1, activity.binding.rv.getAdapter().getItemCount());
        openAndCloseImageDialog(activity.binding.rv);

        activity.binding.textInputEditText.setText("cat");
        // Cleared so the assertion below can only see the loading dialog the search itself
        // created.
        UiUtils.progressDialog = null;
        assertThrows(RuntimeException.class, () -> new DialogCloseListener(activity, 5).onClick(activity.binding.textInputLayout));
        assertTrue(UiUtils.progressDialog.isShowing()); // Color.parseColor("") threw after it showed
    }

    @Test
    public void copyingAStickerFileSaysWhetherItCopiedAndLeavesNoFileOpen() throws Exception {
        StickerSearchActivity activity = Robolectric.buildActivity(StickerSearchActivity.class).setup().get();
        File source = new File(activity.getCacheDir(), "sticker.gif");
        // The bytes are arbitrary; the copy must match them exactly.
        Files.write(source.toPath(), "GIF89a".getBytes());
        File copy = new File(activity.getCacheDir(), "copy.gif");
        assertTrue(activity.copyFile(source.getPath(), copy.getPath()));
        assertEquals("GIF89a", new String(Files.readAllBytes(copy.toPath())));
        // a destination that cannot be opened
        assertFalse(activity.copyFile(source.getPath(), new File(activity.getCacheDir(), "missing/copy.gif").getPath()));
        // /proc/self/fd lists the process's open descriptors as links. Resolving each one shows
        // whether the source is still held open after the failed copy.
        for (File open : new File("/proc/self/fd").listFiles()) { // and leaves no file open
            assertNotEquals(source.getCanonicalPath(), open.getCanonicalPath());
        }
    }

    @Test
    public void aStickerWithoutItsSizeCannotBeShown() {
        StickerSearchActivity activity = Robolectric.buildActivity(StickerSearchActivity.class).setup().get();
        HashMap<String, Object> sticker = new HashMap<>();
        // Only a url is given. Binding also reads a width and a height, which this entry lacks.
        sticker.put("url", "sticker-1.gif");
        ArrayList<HashMap<String, Object>> stickers = new ArrayList<>();
        stickers.add(sticker);
        // A LinearLayoutManager is set so that the layout below actually binds the row.
        activity.binding.rv.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(activity));
        activity.binding.rv.setAdapter(new StickerAdapter(stickers));
        assertThrows(NumberFormatException.class, () -> MusicSearchTest.layout(activity.binding.rv)); // parseDouble("null")
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the SVG is drawn into a Picture
    public void anIconOpensItsExportDialogWhichStopsAtTheLoadingDialogButTakesAClearColourAndNoSize() {
        IconSearchActivity activity = Robolectric.buildActivity(IconSearchActivity.class).setup().get();
        loadingDialogShown(activity);
        String svg = "<svg xmlns='http://www.w3.org/2000/svg' width='10' height='10'><rect width='10' height='10'/></svg>";
        // The icon list is nested two levels deep under the hidden key, the shape the parser
        // reads.
        new IconSearchCallback(activity).onSuccess((Object) ("{\"\":{\"\":[{\"\":\"" + svg + "\"}]}}"), 200);
        ItemIconSearchBinding icon = (ItemIconSearchBinding) binding(activity.binding.rv, 0);
        assertEquals(svg, icon.title.getText().toString()); // name and picture share the hidden key

        icon.getRoot().performClick();
        ShadowLooper.idleMainLooper(); // the show listener sets the export button
        AlertDialog export = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(svg, ((EditText) export.findViewById(R.id.name)).getText().toString());
        ((EditText) export.findViewById(R.id.size)).setText("24");
        // Cleared so the assertion below can tell that the export created and showed its own
        // loading dialog.
        UiUtils.progressDialog = null;
        assertThrows(RuntimeException.class, () -> export.getButton(DialogInterface.BUTTON_POSITIVE).performClick());
        // The export dialog is already dismissed by the time the exception surfaces.
        assertFalse(export.isShowing());
        assertTrue(UiUtils.progressDialog.isShowing()); // the picture was drawn; saving waits behind the hidden colour

        icon.getRoot().performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        // recolouring: the picker's first bar is the alpha, taken all the way down on black
        ((android.widget.CheckBox) again.findViewById(R.id.checkbox)).setChecked(true);
        again.findViewById(R.id.select_color).performClick();
        ShadowLooper.idleMainLooper();
        // The colour picker is found as a fragment added under the hidden tag.
        AlertDialog pick = (AlertDialog) ((ColorPickerDialog) activity.getSupportFragmentManager().findFragmentByTag("")).getDialog();
        // VideoParseTest.find returns the first SeekBar in the picker's view tree.
        VideoParseTest.find(pick.getWindow().getDecorView(), SeekBar.class).setProgress(0);
        pick.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper(); // the button's listener runs through the dialog's handler
        // the colour's six digits go into the picture (the name, picture and colour are cut at the hidden "")
        assertTrue(ReflectionHelpers.<String>getField(activity, "svgcode").endsWith("000000"));

        ((android.widget.CheckBox) again.findViewById(R.id.checkbox)).setChecked(false); // the icon as it came
        UiUtils.progressDialog = null;
        again.getButton(DialogInterface.BUTTON_POSITIVE).performClick(); // no size typed
        assertFalse(again.isShowing());
        // With no size typed, the export stops before any loading dialog is made.
        assertEquals(null, UiUtils.progressDialog); // nothing is drawn or saved
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pullingUpAsksForTheNextIconPageAndAppendsItAsNewRows() throws Exception {
        IconSearchActivity activity = Robolectric.buildActivity(IconSearchActivity.class).setup().get();
        loadingDialogShown(activity);
        String svg = "<svg xmlns='http://www.w3.org/2000/svg' width='10' height='10'><rect width='10' height='10'/></svg>";
        String icon = "{\"\":\"" + svg + "\"}";
        new IconSearchCallback(activity).onSuccess((Object) ("{\"\":{\"\":[" + icon + "," + icon + "]}}"), 200);
        RecyclerView rv = activity.binding.rv;
        // Binding row 0 lays the list out before the insertion watch starts, so the first page is
        // not counted as an insertion.
        binding(rv, 0);
        // As the asserts below show, this ends up holding the start and count of the next
        // insertion: position 2, one row.
        int[] inserted = ContentToolsTest.insertedRows(rv);

        IconSearchActivity.callLoadMore(activity, activity.binding.srl); // page 2; its address is hidden, so it fails
        ShadowLooper.idleMainLooper();
        assertEquals(1, (int) ReflectionHelpers.getField(activity, "pageIndex")); // the next pull asks for page 2 again
        // The page's answer is then fed through the next-page callback taken from the activity, as
        // if the retried request had come back.
        ResponseBodyConverter<?> nextPage = ContentToolsTest.callback(activity, 1);
        nextPage.onSuccess((Object) ("{\"\":{\"\":[" + icon + "]}}"), 200);
        assertEquals(2, inserted[0]);
        assertEquals(1, inserted[1]);
        assertEquals(svg, ((ItemIconSearchBinding) binding(rv, 2)).title.getText().toString());

        // With pageIndex at 2, the assert below can show the failed answer stepping it back to 1.
        ReflectionHelpers.setField(activity, "pageIndex", 2); // as the pull that asked for page 2 left it
        Boolean[] finished = ContentToolsTest.loadingMore(activity.binding.srl);
        nextPage.onSuccess((Object) "<html>", 200);
        // Advances the main looper's clock by a second, so any delayed finish of the pull-up runs
        // before finished is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(false, finished[0]);
        // The "<html>" answer cannot be parsed, so pageIndex drops from 2 back to 1 and the next
        // pull asks for page 2 again.
        assertEquals(1, (int) ReflectionHelpers.getField(activity, "pageIndex"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the SVG is drawn into a Picture
    public void anIconThatDoesNotParseLeavesNoOtherIconInItsRow() {
        IconSearchActivity activity = Robolectric.buildActivity(IconSearchActivity.class).setup().get();
        String svg = "<svg xmlns='http://www.w3.org/2000/svg' width='10' height='10'><rect width='10' height='10'/></svg>";
        ArrayList<HashMap<String, Object>> icons = new ArrayList<>();
        icons.add(new HashMap<>(Collections.singletonMap("", svg)));
        // The first 20 characters cut the SVG mid-tag, so it cannot be parsed.
        icons.add(new HashMap<>(Collections.singletonMap("", svg.substring(0, 20))));
        IconSearchAdapter adapter = new IconSearchAdapter(icons);
        BaseAdapter.ViewHolder row = adapter.createViewHolder(activity.binding.rv, 0);
        ItemIconSearchBinding icon = (ItemIconSearchBinding) row.binding;
        // Binding the good icon first leaves a drawable on the row's image; rebinding the same
        // holder with the cut icon must clear it rather than keep the old picture.
        adapter.bindViewHolder(row, 0);
        assertNotNull(icon.img.getDrawable());
        adapter.bindViewHolder(row, 1); // the row again, for an icon cut short
        assertNull(icon.img.getDrawable());
    }

    @Test
    public void aParsedGalleryShowsItsPicturesWithDownloadAllAndTheImageDialog() {
        AtlasParseActivity activity = Robolectric.buildActivity(AtlasParseActivity.class).setup().get();
        loadingDialogShown(activity);
        new AtlasParseCallback(activity).onSuccess((Object) "[{\"\":\"picture-1.jpg\"},{\"\":\"picture-2.jpg\"}]", 200);
        // listmap keeps both parsed entries, and the adapter shows them all.
        assertEquals(2, activity.listmap.size());
        assertEquals(2, activity.binding.rv.getAdapter().getItemCount());
        // The floating button, which downloads all pictures, is wired through an
        // ActivityClickListener.
        assertTrue(shadowOf(activity.binding.fab).getOnClickListener() instanceof ActivityClickListener);
        openAndCloseImageDialog(activity.binding.rv);
    }

    @Test
    public void whenTheFirstGalleryParserFailsTheSecondIsAskedAndItsFailureClosesTheLoadingDialog() {
        AtlasParseActivity activity = Robolectric.buildActivity(AtlasParseActivity.class).setup().get();
        activity.binding.textInputEditText.setText("a shared post"); // the URL is hidden + this text: no request leaves
        AlertDialog loading = loadingDialogShown(activity);
        // The first parser's failure leaves the loading dialog open and sends the second parser's
        // request instead. The dialog closes only after that request fails on the next looper
        // pass.
        new AtlasParseCallback(activity).onFailure(new IOException("first parser"));
        assertTrue(loading.isShowing());
        ShadowLooper.idleMainLooper(); // the second parser's URL is hidden too: it fails
        assertFalse(loading.isShowing());
    }
}
