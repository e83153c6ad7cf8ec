package com.tortania.plokd.itsjustfun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortania.plokd.itsjustfun.activity.AtlasParseActivity;
import com.tortania.plokd.itsjustfun.activity.AtlasParseActivity$2;
import com.tortania.plokd.itsjustfun.activity.AvatarOneActivity;
import com.tortania.plokd.itsjustfun.activity.AvatarTwoActivity;
import com.tortania.plokd.itsjustfun.activity.AvatarTwoActivity$1;
import com.tortania.plokd.itsjustfun.activity.IconSearchActivity;
import com.tortania.plokd.itsjustfun.activity.IconSearchActivity$1;
import com.tortania.plokd.itsjustfun.activity.StickerSearchActivity;
import com.tortania.plokd.itsjustfun.activity.StickerSearchActivity$2;
import com.tortania.plokd.itsjustfun.activity.WallpaperOneActivity;
import com.tortania.plokd.itsjustfun.activity.WallpaperOneActivity$1;
import com.tortania.plokd.itsjustfun.activity.WallpaperSearchActivity;
import com.tortania.plokd.itsjustfun.activity.WallpaperSearchActivity$2;
import com.tortania.plokd.itsjustfun.activity.WallpaperSearchActivity$4;
import com.tortania.plokd.itsjustfun.activity.WallpaperTwoActivity;
import com.tortania.plokd.itsjustfun.activity.WallpaperTwoActivity$1;
import com.tortania.plokd.itsjustfun.activity.WallpaperTwoActivity$3;
import com.tortania.plokd.itsjustfun.adapter.AvatarAdapter;
import com.tortania.plokd.itsjustfun.adapter.IconSearchAdapter;
import com.tortania.plokd.itsjustfun.adapter.StickerAdapter;
import com.tortania.plokd.itsjustfun.base.BaseAdapter;
import com.tortania.plokd.itsjustfun.databinding.ItemAvatarOneBinding;
import com.tortania.plokd.itsjustfun.databinding.ItemIconSearchBinding;
import com.tortania.plokd.itsjustfun.databinding.ItemWallpaperOneBinding;
import com.tortania.plokd.itsjustfun.fragment.AvatarFragment;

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

import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.activity.holders.UiUtils;
import app.click.ActivityClickDispatcher;
import app.click.ActivityClickListener;
import app.click.DialogCloseListener;
import app.dispatch.ItemClickListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The image search tools. Their lists come from hidden URLs, so the answers go in through each screen's own
 * callback classes, shaped as the parser reads them (every key is the hidden key "").
 */
@RunWith(RobolectricTestRunner.class)
public class ImageSearchToolsTest {

    @Before
    public void noLoadingDialogYet() {
        UiUtils.progressDialog = null;
    }

    static RecyclerView.ViewHolder item(RecyclerView rv, int position) {
        MusicSearchTest.layout(rv);
        return rv.findViewHolderForAdapterPosition(position);
    }

    static ViewBinding binding(RecyclerView rv, int position) {
        return ((BaseAdapter.ViewHolder) item(rv, position)).binding;
    }

    /** Clicks a list item: the image dialog opens; its first button closes it. */
    static AlertDialog openAndCloseImageDialog(RecyclerView rv) {
        item(rv, 0).itemView.performClick();
        ShadowLooper.idleMainLooper(); // the show listener that sets the buttons runs after show()
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper(); // a button without its own listener dismisses through the dialog's handler
        assertFalse(dialog.isShowing());
        return dialog;
    }

    static AlertDialog loadingDialogShown(android.content.Context context) {
        UiUtils.progressDialog = new AlertDialog.Builder(context).create(); // the one the search showed
        UiUtils.progressDialog.show();
        return UiUtils.progressDialog;
    }

