package com.tortania.plokd.itsjustfun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.view.GravityCompat;

import com.google.android.material.chip.Chip;
import com.tortania.plokd.itsjustfun.activity.DownloadActivity;
import com.tortania.plokd.itsjustfun.activity.FirstActivity;
import com.tortania.plokd.itsjustfun.activity.HistoryActivity;
import com.tortania.plokd.itsjustfun.activity.MainActivity;
import com.tortania.plokd.itsjustfun.adapter.PagerAdapter;
import com.tortania.plokd.itsjustfun.fragment.HomeOneFragment;
import com.tortania.plokd.itsjustfun.fragment.HomeTwoFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;

/**
 * The main screen as the host starts it: the three tabs, the drawer, day/night, the first-start dialogs,
 * and a hot-tool chip through the tool router.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * These statics outlive a test; without resetting them, night mode, hot tools and banners
     * would leak into the next test.
     */
    @After
    public void reset() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        FirstActivity.hotTools.clear();
        FirstActivity.banner.clear();
    }

    /**
     * Robolectric's main looper is paused, so posted and delayed work up to 500 ms runs only when
     * idled here.
     */
    private static void settle() {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    // The host draws no frames, so the drawer's slide (advanced in computeScroll on each frame) is driven here.
    private static void slideDrawer(MainActivity main) {
        // 40 frames of 16 ms give 640 ms of simulated slide.
        for (int i = 0; i < 40; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            main.binding.drawer.computeScroll();
        }
    }

    private static MainActivity start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        return main;
    }

    private static Object page(MainActivity main, int position) {
        // Position 0 is cast to the home tab and position 1 to the tools tab.
        return ((PagerAdapter) main.binding.viewpager.getAdapter()).getItem(position);
    }

    private static boolean hasText(View view, String text) {
        // contentEquals compares characters, so styled or spannable text still matches a plain
        // string.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    // True when the failure came out of the given method (anywhere in its cause chain).
    static boolean stoppedIn(Throwable e, String className, String method) {
        // The failure may arrive wrapped, so each cause is searched as well as the outer
        // throwable.
        for (Throwable t = e; t != null; t = t.getCause()) {
            for (StackTraceElement s : t.getStackTrace()) {
                // endsWith lets a simple class name match the fully qualified one; any class whose
                // name ends the same way also matches.
                if (s.getClassName().endsWith(className) && s.getMethodName().equals(method)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void homeTabShowsBannerAndSubtitleToolsTabTogglesAndResourceTabStopsOnItsHiddenColours() {
        // every banner key is hidden (""), so the entry's "" value is its picture, title and link
        FirstActivity.banner.add(new HashMap<>(Collections.singletonMap("", "Banner one")));
        MainActivity main = start();
        assertEquals(3, main.binding.navigation.getMenu().size());
        assertEquals(0, main.binding.viewpager.getCurrentItem());

        HomeOneFragment one = (HomeOneFragment) page(main, 0);
        // the subtitle URL is hidden: the request fails and the subtitle is "" + the app name
        assertEquals(main.getString(R.string.app_name), String.valueOf(one.binding.toolbar.getSubtitle()));
        assertTrue(hasText(one.binding.banner, "Banner one"));

        // tab 2 stands beside tab 1: its sections open and close (all share the hidden preference key "")
        HomeTwoFragment two = (HomeTwoFragment) page(main, 1);
        assertEquals(main.getString(R.string.homemenu), String.valueOf(two.binding.toolbar.getTitle()));
        assertEquals(View.VISIBLE, two.binding.oneCard.getVisibility());
        two.binding.one.performClick();
        assertEquals(View.GONE, two.binding.oneCard.getVisibility());
        two.binding.one.performClick();
        assertEquals(View.VISIBLE, two.binding.oneCard.getVisibility());

        // switching builds tab 3, whose card colours are hidden: Color.parseColor("") throws there
        RuntimeException e = assertThrows(RuntimeException.class, () -> {
            main.binding.navigation.setSelectedItemId(R.id.navigation_find);
            settle();
        });
        assertTrue(stoppedIn(e, "HomeThreeFragment", "setGradientDrawable"));
        // The pager has already moved to tab 3 even though building that tab threw.
        assertEquals(2, main.binding.viewpager.getCurrentItem());
    }

    @Test
    public void homeToolbarOpensTheDrawerAndItsHomeCardClosesIt() {
        MainActivity main = start();
        HomeOneFragment one = (HomeOneFragment) page(main, 0);
        // The toolbar's navigation button is an ImageButton child; every such child is clicked.
        for (int i = 0; i < one.binding.toolbar.getChildCount(); i++) {
            if (one.binding.toolbar.getChildAt(i) instanceof ImageButton) {
                one.binding.toolbar.getChildAt(i).performClick();
            }
        }
        slideDrawer(main);
        assertTrue(main.binding.drawer.isDrawerOpen(GravityCompat.START));

        main.binding.home.performClick();
        slideDrawer(main);
        assertFalse(main.binding.drawer.isDrawerOpen(GravityCompat.START));
        // Closing through the home card leaves the first tab selected.
        assertEquals(0, main.binding.viewpager.getCurrentItem());
    }

    @Test
    public void dayNightCardSwitchesToNightAndThemeDialogFollowsTheSystemAgain() throws Exception {
        // setDefaultNightMode recreates every activity in AppCompat's static set of live delegates; that set outlives
        // each test, so the activities earlier tests left undestroyed would be recreated here too: forget them
        Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        delegates.setAccessible(true);
        ((Collection<?>) delegates.get(null)).clear();
        MainActivity day = start();
        assertFalse(day.binding.dayNightSwitch.isChecked());
        day.binding.dayNight.performClick();
        settle();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());

        // A fresh start reads the new default mode, so its switch comes up checked.
        MainActivity night = start();
        assertTrue(night.binding.dayNightSwitch.isChecked());
        night.binding.theme.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The first choice selects following the system; no row view is needed for the click.
        dialog.getListView().performItemClick(null, 0, 0);
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void privacyAgreementRequestsThePermissionsAndTheNextStartAsksForThemInstead() {
        MainActivity first = start();
        AlertDialog privacy = (AlertDialog) ShadowDialog.getLatestDialog();
        privacy.findViewById(R.id.button1).performClick();
        assertFalse(privacy.isShowing());
        ShadowActivity.PermissionsRequest request = Shadows.shadowOf(first).getLastRequestedPermission();
        // The privacy answer must issue a permission request with request code 1.
        assertEquals(1, request.requestCode);

        // Re-running the application's onCreate stands for the next launch; stored preferences
        // remain.
        RuntimeEnvironment.getApplication().onCreate(); // the next start of the app
        start();
        AlertDialog permission = (AlertDialog) ShadowDialog.getLatestDialog();
        // Only the permission dialog carries the lottie view, which tells it apart from the
        // privacy dialog.
        assertTrue(permission.findViewById(R.id.lottie) != null);
        permission.findViewById(R.id.button2).performClick();
        assertFalse(permission.isShowing());
    }

    @Test
    public void hotToolChipOpensEveryToolBecauseAllNamesAreHiddenAndStopsAtTheLoadingDialog() {
        FirstActivity.hotTools.add("Compass");
        MainActivity main = start();
        Chip chip = (Chip) ((HomeOneFragment) page(main, 0)).binding.hotGroup.getChildAt(0);
        assertEquals("Compass", chip.getText().toString());

        // "Compass".contains("") holds for every block; block 43 shows the loading dialog, whose colour is ""
        RuntimeException e = assertThrows(RuntimeException.class, chip::performClick);
        assertTrue(stoppedIn(e, "UiUtils", "showLoadingDialog"));
        // Robolectric hands the started intents back most recent first
        ShadowActivity shadow = Shadows.shadowOf(main);
        assertEquals("com.tortania.plokd.itsjustfun.activity.WebCodeActivity", shadow.getNextStartedActivity().getComponent().getClassName());
        int started = 1;
        Intent first = null;
        // Draining the rest leaves first holding the earliest start.
        for (Intent next = shadow.getNextStartedActivity(); next != null; next = shadow.getNextStartedActivity()) {
            started++;
            first = next;
        }
        // 1 start already taken plus 38 drained makes 39.
        assertEquals(39, started);
        assertEquals(HistoryActivity.class.getName(), first.getComponent().getClassName());
    }

    @Test
    public void toolsTabMenuItemsShowTheirMessageAndOpenTheDownloads() {
        MainActivity main = start();
        HomeTwoFragment two = (HomeTwoFragment) page(main, 1);
        // both the message's and the download list's titles are hidden (""): an item so titled runs both actions
        int id = two.binding.toolbar.getMenu().add("").getItemId();
        // Toasts from startup are counted first so only the one from the menu action is measured.
        int toasts = ShadowToast.shownToastCount();
        two.binding.toolbar.getMenu().performIdentifierAction(id, 0);
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals(DownloadActivity.class.getName(), Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void toolsTabLeftBeforeItsSubtitleAnswerArrives() {
        // The controller is kept so the lifecycle can be driven to destroy later.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        HomeTwoFragment two = (HomeTwoFragment) page(controller.get(), 1);
        two.onShow(); // the tab shown again asks for its subtitle
        controller.pause().stop().destroy();
        settle(); // the failed request answers after the fragment has gone
        // The late answer must leave the subtitle unchanged and not throw once the fragment is
        // gone.
        assertEquals(controller.get().getString(R.string.homemenu), String.valueOf(two.binding.toolbar.getSubtitle()));
    }
}
