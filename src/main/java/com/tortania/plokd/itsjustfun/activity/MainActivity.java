/*
 * Hosts the app's three home tabs and its side drawer. The tab fragments sit in a pager in the
 * same order as the bottom navigation items, and selecting an item moves the pager. Drawer cards
 * and dialog buttons reach the static methods here through click listeners that hold the activity.
 * At start one dialog may appear: the privacy one until the agreement flag is stored, or else the
 * permission one while the permission is still missing. Night mode is switched through
 * AppCompatDelegate.
 */
package com.tortania.plokd.itsjustfun.activity;

import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.tortania.plokd.itsjustfun.R;
import com.tortania.plokd.itsjustfun.adapter.PagerAdapter;
import com.tortania.plokd.itsjustfun.application.Application;
import com.tortania.plokd.itsjustfun.base.BaseActivity;
import com.tortania.plokd.itsjustfun.databinding.ActivityMainBinding;
import com.tortania.plokd.itsjustfun.databinding.DialogPermissionBinding;
import com.tortania.plokd.itsjustfun.databinding.DialogPrivacyBinding;
import com.tortania.plokd.itsjustfun.fragment.HomeOneFragment;
import com.tortania.plokd.itsjustfun.fragment.HomeThreeFragment;
import com.tortania.plokd.itsjustfun.fragment.HomeTwoFragment;

import java.util.ArrayList;

import app.activity.holders.UiUtils;
import app.click.ActivityClickDispatcher;
import app.click.ActivityClickListener;
import app.click.ActivityDialogClickListener;
import app.click.ActivityNavClickListener;
import app.click.ActivityTransitionClickListener;
import app.click.DialogDismissButtonListener;
import app.click.MultiActionClickListener;
import app.click.ExtraArgClickListener;
import app.click.NavigationClickListener;
import app.dispatch.DialogStyler;
import resources.StringDecoder;

// The main screen: the three home tabs in a pager switched by the bottom navigation, and the drawer with its cards.
// The cards and dialog buttons reach the static methods below through the listeners of app.click.
public class MainActivity extends BaseActivity<ActivityMainBinding> {
    /** The position checked in the theme dialog (follow the system, day, night). */
    public static int checkedPosition;

