/*
 * Starts one activity under Robolectric and prints what it shows, step by step, so that a screen
 * that fails part way through its start can still be inspected. start resolves the class, runs
 * setup and idles the main looper, and on a RuntimeException prints the first stack frame outside
 * Android and Robolectric code before printing the screen. print then writes one indented line per
 * visible view, depth first, followed by any dialog that is showing and the latest toast.
 */
package com.tortania.plokd.itsjustfun;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The README's start command: starts an activity in Robolectric as Android's launcher would and prints
 * what the screen shows (each view's class, id, text and size in px). Left out of the normal test run; run it by name:
 * mvn -B -ntp test -Dtest=Start [-Dactivity=MainActivity]
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        String name = System.getProperty("activity", "FirstActivity");
        // A name without a dot is taken as a class in the activity package, so MainActivity
        // becomes com.tortania.plokd.itsjustfun.activity.MainActivity; a dotted name is used as
        // given.
        if (!name.contains(".")) {
            name = "com.tortania.plokd.itsjustfun.activity." + name;
        }
        Class<? extends Activity> type;
        try {
            type = Class.forName(name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            System.out.println(name + " is not in the build yet.");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        try {
            // setup takes the activity through create, start, post-create, resume and becoming
            // visible; idling the looper then runs work those steps posted.
            controller.setup();
            ShadowLooper.idleMainLooper();
        } catch (RuntimeException e) {
            // a screen that a hidden string stops while it starts: say where, then show what it has
            System.out.println("== " + type.getSimpleName() + " stopped: " + e);
            for (StackTraceElement frame : e.getStackTrace()) {
                // androidx frames are skipped too, since their names also begin with "android";
                // java.* frames are not, so a failure inside a JDK call prints that frame.
                if (!frame.getClassName().startsWith("android") && !frame.getClassName().startsWith("org.robolectric")) {
                    System.out.println("   at " + frame);
                    break;
                }
            }
        }
        // get returns the activity even when setup threw part way, so a partly built screen is
        // still printed.
        Activity activity = controller.get();
        System.out.println("== " + type.getSimpleName() + (activity.isFinishing() ? " (finishing)" : ""));
        print(activity.getWindow().getDecorView(), "");
        // Only the latest dialog is printed, and only while it still shows.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog");
            print(dialog.getWindow().getDecorView(), "");
        }
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("== toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    private static void print(View view, String indent) {
        // GONE and INVISIBLE views are left out together with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        // Ids from View.generateViewId have a zero top byte and name no resource, so they are
        // skipped; resource ids carry their package in that byte, and one that still has no entry
        // is printed as a number.
        if (view.getId() != View.NO_ID && (view.getId() >>> 24) != 0) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                line.append(" #").append(view.getId());
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        // Sizes are the laid-out width and height in pixels, so a view that was never laid out
        // prints as 0x0.
        System.out.println(line.append(" [").append(view.getWidth()).append('x').append(view.getHeight()).append(']'));
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
