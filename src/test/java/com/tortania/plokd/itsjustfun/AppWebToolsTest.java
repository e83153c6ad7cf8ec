/*
 * Robolectric tests that drive the app and web tool screens through their real views, dialogs and
 * buttons, then check what those screens show, start, copy or write. Results that arrive off the
 * main thread are waited for with await, which alternates sleeping with draining the main looper.
 * Toasts are read through ShadowToast because that is how these screens report exports and
 * failures. The page-source test points its screen at a local MockWebServer, so it can check both
 * the request path and the body that comes back.
 */
package com.tortania.plokd.itsjustfun;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.tortania.plokd.itsjustfun.activity.ApkActivity;
import com.tortania.plokd.itsjustfun.activity.AppDetailsActivity;
import com.tortania.plokd.itsjustfun.activity.BrowserActivity;
import com.tortania.plokd.itsjustfun.activity.DebugActivity;
import com.tortania.plokd.itsjustfun.activity.DrawActivity;
import com.tortania.plokd.itsjustfun.activity.PictureUrlActivity;
import com.tortania.plokd.itsjustfun.activity.SearchPictureActivity;
import com.tortania.plokd.itsjustfun.activity.WebCodeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.nio.file.Files;
import java.util.HashMap;

import app.click.ImageDialogShowListener;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/** The app tools and the web tools, and the picture uploads, driven through their screens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppWebToolsTest {

    /**
     * Polls at most 200 times with 25 ms sleeps, about 5 seconds in all, and drains the main
     * looper after each sleep so posts from worker threads are delivered. On timeout it returns
     * without failing, so the caller's next assert is the one that fails.
     */
    static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * Returns null instead of throwing when no toast has been shown since the last reset, which
     * lets await use it as a check for whether a toast has appeared yet.
     */
    static String toast() {
        return ShadowToast.getLatestToast() == null ? null : ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void apkListShowsTheInstalledAppAndExportsItsApk() throws Exception {
        // The package's sourceDir below points at this 4-byte file, so the exported copy can be
        // compared byte for byte against it.
        File apk = File.createTempFile("base", ".apk", RuntimeEnvironment.getApplication().getCacheDir());
        Files.write(apk.toPath(), new byte[]{1, 2, 3, 4});
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = "org.example.notes";
        packageInfo.versionName = "2.1";
        packageInfo.applicationInfo = new ApplicationInfo();
        packageInfo.applicationInfo.packageName = packageInfo.packageName;
        packageInfo.applicationInfo.nonLocalizedLabel = "Notes";
        packageInfo.applicationInfo.sourceDir = apk.getPath();
        // Registering the package with the shadow PackageManager puts it in the installed list
        // that the screen loads during setup.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(packageInfo);

        ApkActivity screen = Robolectric.buildActivity(ApkActivity.class).setup().get();
        // The test does not fix the list order, so the row is found by label; if several rows
        // matched, the last match would be used.
        int position = -1;
        for (int i = 0; i < screen.apps.size(); i++) {
            if ("Notes".contentEquals(screen.apps.get(i).label)) {
                position = i;
            }
        }
        assertTrue(position >= 0);
        // RecyclerView only creates view holders after measure and layout, so an exact 1080 by
        // 4000 size is forced to get the found row bound.
        screen.binding.rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        screen.binding.rv.layout(0, 0, 1080, 4000);
        View item = screen.binding.rv.findViewHolderForAdapterPosition(position).itemView;
        assertEquals("2.1", ((android.widget.TextView) item.findViewById(R.id.version_name)).getText().toString());

        // The row click opens a confirmation dialog. The toast is reset before the confirm click
        // so that the awaited toast is the export's own.
        item.performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ShadowToast.reset();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> toast() != null);
        // The test uses the toast text directly as the exported file's path.
        File exported = new File(toast()); // the message is hidden text ("") + the path
        assertArrayEquals(new byte[]{1, 2, 3, 4}, Files.readAllBytes(exported.toPath()));
        assertTrue(exported.getName().endsWith("Notes"));
    }

    @Test
    public void appDetailsShowsTheAppAndItsDialogOpensOrCopiesTheLink() {
        HashMap<String, String> app = new HashMap<>();
        app.put("", "content://org.example.store/notes.apk"); // every key of the map is a hidden string
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppDetailsActivity.class).putExtra("", app);
        AppDetailsActivity screen = Robolectric.buildActivity(AppDetailsActivity.class, intent).setup().get();
        // The map's single value is expected in the screen's name field.
        assertEquals("content://org.example.store/notes.apk", screen.binding.name.getText().toString());

        // First round: the dialog's positive button is expected to start an ACTION_VIEW intent
        // whose data is the link.
        screen.binding.download.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent view = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("content://org.example.store/notes.apk"), view.getData());

        // Second round: the dialog is opened again, and its negative button is expected to copy
        // the link to the clipboard instead.
        screen.binding.download.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("content://org.example.store/notes.apk", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void webCodeShowsTheSourceOfTheTypedPage() throws Exception {
        MockWebServer server = new MockWebServer();
        // Port 0 lets the system pick a free port on the loopback address; server.url then builds
        // addresses with that port.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        try {
            server.enqueue(new MockResponse().setBody("<html><body>hi</body></html>"));
            WebCodeActivity screen = Robolectric.buildActivity(WebCodeActivity.class).setup().get();
            screen.binding.textInputEditText.setText(server.url("/page").toString());
            // The TextInputLayout's end icon is the screen's fetch button. It is found by the
            // Material library's own id.
            screen.binding.textInputLayout.findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
            // The fetch finishes off the main thread, so the test waits until the text view is no
            // longer empty.
            await(() -> screen.binding.text.length() > 0);
            assertEquals("<html><body>hi</body></html>", screen.binding.text.getText().toString());
            assertEquals("/page", server.takeRequest().getPath());
        } finally {
            // Shutting down in finally releases the port even when an assert above fails.
            server.shutdown();
        }
    }

    @Test
    public void searchPictureStopsAtTheHiddenServiceAndItsResultDialogOpensTheBrowser() throws Exception {
        SearchPictureActivity screen = Robolectric.buildActivity(SearchPictureActivity.class).setup().get();
        ShadowToast.reset();
        // A generated 4 by 4 grey picture is handed to the screen through its fab, using
        // PictureToolsTest's helpers.
        PictureToolsTest.pick(screen, screen.binding.fab, PictureToolsTest.picture(PictureToolsTest.grey(4, 4, 90)));
        await(() -> toast() != null); // the upload URL is hidden (""): the request fails
        // After the failure no dialog may be left on screen: either none was created or the latest
        // one is closed.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());

        // the result dialog as the screen wires it: its positive button opens the link in the in-app browser
        AlertDialog dialog = new MaterialAlertDialogBuilder(screen).setPositiveButton("", null).create();
        // The builder's own positive listener is null, so the browser start checked below can only
        // come from ImageDialogShowListener.
        dialog.setOnShowListener(new ImageDialogShowListener(screen, dialog, "https://example.org/found", 0));
        dialog.show();
        ShadowLooper.idleMainLooper(); // the show listener, which wires the button, runs from the main looper
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertFalse(dialog.isShowing());
        Intent browse = shadowOf(screen).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), browse.getComponent().getClassName());
        // The started intent is replayed into a real BrowserActivity to confirm that the link
        // reaches its WebView.
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, browse).setup().get();
        assertEquals("https://example.org/found", shadowOf(browser.binding.webView).getLastLoadedUrl());
    }

    @Test
    public void pictureUrlShowsThePickedPictureStopsAtTheHiddenHostAndCopiesTheLink() throws Exception {
        PictureUrlActivity screen = Robolectric.buildActivity(PictureUrlActivity.class).setup().get();
        Uri uri = PictureToolsTest.picture(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        PictureToolsTest.pick(screen, screen.binding.button1, uri);
        // The path field shows the picked picture's content URI, and it must still show it after
        // the upload fails.
        assertEquals(uri.toString(), screen.binding.path.getText().toString());
        ShadowToast.reset();
        screen.binding.button2.performClick();
        await(() -> toast() != null); // the host URL is hidden (""): the upload fails
        assertEquals(uri.toString(), screen.binding.path.getText().toString());

        // The copy button is expected to put the shown path on the clipboard.
        screen.binding.copy.performClick();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(uri.toString(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void anUncaughtErrorOpensTheDebugScreenWhichShowsItAndCloses() {
        // Calling the default uncaught handler directly raises the error without killing the test
        // thread. The test expects this to start DebugActivity from the application.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new Error("boom"));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DebugActivity.class.getName(), intent.getComponent().getClassName());
        DebugActivity screen = Robolectric.buildActivity(DebugActivity.class, intent).setup().get();
        // The screen's text is expected to begin with the throwable's toString, which is its class
        // name, a colon and its message.
        assertTrue(screen.binding.text.getText().toString().startsWith("java.lang.Error: boom"));
        screen.binding.fab.performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void drawingBoardUndoesRedoesAndClearsStrokes() {
        DrawActivity screen = Robolectric.buildActivity(DrawActivity.class).setup().get();
        // Undo (card1) starts disabled because nothing has been drawn yet.
        assertFalse(screen.binding.card1.isEnabled());
        long now = SystemClock.uptimeMillis();
        View board = screen.binding.paletteView;
        // One down, move and up sequence from (10,10) to (40,30) makes a single stroke, which
        // enables undo.
        board.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 40, 30, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, 40, 30, 0));
        assertTrue(screen.binding.card1.isEnabled());

        screen.binding.card1.performClick(); // undo
        assertFalse(screen.binding.card1.isEnabled());
        assertTrue(screen.binding.card2.isEnabled());
        screen.binding.card2.performClick(); // redo
        assertTrue(screen.binding.card1.isEnabled());
        // Clear empties both the stroke history and the redo history, so undo and redo both end
        // disabled.
        screen.binding.card5.performClick(); // clear
        assertFalse(screen.binding.card1.isEnabled());
        assertFalse(screen.binding.card2.isEnabled());

        screen.binding.card3.performClick(); // pen: its size dialog closes with its button
        AlertDialog sizes = (AlertDialog) ShadowDialog.getLatestDialog();
        sizes.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertFalse(sizes.isShowing());
    }
}