    /**
     * The order here is the page order; selectPage maps home to 0, tools to 1 and anything else to
     * 2.
     */
    private final ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    public void initActivity(Bundle savedInstanceState) {
        fragments.add(new HomeOneFragment());
        fragments.add(new HomeTwoFragment());
        fragments.add(new HomeThreeFragment());
        binding.viewpager.setAdapter(new PagerAdapter(getSupportFragmentManager(), fragments));
        binding.navigation.inflateMenu(R.menu.main_navigation);
        // The lambda returns true, so the tapped item is shown as selected.
        binding.navigation.setOnItemSelectedListener(item -> selectPage(item));

        binding.home.setOnClickListener(new ActivityTransitionClickListener(this, 4));
        binding.tools.setOnClickListener(new ActivityNavClickListener(this, 3));
        binding.qun.setOnClickListener(new NavigationClickListener(this, 3));
        binding.theme.setOnClickListener(new ActivityClickDispatcher(this, 5));
        // One listener serves both the row and its switch, so tapping either does the same thing.
        View.OnClickListener dayNight = new MultiActionClickListener(this, 2);
        binding.dayNight.setOnClickListener(dayNight);
        binding.dayNightSwitch.setOnClickListener(dayNight);
        // The switch shows the current night bit of the configuration; it is set again each time
        // this screen is created.
        binding.dayNightSwitch.setChecked((getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES);
        try {
            // The version name is read from the package manager; if the package is not found, the
            // text is left as it is.
            binding.version.setText(getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // At most one dialog appears: privacy while the flag is unset (default false), and the
        // permission check only when the flag is set.
        if (!Application.sharedPreferences.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)) {
            showPrivacyDialog();
        } else if (ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            showPermissionDialog();
        }
    }

    /**
     * Pager switch without smooth scrolling; every item id that is not home or tools goes to page
     * 2.
     */
    private boolean selectPage(MenuItem item) {
        int id = item.getItemId();
        binding.viewpager.setCurrentItem(id == R.id.navigation_home ? 0 : id == R.id.navigation_tools ? 1 : 2, false);
        return true;
    }

    private void showPrivacyDialog() {
        DialogPrivacyBinding privacy = DialogPrivacyBinding.inflate(getLayoutInflater());
        AlertDialog dialog = new MaterialAlertDialogBuilder(context).setView(privacy.getRoot()).create();
        // The agree button gets the activity and this dialog, so the handler can dismiss the
        // dialog and ask for permissions.
        privacy.button1.setOnClickListener(new ExtraArgClickListener(this, dialog, 1));
        privacy.button2.setOnClickListener(new ActivityClickListener(dialog, 2));
        showWide(dialog);
    }

    private void showPermissionDialog() {
        DialogPermissionBinding permission = DialogPermissionBinding.inflate(getLayoutInflater());
        AlertDialog dialog = new MaterialAlertDialogBuilder(context).setView(permission.getRoot()).create();
        permission.button1.setOnClickListener(new ExtraArgClickListener(this, dialog, 1));
        permission.button2.setOnClickListener(new DialogDismissButtonListener(dialog, 0));
        showWide(dialog);
    }

    /**
     * The window attributes are taken after show; the width is nine tenths of the screen width,
     * dividing first: 1081 / 10 = 108, times 9 gives 972 px.
     */
    private void showWide(AlertDialog dialog) {
        dialog.show();
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.width = (context.getResources().getDisplayMetrics().widthPixels / 10) * 9;
        DialogStyler.apply(dialog, attributes, R.style.DialogAnimation);
    }

    // Drawer "home": first tab.
    public static void selectFirstPageFromDrawer(MainActivity activity, View view) {
        // Selecting the item by id runs the navigation listener, which moves the pager, so the tab
        // and the page stay matched.
        activity.binding.navigation.setSelectedItemId(R.id.navigation_home);
        activity.binding.drawer.closeDrawer(GravityCompat.START);
    }

    // Drawer "tools": second tab.
    public static void selectSecondPageFromDrawer(MainActivity activity, View view) {
        activity.binding.navigation.setSelectedItemId(R.id.navigation_tools);
        activity.binding.drawer.closeDrawer(GravityCompat.START);
    }

    // Drawer "qun": opens the address the remote config gives.
    public static void openConfiguredUri(MainActivity activity, View view) {
        // String.valueOf turns a missing config entry into the text "null" instead of throwing.
        UiUtils.openUrl(activity.context, String.valueOf(FirstActivity.config.get(StringDecoder.decode(new byte[]{}, new byte[]{}))));
    }

    // Drawer "day/night": switches between the day and the night theme.
    public static void toggleDayNight(MainActivity activity, View view) {
        // The current night bit decides the direction, so repeated taps alternate day and night.
        if ((activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        }
    }

    // Drawer "theme": the theme dialog (follow the system, day, night).
    public static void showThemeDialog(MainActivity activity, View view) {
        // The list opens with checkedPosition marked; as a static field it starts at 0 and is not
        // saved anywhere, so it is lost when the process ends.
        new MaterialAlertDialogBuilder(activity.context)
                .setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setSingleChoiceItems(new CharSequence[]{StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})}, checkedPosition, new ActivityDialogClickListener(activity, 0))
                .show();
    }

    // Theme dialog: keeps the checked position and applies its night mode.
    public static void saveCheckedPosition(MainActivity activity, DialogInterface dialog, int which) {
        checkedPosition = which;
        dialog.dismiss();
        // Position 0 follows the system, 1 forces day and 2 (or any other value) forces night.
        AppCompatDelegate.setDefaultNightMode(which == 0 ? AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM : which == 1 ? AppCompatDelegate.MODE_NIGHT_NO : AppCompatDelegate.MODE_NIGHT_YES);
    }

    // Privacy "agree" / permission "allow": records the agreement and asks for the permissions.
    public static void requestPermissions(MainActivity activity, AlertDialog dialog, View view) {
        dialog.dismiss();
        // The agreement is stored before the request, so later starts skip the privacy dialog
        // whatever the user answers.
        Application.sharedPreferences.edit().putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true).apply();
        // Two permissions are requested together under request code 1.
        activity.requestPermissions(new String[]{StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})}, 1);
    }

    // Permission "later".
    public static void dismissDialog(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    // Privacy "disagree": the dialog goes away unless the remote config makes the agreement required.
    public static void dismissUnlessConfigMatches(AlertDialog dialog, View view) {
        // String.valueOf lets a missing config entry compare as the text "null", so the dialog
        // then goes away.
        if (!String.valueOf(FirstActivity.config.get(StringDecoder.decode(new byte[]{}, new byte[]{}))).equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            dialog.dismiss();
        }
    }
}
