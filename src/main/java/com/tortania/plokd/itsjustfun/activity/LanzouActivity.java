/*
 * Shows saved entries as tabs, each entry a map holding a tab title and a value that is handed to
 * an AppListFragment page in a ViewPager2. At start the static lanzou list is rebuilt from JSON in
 * shared preferences, and titles and mFragments are filled in step with it, so index i in lanzou,
 * titles, mFragments and the tab position all mean the same entry. The toolbar add item opens a
 * dialog that checks two inputs, appends an entry, rewrites the stored JSON and adds a page.
 * Long-pressing a tab opens a confirmation that removes that index from every list and the tab,
 * then rewrites the JSON. Dialog buttons are wired in show listeners, so a rejected add leaves its
 * dialog open.
 */
package com.tortania.plokd.itsjustfun.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.gyf.immersionbar.ImmersionBar;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.tortania.plokd.itsjustfun.R;
import com.tortania.plokd.itsjustfun.adapter.ViewPager2Adapter;
import com.tortania.plokd.itsjustfun.application.Application;
import com.tortania.plokd.itsjustfun.base.BaseActivity;
import com.tortania.plokd.itsjustfun.databinding.ActivityLanzouBinding;
import com.tortania.plokd.itsjustfun.databinding.DialogAddLanzouBinding;
import com.tortania.plokd.itsjustfun.fragment.AppListFragment;