    @Test
    public void avatarsShowSixTabsAndAnAvatarOpensItsAlbum() {
        AvatarOneActivity activity = Robolectric.buildActivity(AvatarOneActivity.class).setup().get();
        assertEquals(6, activity.binding.viewpager.getAdapter().getItemCount());
        assertEquals(6, activity.binding.tabs.getTabCount());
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
        assertEquals("Cats", row.txt2.getText().toString());
        assertEquals("12 pictures", row.txt3.getText().toString());

        row.getRoot().performClick();
        Intent album = shadowOf(activity).getNextStartedActivity();
        assertEquals(AvatarTwoActivity.class.getName(), album.getComponent().getClassName());
        assertEquals("Cats\n12 pictures", album.getStringExtra(""));
    }

    @Test
    public void avatarTabsComeBackWhenTheScreenIsRecreated() {
        ActivityController<AvatarOneActivity> controller = Robolectric.buildActivity(AvatarOneActivity.class).setup();
        MusicSearchTest.layout(controller.get().binding.viewpager);
        ShadowLooper.idleMainLooper();
        controller.recreate(); // the saved pages are made again first
        assertEquals(6, controller.get().binding.tabs.getTabCount());
    }

    @Test
    public void anAvatarTabAppendsTheNextPageAndAsksAgainForAPageThatFailedOrHadNoListToGoTo() throws Exception {
        List<String> asked = new CopyOnWriteArrayList<>();
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                asked.add(request.getPath());
                // with "" as every marker each character is an avatar; /b and the first /a2 fail
                boolean fail = request.getPath().equals("/b") || asked.equals(Arrays.asList("/a", "/a2"));
                return fail ? new MockResponse().setResponseCode(500) : new MockResponse().setBody(request.getPath().equals("/a") ? "xy" : "z");
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        try {
            AvatarOneActivity host = Robolectric.buildActivity(AvatarOneActivity.class).setup().get();
            AvatarFragment a = new AvatarFragment(server.url("/a").toString());
            AvatarFragment b = new AvatarFragment(server.url("/b").toString());
            host.getSupportFragmentManager().beginTransaction().add(a, "a").add(b, "b").commitNow();
            AvatarFragment.onRefresh(a, a.binding, a.binding.srl);
            ContentToolsTest.pump(200, () -> a.binding.rv.getAdapter() != null);
            int[] inserted = ContentToolsTest.insertions(a.binding.rv.getAdapter());
            for (int i = 0; i < 2; i++) {
                AvatarFragment.onLoadMore(a, a.binding, a.binding.srl);
                int n = asked.size();
                ContentToolsTest.pump(200, () -> asked.size() > n);
                ContentToolsTest.pump(10, () -> false);
            }
            assertEquals(Arrays.asList("/a", "/a2", "/a2"), asked);
            assertEquals(3, a.binding.rv.getAdapter().getItemCount());
            assertEquals(2, inserted[0]);
            assertEquals(1, inserted[1]);

            asked.clear();
            AvatarFragment.onRefresh(b, b.binding, b.binding.srl);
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
        new AvatarTwoActivity$1(activity).onSuccess("xy", 200);
        assertFalse(UiUtils.progressDialog.isShowing());
        assertEquals("xy", activity.binding.ctl.getSubtitle().toString());
        assertEquals(2, activity.binding.rv.getAdapter().getItemCount());

        AlertDialog dialog = openAndCloseImageDialog(activity.binding.rv);
        // copying the link asks for the clipboard under a hidden service name: there is none
        dialog.show();
        assertThrows(NullPointerException.class, () -> dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick());
    }

    @Test
    public void aWallpaperCategoryOpensItsWallpapersWhichLoadMoreAndOpenTheImageDialogThatDownloads() {
        WallpaperOneActivity categories = Robolectric.buildActivity(WallpaperOneActivity.class).setup().get();
        new WallpaperOneActivity$1(categories).convert((Object) "[{\"\":\"Nature\"},{\"\":\"Cars\"}]", 200);
        ItemWallpaperOneBinding first = (ItemWallpaperOneBinding) binding(categories.binding.rv, 0);
        assertEquals("Nature", first.text.getText().toString());
        first.getRoot().performClick();
        Intent open = shadowOf(categories).getNextStartedActivity();
        assertEquals(WallpaperTwoActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("Nature", open.getStringExtra(""));

        WallpaperTwoActivity wallpapers = Robolectric.buildActivity(WallpaperTwoActivity.class, open).setup().get();
        new WallpaperTwoActivity$1(wallpapers).convert((Object) "[{\"\":\"picture-1.jpg\"},{\"\":\"picture-2.jpg\"}]", 200);
        assertEquals(2, wallpapers.binding.rv.getAdapter().getItemCount());
        // load more (ListenerDispatcher) asks for the next page; its answer is appended
        WallpaperTwoActivity.handleAction(wallpapers, wallpapers.binding.srl);
        new WallpaperTwoActivity$3(wallpapers).convert((Object) "[{\"\":\"picture-3.jpg\"}]", 200);
        assertEquals(3, wallpapers.binding.rv.getAdapter().getItemCount());
        openAndCloseImageDialog(wallpapers.binding.rv);
        // its download button hands the picture to Aria and tells so; the Snackbar's action label is hidden (""), so
        // Material leaves the action (open the download list) out
        AlertDialog dialog = openAndCloseImageDialog(wallpapers.binding.rv);
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertTrue(wallpapers.findViewById(com.google.android.material.R.id.snackbar_text).isShown());
    }

    @Test
    public void wallpaperSearchFillsThreeOrTwoColumnsAndAWallpaperOpensTheImageDialog() {
        WallpaperSearchActivity activity = Robolectric.buildActivity(WallpaperSearchActivity.class).setup().get();
        String answer = "{\"\":{\"\":[{\"\":\"picture-1.jpg\"},{\"\":\"picture-2.jpg\"}]}}";
        loadingDialogShown(activity);
        new WallpaperSearchActivity$2(activity).convert((Object) answer, 200); // vertical
        assertFalse(UiUtils.progressDialog.isShowing());
        assertEquals(3, ((androidx.recyclerview.widget.GridLayoutManager) activity.binding.rv.getLayoutManager()).getSpanCount());
        assertEquals(2, activity.binding.rv.getAdapter().getItemCount());
        openAndCloseImageDialog(activity.binding.rv);

        loadingDialogShown(activity);
        new WallpaperSearchActivity$4(activity).convert((Object) answer, 200); // horizontal
        assertEquals(2, ((androidx.recyclerview.widget.GridLayoutManager) activity.binding.rv.getLayoutManager()).getSpanCount());
        openAndCloseImageDialog(activity.binding.rv);
    }

    @Test
    public void wallpaperSearchWithoutAWordOnlyToasts() {
        WallpaperSearchActivity activity = Robolectric.buildActivity(WallpaperSearchActivity.class).setup().get();
        new ActivityClickDispatcher(activity, 11).onClick(activity.binding.textInputLayout);
        assertEquals("", ShadowToast.getTextOfLatestToast()); // the hint is a hidden string
        assertEquals(null, UiUtils.progressDialog);
    }

    @Test
    public void stickersShowInTwoColumnsAndOpenTheImageDialogButTheSearchStopsAtTheLoadingDialog() {
        StickerSearchActivity activity = Robolectric.buildActivity(StickerSearchActivity.class).setup().get();
        loadingDialogShown(activity);
        // url, width and height of a sticker share the hidden key
        new StickerSearchActivity$2(activity).kind((Object) "[{\"\":\"120\"}]", 200);
        assertEquals(1, activity.binding.rv.getAdapter().getItemCount());
        openAndCloseImageDialog(activity.binding.rv);

        activity.binding.textInputEditText.setText("cat");
        UiUtils.progressDialog = null;
        assertThrows(RuntimeException.class, () -> new DialogCloseListener(activity, 5).onClick(activity.binding.textInputLayout));
        assertTrue(UiUtils.progressDialog.isShowing()); // Color.parseColor("") threw after it showed
    }

    @Test
    public void aStickerWithoutItsSizeCannotBeShown() {
        StickerSearchActivity activity = Robolectric.buildActivity(StickerSearchActivity.class).setup().get();
        HashMap<String, Object> sticker = new HashMap<>();
        sticker.put("url", "sticker-1.gif");
        ArrayList<HashMap<String, Object>> stickers = new ArrayList<>();
        stickers.add(sticker);
        activity.binding.rv.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(activity));
        activity.binding.rv.setAdapter(new StickerAdapter(stickers));
        assertThrows(NumberFormatException.class, () -> MusicSearchTest.layout(activity.binding.rv)); // parseDouble("null")
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the SVG is drawn into a Picture
    public void anIconOpensItsExportDialogWhichStopsAtTheLoadingDialog() {
        IconSearchActivity activity = Robolectric.buildActivity(IconSearchActivity.class).setup().get();
        loadingDialogShown(activity);
        String svg = "<svg xmlns='http://www.w3.org/2000/svg' width='10' height='10'><rect width='10' height='10'/></svg>";
        new IconSearchActivity$1(activity).onResponse((Object) ("{\"\":{\"\":[{\"\":\"" + svg + "\"}]}}"), 200);
        ItemIconSearchBinding icon = (ItemIconSearchBinding) binding(activity.binding.rv, 0);
        assertEquals(svg, icon.title.getText().toString()); // name and picture share the hidden key

        icon.getRoot().performClick();
        ShadowLooper.idleMainLooper(); // the show listener sets the export button
        AlertDialog export = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(svg, ((EditText) export.findViewById(R.id.name)).getText().toString());
        ((EditText) export.findViewById(R.id.size)).setText("24");
        UiUtils.progressDialog = null;
        assertThrows(RuntimeException.class, () -> export.getButton(DialogInterface.BUTTON_POSITIVE).performClick());
        assertFalse(export.isShowing());
        assertTrue(UiUtils.progressDialog.isShowing()); // the picture was drawn; saving waits behind the hidden colour
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the SVG is drawn into a Picture
    public void anIconThatDoesNotParseLeavesNoOtherIconInItsRow() {
        IconSearchActivity activity = Robolectric.buildActivity(IconSearchActivity.class).setup().get();
        String svg = "<svg xmlns='http://www.w3.org/2000/svg' width='10' height='10'><rect width='10' height='10'/></svg>";
        ArrayList<HashMap<String, Object>> icons = new ArrayList<>();
        icons.add(new HashMap<>(Collections.singletonMap("", svg)));
        icons.add(new HashMap<>(Collections.singletonMap("", svg.substring(0, 20))));
        IconSearchAdapter adapter = new IconSearchAdapter(icons);
        BaseAdapter.ViewHolder row = adapter.createViewHolder(activity.binding.rv, 0);
        ItemIconSearchBinding icon = (ItemIconSearchBinding) row.binding;
        adapter.bindViewHolder(row, 0);
        assertNotNull(icon.img.getDrawable());
        adapter.bindViewHolder(row, 1); // the row again, for an icon cut short
        assertNull(icon.img.getDrawable());
    }

    @Test
    public void aParsedGalleryShowsItsPicturesWithDownloadAllAndTheImageDialog() {
        AtlasParseActivity activity = Robolectric.buildActivity(AtlasParseActivity.class).setup().get();
        loadingDialogShown(activity);
        new AtlasParseActivity$2(activity).convert((Object) "[{\"\":\"picture-1.jpg\"},{\"\":\"picture-2.jpg\"}]", 200);
        assertEquals(2, activity.listmap.size());
        assertEquals(2, activity.binding.rv.getAdapter().getItemCount());
        assertTrue(shadowOf(activity.binding.fab).getOnClickListener() instanceof ActivityClickListener);
        openAndCloseImageDialog(activity.binding.rv);
    }

    @Test
    public void whenTheFirstGalleryParserFailsTheSecondIsAskedAndItsFailureClosesTheLoadingDialog() {
        AtlasParseActivity activity = Robolectric.buildActivity(AtlasParseActivity.class).setup().get();
        activity.binding.textInputEditText.setText("a shared post"); // the URL is hidden + this text: no request leaves
        AlertDialog loading = loadingDialogShown(activity);
        new AtlasParseActivity$2(activity).onError(new IOException("first parser"));
        assertTrue(loading.isShowing());
        ShadowLooper.idleMainLooper(); // the second parser's URL is hidden too: it fails
        assertFalse(loading.isShowing());
    }
}