import toast.MessageDialogs;
import app.util.MessageUtils;
import resources.StringDecoder;
import app.dispatch.DialogStyler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class LanzouActivity extends BaseActivity<ActivityLanzouBinding> {

    /**
     * Static, so it outlives this activity instance, and it is replaced wholesale on every
     * initActivity.
     */
    public static ArrayList<HashMap<String, Object>> lanzou = new ArrayList<>();
    private List<Fragment> mFragments = new ArrayList<>();
    private ViewPager2Adapter mAdapter;
    private List<String> titles = new ArrayList<>();

    @Override
    @SuppressLint("NewApi")
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this).titleBar(binding.toolbar);
        // Dark bar icons unless the UI is in night mode
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL));
        // Uses the same exact uiMode test as the status bar: only a value equal to 0x21 (NIGHT_YES
        // 0x20 plus TYPE_NORMAL 0x01) gives light navigation icons, and any other type bits count
        // as day.
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL));
        immersionBar.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        binding.ctl.setSubtitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        binding.toolbar.setNavigationOnClickListener(this::onBackClick);
        try {
            // LanzouListToken supplies the full generic type, so Gson builds an ArrayList of
            // HashMaps rather than raw objects. A missing preference falls back to the decoded
            // default string.
            lanzou = new Gson().fromJson(Application.sharedPreferences.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})), new LanzouListToken().getType());
            // If Gson returns null, isEmpty throws a NullPointerException that the catch below
            // absorbs, and no adapter is set.
            if (!lanzou.isEmpty()) {
                TransitionManager.beginDelayedTransition(binding.appbar, new AutoTransition());
                binding.tabs.setVisibility(View.VISIBLE);
                // The page limit equals the entry count, so every page stays alive; with 3 entries
                // the limit is 3.
                binding.viewpager.setOffscreenPageLimit(lanzou.size());
            } else {
                TransitionManager.beginDelayedTransition(binding.appbar, new AutoTransition());
                binding.tabs.setVisibility(View.GONE);
                MessageDialogs.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{})).show();

            }
            // Builds fragments and titles in entry order so they stay index-aligned with lanzou.
            for (int i = 0; i < lanzou.size(); i++) {
                mFragments.add(new AppListFragment(String.valueOf(lanzou.get(i).get(StringDecoder.decode(new byte[]{}, new byte[]{})))));
                titles.add(String.valueOf(lanzou.get(i).get(StringDecoder.decode(new byte[]{}, new byte[]{}))));
            }
            // The cast needs context to be a FragmentActivity, or it throws ClassCastException.
            mAdapter = new ViewPager2Adapter((FragmentActivity) context, mFragments);
            binding.viewpager.setAdapter(mAdapter);
            // The mediator calls configureTab once per adapter position to set each tab's text and
            // long-press handler.
            new TabLayoutMediator(binding.tabs, binding.viewpager, this::configureTab).attach();
        } catch (JsonParseException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    private void configureTab(@NonNull TabLayout.Tab tab, int position) {
        tab.setText(titles.get(position));
        tab.view.setTooltipText(null);
        // The position is captured when the tab is configured and is later passed unchanged to the
        // removal dialog.
        tab.view.setOnLongClickListener(v -> onTabLongClick(tab, position, v));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Id 0 is the add item created in onCreateOptionsMenu.
        if (item.getItemId() == 0) {
            DialogAddLanzouBinding dialogBinding = DialogAddLanzouBinding.inflate(LayoutInflater.from(context));
            // The buttons get null listeners here; real handlers are attached after show, so a
            // click does not dismiss the dialog automatically.
            final AlertDialog dialog = new MaterialAlertDialogBuilder(context).setTitle(StringDecoder.decode(new byte[]{}, new byte[]{})).setMessage(StringDecoder.decode(new byte[]{}, new byte[]{})).setView(dialogBinding.getRoot()).setPositiveButton(StringDecoder.decode(new byte[]{}, new byte[]{}), null).setNegativeButton(StringDecoder.decode(new byte[]{}, new byte[]{}), null).create();
            dialog.setOnShowListener(di -> onAddDialogShow(dialog, dialogBinding, di));
            dialog.show();
            WindowManager.LayoutParams p = Objects.requireNonNull(dialog.getWindow()).getAttributes();
            // Integer division makes the width nine tenths of the screen, for example 1080 / 10 *
            // 9 = 972 pixels.
            p.width = (context.getResources().getDisplayMetrics().widthPixels / 10) * 9;
            DialogStyler.apply(dialog, p, R.style.DialogAnimation);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * getButton only returns the buttons once the dialog is showing, which is why wiring happens
     * in the show listener.
     */
    private void onAddDialogShow(@NonNull AlertDialog alertDialog, @NonNull DialogAddLanzouBinding addLanzouBinding, DialogInterface dialog) {
        Button btnPositive = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        Button btnNegative = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        btnPositive.setOnClickListener((v) -> confirmAdd(addLanzouBinding, alertDialog, v));
        btnNegative.setOnClickListener(v -> alertDialog.dismiss());
    }

    private void onRemoveDialogShow(@NonNull AlertDialog alertDialog, int position, DialogInterface dialog) {
        Button btnPositive = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        Button btnNegative = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        btnPositive.setOnClickListener((v) -> confirmRemove(alertDialog, position, v));
        btnNegative.setOnClickListener(v -> alertDialog.dismiss());
    }

    private void confirmAdd(@NonNull DialogAddLanzouBinding dialogBinding, @NonNull AlertDialog alertDialog, View v) {
        // Both fields are required; if either is empty a message is shown and the dialog stays
        // open.
        if (TextUtils.isEmpty(dialogBinding.textInputEditText1.getText()) || TextUtils.isEmpty(dialogBinding.textInputEditText2.getText())) {
            MessageUtils.showMessage(new byte[]{}, new byte[]{}, context);
        } else {
            HashMap<String, Object> entry = new HashMap<>();
            // The first field is stored as the title value and the second as the fragment value,
            // under decoded keys.
            entry.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(dialogBinding.textInputEditText1.getText()));
            entry.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(dialogBinding.textInputEditText2.getText()));
            lanzou.add(entry);
            // Saves the whole list as JSON, not just the new entry.
            Application.sharedPreferences.edit().putString(StringDecoder.decode(new byte[]{}, new byte[]{}), new Gson().toJson(lanzou)).apply();
            TransitionManager.beginDelayedTransition(this.binding.appbar, new AutoTransition());
            this.binding.tabs.setVisibility(View.VISIBLE);
            this.titles.add(String.valueOf(dialogBinding.textInputEditText1.getText()));
            mFragments.add(new AppListFragment(String.valueOf(Objects.requireNonNull(dialogBinding.textInputEditText2.getText()))));
            // The new page is the last index, so with 3 fragments the insertion is reported at
            // position 2.
            mAdapter.notifyItemRangeInserted(mFragments.size() - 1, 1);
            this.binding.viewpager.setOffscreenPageLimit(mFragments.size());
            this.binding.viewpager.setCurrentItem(mFragments.size() - 1);
            alertDialog.dismiss();
        }
    }

    /**
     * Returns false, so the long press is not marked as consumed.
     */
    private boolean onTabLongClick(@NonNull TabLayout.Tab tab, int position, View v) {
        final AlertDialog dialog = new MaterialAlertDialogBuilder(context).setPositiveButton(StringDecoder.decode(new byte[]{}, new byte[]{}), null).setNegativeButton(StringDecoder.decode(new byte[]{}, new byte[]{}), null).create();
        dialog.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        dialog.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + tab.getText() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        dialog.setOnShowListener(di -> onRemoveDialogShow(dialog, position, di));
        dialog.show();
        WindowManager.LayoutParams p = Objects.requireNonNull(dialog.getWindow()).getAttributes();
        p.width = (context.getResources().getDisplayMetrics().widthPixels / 10) * 9;
        DialogStyler.apply(dialog, p, R.style.DialogAnimation);
        return false;
    }

    private void confirmRemove(@NonNull AlertDialog alertDialog, int position, View v) {
        // The dialog is dismissed first, then the same index is removed from lanzou, titles,
        // mFragments and the tab strip, keeping them aligned.
        alertDialog.dismiss();
        LanzouActivity.lanzou.remove(position);
        titles.remove(position);
        mFragments.remove(position);
        binding.tabs.removeTabAt(position);
        // Notified after the lists shrink, so the adapter already sees the reduced count.
        this.mAdapter.notifyItemRemoved(position);
        if (!LanzouActivity.lanzou.isEmpty()) {
            TransitionManager.beginDelayedTransition(binding.appbar, new AutoTransition());
            binding.tabs.setVisibility(View.VISIBLE);
            binding.viewpager.setOffscreenPageLimit(lanzou.size());
        } else {
            TransitionManager.beginDelayedTransition(binding.appbar, new AutoTransition());
            binding.tabs.setVisibility(View.GONE);
        }
        // Rewrites the stored JSON from the remaining entries so the removal persists.
        Application.sharedPreferences.edit().putString(StringDecoder.decode(new byte[]{}, new byte[]{}), new Gson().toJson(lanzou)).apply();
        MessageUtils.showMessage(new byte[]{}, new byte[]{}, context);
    }

    @Override
    public boolean onCreateOptionsMenu(@NonNull Menu menu) {
        // Item id 0 is the id checked in onOptionsItemSelected; SHOW_AS_ACTION_ALWAYS keeps it on
        // the toolbar.
        menu.add(0, 0, 0, StringDecoder.decode(new byte[]{}, new byte[]{})).setIcon(R.drawable.ic_add).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    // Entry points used by the shared listener classes
    public static void onAddDialogShow(LanzouActivity activity, AlertDialog alertDialog, DialogAddLanzouBinding addLanzouBinding, DialogInterface dialog) {
        activity.onAddDialogShow(alertDialog, addLanzouBinding, dialog);
    }

    public static void onActionClick(LanzouActivity activity, View v) {
        activity.onBackClick(v);
    }

    /**
     * Only dismisses the dialog; the view argument is ignored.
     */
    public static void handleLanzouClick(AlertDialog alertDialog, View v) {
        alertDialog.dismiss();
    }

    public static void onLanzouDialogClick(AlertDialog alertDialog, View v) {
        alertDialog.dismiss();
    }
}
